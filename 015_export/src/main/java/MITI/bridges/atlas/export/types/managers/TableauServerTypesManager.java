package MITI.bridges.atlas.export.types.managers;

import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

/**
 * The Atlas types of Tableau Server models, named with the TABLEAU prefix.
 */
public class TableauServerTypesManager extends TypesManager {

	public TableauServerTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.TABLEAU;
	}
}
