package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "listExecutionSettingsResult"
})
@XmlRootElement(name = "ListExecutionSettingsResponse")
public class ListExecutionSettingsResponse {

    /**
     * Gets the value of the listExecutionSettingsResult property.
     *
     * @return possible object is
     * {@link ArrayOfString1 }
     */
    public ArrayOfString1 getListExecutionSettingsResult() {
        return listExecutionSettingsResult;
    }

    /**
     * Sets the value of the listExecutionSettingsResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfString1 }
     */
    public void setListExecutionSettingsResult(ArrayOfString1 value) {
        this.listExecutionSettingsResult = value;
    }

    // The element name is fixed by this annotation, so renaming the field only needs its propOrder
    // entry updated. The XML does not change.
    @XmlElement(name = "ListExecutionSettingsResult")
    protected ArrayOfString1 listExecutionSettingsResult;

}
