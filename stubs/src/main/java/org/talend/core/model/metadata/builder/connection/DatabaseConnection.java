// Stand-in for org.talend.core.model.metadata.builder.connection.DatabaseConnection of the Talend
// Open Studio SDK (plug-in org.talend.model), an EMF interface that no registry serves. Only the
// setters that 014_Talend calls are here; the SDK's implementation holds what they set.
package org.talend.core.model.metadata.builder.connection;

/**
 * A Talend metadata connection to a database, as saved in a repository connection item.
 */
public interface DatabaseConnection {

	void setId(String value);

	void setName(String value);

	void setLabel(String value);

	void setDatabaseType(String value);

	void setDbmsId(String value);

	void setProductId(String value);

	void setDriverClass(String value);

	void setDbVersionString(String value);

	void setURL(String value);

	void setServerName(String value);

	void setPort(String value);

	void setSID(String value);

	void setUiSchema(String value);

	void setUsername(String value);

	void setPassword(String value);

	void setFileFieldName(String value);

	void setSqlSynthax(String value);

	void setStandardSQL(boolean value);

	void setSQLMode(boolean value);
}
