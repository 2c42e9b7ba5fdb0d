package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;

/**
 * The Atlas types of Google BigQuery models, named with the BIGQUERY prefix.
 */
public class BigQueryTypesManager extends TypesManager {

	public BigQueryTypesManager(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin) {
		super(profile, api, origin);
		currentAtlasModelType = AtlasModelType.BIGQUERY;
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
