package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRObject;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes a row per condition of the tables of each model: the filter or check that restricts the
 * table's records.
 */
public class ConstraintsSheetExport extends GeneralSheetExport {

	public ConstraintsSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
	}

	@Override
	protected void exportModel(TableModel model) {
		for (MIRObject object : collect(model.getModel(), (short) 84)) {
			MIRCondition condition = (MIRCondition) object;
			Row row = addRow(model);
			setCell(row, SheetLayout.PACKAGE, packagePath(condition.getClassifier()));
			setCell(row, SheetLayout.TABLE, name(condition.getClassifier()));
			setNames(row, SheetLayout.CONSTRAINT, condition);
		}
	}
}
