package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds dataSourcePrompts directly, so the accessors are skipped by JAXB; propOrder
 * lists the field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dataSourcePrompts"
})
@XmlRootElement(name = "GetItemDataSourcePromptsResponse")
public class GetItemDataSourcePromptsResponse {

    // Maps to the DataSourcePrompts element and stays null when that element is absent.
    @XmlElement(name = "DataSourcePrompts")
    protected ArrayOfDataSourcePrompt dataSourcePrompts;

    /**
     * Gets the value of the dataSourcePrompts property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDataSourcePrompt }
     *     
     */
    public ArrayOfDataSourcePrompt getDataSourcePrompts() {
        // May return null, so callers check before reading the prompts.
        return dataSourcePrompts;
    }

    /**
     * Sets the value of the dataSourcePrompts property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDataSourcePrompt }
     *     
     */
    public void setDataSourcePrompts(ArrayOfDataSourcePrompt value) {
        this.dataSourcePrompts = value;
    }

}
