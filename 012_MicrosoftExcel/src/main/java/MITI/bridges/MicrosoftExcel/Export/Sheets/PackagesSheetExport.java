/*
 * Writes the packages sheet: for each model handed to exportModel, every object that collect
 * returns gets one row holding its package path, its names and the name of its element type.
 */
package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes a row per package of each model (schemas, design packages, store connections...), owner
 * packages first.
 */
public class PackagesSheetExport extends GeneralSheetExport {

	public PackagesSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
	}

	@Override
	protected void exportModel(TableModel model) {
		for (MIRObject dataPackage : collect(model.getModel(), (short) 1008)) {
			Row row = addRow(model);
			setCell(row, SheetLayout.PARENT_PACKAGE, packagePath(dataPackage));
			setNames(row, SheetLayout.PACKAGE, dataPackage);
			// The import passes this Object Type text to create, which builds the class it names
			// or falls back to a design package.
			setCell(row, SheetLayout.OBJECT_TYPE, MIRElementType.getName(dataPackage.getElementType()));
		}
	}
}
