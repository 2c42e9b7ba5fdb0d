package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a primary, unique or foreign key, at its position in the key.
 */
public class KeyColumn extends DbObject {

	private short position;
	private boolean primary;
	private boolean unique;
	private boolean disabled;

	public KeyColumn(String catalogName, String schemaName, String classifierName, String keyName, String columnName) {
		super(catalogName, schemaName, classifierName, keyName, columnName);
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
