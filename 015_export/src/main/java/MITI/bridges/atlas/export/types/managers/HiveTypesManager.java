package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.bridges.atlas.export.types.AtlasRelationshipDef;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.AtlasTypeDefAttribute;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.ProfileLink;

import java.util.Locale;

import org.json.simple.JSONArray;

/**
 * The Atlas types of Apache Hive models (hive_db, hive_table, hive_column, ...), with the storage
 * descriptor of tables and views (hive_storagedesc, linked as "sd"), the process of Hive lineage,
 * and the files and paths tables read.
 */
public class HiveTypesManager extends TypesManager {

	private static final String STORAGE_DESC_PREFIX = "storagedesc"; //$NON-NLS-1$

	public HiveTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.HIVE;
	}

	/**
	 * @return true for a property or attribute of the storage descriptor, whose name starts with
	 *         "StorageDesc" (case ignored).
	 */
	public static boolean isStorageDescAttribute(String name) {
		return name != null && name.toLowerCase(Locale.ROOT).replace(" ", "").startsWith(STORAGE_DESC_PREFIX); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addCustomTypes() throws MIRException {
		JSONArray attributes = new JSONArray();
		for (String name : new String[] {"location", "inputFormat", "outputFormat", "compressed", "numBuckets"}) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			attributes.add(new AtlasTypeDefAttribute(name, name.equals("numBuckets") ? "int" : "string", null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		attributes.add(new AtlasTypeDefAttribute("bucketCols", "array<string>", null)); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(new AtlasTypeDefAttribute("sortCols", "array<string>", null)); //$NON-NLS-1$ //$NON-NLS-2$
		JSONArray referenceable = new JSONArray();
		referenceable.add("Referenceable"); //$NON-NLS-1$
		typeDefsStore.addTypeDef(new AtlasTypeDef(STORAGEDESC, currentServiceType, referenceable, attributes, "The storage of a table")); //$NON-NLS-1$
		for (String owner : new String[] {TABLE, VIEW})
			if (typeDefsStore.getTypeDef(owner) != null)
				addRelationship(new AtlasRelationshipDef(getRelDefIdentity(owner, STORAGEDESC, ProfileLink.LINK_TYPE.AGGREGATION), owner + "_storagedesc", currentServiceType, //$NON-NLS-1$
						RelationshipCategory.COMPOSITION, AtlasRelationshipDef.buildEndTypeDef("sd", owner, true, Cardinality.SINGLE), //$NON-NLS-1$
						AtlasRelationshipDef.buildEndTypeDef(removeServiceType(owner), STORAGEDESC, false, Cardinality.SINGLE)));
		for (String file : new String[] {"hive_delimited_file", "hive_path"}) { //$NON-NLS-1$ //$NON-NLS-2$
			JSONArray dataSet = new JSONArray();
			dataSet.add(AtlasSuperTypes.DataSet.toString());
			typeDefsStore.addTypeDef(new AtlasTypeDef(file, currentServiceType, dataSet, new JSONArray(), null));
		}
	}

	/**
	 * Hive lineage runs through hive_process, and through the query of a view.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void addLineageTypes() throws MIRException {
		super.addLineageTypes();
		JSONArray process = new JSONArray();
		process.add(AtlasSuperTypes.Process.toString());
		JSONArray attributes = new JSONArray();
		for (String name : new String[] {"queryText", "operationType", "queryPlan", "userName", "queryId"}) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			attributes.add(new AtlasTypeDefAttribute(name, "string", null)); //$NON-NLS-1$
		attributes.add(new AtlasTypeDefAttribute("startTime", "date", null)); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(new AtlasTypeDefAttribute("endTime", "date", null)); //$NON-NLS-1$ //$NON-NLS-2$
		typeDefsStore.addTypeDef(new AtlasTypeDef(PROCESS, currentServiceType, process, attributes, "A Hive query")); //$NON-NLS-1$
		addViewLineageTypes();
	}
}
