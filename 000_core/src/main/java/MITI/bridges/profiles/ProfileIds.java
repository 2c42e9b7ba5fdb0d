package MITI.bridges.profiles;

/**
 * The ids of the profiles a bridge gives to the models it builds (see
 * MIRMetadataOrigin.setProfileId): TOOL__OBJECT, the kind of object of a tool that the model holds.
 * The ids are grouped by tool, a hundred apart, and do not overlap the 2001-2070 range of the
 * catalog export's own profiles.
 */
public final class ProfileIds {

	private ProfileIds() {
	}

	// Generic
	/** A data store summarized from the connections of the models (the connection models). */
	public static final int META_INTEGRATION_ETL_SUMMARY__DATA_STORE = 10;
	/** The DI model of a stored procedure of a relational database. */
	public static final int RDBMS_RELATIONAL_DATABASE__OPERATION = 110;

	// IBM InfoSphere DataStage
	public static final int IBM_INFOSPHERE_DATASTAGE__DATA_STORE = 210;
	public static final int IBM_INFOSPHERE_DATASTAGE__JOB = 211;

	// Looker
	public static final int LOOKER__MODEL = 310;

	// Microsoft SQL Server Reporting and Analysis Services, Power BI Report Server
	public static final int MICROSOFT_SQL_SERVER_ASRS__REPOSITORY = 410;
	public static final int MICROSOFT_SQL_SERVER_ASRS__DATA_SOURCE = 411;
	public static final int MICROSOFT_SQL_SERVER_ASRS__TABULAR_MODEL = 412;
	public static final int MICROSOFT_SQL_SERVER_ASRS__POWERBI_REPORT = 413;

	// MicroStrategy
	public static final int MICROSTRATEGY__FILTER = 510;
	public static final int MICROSTRATEGY__SECURITY_FILTER = 511;
	public static final int MICROSTRATEGY__CUSTOM_GROUP = 512;
	public static final int MICROSTRATEGY__PROMPT = 513;
	public static final int MICROSTRATEGY__CONSOLIDATION = 514;
	public static final int MICROSTRATEGY__SUBTOTAL = 515;
	public static final int MICROSTRATEGY__METRIC = 516;

	// SAP ERP
	public static final int SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT = 610;
}
