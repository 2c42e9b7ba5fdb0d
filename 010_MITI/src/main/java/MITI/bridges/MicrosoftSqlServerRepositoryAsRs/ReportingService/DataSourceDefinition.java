package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An embedded data source definition (connection string, credentials), as {@link DataSource} holds
 * it and GetDataSourceContents returns it. The bridge reads data source definitions from the item
 * definition (.rds) instead. No caller reads its elements, so it maps none: on unmarshalling they
 * are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceDefinition")
public class DataSourceDefinition
    extends DataSourceDefinitionOrReference
{

}
