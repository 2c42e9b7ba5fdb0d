package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * Writes the sheet of each model: the template sheet for the first model, a copy of it for each
 * next one, named after the model. It holds the model row, then each table of the model followed
 * by its columns (the conditions of a table go to the Constraints sheet).
 */
public class ModelsSheetExport extends GeneralSheetExport {

	/** Longest sheet name Excel accepts. */
	private static final int MAX_SHEET_NAME = 31;

	private final Sheet template;
	private boolean templateUsed;

	public ModelsSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
		this.template = sheet;
	}

	@Override
	protected void exportModel(TableModel tableModel) {
		MIRStoreModel model = tableModel.getModel();
		setSheet(newModelSheet(name(model)));
		tableModel.setModelKey(sheet.getSheetName());

		Row row = addRow();
		setCell(row, SheetLayout.FOLDER, tableModel.getFolder());
		setNames(row, SheetLayout.MODEL, model);
		setCell(row, SheetLayout.OBJECT_TYPE, MIRElementType.getName(model.getElementType()));

		for (MIRObject object : collect(model, (short) 75)) {
			MIRClassifier classifier = (MIRClassifier) object;
			String packagePath = packagePath(classifier);
			row = addTableRow(packagePath, classifier);
			setNames(row, SheetLayout.TABLE, classifier);
			setCell(row, SheetLayout.OBJECT_TYPE, MIRElementType.getName(classifier.getElementType()));
			for (MIRFeature feature : classifier.getFeatureByPosition()) {
				if (feature.isInstanceOf((short) 84))
					continue;
				row = addTableRow(packagePath, classifier);
				setNames(row, SheetLayout.COLUMN, feature);
				setCell(row, SheetLayout.OBJECT_TYPE, MIRElementType.getName(feature.getElementType()));
				setCell(row, SheetLayout.POSITION, feature.getPosition());
				MIRType type = feature.getType();
				if (type != null) {
					setCell(row, SheetLayout.DATA_TYPE, name(type));
					setCell(row, SheetLayout.LENGTH, type.getLength());
					setCell(row, SheetLayout.SCALE, type.getScale());
				}
			}
		}
	}

	/**
	 * @return a new row of the table, with its package and name.
	 */
	private Row addTableRow(String packagePath, MIRClassifier classifier) {
		Row row = addRow();
		setCell(row, SheetLayout.PACKAGE, packagePath);
		setCell(row, SheetLayout.TABLE, name(classifier));
		return row;
	}

	/**
	 * @return the template sheet when no model uses it yet, else a copy of it without data rows,
	 *         placed after the last model sheet; renamed to a unique sheet name made of the name.
	 */
	private Sheet newModelSheet(String name) {
		Sheet modelSheet = template;
		if (templateUsed) {
			modelSheet = workbook.cloneSheet(workbook.getSheetIndex(template));
			for (int i = modelSheet.getLastRowNum(); i >= SheetLayout.FIRST_ROW; i--) {
				Row row = modelSheet.getRow(i);
				if (row != null)
					modelSheet.removeRow(row);
			}
			workbook.setSheetOrder(modelSheet.getSheetName(), workbook.getSheetIndex(sheet) + 1);
		}
		templateUsed = true;

		String base = WorkbookUtil.createSafeSheetName(name.isEmpty() ? SheetLayout.MODEL : name);
		String sheetName = base;
		for (int n = 2; workbook.getSheet(sheetName) != null && workbook.getSheet(sheetName) != modelSheet; n++) {
			String suffix = " (" + n + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			sheetName = base.substring(0, Math.min(base.length(), MAX_SHEET_NAME - suffix.length())) + suffix;
		}
		workbook.setSheetName(workbook.getSheetIndex(modelSheet), sheetName);
		return modelSheet;
	}
}
