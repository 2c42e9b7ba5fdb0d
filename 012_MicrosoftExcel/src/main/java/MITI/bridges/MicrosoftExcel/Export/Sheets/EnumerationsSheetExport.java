package MITI.bridges.MicrosoftExcel.Export.Sheets;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The sheet of the value lists of the domains. The model holds no value list for its types, so
 * the sheet receives no row and the export removes it.
 */
public class EnumerationsSheetExport extends GeneralSheetExport {

	public EnumerationsSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
	}

	@Override
	protected void exportModel(TableModel model) {
		// no value lists in the model
	}
}
