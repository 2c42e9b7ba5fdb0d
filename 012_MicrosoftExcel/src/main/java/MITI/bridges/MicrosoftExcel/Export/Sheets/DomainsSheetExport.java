/*
 * Called by TableModel.process once per store model, appending its types after the rows of earlier
 * models; cells go through the base class, so empty text and zero numbers stay blank.
 */
package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRType;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes a row per data type of each model, with its data type code, length and scale.
 */
public class DomainsSheetExport extends GeneralSheetExport {

	public DomainsSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
	}

	@Override
	protected void exportModel(TableModel model) {
		for (MIRType type : model.getModel().getTypes()) {
			// The Model cell holds the model key, which is the model sheet's name only if
			// ModelsSheetExport ran earlier in the exporter list.
			Row row = addRow(model);
			setNames(row, SheetLayout.DOMAIN, type);
			setCell(row, SheetLayout.OBJECT_TYPE, MIRElementType.getName(type.getElementType()));
			// Other types leave the data type code blank.
			if (type instanceof MIRDerivedType)
				setCell(row, SheetLayout.DATA_TYPE_CODE, ((MIRDerivedType) type).getDataType());
			setCell(row, SheetLayout.LENGTH, type.getLength());
			setCell(row, SheetLayout.SCALE, type.getScale());
		}
	}
}
