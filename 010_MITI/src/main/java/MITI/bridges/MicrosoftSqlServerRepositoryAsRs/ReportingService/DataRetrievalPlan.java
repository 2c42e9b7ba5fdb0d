/*
 * Binds the DataRetrievalPlan XML type, which combines a data source with a DataSetDefinition. The
 * source is given as a reference, an invalid reference or an inline definition. Each field maps to
 * its own element, and JAXB writes them in propOrder order: DataSourceReference,
 * InvalidDataSourceReference, DataSourceDefinition, DataSet. Nothing in the class keeps the three
 * source fields exclusive, so callers decide which ones to set.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataRetrievalPlan", propOrder = {
    "dataSourceReference",
    "invalidDataSourceReference",
    "dataSourceDefinition",
    "dataSet"
})
public class DataRetrievalPlan {

    // A null field is omitted when marshalling. Setting only one of the three source fields
    // therefore yields XML with just that element plus DataSet.
    @XmlElement(name = "DataSourceReference")
    protected DataSourceReference dataSourceReference;
    @XmlElement(name = "InvalidDataSourceReference")
    protected InvalidDataSourceReference invalidDataSourceReference;
    @XmlElement(name = "DataSourceDefinition")
    protected DataSourceDefinition dataSourceDefinition;
    // The element is named DataSet although its type is DataSetDefinition, and the getter and
    // setter follow the element name.
    @XmlElement(name = "DataSet")
    protected DataSetDefinition dataSet;

    public DataSourceReference getDataSourceReference() {
        return dataSourceReference;
    }

    public void setDataSourceReference(DataSourceReference value) {
        this.dataSourceReference = value;
    }

    public InvalidDataSourceReference getInvalidDataSourceReference() {
        return invalidDataSourceReference;
    }

    public void setInvalidDataSourceReference(InvalidDataSourceReference value) {
        this.invalidDataSourceReference = value;
    }

    public DataSourceDefinition getDataSourceDefinition() {
        return dataSourceDefinition;
    }

    public void setDataSourceDefinition(DataSourceDefinition value) {
        this.dataSourceDefinition = value;
    }

    public DataSetDefinition getDataSet() {
        return dataSet;
    }

    public void setDataSet(DataSetDefinition value) {
        this.dataSet = value;
    }

}
