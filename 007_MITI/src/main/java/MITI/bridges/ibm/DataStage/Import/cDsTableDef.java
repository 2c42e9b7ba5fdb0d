package MITI.bridges.ibm.DataStage.Import;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRStoreModel;

/**
 * A table definition (a MetaTable record of the TableDefinitions section). The definitions of one
 * category (e.g. "\Table Definitions\ODBC\SALES") map to one store model, held by a store content
 * named after the category's last part in the folder of the others: a table, or a file for a
 * file data source, with its columns, in the schema its name gives ("SCHEMA.TABLE"), else in one
 * named after the data source.
 */
class cDsTableDef extends cDsRecord {

	cDsTableDef(cDsProject imiOwner, cDsImporter.cElement imiElement) {
		super(imiOwner, imiElement, imiElement.getAttribute("Identifier")); //$NON-NLS-1$
		if (imvSrcName.isEmpty()) {
			String id = imvIdentifier.replace('/', '\\');
			imvSrcName = id.substring(id.lastIndexOf('\\') + 1);
		}
	}

	@Override
	public boolean mapToMir(int imiMapCount) {
		cDsImporter importer = getImporter();
		String category = getProperty("Category"); //$NON-NLS-1$
		if (category.isEmpty()) {
			String id = imvIdentifier.replace('/', '\\');
			category = "\\Table Definitions\\" + (id.lastIndexOf('\\') > 0 ? id.substring(0, id.lastIndexOf('\\')) : ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		MIRStoreModel model = importer.getTableDefinitionModel(category, getProperty("DataSourceType")); //$NON-NLS-1$
		boolean file = model.getStoreType() == 2;
		String schemaName = model.getName();
		String tableName = imvSrcName;
		if (!file && tableName.lastIndexOf('.') > 0) {
			schemaName = tableName.substring(0, tableName.lastIndexOf('.'));
			tableName = tableName.substring(tableName.lastIndexOf('.') + 1);
		}
		MIRDataPackage schema = model.getDataPackage(schemaName);
		if (schema == null) {
			schema = file ? new MIRFileDirectory() : new MIRDatabaseSchema();
			schema.setName(schemaName);
			model.addDataPackage(schema);
		}
		MIRClassifier table = file ? new MIRFlatTextFile() : new MIRClass();
		table.setName(tableName);
		table.setNativeId(imvIdentifier);
		table.setDescription(imvSrcDescr);
		schema.addNamespaceElementUniqueName(table);
		for (cDsImporter.cElement column : imvSrcElement.getSubRecords("Columns")) { //$NON-NLS-1$
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column.getProperty("Name")); //$NON-NLS-1$
			attribute.setDescription(cleanNameFromSpecialAsclCodes(column.getProperty("Description"))); //$NON-NLS-1$
			attribute.setOptional(column.getProperty("Nullable").equals("1")); //$NON-NLS-1$ //$NON-NLS-2$
			attribute.setPosition((short) (table.getFeatureCount() + 1));
			attribute.addType(importer.getType(model, column.getProperty("SqlType"), cDsImporter.parseInt(column.getProperty("Precision")), //$NON-NLS-1$ //$NON-NLS-2$
					cDsImporter.parseInt(column.getProperty("Scale")))); //$NON-NLS-1$
			table.addFeatureUniqueName(attribute);
		}
		return completed(true);
	}
}
