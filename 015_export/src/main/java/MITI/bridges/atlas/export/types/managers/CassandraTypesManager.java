package MITI.bridges.atlas.export.types.managers;

import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

/**
 * The Atlas types of Apache Cassandra models, named with the CASSANDRA prefix.
 */
public class CassandraTypesManager extends TypesManager {

	public CassandraTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.CASSANDRA;
	}
}
