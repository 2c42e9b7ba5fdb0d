/*
 * Binds the Apache Atlas export texts to the bridge framework. Each option gets an id, a value
 * type and its three texts, and each message gets a code and a MessageLevel. The option ids are
 * the keys callers set values by: the test addresses URL, Login, Password and Miscellaneous by
 * these strings, so renaming an id changes how every caller must name the option.
 */
package MITI.messages.MIRApacheAtlas;

import MITI.literals.ApacheAtlasExportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Option and message literals of the ApacheAtlasExport bridge, with texts from
 * ApacheAtlasExportLiterals.
 */
public class MBE_ATLAS {

	/**
	 * Same string as the collection name in ApacheAtlasExportLiterals.
	 */
	final private static String PREFIX = "ApacheAtlasExport"; //$NON-NLS-1$

	public static String prefix() {
		return PREFIX;
	}

	// Bridge parameters
	public final static BridgeOptionLiteral BP_URL = new BridgeOptionLiteral("URL", BridgeOptionType.STRING, ApacheAtlasExportLiterals.BP_URL_NAME, ApacheAtlasExportLiterals.BP_URL_DESC, ApacheAtlasExportLiterals.BP_URL_DEFAULT); //$NON-NLS-1$
	public final static BridgeOptionLiteral BP_LOGIN = new BridgeOptionLiteral("Login", BridgeOptionType.STRING, ApacheAtlasExportLiterals.BP_LOGIN_NAME, ApacheAtlasExportLiterals.BP_LOGIN_DESC, ApacheAtlasExportLiterals.BP_LOGIN_DEFAULT); //$NON-NLS-1$
	/**
	 * PASSWORD type, unlike the STRING login, though both default to empty.
	 */
	public final static BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD, ApacheAtlasExportLiterals.BP_PASSWORD_NAME, ApacheAtlasExportLiterals.BP_PASSWORD_DESC, ApacheAtlasExportLiterals.BP_PASSWORD_DEFAULT); //$NON-NLS-1$
	/**
	 * Krb5 and LoginConf are FILE options; both default to empty.
	 */
	public final static BridgeOptionLiteral BP_KRB5 = new BridgeOptionLiteral("Krb5", BridgeOptionType.FILE, ApacheAtlasExportLiterals.BP_KRB5_NAME, ApacheAtlasExportLiterals.BP_KRB5_DESC, ApacheAtlasExportLiterals.BP_KRB5_DEFAULT); //$NON-NLS-1$
	public final static BridgeOptionLiteral BP_LOGIN_CONF = new BridgeOptionLiteral("LoginConf", BridgeOptionType.FILE, ApacheAtlasExportLiterals.BP_LOGIN_CONF_NAME, ApacheAtlasExportLiterals.BP_LOGIN_CONF_DESC, ApacheAtlasExportLiterals.BP_LOGIN_CONF_DEFAULT); //$NON-NLS-1$
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, ApacheAtlasExportLiterals.BP_MISCELLANEOUS_NAME, ApacheAtlasExportLiterals.BP_MISCELLANEOUS_DESC, ApacheAtlasExportLiterals.BP_MISCELLANEOUS_DEFAULT); //$NON-NLS-1$

	// Messages
	public final static MessageLiteral ST_EXPORTING = new MessageLiteral("MBE_ATLAS_S0001", ApacheAtlasExportLiterals.ST_EXPORTING, MessageLevel.STATUS); //$NON-NLS-1$
	public final static MessageLiteral ST_ENTITIES_CREATING = new MessageLiteral("MBE_ATLAS_S0002", ApacheAtlasExportLiterals.ST_ENTITIES_CREATING, MessageLevel.STATUS); //$NON-NLS-1$
	public final static MessageLiteral MSG_TYPEDEFS_CREATED = new MessageLiteral("MBE_ATLAS_I0003", ApacheAtlasExportLiterals.MSG_TYPEDEFS_CREATED, MessageLevel.INFO); //$NON-NLS-1$
	public final static MessageLiteral MSG_ENTITIES_SENT = new MessageLiteral("MBE_ATLAS_I0004", ApacheAtlasExportLiterals.MSG_ENTITIES_SENT, MessageLevel.INFO); //$NON-NLS-1$
	public final static MessageLiteral ERR_MISSING_URL = new MessageLiteral("MBE_ATLAS_E0005", ApacheAtlasExportLiterals.ERR_MISSING_URL, MessageLevel.ERROR); //$NON-NLS-1$
	public final static MessageLiteral ERR_FILE_NOT_FOUND = new MessageLiteral("MBE_ATLAS_E0006", ApacheAtlasExportLiterals.ERR_FILE_NOT_FOUND, MessageLevel.ERROR); //$NON-NLS-1$
	public final static MessageLiteral ERR_FILE_NOT_WRITABLE = new MessageLiteral("MBE_ATLAS_E0007", ApacheAtlasExportLiterals.ERR_FILE_NOT_WRITABLE, MessageLevel.ERROR); //$NON-NLS-1$
	/**
	 * Named WRN and issued as WARNING, although the text it uses is ERR_NO_TYPE.
	 */
	public final static MessageLiteral WRN_NO_TYPE = new MessageLiteral("MBE_ATLAS_W0008", ApacheAtlasExportLiterals.ERR_NO_TYPE, MessageLevel.WARNING); //$NON-NLS-1$
}
