/*
 * Chooses the EntitiesManager subclass that will export entities, based on the profile id of the
 * root profile given at construction. getEntitiesManager tests that id against fixed groups of
 * profile ids, plus one inclusive id range, in a set order and returns the manager for the first
 * group that matches. Each manager is built from the same types manager, profiler and API. Any id
 * that matches nothing gets MIRTypeBasedEntitiesManager, which names entities by the kinds of
 * their objects. Each call creates a fresh manager, and the factory keeps no state beyond its four
 * final fields.
 */
package MITI.bridges.atlas.export.entities.managers;

import MITI.bridges.atlas.export.BabylonProfileIds;
import MITI.bridges.atlas.export.api.AtlasExportApi;
import MITI.bridges.atlas.export.types.managers.TypesManager;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.Profiler;

/**
 * Picks the entities manager of the root profile: the connector's own, the relational one for the
 * other databases, and the one naming by object kinds for the rest.
 */
public class EntitiesManagerFactory {

	/**
	 * Passed unchanged, along with the profiler and api, to whichever manager is chosen.
	 */
	private final TypesManager typesManager;
	private final Profiler profiler;
	private final AtlasExportApi api;
	/**
	 * Only its profile id is read, to choose the manager; it is never passed on.
	 */
	private final MIRProfile rootProfile;

	/**
	 * Stores its arguments without checks, so a null rootProfile only fails later, when
	 * getEntitiesManager reads its id.
	 */
	public EntitiesManagerFactory(TypesManager typesManager, Profiler profiler, AtlasExportApi api, MIRProfile rootProfile) {
		this.typesManager = typesManager;
		this.profiler = profiler;
		this.api = api;
		this.rootProfile = rootProfile;
	}

	/**
	 * @return a new manager for the root profile.
	 */
	public EntitiesManager getEntitiesManager() {
		// The checks below run in order, so if an id appeared in two groups, the earlier group
		// would decide.
		int id = rootProfile.getProfileId();
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__TERADATA_SERVER, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__TERADATA_DATABASE))
			return new TeradataEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_SERVER, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__APACHE_HIVE_DATABASE))
			return new HiveEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_POWERBI__POWERBI_SERVICE, BabylonProfileIds.MICROSOFT_BABYLON_POWERBI__POWERBI_DATASET))
			return new PowerBIEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__SALESFORCE))
			return new SalesforceEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_SAPERP__INSTANCE, ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT))
			return new SapErpEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_SAPHANA__SERVER, BabylonProfileIds.MICROSOFT_BABYLON_SAPHANA__DATABASE))
			return new SapHanaEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__SERVER, BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__DATABASE, BabylonProfileIds.MICROSOFT_BABYLON_SNOWFLAKE__DIRUNTIME))
			return new SnowflakeEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__SERVER, BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__WORKBOOK, BabylonProfileIds.MICROSOFT_BABYLON_TABLEAU__DATASOURCE))
			return new TableauServerEntitiesManager(typesManager, profiler, api);
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__SERVER, BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__MODEL, BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__LOOK,
				BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__CONNECTION, BabylonProfileIds.MICROSOFT_BABYLON_LOOKER__DASHBOARD, ProfileIds.LOOKER__MODEL))
			return new LookerEntitiesManager(typesManager, profiler, api);
		// Inclusive range test rather than a list. Any id from the first constant up to the last
		// one that no earlier check caught goes to the SAP BW manager.
		if (id >= BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_INFOSOURCE3X && id <= BabylonProfileIds.MICROSOFT_BABYLON_SAPBW__BW_DATA_STORE_OBJECT)
			return new SapBWEntitiesManager(typesManager, profiler, api);
		// This branch yields an anonymous subclass with an empty body, so it behaves exactly as
		// RelationalEntitiesManager does.
		if (in(id, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_SERVER, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MICROSOFT_SQLSERVER_DATABASE,
				BabylonProfileIds.MICROSOFT_BABYLON_DI__SCRIPT, BabylonProfileIds.MICROSOFT_BABYLON_DI__REPOSITORY, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__ORACLE_SERVER,
				BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__ORACLE_SCHEMA, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_PROJECT,
				BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__GOOGLE_BIGQUERY_DATASET, BabylonProfileIds.MICROSOFT_BABYLON_ERWIN__ERWIN_MODEL,
				BabylonProfileIds.MICROSOFT_BABYLON_ERWIN__ERWIN_MART, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__POSTGRESQL_SERVER,
				BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__POSTGRESQL_DATABASE, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SERVER,
				BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__IBM_DB2_UDB_SCHEMA, BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MYSQL_DATABASE,
				BabylonProfileIds.MICROSOFT_BABYLON_DATABASES__MYSQL_SERVER, BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__SERVER,
				BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__COLLECTION, BabylonProfileIds.MICROSOFT_BABYLON_MONGODB__VIEW,
				BabylonProfileIds.MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SERVER, BabylonProfileIds.MICROSOFT_BABYLON_AMAZONREDSHIFT__AMAZON_REDSHIFT_SCHEMA,
				BabylonProfileIds.MICROSOFT_BABYLON_CASSANDRA__DATABASE, BabylonProfileIds.MICROSOFT_BABYLON_GREENPLUM__GREENPLUM_SCHEMA,
				BabylonProfileIds.MICROSOFT_BABYLON_GREENPLUM__GREENPLUM_SERVER, BabylonProfileIds.MICROSOFT_BABYLON_PRESTO__PRESTO_SCHEMA,
				BabylonProfileIds.MICROSOFT_BABYLON_PRESTO__PRESTO_SERVER))
			return new RelationalEntitiesManager(typesManager, profiler, api) {
			};
		// Fallback for every id not matched above, including ids this factory does not know.
		return new MIRTypeBasedEntitiesManager(typesManager, profiler, api);
	}

	/**
	 * Linear scan of the varargs list. For example, in(5, 3, 5) returns true at the second
	 * element, and a call with no ids returns false.
	 */
	private static boolean in(int id, int... ids) {
		for (int i : ids)
			if (i == id)
				return true;
		return false;
	}
}
