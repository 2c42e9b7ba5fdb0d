package MITI.bridges.MicrosoftExcel.common;

import MITI.bridges.maven.ArtifactId;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * What the Excel import and export bridges share: the libraries they run with, how a sheet of a
 * given kind is found (see SheetLayout), and which models are file models.
 */
public class Common {

	/**
	 * Apache POI (poi-ooxml 5.2.5) and the libraries it needs, for the class path of both bridges.
	 */
	public static final ArtifactId[] apachePoiDependencies = new ArtifactId[] {
		new ArtifactId("org.apache.poi", "poi-ooxml", "5.2.5"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.poi", "poi", "5.2.5"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.poi", "poi-ooxml-lite", "5.2.5"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.xmlbeans", "xmlbeans", "5.2.0"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.commons", "commons-compress", "1.25.0"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.commons", "commons-collections4", "4.4"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.commons", "commons-math3", "3.6.1"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("commons-io", "commons-io", "2.15.0"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("commons-codec", "commons-codec", "1.16.0"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("com.zaxxer", "SparseBitSet", "1.3"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("com.github.virtuald", "curvesapi", "1.08"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ArtifactId("org.apache.logging.log4j", "log4j-api", "2.21.1") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	};

	/**
	 * @param templateSheetName the kind of sheet, e.g. "Models_Sheet".
	 * @return the first sheet of that kind in workbook order, or null.
	 */
	public static Sheet getFirstSheet(Workbook workbook, String templateSheetName) {
		for (Sheet sheet : workbook) {
			if (templateSheetName.equals(getKind(sheet)))
				return sheet;
		}
		return null;
	}

	/**
	 * @param name the kind of sheet, e.g. "Models_Sheet".
	 * @return the sheets of that kind, in workbook order.
	 */
	public static ArrayList<Sheet> getSheetsArray(Workbook workbook, String name) {
		ArrayList<Sheet> sheets = new ArrayList<Sheet>();
		for (Sheet sheet : workbook) {
			if (name.equals(getKind(sheet)))
				sheets.add(sheet);
		}
		return sheets;
	}

	/**
	 * @return true for a model of a file system (store type 2).
	 */
	public static boolean isFileModel(MIRStoreModel model) {
		return model.getStoreType() == 2;
	}

	/**
	 * @return the kind of the sheet: the text of its cell A1, null when there is none.
	 */
	private static String getKind(Sheet sheet) {
		Row row = sheet.getRow(SheetLayout.MARKER_ROW);
		Cell cell = (row != null) ? row.getCell(0) : null;
		return (cell != null && cell.getCellType() == CellType.STRING) ? cell.getStringCellValue().trim() : null;
	}
}
