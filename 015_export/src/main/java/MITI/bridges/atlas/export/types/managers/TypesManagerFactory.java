/*
 * Picks the TypesManager implementation that matches the profile id of a metadata profile, so that
 * type handling during export follows the source technology. A factory holds one export API, one
 * metadata origin and one profile, all fixed at construction. getTypesManager reads the profile id
 * and passes those same three values, unchanged, to whichever manager it builds. Ids with no
 * matching branch fall back to the base TypesManager, and every call creates a new manager
 * instance; nothing is cached or shared between calls.
 */
package MITI.bridges.atlas.export.types.managers;

import MITI.bridges.atlas.export.BabylonProfileIds;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.Profiler;

/**
 * Keeps the three values every manager constructor needs, so a caller can build the factory once
 * and ask it for a manager later without passing them again.
 */
public class TypesManagerFactory {
    /**
     * Handed as-is to the manager that getTypesManager creates; the factory itself never calls it.
     */
    private final AtlasExportApi api;
    /**
     * Handed as-is to the created manager alongside the api; the factory only stores it.
     */
    private final MIRMetadataOrigin origin;
    /**
     * The only input that steers the choice of manager, through its profile id; it is final, so
     * one factory always yields the same manager class.
     */
    private final MIRProfile profile;

    /**
     * Resolves the root profile immediately, so the factory keeps the profile object returned at
     * this moment even if the profiler reports a different root afterwards; a null profiler throws
     * NullPointerException here.
     */
    public TypesManagerFactory(Profiler profiler, AtlasExportApi api, MIRMetadataOrigin origin){
        this.api = api;
        this.origin = origin;
        this.profile = profiler.getRootProfile();
    }

    /**
     * Takes the profile directly, for example one that is not the profiler's root; there is no
     * null check, so a null profile fails later, on the first getProfileId call in
     * getTypesManager.
     */
    public TypesManagerFactory(MIRProfile profile, AtlasExportApi api, MIRMetadataOrigin origin){
        this.api = api;
        this.origin = origin;
        this.profile = profile;
    }

    /**
     * Tests the profile id against the known constants from top to bottom and returns on the first
     * match, so if two constants ever shared a value the earlier branch would win. Example: an id
     * equal to MICROSOFT_BABYLON_DATABASES__TERADATA_DATABASE fails the first test, matches the
     * second and yields a TeradataTypesManager. Most technologies appear twice, once for a server
     * or container level id and once for a database or schema level id, and both ids lead to the
     * same manager class.
     */
    public TypesManager getTypesManager(){
        // getProfileId is called again in every test, so an id that matches nothing is read once
        // per branch before reaching the fallback.
        if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__TERADATA_SERVER) {
            return new TeradataTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__TERADATA_DATABASE) {
            return new TeradataTypesManager(profile, api, origin);
        }else if(profile.getProfileId() == ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT) {
            return new SapErpTypesManager(profile, api, origin);
        }else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPERP__INSTANCE) {
            return new SapErpTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_SERVER) {
            return new HiveTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_DATABASE) {
            return new HiveTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_DATABASE) {
            return new AzureSqlTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_SERVER) {
            return new AzureSqlTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__ORACLE_SCHEMA) {
            return new OracleTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__ORACLE_SERVER) {
            return new OracleTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DI__SCRIPT) {
            return new DMLTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DI__REPOSITORY) {
            return new DMLTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_DATASET) {
            return new BigQueryTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_PROJECT) {
            return new BigQueryTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_ERWIN__ERWIN_MODEL) {
            return new ErwinTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_ERWIN__ERWIN_MART) {
            return new ErwinTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__SERVER) {
            return new LookerTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == ProfileIds.LOOKER__MODEL) {
            return new LookerTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_CASSANDRA__DATABASE) {
            return new CassandraTypesManager(profile, api, origin);
        }  else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__SALESFORCE) {
            return new SalesforceTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_POWERBI__POWERBI_DATASET) {
            return new PowerBITypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_POWERBI__POWERBI_SERVICE) {
            return new PowerBITypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__POSTGRESQL_SERVER) {
            return new PostgreSqlTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__POSTGRESQL_DATABASE) {
            return new PostgreSqlTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SERVER) {
            return new AmazonRedshiftTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SCHEMA) {
            return new AmazonRedshiftTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SCHEMA) {
            return new DB2TypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SERVER) {
            return new DB2TypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MYSQL_DATABASE) {
            return new MySqlTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MYSQL_SERVER) {
            return new MySqlTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__DATABASE) {
            return new SnowflakeTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__SERVER) {
            return new SnowflakeTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPHANA__DATABASE) {
            return new SapHanaTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPHANA__SERVER) {
            return new SapHanaTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INSTANCE) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOCUBE) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_AGGREGATE_CUBE) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_HYBRID_PROVIDER) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_COMPOSITE_PROVIDER) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_MULTIPROVIDER) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOSOURCE) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOSOURCE3X) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOOBJECT) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFO_SPOKE) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOSET) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOSET_QUERY) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_CLASSIC_INFOSET) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_QUERY) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_QUERY_VIEW) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_OPEN_ODS) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_DATA_STORE_OBJECT) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_ADVANCED_DATA_STORE_OBJECT) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_AGGREGATION_LEVEL) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_OPEN_HUB_DESTINATION) {
            return new SapBWTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__SERVER) {
            return new MongoTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__COLLECTION) {
            return new MongoTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__SERVER) {
            return new TableauServerTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__WORKBOOK) {
            return new TableauServerTypesManager(profile, api, origin);
        } else if(profile.getProfileId() == BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__DATASOURCE) {
            return new TableauServerTypesManager(profile, api, origin);
        } else {
            return new TypesManager(profile, api, origin);
        }
    }
}
