package MITI.bridges.MicrosoftSqlServerRs.Common;

/**
 * A shared data source (RDS) of the catalog; its file holds the data source definition (see
 * DataSourceDefinition).
 */
public class ReportServerDataSource extends ReportServerObject {
}
