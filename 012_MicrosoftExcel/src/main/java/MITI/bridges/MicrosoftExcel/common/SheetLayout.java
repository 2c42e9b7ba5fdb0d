package MITI.bridges.MicrosoftExcel.common;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * The layout of a metadata spreadsheet, which the export writes and the import reads.
 * <p>
 * Every sheet has its kind in cell A1 of its first row (hidden in the blank template): one of the
 * kinds below. The second row holds the column headers, and data starts on the third row. Columns
 * are found by their header text, so their order is the template's; a column the template lacks
 * is not written.
 * <ul>
 * <li>Models_Sheet: one sheet per model, named after it. Its first data row is the model itself
 * (Folder, Model, Object Type, Physical Name, Description); then a row per table (Package, Table,
 * ...) followed by a row per column of the table (Package, Table, Column, Position, Data Type,
 * Length, Scale, ...). Folder is the path of the folder of the model in a multi-model.</li>
 * <li>Packages_Sheet: Model, Parent Package, Package, Object Type, Physical Name, Description.</li>
 * <li>Domains_Sheet (the data types of the models): Model, Domain, Object Type, Data Type Code,
 * Length, Scale, Physical Name, Description.</li>
 * <li>Constraints_Sheet (the conditions of the tables): Model, Package, Table, Constraint, Physical
 * Name, Description.</li>
 * <li>Enumerations_Sheet (value lists of domains): Model, Domain, Value, Description.</li>
 * <li>Relationships_Sheet (joins): a row per join (Model, Package, Relationship, Physical Name,
 * Description), followed by a row per role of it (the same with Role).</li>
 * <li>Mappings_Sheet (lineage): Model, Package, Table, Column, Source Package, Source Table, Source
 * Column, Operation; a row without Column maps the table.</li>
 * </ul>
 * In the sheets other than the model sheets, Model is the name of the model's sheet. A package is
 * named by its path: the names of its owner packages and its own, joined by '/'. Object Type is the
 * name of the model class (see MITI.sdk.MIRElementType), e.g. DatabaseSchema, Class, Attribute.
 */
public final class SheetLayout {

	public static final String MODELS = "Models_Sheet"; //$NON-NLS-1$
	public static final String PACKAGES = "Packages_Sheet"; //$NON-NLS-1$
	public static final String DOMAINS = "Domains_Sheet"; //$NON-NLS-1$
	public static final String CONSTRAINTS = "Constraints_Sheet"; //$NON-NLS-1$
	public static final String ENUMERATIONS = "Enumerations_Sheet"; //$NON-NLS-1$
	public static final String RELATIONSHIPS = "Relationships_Sheet"; //$NON-NLS-1$
	public static final String MAPPINGS = "Mappings_Sheet"; //$NON-NLS-1$

	public static final int MARKER_ROW = 0;
	public static final int HEADER_ROW = 1;
	public static final int FIRST_ROW = 2;

	/** Separator of the package names of a package path. */
	public static final String PATH_SEPARATOR = "/"; //$NON-NLS-1$

	public static final String FOLDER = "Folder"; //$NON-NLS-1$
	public static final String MODEL = "Model"; //$NON-NLS-1$
	public static final String PARENT_PACKAGE = "Parent Package"; //$NON-NLS-1$
	public static final String PACKAGE = "Package"; //$NON-NLS-1$
	public static final String TABLE = "Table"; //$NON-NLS-1$
	public static final String COLUMN = "Column"; //$NON-NLS-1$
	public static final String OBJECT_TYPE = "Object Type"; //$NON-NLS-1$
	public static final String POSITION = "Position"; //$NON-NLS-1$
	public static final String DATA_TYPE = "Data Type"; //$NON-NLS-1$
	public static final String LENGTH = "Length"; //$NON-NLS-1$
	public static final String SCALE = "Scale"; //$NON-NLS-1$
	public static final String PHYSICAL_NAME = "Physical Name"; //$NON-NLS-1$
	public static final String DESCRIPTION = "Description"; //$NON-NLS-1$
	public static final String DOMAIN = "Domain"; //$NON-NLS-1$
	public static final String DATA_TYPE_CODE = "Data Type Code"; //$NON-NLS-1$
	public static final String CONSTRAINT = "Constraint"; //$NON-NLS-1$
	public static final String VALUE = "Value"; //$NON-NLS-1$
	public static final String RELATIONSHIP = "Relationship"; //$NON-NLS-1$
	public static final String ROLE = "Role"; //$NON-NLS-1$
	public static final String SOURCE_PACKAGE = "Source Package"; //$NON-NLS-1$
	public static final String SOURCE_TABLE = "Source Table"; //$NON-NLS-1$
	public static final String SOURCE_COLUMN = "Source Column"; //$NON-NLS-1$
	public static final String OPERATION = "Operation"; //$NON-NLS-1$

	private SheetLayout() {
	}

	/**
	 * @return the index of each column of the sheet, by the text of its header.
	 */
	public static Map<String, Integer> getColumns(Sheet sheet) {
		Map<String, Integer> columns = new HashMap<String, Integer>();
		Row header = sheet.getRow(HEADER_ROW);
		if (header != null) {
			for (Cell cell : header) {
				if (cell.getCellType() == CellType.STRING && !cell.getStringCellValue().trim().isEmpty())
					columns.putIfAbsent(cell.getStringCellValue().trim(), cell.getColumnIndex());
			}
		}
		return columns;
	}
}
