package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

import org.json.simple.JSONArray;

/**
 * The Atlas types of Snowflake models, named with the SNOWFLAKE prefix.
 */
public class SnowflakeTypesManager extends TypesManager {

	public SnowflakeTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.SNOWFLAKE;
	}

	/**
	 * Stored procedures, views and streams carry the queries of their lineage; a stream's query
	 * is a process of its own type.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void addLineageTypes() throws MIRException {
		super.addLineageTypes();
		addStoredProcedureLineageTypes();
		addViewLineageTypes();
		JSONArray superTypes = new JSONArray();
		superTypes.add(AtlasSuperTypes.Process.toString());
		typeDefsStore.addTypeDef(new AtlasTypeDef(STREAM_QUERY, currentServiceType, superTypes, new JSONArray(), null));
	}
}
