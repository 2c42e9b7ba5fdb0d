/*
 * Gathers the bridge's message and option constants in one place: a fixed prefix string, option
 * literals that pair a display label and an option type with name, description and default text
 * from the literals class, and message literals that pair a code with literal text and a level.
 * MicrosoftSqlServerRepositoryRsInterface reads these as static values: its getParameters adds
 * five of the options, and getSpecification passes prefix() to MIRModelBridges.buildSpecification.
 */
package MITI.messages.MicrosoftSqlServerRepositoryAsRs;

import MITI.literals.MicrosoftSqlServerRepositoryAsRsImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Specifies the MIMB message and option prefix
 */
public class MBC_SSRASRS {

  // Message and bridge option prefix
  private static final String PREFIX = "MicrosoftSqlServerRepositoryAsRsImport"; //$NON-NLS-1$

  /**
   * @return a prefix to be used for all messages of the bridge.
   */
  public static String prefix() {
    // Returns the same constant on every call, so any change to PREFIX also changes the prefix
    // that getSpecification in the repository interface hands to
    // MIRModelBridges.buildSpecification.
    return PREFIX;
  }

  // Bridge options
  public static final BridgeOptionLiteral BP_RS_HOST = new BridgeOptionLiteral("Report Server URL", //$NON-NLS-1$
      BridgeOptionType.STRING, MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_HOST_NAME,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_HOST_DESC,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_HOST_DEFAULT);

  /**
   * Shares its label and its name, description and default literals with BP_RS_PROJECT_I_MODEL;
   * the two differ only in option type, REPOSITORY_SUBSET here and REPOSITORY_MODEL there.
   */
  public static final BridgeOptionLiteral BP_RS_PROJECT_I = new BridgeOptionLiteral( //
      "Report Server content", //$NON-NLS-1$
      BridgeOptionType.REPOSITORY_SUBSET, //
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_PROJECT_I_NAME, //
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_PROJECT_I_DESC, //
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_PROJECT_I_DEFAULT);

  /**
   * This REPOSITORY_MODEL variant is the one getParameters adds, with true as its second argument,
   * like the host, user and secret options.
   */
  public static final BridgeOptionLiteral BP_RS_PROJECT_I_MODEL = new BridgeOptionLiteral( //
      "Report Server content", //$NON-NLS-1$
      BridgeOptionType.REPOSITORY_MODEL, //
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_PROJECT_I_NAME, //
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_PROJECT_I_DESC, //
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_PROJECT_I_DEFAULT);

  public static final BridgeOptionLiteral BP_AS_HOST = new BridgeOptionLiteral("Analysis Server instance", //$NON-NLS-1$
      BridgeOptionType.STRING, MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_AS_HOST_NAME,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_AS_HOST_DESC,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_AS_HOST_DEFAULT);

  /**
   * getParameters passes false as the second argument for this option, while the other four
   * options it adds are all passed true.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", //$NON-NLS-1$
      BridgeOptionType.STRING, MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_MISCELLANEOUS_NAME,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_MISCELLANEOUS_DESC,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_MISCELLANEOUS_DEFAULT);

  /**
   * Only the default literal's name drops the RS_ part (BP_USER_DEFAULT); the name and description
   * literals keep it.
   */
  public static final BridgeOptionLiteral BP_RS_USER = new BridgeOptionLiteral("Report Server User", //$NON-NLS-1$
      BridgeOptionType.STRING, MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_USER_NAME,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_USER_DESC,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_USER_DEFAULT);

  /**
   * Uses the PASSWORD option type, unlike the host and user options, which are STRING.
   */
  public static final BridgeOptionLiteral BP_RS_SECRET = new BridgeOptionLiteral("Report Server Secret", //$NON-NLS-1$
      BridgeOptionType.PASSWORD, MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_SECRET_NAME,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_RS_SECRET_DESC,
      MicrosoftSqlServerRepositoryAsRsImportLiterals.BP_SECRET_DEFAULT);

  // Debug Messages
  public static final MessageLiteral DEBUG_MSG = new MessageLiteral("MBC_SSRASRS_D0001", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.DEBUG_MSG, MessageLevel.DEBUG);
  // Status Messages
  public static final MessageLiteral MSG_START_IMPORTING_DATABASE = new MessageLiteral("MBC_SSRASRS_S0001", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.MSG_START_IMPORTING_DATABASE, MessageLevel.STATUS);
  /**
   * Message codes follow MBC_SSRASRS_ plus a level letter that matches the MessageLevel (D debug,
   * S status, W warning, E error) and a four-digit number counted within that level, so this is
   * the second status message.
   */
  public static final MessageLiteral MSG_AS_HOST_NOT_SET_BUT_AS_SORCE_EXIST = new MessageLiteral("MBC_SSRASRS_S0002", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.MSG_AS_HOST_NOT_SET_BUT_AS_SORCE_EXIST, MessageLevel.STATUS);
  /**
   * Third status code, S0003; a new status message would take S0004.
   */
  public static final MessageLiteral MSG_FOUND_AS_CONNECTION = new MessageLiteral("MBC_SSRASRS_S0003", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.MSG_FOUND_AS_CONNECTION, MessageLevel.STATUS);
  // Warning Messages
  public static final MessageLiteral WARNING_WRONG_CONNECTION_STRING = new MessageLiteral("MBC_SSRASRS_W0001", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.WARNING_WRONG_CONNECTION_STRING, MessageLevel.WARNING);
  /**
   * Warning codes run W0001 to W0005 in the order they are declared.
   */
  public static final MessageLiteral WARNING_AS_HOST_DIFFERENT_FROM_DATA_SOURCE = new MessageLiteral("MBC_SSRASRS_W0002", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.WARNING_AS_HOST_DIFFERENT_FROM_DATA_SOURCE, MessageLevel.WARNING);
  /**
   * Unlike the other warnings, this one's constant name has no WARNING_ prefix, though its code is
   * still W0003.
   */
  public static final MessageLiteral MISSING_FILE = new MessageLiteral("MBC_SSRASRS_W0003", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.MISSING_FILE, MessageLevel.WARNING);
  /**
   * Fourth warning code, W0004, with the level set to WARNING.
   */
  public static final MessageLiteral WARNING_TEMP_FILE_DELETE_FAILED = new MessageLiteral("MBC_SSRASRS_W0004", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.WARNING_TEMP_FILE_DELETE_FAILED, MessageLevel.WARNING);
  /**
   * Last warning code in use, W0005; a new warning would take W0006.
   */
  public static final MessageLiteral WARNING_ITEM_ACCESS_FAILD = new MessageLiteral("MBC_SSRASRS_W0005", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.WARNING_ITEM_ACCESS_FAILD, MessageLevel.WARNING);
  // Error Messages
  public static final MessageLiteral ERROR_AS_DATABASE_PROCESSING_FAILD = new MessageLiteral("MBC_SSRASRS_E0001", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.ERR_AS_DATABASE_PROCESSING_FAILD, MessageLevel.ERROR);
  /**
   * Second error code, E0002; a new error message would take E0003.
   */
  public static final MessageLiteral ERROR_LOAD_WRITE = new MessageLiteral("MBC_SSRASRS_E0002", //$NON-NLS-1$
      MicrosoftSqlServerRepositoryAsRsImportLiterals.ERROR_LOAD_WRITE, MessageLevel.ERROR);
}
