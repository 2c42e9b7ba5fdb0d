package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

/**
 * The Atlas types of PostgreSQL models, named with the POSTGRESQL prefix.
 */
public class PostgreSqlTypesManager extends TypesManager {

	public PostgreSqlTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.POSTGRESQL;
	}

	/**
	 * Stored procedures and views carry the queries of their lineage.
	 */
	@Override
	protected void addLineageTypes() throws MIRException {
		super.addLineageTypes();
		addStoredProcedureLineageTypes();
		addViewLineageTypes();
	}
}
