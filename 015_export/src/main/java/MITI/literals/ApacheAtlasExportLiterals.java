/*
 * Holds the English texts of the Apache Atlas export bridge as TextLiteral constants: the bridge
 * description, a name, description and default for each option, and its status, info, error and
 * warning texts. Each constant is built through the inner-class constructor of the single
 * COLLECTION instance, so COLLECTION must be initialised before the first literal, which the
 * static field order ensures. MBE_ATLAS pairs these texts with option ids, message codes and
 * levels, so a text is changed here and its behaviour there.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the Apache Atlas export bridge: its description, option labels and messages.
 */
public class ApacheAtlasExportLiterals extends TextLiteralCollection {

	/**
	 * Private, so COLLECTION is the only instance; the name passed up is the same string as PREFIX
	 * in MBE_ATLAS.
	 */
	private ApacheAtlasExportLiterals() {
		super("ApacheAtlasExport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new ApacheAtlasExportLiterals();

	/**
	 * Each literal's key is its constant's name in lower case, e.g. BP_URL_DESC has the key
	 * bp_url_desc; a new constant should keep that pattern, since two constants given the same key
	 * would collide in the collection.
	 */
	public static final TextLiteral BRIDGE_SPEC_APACHEATLAS_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_apacheatlas_export_description", "This ${BridgeLib.export_bridge_name} writes a model, or the models of a multi-model, to an Apache Atlas server through its REST API (v2): it creates the entity and relationship types of the model's profile that the server lacks, then the entities of the model's objects with their relationships, and the lineage between them as Process entities.");
	/**
	 * Each option has three texts, _NAME, _DESC and _DEFAULT, which MBE_ATLAS passes in that order
	 * to one BridgeOptionLiteral.
	 */
	public static final TextLiteral BP_URL_NAME = COLLECTION.new TextLiteral("bp_url_name", "URL");
	public static final TextLiteral BP_URL_DESC = COLLECTION.new TextLiteral("bp_url_desc", "The URL of the Atlas server, e.g. http://localhost:21000. The REST API is called below it (/api/atlas/v2/...).");
	public static final TextLiteral BP_URL_DEFAULT = COLLECTION.new TextLiteral("bp_url_default", "http://localhost:21000");
	public static final TextLiteral BP_LOGIN_NAME = COLLECTION.new TextLiteral("bp_login_name", "Login");
	public static final TextLiteral BP_LOGIN_DESC = COLLECTION.new TextLiteral("bp_login_desc", "The user name for basic authentication; empty for none (Kerberos, or no authentication).");
	/**
	 * An empty default leaves the option blank; the login, password, Kerberos and JAAS options all
	 * start empty.
	 */
	public static final TextLiteral BP_LOGIN_DEFAULT = COLLECTION.new TextLiteral("bp_login_default", "");
	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "The password of the login.");
	public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default", "");
	public static final TextLiteral BP_KRB5_NAME = COLLECTION.new TextLiteral("bp_krb5_name", "Kerberos configuration file");
	public static final TextLiteral BP_KRB5_DESC = COLLECTION.new TextLiteral("bp_krb5_desc", "The Kerberos configuration file (krb5.conf) of a server that authenticates with Kerberos (SPNEGO); empty for none.");
	public static final TextLiteral BP_KRB5_DEFAULT = COLLECTION.new TextLiteral("bp_krb5_default", "");
	public static final TextLiteral BP_LOGIN_CONF_NAME = COLLECTION.new TextLiteral("bp_login_conf_name", "JAAS login configuration file");
	public static final TextLiteral BP_LOGIN_CONF_DESC = COLLECTION.new TextLiteral("bp_login_conf_desc", "The JAAS login configuration file used with Kerberos; empty for the Java default.");
	public static final TextLiteral BP_LOGIN_CONF_DEFAULT = COLLECTION.new TextLiteral("bp_login_conf_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The text puts one flag per line, separated by \n; the counts in parentheses are only wording
	 * here, and changing them changes no behaviour in this class.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_export_options}\n-backup <dir>: also write the payloads as JSON files into the folder.\n-backup.only <dir>: only write the JSON files, call no server.\n-entities.split.size <n>: entities of a bulk call (100).\n-relationships.split.size <n>: relationships of a backup file (1000).\n-skip.lineage: no lineage.\n-encode.qualifiedname true: percent-encode the names in qualified names.\n-service.type <type>: the service type of the types and qualified names.\n-profiler.new, -profiler.cache.size <n>, -disable.profiler.csv, -profiler.csv.input <dir>, -profiler.csv.save <dir>: how the model is read.\n-enable.json.schema [true|false], -disable.export.streaming, -collection.source, -collection.id, -collection.path.");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	public static final TextLiteral ST_EXPORTING = COLLECTION.new TextLiteral("st_exporting", "Exporting the model to Apache Atlas.");
	public static final TextLiteral ST_ENTITIES_CREATING = COLLECTION.new TextLiteral("st_entities_creating", "Creating the entities.");
	/**
	 * {0} and {1} are positional placeholders, filled in order when the message is issued: first
	 * the number of entity types, then the number of relationship types.
	 */
	public static final TextLiteral MSG_TYPEDEFS_CREATED = COLLECTION.new TextLiteral("msg_typedefs_created", "Created {0} entity types and {1} relationship types.");
	public static final TextLiteral MSG_ENTITIES_SENT = COLLECTION.new TextLiteral("msg_entities_sent", "Sent {0} entities and {1} relationships.");
	public static final TextLiteral ERR_MISSING_URL = COLLECTION.new TextLiteral("err_missing_url", "The URL of the Atlas server is missing.");
	public static final TextLiteral ERR_FILE_NOT_FOUND = COLLECTION.new TextLiteral("err_file_not_found", "The file {0} does not exist.");
	public static final TextLiteral ERR_FILE_NOT_WRITABLE = COLLECTION.new TextLiteral("err_file_not_writable", "Cannot write the file {0}.");
	/**
	 * Though its key says err, MBE_ATLAS issues this text at WARNING level, which matches its
	 * wording that the object is left out and the export goes on.
	 */
	public static final TextLiteral ERR_NO_TYPE = COLLECTION.new TextLiteral("err_no_type", "No Atlas type for {0}; it is left out.");
}
