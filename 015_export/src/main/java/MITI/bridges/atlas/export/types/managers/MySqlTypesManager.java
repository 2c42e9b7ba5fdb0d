/*
 * Specializes the shared Atlas type manager for MySQL models. It sets the model type, adds only
 * view lineage types, and exports an isUpdatable attribute as a boolean.
 */
package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.bridges.atlas.export.types.AtlasTypeDefAttribute;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;

public class MySqlTypesManager extends TypesManager {

	public MySqlTypesManager(MIRProfile profile, AtlasExportApi atlantExportApi, MIRMetadataOrigin origin) {
		super(profile, atlantExportApi, origin);
		currentAtlasModelType = AtlasModelType.MYSQL;
	}

	@Override
	protected void bootstrapPrefixes() {
		super.bootstrapPrefixes();
	}

	
	@Override
	protected void addLineageTypes() throws MIRException {
		// Only view lineage types are added for this model type.
		addViewLineageTypes();
	}
	

	@Override
	protected AtlasTypeDefAttribute processProfileProperty(MIRProfileEntity profileEntity, MIRProfileProperty property) {
		AtlasTypeDefAttribute att = super.processProfileProperty(profileEntity, property);
		
		// The match ignores case, so any spelling of isUpdatable is typed boolean; other
		// attributes keep the type chosen by the base class.
		if("isUpdatable".equalsIgnoreCase(att.getName())) {
			att.setTypeName("boolean");
		}
		
		return att;
	}

}
