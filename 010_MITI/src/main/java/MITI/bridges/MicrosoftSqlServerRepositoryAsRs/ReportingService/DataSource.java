/*
 * Binds the DataSource XML type: a Name followed by three possible ways to give the source, which
 * are an InvalidDataSourceReference, a DataSourceReference or a DataSourceDefinition. This
 * propOrder lists the invalid reference before the valid one, the reverse of DataRetrievalPlan,
 * and JAXB emits elements in this order. The class sets no rule that only one of the three is
 * filled.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSource", propOrder = {
    "name",
    "invalidDataSourceReference",
    "dataSourceReference",
    "dataSourceDefinition"
})
public class DataSource {

    // A null Name is omitted from marshalled XML, and it stays null when the element is missing on
    // input.
    @XmlElement(name = "Name")
    protected String name;
    // Each of the three source fields is read and written independently. Setting one does not
    // clear the others, so a stale value from an earlier set stays in the output.
    @XmlElement(name = "InvalidDataSourceReference")
    protected InvalidDataSourceReference invalidDataSourceReference;
    @XmlElement(name = "DataSourceReference")
    protected DataSourceReference dataSourceReference;
    @XmlElement(name = "DataSourceDefinition")
    protected DataSourceDefinition dataSourceDefinition;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public InvalidDataSourceReference getInvalidDataSourceReference() {
        return invalidDataSourceReference;
    }

    public void setInvalidDataSourceReference(InvalidDataSourceReference value) {
        this.invalidDataSourceReference = value;
    }

    public DataSourceReference getDataSourceReference() {
        return dataSourceReference;
    }

    public void setDataSourceReference(DataSourceReference value) {
        this.dataSourceReference = value;
    }

    public DataSourceDefinition getDataSourceDefinition() {
        return dataSourceDefinition;
    }

    public void setDataSourceDefinition(DataSourceDefinition value) {
        this.dataSourceDefinition = value;
    }

}
