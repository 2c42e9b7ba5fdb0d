/*
 * Builds the import bridge's option descriptors and message catalog as public static constants
 * when the class is initialized. Each option pairs a key string and a BridgeOptionType with its
 * name, description and default text from ApacheSparkImportLiterals. Each message pairs a code
 * with its text and a MessageLevel. The one method returns the catalog prefix. Callers read the
 * constants directly. Static fields are initialized in textual order, so a constant that uses
 * another must come after it.
 */
package MITI.messages.MIRApacheSpark;

import MITI.literals.ApacheSparkImportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Every member is static and final, so the class holds no per-instance state and callers use it
 * through its name.
 */
public class MBI_SPRK {
  // Prefix of the literal catalog for this bridge.
  private static final String PREFIX = "ApacheSparkImport";

  // Returns the literal catalog prefix.
  public static String prefix() {
    return PREFIX;
  }

  // Bridge parameters
  public static final BridgeOptionLiteral BP_DIRECTORY_PATH = new BridgeOptionLiteral("Directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, ApacheSparkImportLiterals.BP_DIRECTORY_PATH_NAME , ApacheSparkImportLiterals.BP_DIRECTORY_PATH_DESC, ApacheSparkImportLiterals.BP_DIRECTORY_PATH_DEFAULT);

  /**
   * The two language choices must stay above BP_LANGUAGE_ENUM and BP_LANGUAGE, because Java
   * rejects a forward reference by simple name in a static initializer, and a reference through
   * the class name would read null.
   */
  public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_PYTHON = new BridgeEnumerationLiteral("Python", ApacheSparkImportLiterals.BP_LANGUAGE_ENUM_PYTHON);
  public static final BridgeEnumerationLiteral BP_LANGUAGE_ENUM_SCALA = new BridgeEnumerationLiteral("Scala", ApacheSparkImportLiterals.BP_LANGUAGE_ENUM_SCALA);
  /**
   * The allowed values are listed in this array order, with Python before Scala.
   */
  public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{BP_LANGUAGE_ENUM_PYTHON, BP_LANGUAGE_ENUM_SCALA});
  /**
   * This is the only ENUMERATED option here, and it takes two extra arguments: the set of choices
   * and the default choice, Python.
   */
  public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral("Code Language", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, ApacheSparkImportLiterals.BP_LANGUAGE_NAME , ApacheSparkImportLiterals.BP_LANGUAGE_DESC, BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_PYTHON);

  /**
   * Instance, User, Access Token, Server Objects and Miscellaneous pass null as the default, where
   * Directory and the filter options pass a default literal.
   */
  public static final BridgeOptionLiteral BP_INSTANCE = new BridgeOptionLiteral("Instance", BridgeOptionLiteral.BridgeOptionType.STRING, ApacheSparkImportLiterals.BP_INSTANCE_NAME , ApacheSparkImportLiterals.BP_INSTANCE_DESC, null);
  public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionLiteral.BridgeOptionType.STRING, ApacheSparkImportLiterals.BP_USER_NAME , ApacheSparkImportLiterals.BP_USER_DESC, null);
  /**
   * Its type is PASSWORD rather than STRING, unlike the User and Instance options beside it.
   */
  public static final BridgeOptionLiteral BP_TOKEN = new BridgeOptionLiteral("Access Token", BridgeOptionLiteral.BridgeOptionType.PASSWORD, ApacheSparkImportLiterals.BP_TOKEN_NAME , ApacheSparkImportLiterals.BP_TOKEN_DESC, null);
  public static final BridgeOptionLiteral BP_FILE_FILTER = new BridgeOptionLiteral("File Filter", BridgeOptionLiteral.BridgeOptionType.STRING, ApacheSparkImportLiterals.BP_FILE_FILTER_NAME , ApacheSparkImportLiterals.BP_FILE_FILTER_DESC, ApacheSparkImportLiterals.BP_FILE_FILTER_DEFAULT);
  public static final BridgeOptionLiteral BP_DIRECTORY_FILTER = new BridgeOptionLiteral("Directory Filter", BridgeOptionLiteral.BridgeOptionType.STRING, ApacheSparkImportLiterals.BP_DIRECTORY_FILTER_NAME , ApacheSparkImportLiterals.BP_DIRECTORY_FILTER_DESC, ApacheSparkImportLiterals.BP_FILE_FILTER_DEFAULT);
  /**
   * This is the only option in the class whose type is REPOSITORY_SUBSET.
   */
  public static final BridgeOptionLiteral BP_SERVER_SUBSET = new BridgeOptionLiteral("Server Objects", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET, ApacheSparkImportLiterals.BP_SERVER_SUBSET_NAME , ApacheSparkImportLiterals.BP_SERVER_SUBSET_DESC, null);
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, ApacheSparkImportLiterals.BP_MISCELLANEOUS_NAME , ApacheSparkImportLiterals.BP_MISCELLANEOUS_DESC, null);
  public static final BridgeOptionLiteral BP_OBJECT_FILTER = new BridgeOptionLiteral("Object Filter", BridgeOptionLiteral.BridgeOptionType.STRING, ApacheSparkImportLiterals.BP_OBJECT_FILTER_NAME , ApacheSparkImportLiterals.BP_OBJECT_FILTER_DESC, ApacheSparkImportLiterals.BP_OBJECT_FILTER_DEFAULT);
  
  // Messages
  public static final MessageLiteral ERR_MISSING_REQUIRED_DIRECTORY = new MessageLiteral("MBI_SPRK_E0001", ApacheSparkImportLiterals.ERR_MISSING_REQUIRED_DIRECTORY, MessageLiteral.MessageLevel.ERROR );
  /**
   * Each code is MBI_SPRK_, then a letter matching the level (E error, W warning, S status, D
   * debug), then a four-digit number; for example, E0002 is an ERROR and S0003 a STATUS.
   */
  public static final MessageLiteral ERR_FAILED_LOAD_FILE = new MessageLiteral("MBI_SPRK_E0002", ApacheSparkImportLiterals.ERR_FAILED_LOAD_FILE, MessageLiteral.MessageLevel.ERROR );
  public static final MessageLiteral STS_PROCESSING_DIRECTORY = new MessageLiteral("MBI_SPRK_S0003", ApacheSparkImportLiterals.STS_PROCESSING_DIRECTORY, MessageLiteral.MessageLevel.STATUS );
  public static final MessageLiteral DBG_PROCESSING_FILE = new MessageLiteral("MBI_SPRK_D0004", ApacheSparkImportLiterals.DBG_PROCESSING_FILE, MessageLiteral.MessageLevel.DEBUG );
  public static final MessageLiteral STS_PARSING = new MessageLiteral("MBI_SPRK_S0005", ApacheSparkImportLiterals.STS_PARSING, MessageLiteral.MessageLevel.STATUS );
  public static final MessageLiteral WRN_UNSUPPORTED_ENCODING = new MessageLiteral("MBI_SPRK_W0006", ApacheSparkImportLiterals.WRN_UNSUPPORTED_ENCODING, MessageLiteral.MessageLevel.WARNING );
  /**
   * The corrupted-file case has two entries, E0007 at ERROR and D0008 at DEBUG, because each code
   * carries exactly one level.
   */
  public static final MessageLiteral ERR_FILE_CORRUPTED = new MessageLiteral("MBI_SPRK_E0007", ApacheSparkImportLiterals.ERR_FILE_CORRUPTED, MessageLiteral.MessageLevel.ERROR );
  public static final MessageLiteral DBG_FILE_CORRUPTED = new MessageLiteral("MBI_SPRK_D0008", ApacheSparkImportLiterals.DBG_FILE_CORRUPTED, MessageLiteral.MessageLevel.DEBUG );
  public static final MessageLiteral WRN_UNSUPPORTED_MISC_PARAM = new MessageLiteral("MBI_SPRK_W0009", ApacheSparkImportLiterals.WRN_UNSUPPORTED_MISC_PARAM, MessageLiteral.MessageLevel.WARNING );
  public static final MessageLiteral WRN_CANNOT_FIND_SOURCE = new MessageLiteral("MBI_SPRK_W0010", ApacheSparkImportLiterals.WRN_CANNOT_FIND_SOURCE, MessageLiteral.MessageLevel.WARNING );
  public static final MessageLiteral STS_PARSING_FILE = new MessageLiteral("MBI_SPRK_S0011", ApacheSparkImportLiterals.STS_PARSING_FILE, MessageLiteral.MessageLevel.STATUS );
  public static final MessageLiteral WRN_CANNOT_RESOLVE_CONNECTION = new MessageLiteral("MBI_SPRK_W0012", ApacheSparkImportLiterals.WRN_CANNOT_RESOLVE_CONNECTION, MessageLiteral.MessageLevel.WARNING );
  public static final MessageLiteral WRN_FUNCTION_NOTDOCUMENTED = new MessageLiteral("MBI_SPRK_W0013", ApacheSparkImportLiterals.WRN_FUNCTION_NOTDOCUMENTED, MessageLiteral.MessageLevel.WARNING );
  /**
   * Despite the WARN_ prefix of its name, its code and level follow the same W and WARNING pattern
   * as the WRN_ entries.
   */
  public static final MessageLiteral WARN_FAILED_PARSING_SQL = new MessageLiteral("MBI_SPRK_W0014", ApacheSparkImportLiterals.WARN_FAILED_PARSING_SQL, MessageLiteral.MessageLevel.WARNING );
  public static final MessageLiteral DBG_ERROR = new MessageLiteral("MBI_SPRK_D0015", ApacheSparkImportLiterals.DBG_ERROR, MessageLiteral.MessageLevel.DEBUG );
  public static final MessageLiteral WRN_CONDITION_NOT_PARSED = new MessageLiteral("MBI_SPRK_W0016", ApacheSparkImportLiterals.WRN_CONDITION_NOT_PARSED, MessageLiteral.MessageLevel.WARNING );
  public static final MessageLiteral WRN_ALIAS_REDEFINED = new MessageLiteral("MBI_SPRK_W0017", ApacheSparkImportLiterals.WRN_ALIAS_REDEFINED, MessageLiteral.MessageLevel.WARNING );
  public static final MessageLiteral WRN_EXPR_NOT_PARSED = new MessageLiteral("MBI_SPRK_W0018", ApacheSparkImportLiterals.WRN_EXPR_NOT_PARSED, MessageLiteral.MessageLevel.WARNING );
  /**
   * Status codes S0003, S0005, S0011 and S0019 sit between the other levels because numbering
   * follows declaration order, not level.
   */
  public static final MessageLiteral STS_ANALYZING_FILE = new MessageLiteral("MBI_SPRK_S0019", ApacheSparkImportLiterals.STS_ANALYZING_FILE, MessageLiteral.MessageLevel.STATUS );
  public static final MessageLiteral ERR_CANNOT_PROCESS_FILE = new MessageLiteral("MBI_SPRK_E0020", ApacheSparkImportLiterals.ERR_CANNOT_PROCESS_FILE, MessageLiteral.MessageLevel.ERROR );
  /**
   * Both URL messages are at ERROR level: E0021 for connecting and E0022 for parsing the response.
   */
  public static final MessageLiteral ERROR_CONNECTING_TO_URL = new MessageLiteral("MBI_SPRK_E0021", ApacheSparkImportLiterals.ERROR_CONNECTING_TO_URL, MessageLiteral.MessageLevel.ERROR );
  public static final MessageLiteral ERROR_PARSING_RESPONSE_FROM_URL = new MessageLiteral("MBI_SPRK_E0022", ApacheSparkImportLiterals.ERROR_PARSING_RESPONSE_FROM_URL, MessageLiteral.MessageLevel.ERROR );
  /**
   * The numbers run from 0001 to 0023 with none repeated or skipped, so the next code in sequence
   * is 0024 with the letter for its level.
   */
  public static final MessageLiteral DBG_PROCESSING_ENTRY = new MessageLiteral("MBI_SPRK_D0023", ApacheSparkImportLiterals.DBG_PROCESSING_ENTRY, MessageLiteral.MessageLevel.DEBUG );
  }
