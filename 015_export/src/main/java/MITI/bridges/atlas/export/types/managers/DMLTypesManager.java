package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

/**
 * The Atlas types of SQL scripts (data manipulation) models, named with the DML prefix.
 */
public class DMLTypesManager extends TypesManager {

	public DMLTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.DML;
	}

	/**
	 * Views carry the queries of their lineage.
	 */
	@Override
	protected void addLineageTypes() throws MIRException {
		super.addLineageTypes();
		addViewLineageTypes();
	}
}
