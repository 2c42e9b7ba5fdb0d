package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

/**
 * The data store that a job component reads or writes, as its settings describe it.
 */
public interface IConnectionProperties
{
	/**
	 * @return the model system type of the store, such as "MYSQL" or "HDFS".
	 */
	String getSystemType();

	/**
	 * @return the server of the store as its settings give it (a JDBC URL, a file system URI...),
	 *         or "" when they give none. Database components return the stored expression (their
	 *         system type resolves it); storage configurations resolve its context variables.
	 */
	String getServerName();
}
