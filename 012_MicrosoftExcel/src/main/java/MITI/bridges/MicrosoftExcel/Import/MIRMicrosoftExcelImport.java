package MITI.bridges.MicrosoftExcel.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRAttribute;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads a metadata spreadsheet (see SheetLayout), as the Excel export writes it, into a directory
 * structure: a store model per model sheet, held by a content in the folder its Folder names, with
 * the packages, domains, tables and columns, constraints, relationships and mappings that the rows
 * give it. A package or table that a row names but no row declares is created, as a design
 * package or a class; a row naming a model, table or column that does not exist otherwise is
 * skipped with a warning.
 */
public class MIRMicrosoftExcelImport extends JavaBridge implements MultiModelImport, ModelTest {

	private final DataFormatter formatter = new DataFormatter();

	/** The models being read, by the name of their sheet, in sheet order. */
	private final Map<String, ModelReader> models = new LinkedHashMap<String, ModelReader>();

	/**
	 * A model being read, with its packages by path and its tables by package path and name.
	 */
	private static class ModelReader {
		final MIRStoreModel model = new MIRStoreModel();
		final Map<String, MIRDataPackage> packages = new HashMap<String, MIRDataPackage>();
		final Map<String, MIRClassifier> tables = new HashMap<String, MIRClassifier>();
		final Map<String, MIRJoin> joins = new HashMap<String, MIRJoin>();
		String folder = ""; //$NON-NLS-1$
	}

	/**
	 * The columns of a sheet and the row being read, to read its cells by header.
	 */
	private class RowReader {
		final Sheet sheet;
		final Map<String, Integer> columns;
		Row row;

		RowReader(Sheet sheet) {
			this.sheet = sheet;
			this.columns = SheetLayout.getColumns(sheet);
		}

		/**
		 * @return the cell's text as shown, trimmed; "" for an empty cell or a missing column.
		 */
		String get(String column) {
			Integer index = columns.get(column);
			return (index != null && row.getCell(index) != null) ? formatter.formatCellValue(row.getCell(index)).trim() : ""; //$NON-NLS-1$
		}

		/**
		 * @return the cell's whole number, 0 when empty or not a number.
		 */
		int getInt(String column) {
			try {
				return (int) Double.parseDouble(get(column));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		/**
		 * Sets the physical name and description of the object from the row.
		 */
		void setNames(MIRElement element) {
			if (element instanceof MIRModelObject && !get(SheetLayout.PHYSICAL_NAME).isEmpty())
				((MIRModelObject) element).setPhysicalName(get(SheetLayout.PHYSICAL_NAME));
			if (!get(SheetLayout.DESCRIPTION).isEmpty())
				element.setDescription(get(SheetLayout.DESCRIPTION));
		}

		/**
		 * Logs that the row is skipped because the object named by the column is not found.
		 */
		void skip(String column) {
			MBI_EXCL.WRN_ROW_SKIPPED.log(sheet.getSheetName(), row.getRowNum() + 1, column, get(column));
		}
	}

	/**
	 * MIRMultiModelBridge method implementation
	 */
	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException {
		File file = getFile(options);
		MBI_EXCL.MSG_READING_EXCEL_DOCUMENT.log(file.getPath());
		models.clear();
		Workbook workbook = open(file);
		try {
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.MODELS))
				readModel(sheet);
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.PACKAGES))
				readPackages(sheet);
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.DOMAINS))
				readDomains(sheet);
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.MODELS))
				readTables(sheet);
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.CONSTRAINTS))
				readConstraints(sheet);
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.RELATIONSHIPS))
				readRelationships(sheet);
			for (Sheet sheet : Common.getSheetsArray(workbook, SheetLayout.MAPPINGS))
				readMappings(sheet);
		} finally {
			close(workbook);
		}

		MIRDirectoryStructureModel directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setName(file.getName());
		directoryStructure.addMetadataOrigin(generateMetadataOrigin());
		for (ModelReader reader : models.values()) {
			MIRStoreContent content = new MIRStoreContent();
			content.setName(reader.model.getName());
			MIRFolder folder = getFolder(directoryStructure, reader.folder);
			if (folder != null)
				folder.addFolderContentUniqueName(content);
			else
				directoryStructure.addFolderContentUniqueName(content);
			content.addModel(reader.model);
		}
		return directoryStructure;
	}

	/**
	 * MIRModelTest method implementation: the file is a spreadsheet with a model sheet.
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		close(open(getFile(options)));
		return true;
	}

	private static File getFile(BridgeOptions options) throws MIRException {
		String path = options.getValue(MBI_EXCL.BP_FILE, true);
		if (path == null || path.isEmpty() || !new File(path).isFile())
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(path));
		return new File(path);
	}

	/**
	 * @return the workbook of the file.
	 * @throws MIRException when the file is not a spreadsheet or has no model sheet.
	 */
	private static Workbook open(File file) throws MIRException {
		Workbook workbook;
		try {
			workbook = WorkbookFactory.create(file, null, true);
		} catch (IOException | RuntimeException e) {
			throw new MIRException(MBI_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.toString()), e);
		}
		if (Common.getFirstSheet(workbook, SheetLayout.MODELS) == null) {
			close(workbook);
			throw new MIRException(MBI_EXCL.FTL_NO_MODEL_SHEET.getMessage(file.getPath()));
		}
		return workbook;
	}

	private static void close(Workbook workbook) {
		try {
			workbook.close();
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e, e.getMessage());
		}
	}

	/**
	 * Creates the model of a model sheet from its model row: the first data row without a table.
	 */
	private void readModel(Sheet sheet) {
		ModelReader reader = new ModelReader();
		reader.model.setName(sheet.getSheetName());
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			rows.row = sheet.getRow(i);
			if (rows.row != null && rows.get(SheetLayout.TABLE).isEmpty() && !rows.get(SheetLayout.MODEL).isEmpty()) {
				reader.model.setName(rows.get(SheetLayout.MODEL));
				reader.folder = rows.get(SheetLayout.FOLDER);
				rows.setNames(reader.model);
				break;
			}
		}
		MBI_EXCL.MSG_IMPORTING_MODEL.log(reader.model.getName());
		reader.model.addMetadataOrigin(generateMetadataOrigin());
		models.put(sheet.getSheetName(), reader);
	}

	/**
	 * Reads the tables and columns of a model sheet.
	 */
	private void readTables(Sheet sheet) {
		ModelReader reader = models.get(sheet.getSheetName());
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			rows.row = sheet.getRow(i);
			if (rows.row == null || rows.get(SheetLayout.TABLE).isEmpty())
				continue;
			MIRClassifier table = getTable(reader, rows.get(SheetLayout.PACKAGE), rows.get(SheetLayout.TABLE), rows.get(SheetLayout.COLUMN).isEmpty() ? rows.get(SheetLayout.OBJECT_TYPE) : ""); //$NON-NLS-1$
			if (rows.get(SheetLayout.COLUMN).isEmpty()) {
				rows.setNames(table);
				continue;
			}
			MIRFeature column = create(rows.get(SheetLayout.OBJECT_TYPE), MIRFeature.class, MIRAttribute.class);
			column.setName(rows.get(SheetLayout.COLUMN));
			rows.setNames(column);
			column.setPosition((short) rows.getInt(SheetLayout.POSITION));
			if (!rows.get(SheetLayout.DATA_TYPE).isEmpty())
				column.addType(getType(reader, rows.get(SheetLayout.DATA_TYPE), rows.getInt(SheetLayout.LENGTH), rows.getInt(SheetLayout.SCALE)));
			table.addFeatureUniqueName(column);
		}
	}

	private void readPackages(Sheet sheet) {
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			ModelReader reader = getModel(rows, sheet.getRow(i), SheetLayout.PACKAGE);
			if (reader == null)
				continue;
			String parentPath = rows.get(SheetLayout.PARENT_PACKAGE);
			String path = parentPath.isEmpty() ? rows.get(SheetLayout.PACKAGE) : parentPath + SheetLayout.PATH_SEPARATOR + rows.get(SheetLayout.PACKAGE);
			if (reader.packages.containsKey(path))
				continue;
			MIRDataPackage dataPackage = create(rows.get(SheetLayout.OBJECT_TYPE), MIRDataPackage.class, MIRDesignPackage.class);
			dataPackage.setName(rows.get(SheetLayout.PACKAGE));
			rows.setNames(dataPackage);
			addPackage(reader, parentPath.isEmpty() ? null : getPackage(reader, parentPath), dataPackage);
			reader.packages.put(path, dataPackage);
		}
	}

	private void readDomains(Sheet sheet) {
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			ModelReader reader = getModel(rows, sheet.getRow(i), SheetLayout.DOMAIN);
			if (reader == null)
				continue;
			MIRType type = create(rows.get(SheetLayout.OBJECT_TYPE), MIRType.class, MIRDerivedType.class);
			type.setName(rows.get(SheetLayout.DOMAIN));
			rows.setNames(type);
			type.setLength(rows.getInt(SheetLayout.LENGTH));
			type.setScale(rows.getInt(SheetLayout.SCALE));
			if (type instanceof MIRDerivedType)
				((MIRDerivedType) type).setDataType(rows.get(SheetLayout.DATA_TYPE_CODE));
			reader.model.addType(type);
		}
	}

	private void readConstraints(Sheet sheet) {
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			ModelReader reader = getModel(rows, sheet.getRow(i), SheetLayout.CONSTRAINT);
			if (reader == null)
				continue;
			MIRClassifier table = reader.tables.get(tableKey(rows.get(SheetLayout.PACKAGE), rows.get(SheetLayout.TABLE)));
			if (table == null) {
				rows.skip(SheetLayout.TABLE);
				continue;
			}
			MIRCondition condition = new MIRCondition();
			condition.setName(rows.get(SheetLayout.CONSTRAINT));
			rows.setNames(condition);
			table.addFeatureUniqueName(condition);
		}
	}

	/**
	 * Reads the joins: a row without a role declares the join, a row with one adds a role to it.
	 */
	private void readRelationships(Sheet sheet) {
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			ModelReader reader = getModel(rows, sheet.getRow(i), SheetLayout.RELATIONSHIP);
			if (reader == null)
				continue;
			String key = tableKey(rows.get(SheetLayout.PACKAGE), rows.get(SheetLayout.RELATIONSHIP));
			MIRJoin join = reader.joins.get(key);
			if (join == null) {
				join = new MIRJoin();
				join.setName(rows.get(SheetLayout.RELATIONSHIP));
				getPackage(reader, rows.get(SheetLayout.PACKAGE)).addNamespaceElement(join);
				reader.joins.put(key, join);
			}
			if (rows.get(SheetLayout.ROLE).isEmpty()) {
				rows.setNames(join);
			} else {
				MIRJoinRole role = new MIRJoinRole();
				role.setName(rows.get(SheetLayout.ROLE));
				rows.setNames(role);
				role.addJoin(join);
			}
		}
	}

	/**
	 * Reads the lineage: each destination table gets one classifier map, each destination column
	 * one feature map in it, to which each row adds its source.
	 */
	private void readMappings(Sheet sheet) {
		RowReader rows = new RowReader(sheet);
		for (int i = SheetLayout.FIRST_ROW; i <= sheet.getLastRowNum(); i++) {
			ModelReader reader = getModel(rows, sheet.getRow(i), SheetLayout.TABLE);
			if (reader == null)
				continue;
			MIRClassifier table = reader.tables.get(tableKey(rows.get(SheetLayout.PACKAGE), rows.get(SheetLayout.TABLE)));
			MIRClassifier sourceTable = reader.tables.get(tableKey(rows.get(SheetLayout.SOURCE_PACKAGE), rows.get(SheetLayout.SOURCE_TABLE)));
			if (table == null || (sourceTable == null && !rows.get(SheetLayout.SOURCE_TABLE).isEmpty())) {
				rows.skip(table == null ? SheetLayout.TABLE : SheetLayout.SOURCE_TABLE);
				continue;
			}
			MIRClassifierMap map = table.getClassifierMap();
			if (map == null) {
				map = new MIRClassifierMap();
				map.setName(table.getName());
				map.addClassifier(table);
				map.addDestinationClassifier(table);
			}
			String columnName = rows.get(SheetLayout.COLUMN);
			if (columnName.isEmpty()) {
				map.setOperation(rows.get(SheetLayout.OPERATION));
				if (sourceTable != null)
					map.addSourceClassifier(sourceTable);
				continue;
			}
			MIRFeature column = table.getFeature(columnName);
			MIRFeature source = (sourceTable != null) ? sourceTable.getFeature(rows.get(SheetLayout.SOURCE_COLUMN)) : null;
			if (column == null || (source == null && !rows.get(SheetLayout.SOURCE_COLUMN).isEmpty())) {
				rows.skip(column == null ? SheetLayout.COLUMN : SheetLayout.SOURCE_COLUMN);
				continue;
			}
			MIRFeatureMap featureMap = column.getDestinationOfFeatureMap();
			if (featureMap == null) {
				featureMap = new MIRFeatureMap();
				featureMap.setName(column.getName());
				featureMap.addClassifierMap(map);
				featureMap.addDestinationFeature(column);
				featureMap.setOperation(rows.get(SheetLayout.OPERATION));
			}
			if (source != null)
				featureMap.addSourceFeature(source);
		}
	}

	/**
	 * Makes the reader read the row.
	 * @param nameColumn the column naming the row's object.
	 * @return the model the row's Model column names (when empty, the only model), null to skip
	 *         the row: an empty row, or a model that is not found.
	 */
	private ModelReader getModel(RowReader rows, Row row, String nameColumn) {
		rows.row = row;
		if (row == null || rows.get(nameColumn).isEmpty())
			return null;
		String key = rows.get(SheetLayout.MODEL);
		if (key.isEmpty() && models.size() == 1)
			return models.values().iterator().next();
		for (Map.Entry<String, ModelReader> model : models.entrySet()) {
			// sheet names are unique regardless of case
			if (model.getKey().equalsIgnoreCase(key))
				return model.getValue();
		}
		rows.skip(SheetLayout.MODEL);
		return null;
	}

	/**
	 * @return the package of that path in the model, made a design package (with its owners) when
	 *         there is none; for an empty path, a design package named after the model.
	 */
	private static MIRDataPackage getPackage(ModelReader reader, String path) {
		MIRDataPackage dataPackage = reader.packages.get(path);
		if (dataPackage == null) {
			int separator = path.lastIndexOf(SheetLayout.PATH_SEPARATOR);
			dataPackage = new MIRDesignPackage();
			dataPackage.setName(path.isEmpty() ? reader.model.getName() : path.substring(separator + 1));
			addPackage(reader, separator > 0 ? getPackage(reader, path.substring(0, separator)) : null, dataPackage);
			reader.packages.put(path, dataPackage);
		}
		return dataPackage;
	}

	/**
	 * Adds the package to its owner: the model when there is none, a store connection for a
	 * package of a connected store, else the owner package as its namespace.
	 */
	private static void addPackage(ModelReader reader, MIRDataPackage parent, MIRDataPackage dataPackage) {
		if (parent == null)
			reader.model.addDataPackage(dataPackage);
		else if (parent instanceof MIRStoreConnection && dataPackage instanceof MIRConnectionDataPackage)
			((MIRConnectionDataPackage) dataPackage).addStoreConnection((MIRStoreConnection) parent);
		else
			parent.addNamespaceElement(dataPackage);
	}

	/**
	 * @param objectType the table's object type, "" when the row does not declare the table.
	 * @return the table of that package and name, made (a class when no object type tells) when
	 *         there is none.
	 */
	private static MIRClassifier getTable(ModelReader reader, String packagePath, String name, String objectType) {
		String key = tableKey(packagePath, name);
		MIRClassifier table = reader.tables.get(key);
		if (table == null) {
			table = create(objectType, MIRClassifier.class, MIRClass.class);
			table.setName(name);
			getPackage(reader, packagePath).addNamespaceElement(table);
			reader.tables.put(key, table);
		}
		return table;
	}

	private static String tableKey(String packagePath, String name) {
		return packagePath + '\n' + name;
	}

	/**
	 * @return the first type of the model with that name, length and scale; a new derived type of
	 *         the model when there is none.
	 */
	private static MIRType getType(ModelReader reader, String name, int length, int scale) {
		for (MIRType type : reader.model.getTypes()) {
			if (type.getName().equals(name) && type.getLength() == length && type.getScale() == scale)
				return type;
		}
		MIRType type = new MIRDerivedType();
		type.setName(name);
		type.setLength(length);
		type.setScale(scale);
		reader.model.addType(type);
		return type;
	}

	/**
	 * @return the folder of that path ('/' separated) in the directory structure, made when
	 *         missing; null for an empty path.
	 */
	private static MIRFolder getFolder(MIRDirectoryStructureModel directoryStructure, String path) {
		MIRFolder folder = null;
		for (String name : path.split(SheetLayout.PATH_SEPARATOR)) {
			if (name.isEmpty())
				continue;
			MIRFolderContent item = (folder != null) ? folder.getFolderContent(name) : directoryStructure.getFolderContent(name);
			if (!(item instanceof MIRFolder)) {
				item = new MIRFolder();
				item.setName(name);
				if (folder != null)
					folder.addFolderContent(item);
				else
					directoryStructure.addFolderContent(item);
			}
			folder = (MIRFolder) item;
		}
		return folder;
	}

	/**
	 * @param objectType the name of a model class without its MIR prefix (see MIRElementType).
	 * @return a new object of that class when it is a concrete subclass of the base, else of the
	 *         fallback class.
	 */
	private static <T> T create(String objectType, Class<T> base, Class<? extends T> fallback) {
		Class<?> type = fallback;
		if (objectType.matches("\\w+")) { //$NON-NLS-1$
			try {
				Class<?> named = Class.forName(MIRStoreModel.class.getPackage().getName() + ".MIR" + objectType); //$NON-NLS-1$
				if (base.isAssignableFrom(named) && !Modifier.isAbstract(named.getModifiers()))
					type = named;
			} catch (ClassNotFoundException e) {
				BLIB.DBG_DEBUG.log(e, objectType);
			}
		}
		try {
			return base.cast(type.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
