package MITI.messages.MIRCaErwin8Xml;

import MITI.literals.CaErwin8XmlImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages et texte prédefinis pour le bridge "ERWIN8".
 * 
 */
public class MBI_ER8 {
    // /////////////////////////////////////////////////////////////////
    //
    // PREFIXE
    //
    // /////////////////////////////////////////////////////////////////
    private static final String PREFIX = "CaErwin8XmlImport";

    /**
     * Returns the constant "CaErwin8XmlImport" held in PREFIX. Because PREFIX is a compile-time
     * string constant, every call returns the same interned String instance, and the method reads
     * no other state. Changing PREFIX changes the value that every caller of prefix() receives.
     * Nothing in this class compares it with the codes or keys of the literals below, so the two
     * are not checked against each other here.
     */
    public static String prefix() {
        return PREFIX;
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    // PARAMETRES
    //
    // ////////////////////////////////////////////////////////////////////////

    /**
     * Paramètre: <i>fichier à importer</i>.
     */
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral (
                    "File", 
                    BridgeOptionType.FILE, 
                    CaErwin8XmlImportLiterals.BP_FILE_NAME, 
                    CaErwin8XmlImportLiterals.BP_FILE_DESC, 
                    CaErwin8XmlImportLiterals.BP_FILE_DEFAULT);

    /**
     * First allowed value of the "Import UDPs" option, and its default (see BP_IMPORT_UDPS). Every
     * BridgeEnumerationLiteral here follows the same two-argument form: an English key string
     * first, then the matching literal from CaErwin8XmlImportLiterals. Keep the two in step when
     * adding a value.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA = new BridgeEnumerationLiteral (
                    "As metadata",
                    CaErwin8XmlImportLiterals.BP_IMPORT_UDPS_ENUM_AS_METADATA); 

    /**
     * Second UDP value; its key differs from the first only by the ", migrate default values"
     * suffix. Callers that test the chosen value should therefore compare against these constants,
     * not against key prefixes.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES = new BridgeEnumerationLiteral (
                    "As metadata, migrate default values",
                    CaErwin8XmlImportLiterals.BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES); 

    /**
     * Third UDP value, placing UDPs in the description instead of as metadata. Like the second and
     * fourth values, it carries the migrate-default-values variant; only the first value lacks
     * that suffix.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES = new BridgeEnumerationLiteral (
                    "In description, migrate default values",
                    CaErwin8XmlImportLiterals.BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES); 

    /**
     * Fourth and last UDP value, combining the metadata and description placements, again with
     * default values migrated.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES = new BridgeEnumerationLiteral (
                    "Both, migrate default values",
                    CaErwin8XmlImportLiterals.BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES); 

    /**
     * Collects the four UDP values into one enumeration, in array order from AS_METADATA to BOTH.
     * Java evaluates static initializers in textual order and rejects a simple-name forward
     * reference to a static field. Any new value must therefore be declared above this line and
     * also added to this array, or it is not part of the allowed set.
     */
    public static final BridgeOptionEnumerationLiteral BP_IMPORT_UDPS_ENUM = new BridgeOptionEnumerationLiteral(
                new BridgeEnumerationLiteral[] { 
                                BP_IMPORT_UDPS_ENUM_AS_METADATA,
                                BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES,
                                BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES,
                                BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES });

    /**
     * Enumerated option that ties the UDP enumeration to its default, AS_METADATA, which is the
     * first element of BP_IMPORT_UDPS_ENUM. The default is passed as a separate constant and not
     * as an index. Reordering the array therefore leaves the default unchanged, but removing
     * AS_METADATA from the array would leave a default that is not among the listed values.
     */
    public static final BridgeOptionLiteral BP_IMPORT_UDPS = new BridgeOptionLiteral (
                    "Import UDPs", 
                    BridgeOptionType.ENUMERATED, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_UDPS_NAME, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_UDPS_DESC, 
                    BP_IMPORT_UDPS_ENUM, 
                    BP_IMPORT_UDPS_ENUM_AS_METADATA);

    /**
     * Boolean option that reuses the shared MBCM.BOOLEAN_ENUM instead of defining its own values,
     * with MBCM.BOOLEAN_ENUM_VALUE_FALSE as its default. Unlike BP_IMPORT_OWNER_SCHEMAS, this
     * option starts off.
     */
    public static final BridgeOptionLiteral BP_MOVE_ENTITIES_TO_SUBJECT_AREAS 
        = new BridgeOptionLiteral (
        "Move entities to subject areas", 
        BridgeOptionType.BOOLEAN, 
        CaErwin8XmlImportLiterals.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS_NAME, 
        CaErwin8XmlImportLiterals.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS_DESC, 
        MBCM.BOOLEAN_ENUM, 
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * First of two relationship-name values, and the default of BP_IMPORT_RELATIONSHIP_NAME.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME = new BridgeEnumerationLiteral (
        "From relationship name",
        CaErwin8XmlImportLiterals.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME);

    /**
     * Second relationship-name value. It is the only non-default choice of that option.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME = new BridgeEnumerationLiteral (
        "From derived name", 
         CaErwin8XmlImportLiterals.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME);

    /**
     * Two-element enumeration for relationship naming, ordered FROM_RELATIONSHIP_NAME then
     * FROM_DERIVED_NAME. Both constants are declared above, as static initialization order
     * requires.
     */
    public static final BridgeOptionEnumerationLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM = new BridgeOptionEnumerationLiteral(
                new BridgeEnumerationLiteral[] { 
                                BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME,
                                BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME });

    /**
     * Enumerated option whose default, FROM_RELATIONSHIP_NAME, is the first element of
     * BP_IMPORT_RELATIONSHIP_NAME_ENUM, following the same pattern as the UDP option.
     */
    public static final BridgeOptionLiteral BP_IMPORT_RELATIONSHIP_NAME = new BridgeOptionLiteral (
                    "Import relationship name", 
                    BridgeOptionType.ENUMERATED, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_RELATIONSHIP_NAME_NAME, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_RELATIONSHIP_NAME_DESC, 
                    BP_IMPORT_RELATIONSHIP_NAME_ENUM, 
                    BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME);

    public static final BridgeEnumerationLiteral BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN = new BridgeEnumerationLiteral (
        "Column order", 
        CaErwin8XmlImportLiterals.BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN);

    /**
     * "Physical order" value, the default of BP_IMPORT_COLUMN_ORDER even though it is listed
     * second.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL = new BridgeEnumerationLiteral (
        "Physical order", 
        CaErwin8XmlImportLiterals.BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL);

    /**
     * Enumeration for the column-order option, listing COLUMN before PHYSICAL. The option's
     * default is taken from its own constant, not from the first position here, so this array
     * order does not decide the default.
     */
    public static final BridgeOptionEnumerationLiteral BP_IMPORT_COLUMN_ORDER_ENUM = new BridgeOptionEnumerationLiteral(
                         new BridgeEnumerationLiteral[] {
                                BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN,
                                BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL });

    /**
     * Enumerated option whose default is BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL, the second of the
     * two values. It is the one enumerated option in this class whose default is not the first
     * listed value or, as with diagrams, a middle one. Code that assumes the first value is the
     * default would pick COLUMN here, which is wrong.
     */
    public static final BridgeOptionLiteral BP_IMPORT_COLUMN_ORDER = new BridgeOptionLiteral (
                    "Import column order from", 
                    BridgeOptionType.ENUMERATED, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_COLUMN_ORDER_NAME, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_COLUMN_ORDER_DESC, 
                    BP_IMPORT_COLUMN_ORDER_ENUM, 
                    BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL);

    /**
     * Boolean option built like BP_MOVE_ENTITIES_TO_SUBJECT_AREAS on MBCM.BOOLEAN_ENUM, but
     * defaulting to MBCM.BOOLEAN_ENUM_VALUE_TRUE, so owner schemas are on unless changed.
     */
    public static final BridgeOptionLiteral BP_IMPORT_OWNER_SCHEMAS = new BridgeOptionLiteral (
                    "Import owner schemas", 
                    BridgeOptionType.BOOLEAN, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_OWNER_SCHEMAS_NAME, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_OWNER_SCHEMAS_DESC, 
                    MBCM.BOOLEAN_ENUM, 
                    MBCM.BOOLEAN_ENUM_VALUE_TRUE);

    /**
     * "None" value of the diagram option, first in its enumeration.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_DIAGRAMS_ENUM_NONE = new BridgeEnumerationLiteral (
        "None", 
        CaErwin8XmlImportLiterals.BP_IMPORT_DIAGRAMS_ENUM_NONE);

    /**
     * "Current view" value, the default of BP_IMPORT_DIAGRAMS and the middle of its three values.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW = new BridgeEnumerationLiteral (
        "Current view", 
        CaErwin8XmlImportLiterals.BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW );

    /**
     * "All" value, last of the three diagram choices.
     */
    public static final BridgeEnumerationLiteral BP_IMPORT_DIAGRAMS_ENUM_ALL = new BridgeEnumerationLiteral (
        "All", 
        CaErwin8XmlImportLiterals.BP_IMPORT_DIAGRAMS_ENUM_ALL);

    /**
     * Three-element enumeration for diagrams, in the order NONE, CURRENT_VIEW, ALL. All three
     * constants must stay declared above this initializer.
     */
    public static final BridgeOptionEnumerationLiteral BP_IMPORT_DIAGRAMS_ENUM = new BridgeOptionEnumerationLiteral(
                    new BridgeEnumerationLiteral[] { 
                        BP_IMPORT_DIAGRAMS_ENUM_NONE, 
                        BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW, 
                        BP_IMPORT_DIAGRAMS_ENUM_ALL });

    /**
     * Enumerated option defaulting to CURRENT_VIEW, the second of three values. It is the last
     * option before the string-typed miscellaneous option. That option, like the file option,
     * takes a default literal from CaErwin8XmlImportLiterals in place of an enumeration and
     * default value.
     */
    public static final BridgeOptionLiteral BP_IMPORT_DIAGRAMS = new BridgeOptionLiteral (
                    "Import diagrams", 
                    BridgeOptionType.ENUMERATED, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_DIAGRAMS_NAME, 
                    CaErwin8XmlImportLiterals.BP_IMPORT_DIAGRAMS_DESC, 
                    BP_IMPORT_DIAGRAMS_ENUM, 
                    BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW);
    // /////////////////////////////////////////////////////////////////
    //
    // DIVERS
    //
    // /////////////////////////////////////////////////////////////////

    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral (
                    "Miscellaneous", 
                    BridgeOptionType.STRING, 
                    CaErwin8XmlImportLiterals.BP_MISCELLANEOUS_NAME, 
                    CaErwin8XmlImportLiterals.BP_MISCELLANEOUS_DESC, 
                    CaErwin8XmlImportLiterals.BP_MISCELLANEOUS_DEFAULT);

    // ////////////////////////////////////////////////////////////////////
    //
    // MESSAGES
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * MBI_ER8_F0002.
     */
    public static final MessageLiteral ERW8_I_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral (
                "MBI_ER8_F0002", 
                CaErwin8XmlImportLiterals.ERW8_I_UNABLE_TO_OPEN_INPUT_FILE,
                MessageLevel.FATAL);

    /**
     * MBI_ER8_F0003.
     */
    public static final MessageLiteral ERW8_I_XML_ERROR = new MessageLiteral (
                "MBI_ER8_F0003", 
                CaErwin8XmlImportLiterals.ERW8_I_XML_ERROR,
                MessageLevel.FATAL);

    /**
     * MBI_ER8_F0004.
     */
    public static final MessageLiteral ERW8_I_BAD_ERWIN8HEADER_ERROR = new MessageLiteral (
                "MBI_ER8_F0004", 
                CaErwin8XmlImportLiterals.ERW8_I_BAD_ERWIN8HEADER_ERROR,
                MessageLevel.FATAL);


    /**
     * MBI_ER8_S0005.
     */
    public static final MessageLiteral ERW8_I_PARSING_FILE = new MessageLiteral (
                "MBI_ER8_S0005", 
                CaErwin8XmlImportLiterals.ERW8_I_PARSING_FILE,
                MessageLevel.STATUS);


    /**
     * MBI_ER8_W0007.
     */
    public static final MessageLiteral ERW8_I_UNKNOWN_FILE_VERSION = new MessageLiteral (
        "MBI_ER8_W0007", 
        CaErwin8XmlImportLiterals.ERW8_I_UNKNOWN_FILE_VERSION,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_S0009.
     */
    public static final MessageLiteral ERW8_I_CREATING_PACKAGE = new MessageLiteral (
        "MBI_ER8_S0009", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_PACKAGE, 
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0010.
     */
    public static final MessageLiteral ERW8_I_CREATING_DIAGRAMS = new MessageLiteral (
        "MBI_ER8_S0010", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_DIAGRAMS, 
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0011.
     */
    public static final MessageLiteral ERW8_I_CREATING_ENTITIES = new MessageLiteral (
        "MBI_ER8_S0011", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_ENTITIES,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0012.
     */
    public static final MessageLiteral ERW8_I_CREATING_RELATIONSHIPS = new MessageLiteral (
        "MBI_ER8_S0012", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_RELATIONSHIPS, 
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0013.
     */
    public static final MessageLiteral ERW8_I_CREATING_TYPES = new MessageLiteral (
        "MBI_ER8_S0013", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_TYPES, 
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0014.
     */
    public static final MessageLiteral ERW8_I_CREATING_ATTRIBUTES = new MessageLiteral (
        "MBI_ER8_S0014", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_ATTRIBUTES, 
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0015.
     */
    public static final MessageLiteral ERW8_I_CREATING_KEYS = new MessageLiteral (
        "MBI_ER8_S0015", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_KEYS,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0016.
     */
    public static final MessageLiteral ERW8_I_CREATING_SEQUENCES = new MessageLiteral (
        "MBI_ER8_S0016", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_SEQUENCES, 
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0017.
     */
    public static final MessageLiteral ERW8_I_IMPORTING_GRAPHICAL_INFORMATION = new MessageLiteral (
        "MBI_ER8_S0017", 
        CaErwin8XmlImportLiterals.ERW8_I_IMPORTING_GRAPHICAL_INFORMATION, 
        MessageLevel.STATUS);

    /**
     * MBI_ER8_S0018.
     */
    public static final MessageLiteral ERW8_I_CREATING_SCRIPTS = new MessageLiteral (
        "MBI_ER8_S0018", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_SCRIPTS,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0019.
     */
    public static final MessageLiteral ERW8_I_CREATING_PROPERTYTYPES = new MessageLiteral (
        "MBI_ER8_S0019", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_PROPERTYTYPES,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0020.
     */
    public static final MessageLiteral ERW8_I_CREATING_TRANSFORMATIONS = new MessageLiteral (
        "MBI_ER8_S0020", 
        CaErwin8XmlImportLiterals.ERW8_I_CREATING_TRANSFORMATIONS,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_S0021.
     */
    public static final MessageLiteral ERW8_I_POST_PROCESSING = new MessageLiteral (
        "MBI_ER8_S0021", 
        CaErwin8XmlImportLiterals.ERW8_I_POST_PROCESSING,
        MessageLevel.STATUS);

    /**
     * MBI_ER8_F0022.
     */
    public static final MessageLiteral ERW8_I_INVALID_OBJECT_TYPE = new MessageLiteral (
        "MBI_ER8_F0022",
        CaErwin8XmlImportLiterals.ERW8_I_INVALID_OBJECT_TYPE,
        MessageLevel.FATAL);
    

    /**
     * MBI_ER8_W0024.
     */
    public static final MessageLiteral ERW8_I_INVALID_ASSOCIATION = new MessageLiteral (
        "MBI_ER8_W0024",
        CaErwin8XmlImportLiterals.ERW8_I_INVALID_ASSOCIATION,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_W0027.
     */
    public static final MessageLiteral ERW8_I_MISSING_TYPE = new MessageLiteral (
        "MBI_ER8_W0027",
        CaErwin8XmlImportLiterals.ERW8_I_MISSING_TYPE,
        MessageLevel.WARNING);

    /**
     * MBI_ER8_W0030.
     */
    public static final MessageLiteral ERW8_I_UNRECOGNIZED_CODE = new MessageLiteral (
        "MBI_ER8_W0030",
        CaErwin8XmlImportLiterals.ERW8_I_UNRECOGNIZED_CODE,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_W0031.
     */
    public static final MessageLiteral ERW8_I_TOO_MANY_PROPERTY_VALUES = new MessageLiteral (
        "MBI_ER8_W0031",
        CaErwin8XmlImportLiterals.ERW8_I_TOO_MANY_PROPERTY_VALUES,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_W0033.
     */
    public static final MessageLiteral ERW8_I_INVALID_ENUMERATION = new MessageLiteral (
        "MBI_ER8_W0033",
        CaErwin8XmlImportLiterals.ERW8_I_INVALID_ENUMERATION,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_W0034.
     */
    public static final MessageLiteral ERW8_I_UNKNOWN_DATABASE = new MessageLiteral (
        "MBI_ER8_W0034",
        CaErwin8XmlImportLiterals.ERW8_I_UNKNOWN_DATABASE,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_S0037.
     */
    public static final MessageLiteral ERW8_I_SAVING_AS_XML  = new MessageLiteral (
        "MBI_ER8_S0037",
        CaErwin8XmlImportLiterals.ERW8_I_SAVING_AS_XML,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_F0038.
     */
    public static final MessageLiteral ERW8_I_ERROR_WHEN_SAVING_AS_XML  = new MessageLiteral (
        "MBI_ER8_F0038",
        CaErwin8XmlImportLiterals.ERW8_I_ERROR_WHEN_SAVING_AS_XML,
        MessageLevel.FATAL);


    /**
     * MBI_ER8_W0039.
     */
    public static final MessageLiteral ERW8_I_UNKNOWN_DATATYPE  = new MessageLiteral (
        "MBI_ER8_W0039",
        CaErwin8XmlImportLiterals.ERW8_I_UNKNOWN_DATATYPE,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_S0040.
     */
    public static final MessageLiteral ERW8_I_DATABASE_DETECTED   = new MessageLiteral (
        "MBI_ER8_S0040",
        CaErwin8XmlImportLiterals.ERW8_I_DATABASE_DETECTED,
        MessageLevel.STATUS);


    /**
     * MBI_ER8_I0041.
     */
    public static final MessageLiteral ERW8_I_DETECTED_FILE_VERSION    = new MessageLiteral (
        "MBI_ER8_I0041",
        CaErwin8XmlImportLiterals.ERW8_I_DETECTED_FILE_VERSION,
        MessageLevel.INFO);


    /**
     * MBI_ER8_W0042.
     */
    public static final MessageLiteral ERW8_I_INVALID_SERVER_DEFAULT   = new MessageLiteral (
        "MBI_ER8_W0042",
        CaErwin8XmlImportLiterals.ERW8_I_INVALID_SERVER_DEFAULT,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_W0043.
     */
    public static final MessageLiteral ERW8_I_UNKNOWN_LOGICAL_DATATYPE   = new MessageLiteral (
        "MBI_ER8_W0043",
        CaErwin8XmlImportLiterals.ERW8_I_UNKNOWN_LOGICAL_DATATYPE,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_W0044.
     */
    public static final MessageLiteral ERW8_WAS_NOT_SAVED_IN_CA_REPOSITORY   = new MessageLiteral (
        "MBI_ER8_W0044",
        CaErwin8XmlImportLiterals.ERW8_WAS_NOT_SAVED_IN_CA_REPOSITORY,
        MessageLevel.WARNING);


    /**
     * MBI_ER8_I0045.
     */
    public static final MessageLiteral ERW8_I_VALIDATING_XML   = new MessageLiteral (
        "MBI_ER8_I0045",
        CaErwin8XmlImportLiterals.ERW8_I_VALIDATING_XML,
        MessageLevel.INFO);


    /**
     * MBI_ER8_I0046.
     */
    public static final MessageLiteral ERW8_I_GENERATED_XML_VALID  = new MessageLiteral (
        "MBI_ER8_I0046",
        CaErwin8XmlImportLiterals.ERW8_I_GENERATED_XML_VALID,
        MessageLevel.INFO);


    /**
     * MBI_ER8_E0047.
     */
    public static final MessageLiteral ERW8_I_GENERATED_XML_NOT_VALID  = new MessageLiteral (
        "MBI_ER8_E0047",
        CaErwin8XmlImportLiterals.ERW8_I_GENERATED_XML_NOT_VALID,
        MessageLevel.ERROR);


    /**
     * MBI_ER8_E0048.
     */
    public static final MessageLiteral ERW8_E_INVALID_ATTRIBUTE   = new MessageLiteral (
        "MBI_ER8_E0048",
        CaErwin8XmlImportLiterals.ERW8_E_INVALID_ATTRIBUTE,
        MessageLevel.ERROR);


    /**
     * MBI_ER8_S0049.
     */
    public static final MessageLiteral ERW8_INITIALIZED_LOGICAL_TYPES = new MessageLiteral (
                    "MBI_ER8_S0049",
                    CaErwin8XmlImportLiterals.ERW8_INITIALIZED_LOGICAL_TYPES, 
                    MessageLevel.STATUS);

    /**
     * MBI_ER8_W0050.
     */
    public static final MessageLiteral COULD_NOT_ADD_OBJECT_TO_SCHEMA = new MessageLiteral (
                "MBI_ER8_W0050",
                CaErwin8XmlImportLiterals.COULD_NOT_ADD_OBJECT_TO_SCHEMA,
                MessageLevel.WARNING);

    /**
     * MBI_ER8_W0051 - messages warnings duplicates.
     */
    public static final MessageLiteral DUPLICATE_NAMES = new MessageLiteral (
                "MBI_ER8_W0051",
                CaErwin8XmlImportLiterals.DUPLICATE_NAMES,
                MessageLevel.WARNING);


    /**
     * MBI_ER8_W0052.
     */
    public static final MessageLiteral ERW8_I_DATATYPE_SHOULD_BE_STRING = new MessageLiteral (
        "MBI_ER8_W0052",
        CaErwin8XmlImportLiterals.ERW8_I_DATATYPE_SHOULD_BE_STRING,
        MessageLevel.WARNING);

    
    /**
     * MBI_ER8_S0053 - status message to data source.
     */
    public static final MessageLiteral ERW8_I_CREATING_DATA_SOURCES = new MessageLiteral (
                    "MBI_ER8_S0053",
                    CaErwin8XmlImportLiterals.ERW8_I_CREATING_DATA_SOURCES,
                    MessageLevel.STATUS);

    /**
     * MBI_ER8_W0054.
     */
    public static final MessageLiteral ERW8_I_NAMING_STANDARDS_FILE_IS_NOT_FOUND  = new MessageLiteral (
        "MBI_ER8_W0054",
        CaErwin8XmlImportLiterals.ERW8_I_NAMING_STANDARDS_FILE_IS_NOT_FOUND,
        MessageLevel.WARNING);
    
    /**
     * MBI_ER8_F0055.
     */
    public static final MessageLiteral OUT_OF_MEMORY = new MessageLiteral (
                "MBI_ER8_F0055", 
                CaErwin8XmlImportLiterals.OUT_OF_MEMORY,
                MessageLevel.FATAL);
    
    /**
     * MBI_ER8_W0056.
     */
    public static final MessageLiteral WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY = new MessageLiteral (
        "MBI_ER8_W0056", 
        CaErwin8XmlImportLiterals.WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY,
        MessageLevel.WARNING);
    /**
     * MBI_ER8_W0057.
     */
    public static final MessageLiteral ERW8_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE = new MessageLiteral (
                "MBI_ER8_W0057",
                CaErwin8XmlImportLiterals.ERW8_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE,
                MessageLevel.WARNING);
}
