/*
 * Holds the user-facing texts of the XML import bridge as static TextLiteral constants: the
 * labels, help texts and enumeration values of its options, then progress, warning and error
 * messages. It follows the same pattern as the export texts: a private constructor, a single
 * instance assigned to COLLECTION before any literal, and literals built with COLLECTION.new
 * TextLiteral(key, text), so each is an inner object bound to that instance. Keys repeat the field
 * name in lower case. Message texts carry numbered slots such as {0} and {1}, and one option
 * description consists only of a ${...} reference to shared text.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the ERwin 8 XML import bridge: option labels and values, and messages.
 */
public class CaErwin8XmlImportLiterals extends TextLiteralCollection {

	/**
	 * Private, so the only instance is the one assigned to COLLECTION; no other code shown here
	 * builds one.
	 */
	private CaErwin8XmlImportLiterals() {
		// Passes "CaErwin8XmlImport" to TextLiteralCollection, a different name from the export
		// collection's, although keys such as bp_file_name and erw8_initialized_logical_types
		// occur in both classes.
		super("CaErwin8XmlImport"); //$NON-NLS-1$
	}

	/** Declared before the literals, which register in it as they are built. */
	private static TextLiteralCollection COLLECTION = new CaErwin8XmlImportLiterals();

	/**
	 * COLLECTION is already assigned when this line runs, because static fields initialize from
	 * top to bottom. Placed below the literals, it would still be null here, and the qualified new
	 * would throw NullPointerException while the class initializes. The File option has a _name
	 * label, _desc help and _default value; most options below have no _default.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	/**
	 * Like the export text, it accepts either an .xml file or the tool's own model file, and says
	 * the second needs the tool installed.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The ERwin 8 XML file (.xml) to import, or on Windows an ERwin model file (.erwin), which needs ERwin 8 installed.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
	/**
	 * The UDPs option has four values. Going by the labels, all but As metadata also migrate
	 * default values, so only the first leaves them out.
	 */
	public static final TextLiteral BP_IMPORT_UDPS_NAME = COLLECTION.new TextLiteral("bp_import_udps_name", "Import UDPs");
	public static final TextLiteral BP_IMPORT_UDPS_DESC = COLLECTION.new TextLiteral("bp_import_udps_desc", "How user-defined properties are imported: as metadata, in the description, or both, with or without their default values.");
	public static final TextLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA = COLLECTION.new TextLiteral("bp_import_udps_enum_as_metadata", "As metadata");
	/**
	 * A comma and a space in the label become a double underscore in the key, giving
	 * as_metadata__migrate_default_values.
	 */
	public static final TextLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES = COLLECTION.new TextLiteral("bp_import_udps_enum_as_metadata__migrate_default_values", "As metadata, migrate default values");
	public static final TextLiteral BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES = COLLECTION.new TextLiteral("bp_import_udps_enum_in_description__migrate_default_values", "In description, migrate default values");
	public static final TextLiteral BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES = COLLECTION.new TextLiteral("bp_import_udps_enum_both__migrate_default_values", "Both, migrate default values");
	/**
	 * A yes/no switch; no _default literal is defined for it in this collection.
	 */
	public static final TextLiteral BP_MOVE_ENTITIES_TO_SUBJECT_AREAS_NAME = COLLECTION.new TextLiteral("bp_move_entities_to_subject_areas_name", "Move entities to subject areas");
	public static final TextLiteral BP_MOVE_ENTITIES_TO_SUBJECT_AREAS_DESC = COLLECTION.new TextLiteral("bp_move_entities_to_subject_areas_desc", "Places each entity in the package of its subject area instead of the model's main package.");
	/**
	 * The option itself is keyed import_relationship_name, so its label key ends in _name_name,
	 * with the word doubled.
	 */
	public static final TextLiteral BP_IMPORT_RELATIONSHIP_NAME_NAME = COLLECTION.new TextLiteral("bp_import_relationship_name_name", "Import relationship name");
	public static final TextLiteral BP_IMPORT_RELATIONSHIP_NAME_DESC = COLLECTION.new TextLiteral("bp_import_relationship_name_desc", "Where the name of a relationship comes from: its own name, or the name ERwin derives from its verb phrases.");
	/**
	 * The two values choose between the relationship's own name and the name derived from its verb
	 * phrases, as the description explains.
	 */
	public static final TextLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_RELATIONSHIP_NAME = COLLECTION.new TextLiteral("bp_import_relationship_name_enum_from_relationship_name", "From relationship name");
	public static final TextLiteral BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME = COLLECTION.new TextLiteral("bp_import_relationship_name_enum_from_derived_name", "From derived name");
	/**
	 * The key says import_column_order while the label adds "from"; the two values below name
	 * which order the columns take.
	 */
	public static final TextLiteral BP_IMPORT_COLUMN_ORDER_NAME = COLLECTION.new TextLiteral("bp_import_column_order_name", "Import column order from");
	public static final TextLiteral BP_IMPORT_COLUMN_ORDER_DESC = COLLECTION.new TextLiteral("bp_import_column_order_desc", "Which ERwin order the columns of a table get: the column order or the physical order.");
	public static final TextLiteral BP_IMPORT_COLUMN_ORDER_ENUM_COLUMN = COLLECTION.new TextLiteral("bp_import_column_order_enum_column", "Column order");
	public static final TextLiteral BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL = COLLECTION.new TextLiteral("bp_import_column_order_enum_physical", "Physical order");
	public static final TextLiteral BP_IMPORT_OWNER_SCHEMAS_NAME = COLLECTION.new TextLiteral("bp_import_owner_schemas_name", "Import owner schemas");
	public static final TextLiteral BP_IMPORT_OWNER_SCHEMAS_DESC = COLLECTION.new TextLiteral("bp_import_owner_schemas_desc", "Imports the owner of each table as its schema.");
	/**
	 * Three values, from narrowest to widest: none, the current view, all.
	 */
	public static final TextLiteral BP_IMPORT_DIAGRAMS_NAME = COLLECTION.new TextLiteral("bp_import_diagrams_name", "Import diagrams");
	public static final TextLiteral BP_IMPORT_DIAGRAMS_DESC = COLLECTION.new TextLiteral("bp_import_diagrams_desc", "Which diagrams are imported: none, those of the current view, or all.");
	public static final TextLiteral BP_IMPORT_DIAGRAMS_ENUM_NONE = COLLECTION.new TextLiteral("bp_import_diagrams_enum_none", "None");
	public static final TextLiteral BP_IMPORT_DIAGRAMS_ENUM_CURRENT_VIEW = COLLECTION.new TextLiteral("bp_import_diagrams_enum_current_view", "Current view");
	public static final TextLiteral BP_IMPORT_DIAGRAMS_ENUM_ALL = COLLECTION.new TextLiteral("bp_import_diagrams_enum_all", "All");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The whole description is a ${BridgeLib.bp_misc_common_import_options} reference, so this
	 * option's help names a BridgeLib text instead of carrying its own.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	/**
	 * Messages start here. This one has two slots, {0} then {1}, filled in that order; the
	 * export's output-file message has the same shape.
	 */
	public static final TextLiteral ERW8_I_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("erw8_i_unable_to_open_input_file", "Unable to open the input file {0}: {1}");
	public static final TextLiteral ERW8_I_XML_ERROR = COLLECTION.new TextLiteral("erw8_i_xml_error", "XML error in {0}: {1}");
	/**
	 * Unlike the XML error message above it, this has only the file slot and no reason.
	 */
	public static final TextLiteral ERW8_I_BAD_ERWIN8HEADER_ERROR = COLLECTION.new TextLiteral("erw8_i_bad_erwin8header_error", "The file {0} is not an ERwin 8 XML file.");
	public static final TextLiteral ERW8_I_PARSING_FILE = COLLECTION.new TextLiteral("erw8_i_parsing_file", "Parsing the file {0}.");
	/**
	 * Per its text, an unknown version does not stop the import: the file is still read as version
	 * 8, and {0} shows the version found.
	 */
	public static final TextLiteral ERW8_I_UNKNOWN_FILE_VERSION = COLLECTION.new TextLiteral("erw8_i_unknown_file_version", "Unknown file version {0}; the file is read as ERwin 8.");
	/**
	 * The Creating messages through post-processing have no slots; they report each stage by name
	 * only.
	 */
	public static final TextLiteral ERW8_I_CREATING_PACKAGE = COLLECTION.new TextLiteral("erw8_i_creating_package", "Creating packages.");
	public static final TextLiteral ERW8_I_CREATING_DIAGRAMS = COLLECTION.new TextLiteral("erw8_i_creating_diagrams", "Creating diagrams.");
	public static final TextLiteral ERW8_I_CREATING_ENTITIES = COLLECTION.new TextLiteral("erw8_i_creating_entities", "Creating entities.");
	public static final TextLiteral ERW8_I_CREATING_RELATIONSHIPS = COLLECTION.new TextLiteral("erw8_i_creating_relationships", "Creating relationships.");
	public static final TextLiteral ERW8_I_CREATING_TYPES = COLLECTION.new TextLiteral("erw8_i_creating_types", "Creating types.");
	public static final TextLiteral ERW8_I_CREATING_ATTRIBUTES = COLLECTION.new TextLiteral("erw8_i_creating_attributes", "Creating attributes.");
	public static final TextLiteral ERW8_I_CREATING_KEYS = COLLECTION.new TextLiteral("erw8_i_creating_keys", "Creating keys.");
	public static final TextLiteral ERW8_I_CREATING_SEQUENCES = COLLECTION.new TextLiteral("erw8_i_creating_sequences", "Creating sequences.");
	public static final TextLiteral ERW8_I_IMPORTING_GRAPHICAL_INFORMATION = COLLECTION.new TextLiteral("erw8_i_importing_graphical_information", "Importing the graphical information.");
	public static final TextLiteral ERW8_I_CREATING_SCRIPTS = COLLECTION.new TextLiteral("erw8_i_creating_scripts", "Creating scripts.");
	public static final TextLiteral ERW8_I_CREATING_PROPERTYTYPES = COLLECTION.new TextLiteral("erw8_i_creating_propertytypes", "Creating property types.");
	public static final TextLiteral ERW8_I_CREATING_TRANSFORMATIONS = COLLECTION.new TextLiteral("erw8_i_creating_transformations", "Creating transformations.");
	public static final TextLiteral ERW8_I_POST_PROCESSING = COLLECTION.new TextLiteral("erw8_i_post_processing", "Post-processing the model.");
	/**
	 * Two slots in this order: the object type in {0}, then the object in {1}.
	 */
	public static final TextLiteral ERW8_I_INVALID_OBJECT_TYPE = COLLECTION.new TextLiteral("erw8_i_invalid_object_type", "Invalid object type {0} for {1}.");
	public static final TextLiteral ERW8_I_INVALID_ASSOCIATION = COLLECTION.new TextLiteral("erw8_i_invalid_association", "The relationship {0} is not valid and is skipped.");
	public static final TextLiteral ERW8_I_MISSING_TYPE = COLLECTION.new TextLiteral("erw8_i_missing_type", "The data type of {0} is missing.");
	public static final TextLiteral ERW8_I_UNRECOGNIZED_CODE = COLLECTION.new TextLiteral("erw8_i_unrecognized_code", "Unrecognized code {0} in {1}.");
	/**
	 * Its text says the first value is kept when a property has several; {0} is the property and
	 * {1} its owner.
	 */
	public static final TextLiteral ERW8_I_TOO_MANY_PROPERTY_VALUES = COLLECTION.new TextLiteral("erw8_i_too_many_property_values", "The property {0} of {1} has too many values; the first one is kept.");
	public static final TextLiteral ERW8_I_INVALID_ENUMERATION = COLLECTION.new TextLiteral("erw8_i_invalid_enumeration", "Invalid value {0} for the property {1}.");
	/**
	 * The text says a generic database replaces the unknown one, which is named in {0}.
	 */
	public static final TextLiteral ERW8_I_UNKNOWN_DATABASE = COLLECTION.new TextLiteral("erw8_i_unknown_database", "Unknown target database {0}; a generic database is used.");
	/**
	 * According to their texts, these two messages cover saving the tool's model file as XML, the
	 * opposite direction of the export's loading step.
	 */
	public static final TextLiteral ERW8_I_SAVING_AS_XML = COLLECTION.new TextLiteral("erw8_i_saving_as_xml", "Saving the .erwin file as XML.");
	public static final TextLiteral ERW8_I_ERROR_WHEN_SAVING_AS_XML = COLLECTION.new TextLiteral("erw8_i_error_when_saving_as_xml", "ERwin could not save the .erwin file as XML.");
	public static final TextLiteral ERW8_I_UNKNOWN_DATATYPE = COLLECTION.new TextLiteral("erw8_i_unknown_datatype", "Unknown data type {0} of {1}.");
	public static final TextLiteral ERW8_I_DATABASE_DETECTED = COLLECTION.new TextLiteral("erw8_i_database_detected", "Target database: {0}.");
	public static final TextLiteral ERW8_I_DETECTED_FILE_VERSION = COLLECTION.new TextLiteral("erw8_i_detected_file_version", "File version: {0}.");
	public static final TextLiteral ERW8_I_INVALID_SERVER_DEFAULT = COLLECTION.new TextLiteral("erw8_i_invalid_server_default", "Invalid server default value {0} of {1}.");
	public static final TextLiteral ERW8_I_UNKNOWN_LOGICAL_DATATYPE = COLLECTION.new TextLiteral("erw8_i_unknown_logical_datatype", "Unknown logical data type {0} of {1}.");
	public static final TextLiteral ERW8_WAS_NOT_SAVED_IN_CA_REPOSITORY = COLLECTION.new TextLiteral("erw8_was_not_saved_in_ca_repository", "The model {0} was not saved in the model repository.");
	/**
	 * This validation sequence mirrors the export's, but its keys use erw8_i_ and its texts speak
	 * of the XML file rather than the generated XML.
	 */
	public static final TextLiteral ERW8_I_VALIDATING_XML = COLLECTION.new TextLiteral("erw8_i_validating_xml", "Validating the XML file.");
	public static final TextLiteral ERW8_I_GENERATED_XML_VALID = COLLECTION.new TextLiteral("erw8_i_generated_xml_valid", "The XML file is valid.");
	public static final TextLiteral ERW8_I_GENERATED_XML_NOT_VALID = COLLECTION.new TextLiteral("erw8_i_generated_xml_not_valid", "The XML file is not valid: {0}");
	/**
	 * The key carries erw8_e_ although it sits in the import collection; {0} is the attribute and
	 * {1} its owner.
	 */
	public static final TextLiteral ERW8_E_INVALID_ATTRIBUTE = COLLECTION.new TextLiteral("erw8_e_invalid_attribute", "The attribute {0} of {1} is not valid.");
	/**
	 * Same key and text as in the export collection; the two fields are separate constants in
	 * separate classes.
	 */
	public static final TextLiteral ERW8_INITIALIZED_LOGICAL_TYPES = COLLECTION.new TextLiteral("erw8_initialized_logical_types", "Logical data types initialized.");
	/**
	 * This key and the next have no erw8_ prefix; both take two slots, the object or name first
	 * and its container second.
	 */
	public static final TextLiteral COULD_NOT_ADD_OBJECT_TO_SCHEMA = COLLECTION.new TextLiteral("could_not_add_object_to_schema", "Could not add {0} to the schema {1}.");
	public static final TextLiteral DUPLICATE_NAMES = COLLECTION.new TextLiteral("duplicate_names", "Several objects are named {0} in {1}.");
	public static final TextLiteral ERW8_I_DATATYPE_SHOULD_BE_STRING = COLLECTION.new TextLiteral("erw8_i_datatype_should_be_string", "The data type of {0} should be a string type.");
	public static final TextLiteral ERW8_I_CREATING_DATA_SOURCES = COLLECTION.new TextLiteral("erw8_i_creating_data_sources", "Creating data sources.");
	public static final TextLiteral ERW8_I_NAMING_STANDARDS_FILE_IS_NOT_FOUND = COLLECTION.new TextLiteral("erw8_i_naming_standards_file_is_not_found", "The naming standards file {0} is not found.");
	/**
	 * Has no slot, and like the two keys above its key has no erw8_ prefix.
	 */
	public static final TextLiteral OUT_OF_MEMORY = COLLECTION.new TextLiteral("out_of_memory", "Out of memory while importing the model.");
	/**
	 * The only key here with the wrn8_ prefix; {0} is the table that lacks a directory.
	 */
	public static final TextLiteral WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY = COLLECTION.new TextLiteral("wrn8_oracle_external_table_missing_directory", "The Oracle external table {0} has no directory.");
	/**
	 * Going by its text, {0} is the foreign key attribute and {1} the entity whose key attributes
	 * it should match.
	 */
	public static final TextLiteral ERW8_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE = COLLECTION.new TextLiteral("erw8_fk_attribute_is_not_associated_to_ck_attribute", "The foreign key attribute {0} is not associated with a key attribute of {1}.");
}
