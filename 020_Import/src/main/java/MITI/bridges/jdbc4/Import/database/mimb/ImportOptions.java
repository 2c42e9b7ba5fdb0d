package MITI.bridges.jdbc4.Import.database.mimb;

/**
 * The options of a database import that decide how the database is laid out in models.
 */
public class ImportOptions {

	private final boolean catalogBased;
	private final boolean multiModel;

	/**
	 * @param catalogBased true when the catalogs (not the schemas) are the parts of the database.
	 * @param multiModel true when each part is imported as a model of its own.
	 */
	public ImportOptions(boolean catalogBased, boolean multiModel) {
		this.catalogBased = catalogBased;
		this.multiModel = multiModel;
	}

	public boolean isCatalogBasedFlag() {
		return catalogBased;
	}

	public boolean isMultiModel() {
		return multiModel;
	}
}
