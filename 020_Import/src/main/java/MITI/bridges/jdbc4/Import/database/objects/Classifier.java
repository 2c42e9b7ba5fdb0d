/*
 * Holds one classifier as the import reads it. Its catalog, schema and name go to DbObject as its
 * path, and every other field is filled by a setter after construction.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A table, view or other object with columns. An external table names the database, data store,
 * owner and object it stands for.
 */
public class Classifier extends DbObject {

	public enum ClassifierType {
		UNKNOWN,
		TABLE,
		VIEW,
		MATERIALIZED_VIEW,
		PACKAGE,
		TYPE,
		EXTERNAL_TABLE,
	}

	/**
	 * Stays UNKNOWN until setMIRType is called, so a row whose kind is never read still yields a
	 * classifier.
	 */
	private ClassifierType type = ClassifierType.UNKNOWN;
	private String externalDBName;
	private String externalDatastoreName;
	private String externalOwnerPath;
	private String externalName;
	private String externalOwnerName;
	private String physicalName;
	private boolean quotedIdentifier;
	private String nativeType;

	/**
	 * A null catalog is left out of toString, so new Classifier(null, "dbo", "orders") logs as
	 * "Classifier dbo.orders", while the full path logs as "Classifier SALES.dbo.orders".
	 */
	public Classifier(String catalogName, String schemaName, String name) {
		super(catalogName, schemaName, name);
	}

	public void setMIRType(ClassifierType type) {
		this.type = type;
	}

	public void setExternalDBName(String externalDBName) {
		this.externalDBName = externalDBName;
	}

	public void setExternalDatastoreName(String externalDatastoreName) {
		this.externalDatastoreName = externalDatastoreName;
	}

	public void setExternalOwnerPath(String externalOwnerPath) {
		this.externalOwnerPath = externalOwnerPath;
	}

	public void setExternalName(String externalName) {
		this.externalName = externalName;
	}

	public void setExternalOwnerName(String externalOwnerName) {
		this.externalOwnerName = externalOwnerName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	public void setQuotedIdentifier(boolean quotedIdentifier) {
		this.quotedIdentifier = quotedIdentifier;
	}

	public void setNativeType(String nativeType) {
		this.nativeType = nativeType;
	}
}
