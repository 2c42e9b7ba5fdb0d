// Stand-in for org.talend.designer.core.ui.editor.process.EDatabaseComponentName of the Talend
// Open Studio SDK (plug-in org.talend.designer.core), which no registry serves. Only the constants
// and the members that 014_Talend uses are here.
package org.talend.designer.core.ui.editor.process;

/**
 * The Talend components that read (input) and write (output) one kind of database or file.
 */
public enum EDatabaseComponentName {
	DBMYSQL("tMysqlInput", "tMysqlOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	DBPSQL("tPostgresqlInput", "tPostgresqlOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	GREENPLUM("tGreenplumInput", "tGreenplumOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	NETEZZA("tNetezzaInput", "tNetezzaOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	DBORACLEOCI("tOracleInput", "tOracleOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	MSODBC("tDBInput", "tDBOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	IBMDB2("tDB2Input", "tDB2Output"), //$NON-NLS-1$ //$NON-NLS-2$
	SYBASEASE("tSybaseInput", "tSybaseOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	MSSQLODBC("tMSSqlInput", "tMSSqlOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	INFORMIX("tInformixInput", "tInformixOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	ACCESS("tAccessInput", "tAccessOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	TERADATA("tTeradataInput", "tTeradataOutput"), //$NON-NLS-1$ //$NON-NLS-2$
	FILEDELIMITED("tFileInputDelimited", "tFileOutputDelimited"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String inputComponentName;
	private final String outPutComponentName;

	EDatabaseComponentName(String inputComponentName, String outPutComponentName) {
		this.inputComponentName = inputComponentName;
		this.outPutComponentName = outPutComponentName;
	}

	public String getInputComponentName() {
		return inputComponentName;
	}

	public String getOutPutComponentName() {
		return outPutComponentName;
	}
}
