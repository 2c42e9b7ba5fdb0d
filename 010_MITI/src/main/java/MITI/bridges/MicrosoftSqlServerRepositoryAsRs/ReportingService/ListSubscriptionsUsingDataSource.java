/*
 * Binds the XML root element ListSubscriptionsUsingDataSource through JAXB, with a single
 * DataSource child stored as a string. JAXB uses the field directly.
 */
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
        "dataSource"
})
@XmlRootElement(name = "ListSubscriptionsUsingDataSource")
public class ListSubscriptionsUsingDataSource {

    // Stays null if the element is absent, and null leaves DataSource out of the marshalled XML.
    @XmlElement(name = "DataSource")
    protected String dataSource;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String value) {
        this.dataSource = value;
    }

}
