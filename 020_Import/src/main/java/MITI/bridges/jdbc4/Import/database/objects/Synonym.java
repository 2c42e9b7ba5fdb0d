/*
 * Holds one synonym. Its own catalog, schema and name form the DbObject path, while the catalog,
 * schema and name of the object it aliases are kept apart and fixed at construction.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A synonym (an alias) of an object, private to a schema or public.
 */
public class Synonym extends DbObject {

	public enum SynonymType {
		PRIVATE,
		PUBLIC,
	}

	private final String refCatalogName;
	private final String refSchemaName;
	private final String refName;
	/**
	 * Private unless it is set.
	 */
	private SynonymType synonymType = SynonymType.PRIVATE;

	public Synonym(String catalogName, String schemaName, String name, String refCatalogName, String refSchemaName, String refName) {
		super(catalogName, schemaName, name);
		this.refCatalogName = refCatalogName;
		this.refSchemaName = refSchemaName;
		this.refName = refName;
	}

	public void setSynonymType(SynonymType synonymType) {
		this.synonymType = synonymType;
	}
}
