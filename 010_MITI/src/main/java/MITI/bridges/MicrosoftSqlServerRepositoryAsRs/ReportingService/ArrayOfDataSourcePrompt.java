package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The credential prompts of the data sources of an item (GetItemDataSourcePrompts).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDataSourcePrompt", propOrder = {
    "dataSourcePrompt"
})
public class ArrayOfDataSourcePrompt {

    @XmlElement(name = "DataSourcePrompt", nillable = true)
    protected List<DataSourcePrompt> dataSourcePrompt;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<DataSourcePrompt> getDataSourcePrompt() {
        if (dataSourcePrompt == null) {
            dataSourcePrompt = new ArrayList<DataSourcePrompt>();
        }
        return this.dataSourcePrompt;
    }

}
