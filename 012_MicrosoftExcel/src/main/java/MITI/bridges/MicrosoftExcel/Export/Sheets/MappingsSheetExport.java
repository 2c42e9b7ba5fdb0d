package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.bridges.MicrosoftExcel.common.SheetLayout;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes the lineage within each model: for each classifier map, a row per source table of its
 * destination table, then for each of its feature maps a row per source column of its
 * destination column, each with the map's operation. A map without sources has one row.
 */
public class MappingsSheetExport extends GeneralSheetExport {

	public MappingsSheetExport(Workbook workbook, Sheet sheet) {
		super(workbook, sheet);
	}

	@Override
	protected void exportModel(TableModel model) {
		List<MIRObject> classifiers = collect(model.getModel(), (short) 75);
		for (MIRObject object : collect(model.getModel(), (short) 1012)) {
			MIRClassifierMap map = (MIRClassifierMap) object;
			MIRClassifier destination = map.getDestinationClassifier();
			if (destination == null && map.getParent() instanceof MIRClassifier)
				destination = (MIRClassifier) map.getParent();
			if (destination == null)
				continue;

			// the map lists its sources only through the classifiers
			List<MIRObject> sources = new ArrayList<MIRObject>();
			for (MIRObject classifier : classifiers) {
				if (map.containsSourceClassifier((MIRClassifier) classifier))
					sources.add(classifier);
			}
			for (Row row : addMappingRows(model, destination, null, sources)) {
				setCell(row, SheetLayout.OPERATION, map.getOperation());
			}

			for (MIRFeatureMap featureMap : map.getFeatureMaps()) {
				if (featureMap.getDestinationFeature() == null)
					continue;
				for (Row row : addMappingRows(model, destination, featureMap.getDestinationFeature(), new ArrayList<MIRObject>(featureMap.getSourceFeatures()))) {
					setCell(row, SheetLayout.OPERATION, featureMap.getOperation());
				}
			}
		}
	}

	/**
	 * @param column the destination column, null for a row of the table.
	 * @param sources the source tables or columns.
	 * @return a row per source, one row when there is none.
	 */
	private List<Row> addMappingRows(TableModel model, MIRClassifier table, MIRFeature column, List<MIRObject> sources) {
		List<Row> rows = new ArrayList<Row>();
		do {
			Row row = addRow(model);
			setCell(row, SheetLayout.PACKAGE, packagePath(table));
			setCell(row, SheetLayout.TABLE, name(table));
			if (column != null)
				setCell(row, SheetLayout.COLUMN, name(column));
			if (!sources.isEmpty()) {
				MIRObject source = sources.remove(0);
				MIRObject sourceTable = (source instanceof MIRFeature) ? ((MIRFeature) source).getClassifier() : source;
				setCell(row, SheetLayout.SOURCE_PACKAGE, packagePath(sourceTable));
				setCell(row, SheetLayout.SOURCE_TABLE, name(sourceTable));
				if (source instanceof MIRFeature)
					setCell(row, SheetLayout.SOURCE_COLUMN, name(source));
			}
			rows.add(row);
		} while (!sources.isEmpty());
		return rows;
	}
}
