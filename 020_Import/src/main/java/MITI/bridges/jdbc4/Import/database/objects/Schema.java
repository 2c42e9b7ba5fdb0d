package MITI.bridges.jdbc4.Import.database.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A schema of a catalog, with the number of columns its tables hold and the schemas its objects
 * depend on.
 */
public class Schema extends DbObject {

	private final int featuresCount;
	private boolean system;
	private final List<String> dependentSchemas = new ArrayList<>();
	private byte caseSensitiveModel;
	private String creationDate;
	private String modificationDate;

	public Schema(String catalogName, String name, int featuresCount) {
		super(catalogName, name);
		this.featuresCount = featuresCount;
	}

	/**
	 * @param system true for a schema of the database system itself.
	 */
	public void setSystem(boolean system) {
		this.system = system;
	}

	public void addDependentSchema(String schemaName) {
		dependentSchemas.add(schemaName);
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
