/*
 * Reply carrying a report's parameter list: JAXB fills the parameters field from a Parameters
 * element under GetItemParametersResponse, and the getter hands back that same wrapper object.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>指定のレポートのパラメータ情報。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="",propOrder={"parameters"}) @XmlRootElement(name="GetItemParametersResponse")
public class GetItemParametersResponse {
    // [ Properties ] ===================================================================================================================================
    /* <p>パラメータ配列。</p> */ @XmlElement(name="Parameters")
    protected ArrayOfItemParameter parameters;

    // [ Getters and Setters ] ==========================================================================================================================
    public ArrayOfItemParameter getParameters() { return this.parameters; }
    // Replacing the wrapper swaps the whole list at once; null makes the Parameters element
    // disappear on marshalling.
    public void setParameters(ArrayOfItemParameter value) { this.parameters = value; }
}
