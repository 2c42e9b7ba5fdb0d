package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of GetItemDefinition: the definition file of the item (RDL, RSD or RDS), sent as
 * base64 and decoded here to its raw bytes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "definition"
})
@XmlRootElement(name = "GetItemDefinitionResponse")
public class GetItemDefinitionResponse {

    @XmlElement(name = "Definition")
    protected byte[] definition;

    public byte[] getDefinition() {
        return definition;
    }

    public void setDefinition(byte[] value) {
        this.definition = value;
    }

}
