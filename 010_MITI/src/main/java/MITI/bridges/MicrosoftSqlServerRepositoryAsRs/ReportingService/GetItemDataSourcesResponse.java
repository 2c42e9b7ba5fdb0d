package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds dataSources directly, so the accessors are bypassed by JAXB; propOrder names
 * the Java field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dataSources"
})
@XmlRootElement(name = "GetItemDataSourcesResponse")
public class GetItemDataSourcesResponse {

    // Maps to the DataSources element and stays null when that element is absent.
    @XmlElement(name = "DataSources")
    protected ArrayOfDataSource dataSources;

    /**
     * Gets the value of the dataSources property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDataSource }
     *     
     */
    public ArrayOfDataSource getDataSources() {
        // May return null, so callers check before reading the data sources.
        return dataSources;
    }

    /**
     * Sets the value of the dataSources property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDataSource }
     *     
     */
    public void setDataSources(ArrayOfDataSource value) {
        this.dataSources = value;
    }

}
