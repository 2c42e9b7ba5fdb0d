package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.Export.ExportOptions;
import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Base of the exporters of the sheet kinds (see SheetLayout). Each exporter is bound to the sheet
 * of its kind in the blank template and appends the rows of each model it is given; the table
 * objects (a directory structure, a model) hand their models to every exporter in turn. A sheet
 * that received no row is not exportable: the export removes it.
 */
public abstract class GeneralSheetExport {

	private static ExportOptions exportOptions;

	/** The sheets that received rows in the current export. */
	private static final Set<Sheet> exportedSheets = Collections.newSetFromMap(new IdentityHashMap<Sheet, Boolean>());

	protected final Workbook workbook;
	protected Sheet sheet;
	private Map<String, Integer> columns = Collections.emptyMap();
	private int nextRow;

	/**
	 * @param sheet the template sheet of the exporter's kind; null when the template has none,
	 *        and the exporter then writes nothing.
	 */
	protected GeneralSheetExport(Workbook workbook, Sheet sheet) {
		this.workbook = workbook;
		setSheet(sheet);
	}

	/**
	 * Starts an export with these options: no sheet has received rows yet.
	 */
	public static void setExportOptions(ExportOptions options) {
		exportOptions = options;
		exportedSheets.clear();
	}

	/**
	 * @return true when the sheet received rows in the current export.
	 */
	public static boolean isExportableSheet(Sheet sheet) {
		return exportedSheets.contains(sheet);
	}

	/**
	 * Makes the exporter append to that sheet, after its last row.
	 */
	protected void setSheet(Sheet sheet) {
		this.sheet = sheet;
		if (sheet != null) {
			columns = SheetLayout.getColumns(sheet);
			nextRow = Math.max(sheet.getLastRowNum() + 1, SheetLayout.FIRST_ROW);
		}
	}

	/**
	 * Appends the rows of one model.
	 */
	protected abstract void exportModel(TableModel model) throws MIRException;

	/**
	 * @return a new row at the end of the sheet.
	 */
	protected Row addRow() {
		exportedSheets.add(sheet);
		return sheet.createRow(nextRow++);
	}

	/**
	 * @return a new row at the end of the sheet, with the model's key in the Model column.
	 */
	protected Row addRow(TableModel model) {
		Row row = addRow();
		setCell(row, SheetLayout.MODEL, model.getModelKey());
		return row;
	}

	protected void setCell(Row row, String column, String value) {
		Integer index = columns.get(column);
		if (index != null && value != null && !value.isEmpty())
			row.createCell(index).setCellValue(value);
	}

	/**
	 * Writes the number, nothing for 0.
	 */
	protected void setCell(Row row, String column, int value) {
		Integer index = columns.get(column);
		if (index != null && value != 0)
			row.createCell(index).setCellValue(value);
	}

	/**
	 * Writes the object's name in the column, and its physical name and description when the
	 * options include them.
	 */
	protected void setNames(Row row, String nameColumn, MIRObject object) {
		setCell(row, nameColumn, name(object));
		if (exportOptions.isIncludeBusinessNameAndDescription()) {
			if (object instanceof MIRModelObject)
				setCell(row, SheetLayout.PHYSICAL_NAME, ((MIRModelObject) object).getPhysicalName());
			if (object instanceof MIRElement)
				setCell(row, SheetLayout.DESCRIPTION, ((MIRElement) object).getDescription());
		}
	}

	/**
	 * @return the name written for the object: its name, or when the options leave out business
	 *         names, its physical name if it has one.
	 */
	protected static String name(MIRObject object) {
		if (!exportOptions.isIncludeBusinessNameAndDescription() && object instanceof MIRModelObject
				&& !((MIRModelObject) object).getPhysicalName().isEmpty())
			return ((MIRModelObject) object).getPhysicalName();
		return object.getName();
	}

	/**
	 * @return the path of the packages owning the object below its model, e.g. "dbo" for a table of
	 *         schema dbo; "" when the model owns it.
	 */
	protected static String packagePath(MIRObject object) {
		List<String> names = new ArrayList<String>();
		for (MIRObject o = object.getParent(); o != null && !(o instanceof MIRModel); o = o.getParent())
			names.add(0, name(o));
		return String.join(SheetLayout.PATH_SEPARATOR, names);
	}

	/**
	 * @return the objects of the model that are instances of the element type, in model order.
	 */
	@SuppressWarnings("unchecked")
	protected static List<MIRObject> collect(MIRModel model, short type) {
		return new ArrayList<MIRObject>(new ObjectCollector(new short[] { type }).collect(model));
	}

	/**
	 * What an export writes: a directory structure or a model.
	 */
	public static abstract class TableObject {

		/**
		 * Writes the object's rows through the exporters, in their order.
		 */
		public abstract void process(ArrayList<GeneralSheetExport> sheetList) throws MIRException;
	}

	/**
	 * A directory structure: each of its store models, loaded in turn, in the order of its
	 * contents. OLAP and report models are left out.
	 */
	public static class TableDirectoryStructure extends TableObject {

		private final MIRDirectoryStructureModel model;
		private final MIRMixManager manager;

		public TableDirectoryStructure(MIRDirectoryStructureModel model, MIRMixManager manager) {
			this.model = model;
			this.manager = manager;
		}

		@Override
		public void process(ArrayList<GeneralSheetExport> sheetList) throws MIRException {
			for (MIRObject content : collect(model, (short) 159)) {
				MIRModel contentModel = manager.loadModel((MIRContent) content);
				try {
					if (!(contentModel instanceof MIRStoreModel))
						continue;
					MIRStoreModel storeModel = (MIRStoreModel) contentModel;
					if (storeModel.getStoreType() == 1)
						MBE_EXCL.ERR_NO_MODELS_OLAP.log();
					else if (storeModel.getStoreType() == 4)
						MBE_EXCL.ERR_NO_MODELS_RPRT.log();
					else
						new TableModel(this, storeModel).process(sheetList);
				} finally {
					((MIRContent) content).removeModel();
				}
			}
		}
	}

	/**
	 * A store model. Its key, by which the sheets other than its own name it, is the name of its
	 * model sheet, or its name when there is none.
	 */
	public static class TableModel extends TableObject {

		private final TableObject parent;
		private final MIRStoreModel model;
		private String modelKey;

		/**
		 * @param parent the directory structure the model is read from, null for a model alone.
		 */
		public TableModel(TableObject parent, MIRStoreModel model) {
			this.parent = parent;
			this.model = model;
			this.modelKey = model.getName();
		}

		public MIRStoreModel getModel() {
			return model;
		}

		public String getModelKey() {
			return modelKey;
		}

		void setModelKey(String modelKey) {
			this.modelKey = modelKey;
		}

		/**
		 * @return the path of the folder of the model in its directory structure, "" at its top
		 *         level or for a model alone.
		 */
		public String getFolder() {
			MIRContent content = model.getContent();
			if (parent == null || content == null || content.getFolder() == null)
				return ""; //$NON-NLS-1$
			return content.getFolder().getPath(false);
		}

		@Override
		public void process(ArrayList<GeneralSheetExport> sheetList) throws MIRException {
			MBE_EXCL.MSG_EXPORTING_MODEL.log(model.getName());
			for (GeneralSheetExport sheetExport : sheetList) {
				if (sheetExport.sheet != null)
					sheetExport.exportModel(this);
			}
		}
	}
}
