package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A stored procedure or function of a schema, or of a package (its classifier).
 */
public class Procedure extends DbObject {

	/** PROCEDURE, FUNCTION... as the database names it. */
	private final String type;
	private int position;
	private boolean quotedIdentifier;

	public Procedure(String catalogName, String schemaName, String classifierName, String name, String type) {
		super(catalogName, schemaName, classifierName, name);
		this.type = type;
	}

	/**
	 * @param position the place of an overloaded procedure among those of its name.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public void setQuotedIdentifier(boolean quotedIdentifier) {
		this.quotedIdentifier = quotedIdentifier;
	}
}
