package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A catalog (a database of a server that holds several).
 */
public class Catalog extends DbObject {

	/** How the catalog compares names (0 as the server, 1 case-sensitive, 2 not). */
	private byte caseSensitiveModel;
	private String creationDate;
	private String modificationDate;

	public Catalog(String name) {
		super(name);
	}

	public void setCaseSensitiveModel(byte caseSensitiveModel) {
		this.caseSensitiveModel = caseSensitiveModel;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setModificationDate(String modificationDate) {
		this.modificationDate = modificationDate;
	}
}
