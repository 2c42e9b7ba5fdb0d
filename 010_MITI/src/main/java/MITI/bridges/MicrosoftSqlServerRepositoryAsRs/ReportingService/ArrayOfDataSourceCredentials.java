package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data source credentials sent with GetItemParameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDataSourceCredentials", propOrder = {
    "dataSourceCredentials"
})
public class ArrayOfDataSourceCredentials {

    @XmlElement(name = "DataSourceCredentials", nillable = true)
    protected List<DataSourceCredentials> dataSourceCredentials;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<DataSourceCredentials> getDataSourceCredentials() {
        if (dataSourceCredentials == null) {
            dataSourceCredentials = new ArrayList<DataSourceCredentials>();
        }
        return this.dataSourceCredentials;
    }

}
