/*
 * Specializes the shared Atlas type manager for MongoDB models, whose documents are described as
 * nested schemas and properties. overrideCurrentTypesPrefix sets the shared currentTypesPrefix,
 * which addCustomTypes later reads when building end names, so the prefix in effect at that point
 * decides those names. Relationship names and end names are chosen by comparing the cached
 * identity with identities built from these constants. Relationships that start at the root schema
 * are stored under the identity of the matching plain-schema relationship. Collections and views
 * are re-parented to DataSet, and the root schema to SCHEMA. A "type" attribute on schema or
 * property entities is exported as a string array.
 */
package MITI.bridges.atlas.export.types.managers;

import MITI.MIRException;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.AtlasModelType;
import MITI.bridges.atlas.export.types.AtlasRelationshipDef;
import MITI.bridges.atlas.export.types.AtlasTypeDef;
import MITI.bridges.atlas.export.types.AtlasTypeDefAttribute;
import MITI.bridges.atlas.export.types.utils.NameUtils;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;

import java.util.Map;

import org.json.simple.JSONArray;

public class MongoTypesManager extends TypesManager {

    /**
     * These names are only used to build relationship identities and to compare type names.
     * OBJECT_PROPERTY appears only as the finish of the custom relationship identity.
     */
    private static final String OBJECT_PROPERTY = "object_property";
    private static final String MONGODB_VIEW = "mongodb_view";
    private static final String MONGODB_COLLECTION = "mongodb_collection";

    public MongoTypesManager(MIRProfile profile, AtlasExportApi atlantExportApi, MIRMetadataOrigin origin) {
        super(profile, atlantExportApi, origin);
        currentAtlasModelType = AtlasModelType.MONGO;
    }
    
	@Override
	protected void overrideCurrentTypesPrefix(MIRProfileEntity profileEntity) {
		// Model-element, directory-structure and folder entities use the directory-structure
		// prefix; every other entity uses the plain Mongo prefix.
		if(isModelElementType(profileEntity) || isDirectoryStructureModelElementType(profileEntity) || isFolder(profileEntity)) {
	        currentTypesPrefix = AtlasModelType.MONGO.getDirectoryStructurePrefix();
	    } else {
	        currentTypesPrefix = AtlasModelType.MONGO.getPrefix();
	    }
	}
    
    @Override
    protected AtlasTypeDefAttribute processProfileProperty(MIRProfileEntity profileEntity, MIRProfileProperty property) {

        // the 'type' attribute of schema and property entities is exported as an array of strings
        AtlasTypeDefAttribute att = super.processProfileProperty(profileEntity, property);

        // Both checks ignore case. For example, an entity named "JsonProperty" with an attribute
        // "Type" gets type array<string>, while the same attribute on any other entity keeps the
        // type chosen by the base class.
        if (
                (profileEntity.getName().toLowerCase().contains("schema") || profileEntity.getName().toLowerCase().contains("property"))
                        && "type".equalsIgnoreCase(att.getName())
        )
            att.setTypeName("array<string>");

        return att;
    }

    @Override
    protected void overrideSuperTypes(JSONArray superTypes, AtlasTypeDef atlasTypeDef) {
        // The supertype list is cleared first, so collections and views end up with DataSet as
        // their only parent.
        if (atlasTypeDef.getName().equals(MONGODB_COLLECTION) || atlasTypeDef.getName().equals(MONGODB_VIEW)) {
            superTypes.clear();
            superTypes.add(AtlasSuperTypes.DataSet.toString());
        }

        // The root schema then has SCHEMA as its only parent.
        if (atlasTypeDef.getName().equals(ROOT_SCHEMA)) {
            superTypes.clear();
            superTypes.add(SCHEMA);
        }

    }

    @Override
    protected void addRelationship(AtlasRelationshipDef relDef) {

        // Root-schema aggregations are stored under the SCHEMA-to-PROPERTY identity instead of
        // their own, and the base registration is skipped for them.
        if (relDef.getSimpleDefName().equals(getRelDefIdentity(ROOT_SCHEMA, PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION))) {
            typeDefsStore.addRelationshipTypeDef(getRelDefIdentity(SCHEMA, PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION), relDef);
            return;
        }

        // Root-schema-to-schema links are likewise stored under the SCHEMA-to-SCHEMA identity.
        if (relDef.getSimpleDefName().equals(getRelDefIdentity(ROOT_SCHEMA, SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
            typeDefsStore.addRelationshipTypeDef(getRelDefIdentity(SCHEMA, SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION), relDef);
            return;
        }

        super.addRelationship(relDef);
    }


	@Override
	protected String getRelationshipEnd1Name(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedRelationshipName, MIRProfileLink link, String linkStart, String linkFinish, String atlasTypeName1, String atlasTypeName2, MIRProfileGroup linkGroup, MIRProfileEntity startEntity, MIRProfileEntity finishEntity) {
		
        // Containment of a schema by a property or a schema is exposed as "items", containment of
        // a property as "properties", and the root schema of a collection or view as
        // "attachedSchema".
        if (cachedRelationshipName.equals(getRelDefIdentity(PROPERTY, SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
            return "items";
        }

        if (cachedRelationshipName.equals(getRelDefIdentity(SCHEMA, SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
            return "items";
        }

        if (cachedRelationshipName.equals(getRelDefIdentity(PROPERTY, PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION))) {
            return "properties";
        }

        if (cachedRelationshipName.equals(getRelDefIdentity(SCHEMA, PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION))) {
            return "properties";
        }


        if (cachedRelationshipName.equals(getRelDefIdentity(MONGODB_COLLECTION, ROOT_SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
            return "attachedSchema";
        }

        if (cachedRelationshipName.equals(getRelDefIdentity(MONGODB_VIEW, ROOT_SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
            return "attachedSchema";
        }

        return super.getRelationshipEnd1Name(atlasTypeDef1, atlasTypeDef2, cachedRelationshipName, link, linkStart, linkFinish, atlasTypeName1, atlasTypeName2, linkGroup, startEntity, finishEntity);
    }
	
	@Override
	public String prepareRelationshipType(String linkStart, String linkFinish, String cachedAtlasRelationshipName) {
		// Collection and view links to the root schema get a name made of the container name, an
		// underscore and the plural form of ROOT_SCHEMA; all other links keep the base naming.
		if (cachedAtlasRelationshipName.equals(getRelDefIdentity(MONGODB_COLLECTION, ROOT_SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
			 return MONGODB_COLLECTION + "_" + NameUtils.getPluralForm(ROOT_SCHEMA);
		}

		if (cachedAtlasRelationshipName.equals(getRelDefIdentity(MONGODB_VIEW, ROOT_SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return MONGODB_VIEW + "_" + NameUtils.getPluralForm(ROOT_SCHEMA);
		}
		
		return super.prepareRelationshipType(linkStart, linkFinish, cachedAtlasRelationshipName);
	}

	@Override
	protected String getRelationshipEnd2Name(AtlasTypeDef atlasTypeDef1, AtlasTypeDef atlasTypeDef2, String cachedAtlasRelationshipName, MIRProfileLink link, String linkStart, String linkFinish, String atlasTypeName1, String atlasTypeName2, MIRProfileGroup linkGroup, MIRProfileEntity startEntity, MIRProfileEntity finishEntity) {
		// The second end names the container: "parentProperty" when the start is a property, and
		// "parentSchema" when the start is a schema, whatever the finish type.
		if (cachedAtlasRelationshipName.equals(getRelDefIdentity(PROPERTY, SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return "parentProperty";
		}

		if (cachedAtlasRelationshipName.equals(getRelDefIdentity(SCHEMA, PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return "parentSchema";
		}

		if (cachedAtlasRelationshipName.equals(getRelDefIdentity(SCHEMA, SCHEMA, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return "parentSchema";
		}

		if (cachedAtlasRelationshipName.equals(getRelDefIdentity(PROPERTY, PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION))) {
			return "parentProperty";
		}
		
		return super.getRelationshipEnd2Name(atlasTypeDef1, atlasTypeDef2, cachedAtlasRelationshipName, link, linkStart, linkFinish, atlasTypeName1, atlasTypeName2, linkGroup, startEntity, finishEntity);
	}

    @Override
    protected void addCustomTypes() throws MIRException {
        // The relationship lets a property contain properties. Both ends are typed PROPERTY, and
        // the identity key uses OBJECT_PROPERTY as the finish.
        String relationshipDefName = "json_property_object_properties";

        // The container end is named "properties" and holds a set; its end name depends on the
        // currentTypesPrefix that is in effect at this point.
        Map endDef1 = AtlasRelationshipDef.buildEndTypeDef(
                NameUtils.extractPureEntityName("properties", currentTypesPrefix),
                PROPERTY, true, TypesManager.Cardinality.SET);

        // The child end is named "parentProperty" and is single-valued.
        Map endDef2 = AtlasRelationshipDef.buildEndTypeDef(
                NameUtils.extractPureEntityName("parentProperty", currentTypesPrefix),
                PROPERTY, false, TypesManager.Cardinality.SINGLE);
        // It is registered as a composition, so each child property belongs to one parent.
        AtlasRelationshipDef relDef = new AtlasRelationshipDef(getRelDefIdentity(PROPERTY, OBJECT_PROPERTY, ProfileLink.LINK_TYPE.AGGREGATION), relationshipDefName, currentServiceType, RelationshipCategory.COMPOSITION, endDef1, endDef2);
        typeDefsStore.addRelationshipTypeDef(relDef);
    }

}
