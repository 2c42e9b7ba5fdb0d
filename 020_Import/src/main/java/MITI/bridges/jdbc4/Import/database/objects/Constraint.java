package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A check constraint of a table, with its condition.
 */
public class Constraint extends DbObject {

	private final String text;
	private String catalogName;

	public Constraint(String schemaName, String classifierName, String name, String text) {
		super(schemaName, classifierName, name);
		this.text = text;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}
}
