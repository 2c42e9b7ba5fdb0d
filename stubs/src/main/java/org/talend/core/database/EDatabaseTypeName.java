// Stand-in for org.talend.core.database.EDatabaseTypeName of the Talend Open Studio SDK
// (plug-in org.talend.core.runtime), which no registry serves. Only the constants and the member
// that 014_Talend uses are here.
package org.talend.core.database;

/**
 * The database types of a Talend metadata connection, each with the name that Talend shows and
 * stores in the connection's database type.
 */
public enum EDatabaseTypeName {
	MYSQL("MySQL"), //$NON-NLS-1$
	PSQL("PostgreSQL"), //$NON-NLS-1$
	ORACLE_OCI("Oracle OCI"), //$NON-NLS-1$
	GODBC("Generic ODBC"), //$NON-NLS-1$
	IBMDB2("IBM DB2"), //$NON-NLS-1$
	IBMDB2ZOS("IBM DB2 ZOS"), //$NON-NLS-1$
	SYBASEASE("Sybase (ASE and IQ)"), //$NON-NLS-1$
	MSSQL("Microsoft SQL Server"), //$NON-NLS-1$
	INFORMIX("Informix"), //$NON-NLS-1$
	ACCESS("Access"), //$NON-NLS-1$
	TERADATA("Teradata"), //$NON-NLS-1$
	GREENPLUM("Greenplum"), //$NON-NLS-1$
	NETEZZA("Netezza"); //$NON-NLS-1$

	private final String displayName;

	EDatabaseTypeName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
