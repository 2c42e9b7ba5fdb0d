package MITI.bridges.jdbc4.Import.backup.csv;

/**
 * The kinds of objects a database backup holds, one CSV file each in the folder of a catalog or
 * schema.
 */
public enum CsvType {
	ARGUMENT("arguments.csv"), //$NON-NLS-1$
	CATALOG("catalogs.csv"), //$NON-NLS-1$
	CK_COLUMN("ckColumns.csv"), //$NON-NLS-1$
	CLASSIFIER("classifiers.csv"), //$NON-NLS-1$
	CONSTRAINT("constraints.csv"), //$NON-NLS-1$
	FEATURE("features.csv"), //$NON-NLS-1$
	FK_COLUMN("fkColumns.csv"), //$NON-NLS-1$
	IDX_MEMBER("idxMembers.csv"), //$NON-NLS-1$
	PRIVATE_SYNONYM("privateSynonyms.csv"), //$NON-NLS-1$
	PROCEDURE("procedures.csv"), //$NON-NLS-1$
	PUBLIC_SYNONYM("publicSynonyms.csv"), //$NON-NLS-1$
	SCHEMA("schemas.csv"), //$NON-NLS-1$
	SEQUENCE("sequences.csv"), //$NON-NLS-1$
	SQL_TEXT("sqlTexts.csv"), //$NON-NLS-1$
	TRIGGER("triggers.csv"); //$NON-NLS-1$

	private final String fileName;

	private CsvType(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}
}
