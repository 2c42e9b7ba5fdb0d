package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

/**
 * The Atlas types of IBM DB2 models, named with the DB2 prefix.
 */
public class DB2TypesManager extends TypesManager {

	public DB2TypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.DB2;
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
