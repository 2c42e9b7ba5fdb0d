/*
 * Writes the relationships sheet: every join that collect returns for a model gets one row with
 * its package path and names. That row is followed by one row per join role, which repeats the
 * path and join name and adds the role's own names.
 */
package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRObject;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes the joins of each model: a row per join, followed by a row per role of it.
 */
public class RelationshipsSheetExport extends GeneralSheetExport {

	public RelationshipsSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
	}

	@Override
	protected void exportModel(TableModel model) {
		for (MIRObject object : collect(model.getModel(), (short) 1062)) {
			MIRJoin join = (MIRJoin) object;
			// The path is worked out once per join, so the join row and all its role rows carry
			// the same Package value.
			String packagePath = packagePath(join);
			Row row = addRow(model);
			setCell(row, SheetLayout.PACKAGE, packagePath);
			setNames(row, SheetLayout.RELATIONSHIP, join);
			for (MIRJoinRole role : join.getJoinRoles()) {
				row = addRow(model);
				setCell(row, SheetLayout.PACKAGE, packagePath);
				// Each role row repeats the join's package and name, the pair the import uses as
				// the key that attaches the role to its join.
				setCell(row, SheetLayout.RELATIONSHIP, name(join));
				setNames(row, SheetLayout.ROLE, role);
			}
		}
	}
}
