/*
 * Subtype of DataSourceDefinitionOrReference that identifies a source by a Reference string, not
 * by an inline definition.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceReference", propOrder = {
    "reference"
})
public class DataSourceReference
    extends DataSourceDefinitionOrReference
{

    // Null if absent. JAXB writes Reference after any elements bound by the parent type.
    @XmlElement(name = "Reference")
    protected String reference;

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

}
