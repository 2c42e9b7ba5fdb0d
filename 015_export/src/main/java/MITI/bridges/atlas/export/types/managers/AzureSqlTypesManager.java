/*
 * Specializes the shared Atlas type manager for Azure SQL models by adjusting how certain
 * relationships and attributes are exported. The relationship hooks match the cached relationship
 * name against identities built with getRelDefIdentity and return a fixed cardinality or end name,
 * passing every other relationship to the base class. addCustomTypes registers a SYNONYM_SOURCE
 * type and its link to SYNONYM, and overrideSuperTypes makes each type listed in
 * synonymSourceChildren inherit from it. Lineage types are limited to stored procedures and views,
 * and a dataType attribute is exported as data_type.
 */
package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.AtlasTypeDefAttribute;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;

import org.json.simple.JSONArray;

public class AzureSqlTypesManager extends TypesManager {

	public AzureSqlTypesManager(MIRProfile profile, AtlasExportApi atlasApi, MIRMetadataOrigin origin) {
		super(profile, atlasApi, origin);
		// Assigned after the super call, so the model type is not yet set while the base
		// constructor runs.
		currentAtlasModelType = AtlasModelType.AZURE_SQL;
	}

	@Override
	protected TypesManager.Cardinality getRelationshipEnd2Cardinality(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedRelationshipName, MIRProfileLink link, String linkStart, String linkFinish) {
		// Only the table-to-unique-constraint reference gets a single-valued second end.
		if (cachedRelationshipName.equals(getRelDefIdentity(TABLE, UNIQUE_CONSTRAINT, ProfileLink.LINK_TYPE.REFERENCE))) {
			return TypesManager.Cardinality.SINGLE;
		}

		return super.getRelationshipEnd2Cardinality(atlasTypeDef1, atlasTypeDef2, cachedRelationshipName, link, linkStart, linkFinish);
	}

	@Override
	protected String getRelationshipEnd2Name(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedRelationshipName, MIRProfileLink link, String linkStart, String linkFinish, String atlasTypeName1, String atlasTypeName2, MIRProfileGroup linkGroup, MIRProfileEntity startEntity, MIRProfileEntity finishEntity) {
		// The second-end name has its service type removed: the unique constraint reference points
		// back to a table, and schema aggregations of both tables and views point back under the
		// DBSCHEMA name.
		if (cachedRelationshipName.equals(getRelDefIdentity(TABLE, UNIQUE_CONSTRAINT, ProfileLink.LINK_TYPE.REFERENCE))) {
			return removeServiceType(TABLE);
		}

		if (cachedRelationshipName.equals(getRelDefIdentity(SCHEMA, TABLE, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return removeServiceType(DBSCHEMA);
		}
		if (cachedRelationshipName.equals(getRelDefIdentity(SCHEMA, VIEW, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return removeServiceType(DBSCHEMA);
		}

		return super.getRelationshipEnd2Name(atlasTypeDef1, atlasTypeDef2, cachedRelationshipName, link, linkStart, linkFinish, atlasTypeName1, atlasTypeName2, linkGroup, startEntity, finishEntity);
	}

	@Override
	protected void addCustomTypes() throws MIRException {
		// Calling super skips the override below, so the base class's own lineage types are added
		// here, on top of whatever the overridden addLineageTypes adds.
		super.addLineageTypes();
		
		// The synonym source type is created with two empty JSON arrays and no further definition,
		// so it works only as a shared parent for the types that synonyms can reference.
		typeDefsStore.addTypeDef(new AtlasTypeDef(SYNONYM_SOURCE, currentServiceType, new JSONArray(), new JSONArray(), null));
		
		// The identity is built with SYNONYM_SOURCE as start and SYNONYM as finish. The ends are
		// declared SET and SINGLE in that order.
		createCustomRelationship(
				getRelDefIdentity(SYNONYM_SOURCE, SYNONYM, ProfileLink.LINK_TYPE.REFERENCE),
				SYNONYM, 
				SYNONYM_SOURCE, 
				SYNONYM_SOURCE, 
				SYNONYM, 
				TypesManager.Cardinality.SET, 
				TypesManager.Cardinality.SINGLE, 
				TypesManager.RelationshipCategory.ASSOCIATION, 
				false, 
				false
				);
	}
	
	@Override
	protected void overrideSuperTypes(JSONArray superTypes, AtlasTypeDef atlasTypeDef) {
		// The supertype is added to the existing list rather than replacing it.
		if(synonymSourceChildren.contains(atlasTypeDef.getName())) {
			superTypes.add(SYNONYM_SOURCE);
		}
	}

	@Override
	protected void addLineageTypes() throws MIRException {
		// Only stored procedure and view lineage types are added, in this order.
		addStoredProcedureLineageTypes();
		addViewLineageTypes();
	}
	
	@Override
	protected AtlasTypeDefAttribute processProfileProperty(MIRProfileEntity profileEntity, MIRProfileProperty property) {
		AtlasTypeDefAttribute att = super.processProfileProperty(profileEntity, property);
		
		// The match ignores case, so both "dataType" and "DataType" become "data_type"; all other
		// attributes pass through unchanged.
		if("dataType".equalsIgnoreCase(att.getName()))
			att.setName("data_type");
		
		return att;
	}

}
