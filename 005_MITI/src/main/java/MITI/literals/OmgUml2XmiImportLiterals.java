package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Text literals of the OMG UML 2 XMI import bridge, used by the GUI and the resource bundle.
 */
public class OmgUml2XmiImportLiterals extends TextLiteralCollection
{
	/**
	 * Private so that COLLECTION stays the only instance. Code outside reaches the text only
	 * through the public constants or through get.
	 */
	private OmgUml2XmiImportLiterals()
	{
		// This name differs from "OmgUml2XmiExport", and that difference matters because both
		// classes reuse the keys bp_file_name, bp_file_desc, bp_file_default,
		// bp_miscellaneous_name, bp_miscellaneous_desc and bp_miscellaneous_default with different
		// text. For example, bp_file_desc starts with "Imports" here and with "Generates" in the
		// export collection. Renaming one collection to match the other would leave two identical
		// name and key pairs with conflicting text.
		super("OmgUml2XmiImport");
	}

	/**
	 * propName is the key string given as the second TextLiteral argument, such as
	 * "uml2_i_detected_version". It is not the Java field name UML2_I_DETECTED_VERSION. getLiteral
	 * decides what happens for an unknown key, a null key or a key that differs only in case.
	 */
	public static final TextLiteral get(final String propName)
	{
		// Several messages here take positional arguments, and some reuse an index.
		// UML2_I_UML_NOT_SUPPORTED_ERROR uses {0} and {1} twice each, so a caller supplies two
		// values, not four. With "1.4" and "1.2" the same pair shows up in both halves of that
		// message. UML2_I_UNKNOWN_TAG, UML2_I_TARGET_TOOL and UML2_I_DETECTED_VERSION also take
		// two values, while UML2_I_COULD_NOT_PARSE_FILE and UML2_S_PARSING_FILE take one. The
		// empty defaults, such as bp_root_package_default and bp_miscellaneous_desc, are ordinary
		// literals and are still returned for their keys.
		return COLLECTION.getLiteral(propName);
	}

	/**
	 * Keep this field above all the constants below, for the same ordering reason as in the export
	 * collection. Static initializers run top to bottom, and every TextLiteral below is
	 * constructed with COLLECTION as its first argument. That includes the two long bridge
	 * descriptions, whose concatenated strings are built at the same moment. If this line moved
	 * below them, the class would not compile. Because the field is static, the whole set is
	 * created once per class loader, on first use of the class.
	 */
	private static TextLiteralCollection COLLECTION = new OmgUml2XmiImportLiterals();

	/**
	 * Description of the import bridge for MagicDraw files.
	 */
	public static final TextLiteral BRIDGE_SPEC_OMGUML2XMINOMAGICMAGICDRAW_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_omguml2xminomagicmagicdraw_import_description", "Imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) 2.x XML Metadata Interchange (XMI) 2.x file format. While the OMG specification is clear on some metadata concepts, some concepts are not fully defined.\n" + //
		"\n" + //
		"REQUIREMENTS\n" + //
		"Generate a supported OMG 2.x XMI file:\n" + //
		"\n" + //
		"1. Open the project with the model to export in MagicDraw.\n" + //
		"2. Go to the File menu and select Export To > UML 2.5 XMI File.\n" + //
		"3. Specify a file to export to.\n" + //
		" \n" + //
		"FREQUENTLY ASKED QUESTIONS\n" + //
		"n/a\n" + //
		"\n" + //
		"LIMITATIONS\n" + //
		"Refer to the current general known limitations at http://docs.example/Products/MIMB/MIMBKnownLimitations.html or bundled in Documentation/ReadMe/MIMBKnownLimitations.html\n" + //
		"\n" + //
		"SUPPORT\n" + //
		"Provide a troubleshooting package with debug log. Debug log can be set in the UI or in conf/conf.properties with MIR_LOG_LEVEL=6\n" + //
		"\n" + //
		"Imports MagicDraw specific info:\n" + //
		"\n" + //
		"- Diagram information including objects contained, object placement, color, font and other graphical information\n" + //
		"- The 'PrimaryKey' and 'ForeignKey' stereotypes (Cameo Data Modeler plugin)\n" + //
		"- Database schema details (Cameo Data Modeler plugin)");

	/**
	 * Description of the import bridge.
	 */
	public static final TextLiteral BRIDGE_SPEC_OMGUML2XMI_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_omguml2xmi_import_description", "Imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) 2.x XML Metadata Interchange (XMI) 2.x file format. While the OMG specification is clear on some metadata concepts, some concepts are not fully defined, including:\n" + //
		"\n" + //
		"- Diagram information including objects contained, object placement, color, font and other graphical information.\n" + //
		"- Data type information including standard native data type information that may be mapped consistently to the MIR metamodel.\n" + //
		"\n" + //
		"Because of this flexibility, potential non-conformities exist between XMI exported from various design tools which support the 2.x format. Three tools are explicitly supported: Borland Together, IBM Rational Software Architect, and Sparx Enterprise Architect. These tools vary in their support for the specification and the way in which they vary from it, thus it is important to refer to this bridge mapping specs for the specific tool in order to determine what metadata is migrated and to what extent.\n" + //
		"\n" + //
		"REQUIREMENTS\n" + //
		"n/a\n" + //
		" \n" + //
		"FREQUENTLY ASKED QUESTIONS\n" + //
		"n/a\n" + //
		"\n" + //
		"LIMITATIONS\n" + //
		"Refer to the current general known limitations at http://docs.example/Products/MIMB/MIMBKnownLimitations.html or bundled in Documentation/ReadMe/MIMBKnownLimitations.html\n" + //
		"\n" + //
		"SUPPORT\n" + //
		"Provide a troubleshooting package with debug log. Debug log can be set in the UI or in conf/conf.properties with MIR_LOG_LEVEL=6\n" + //
		"\n" + //
		"THIRD-PARTY TOOL SPECIFIC INFORMATION\n" + //
		"\n" + //
		"BORLAND TOGETHER\n" + //
		"\n" + //
		"Generating a supported OMG 2.x XMI file:\n" + //
		"\n" + //
		"1. Open the project with the model to export in Borland Together\n" + //
		"2. Right-click on the Project in the Project Browser\n" + //
		"3. Select 'Export Model to XMI'\n" + //
		"\n" + //
		"Summary of Known limitations:\n" + //
		"\n" + //
		"Diagramming information is not imported.\n" + //
		"\n" + //
		"IBM RATIONAL SOFTWARE ARCHITECT (RSA)\n" + //
		"\n" + //
		"Generating a supported OMG 2.x XMI file:\n" + //
		"\n" + //
		"1. Open the model to export in IBM RSA\n" + //
		"2. Go to the 'File' menu and select 'Export'\n" + //
		"3. Select 'Other' > 'UML 2.1 XMI Interchange Model'\n" + //
		"4. Browse to the model you wish to export and select it\n" + //
		"5. Specify a file to export to\n" + //
		"\n" + //
		"Summary of Known limitations:\n" + //
		"\n" + //
		"1. Diagramming information is not exported to XMI and thus not imported\n" + //
		"2. User defined properties (UDPs) are not exported to XMI and thus not imported\n" + //
		"\n" + //
		"SPARX ENTERPRISE ARCHITECT\n" + //
		"\n" + //
		"Generating a supported OMG 2.x XMI file:\n" + //
		"\n" + //
		"1. Open the project with the model to export in Sparx EA\n" + //
		"2. Right-click on the Project in the Project Browser\n" + //
		"3. Select 'Export Model to XMI'\n" + //
		"4. Select 'XMI 2.1'\n" + //
		"\n" + //
		"Summary of Known limitations:\n" + //
		"\n" + //
		"Diagramming information is not exported to XMI and thus not imported.\n" + //
		"\n" + //
		"VISUAL PARADIGM FOR UML\n" + //
		"\n" + //
		"Generating a supported OMG 2.x UML XMI file:\n" + //
		"\n" + //
		"1. Open the project with the model to export in the tool\n" + //
		"2. Go to the File menu and select Export -> XMI\n" + //
		"3. Inside the 'Export XMI' dialog box be sure to select the following items (in the 'XMI Version' section):\n" + //
		"- 'XMI 2.1'\n" + //
		"- 'Export to for UML2'\n" + //
		"- 'Export Data Type to: UML Primitive Type'\n" + //
		"- 'Export ... to Interface'\n" + //
		"- 'Export Interface Realization'\n" + //
		"\n" + //
		"Summary of Known limitations:\n" + //
		"\n" + //
		"Diagramming information is not exported to XMI and thus not imported.");

	/**
	 * Label of the 'File' property.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");

	/**
	 * Description of the 'File' property.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format. Imports versions of the UML 2.1 metamodel and XMI 2.1 format.");

	/**
	 * Default value of the 'File' property.
	 */
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

	/**
	 * Label of the 'Top Package' property.
	 */
	public static final TextLiteral BP_ROOT_PACKAGE_NAME = COLLECTION.new TextLiteral("bp_root_package_name", "Top Package");

	/**
	 * Description of the 'Top Package' property.
	 */
	public static final TextLiteral BP_ROOT_PACKAGE_DESC = COLLECTION.new TextLiteral("bp_root_package_desc", "The metamodel requires that all model elements (Classes, Associations...) belong to a package. Whenever any element is not explicitly associated to a package it is stored in a special package. This option specifies the name of that package. If there is a single top level package by that name in the model, package is considered optional so that it will not appear in the destination model if the destination tool does not require all objects to be in the package.");

	/**
	 * Default value of the 'Top Package' property.
	 */
	public static final TextLiteral BP_ROOT_PACKAGE_DEFAULT = COLLECTION.new TextLiteral("bp_root_package_default", "");

	/**
	 * Label of the 'Miscellaneous' property.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");

	/**
	 * Description of the 'Miscellaneous' property.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "");

	/**
	 * Default value of the 'Miscellaneous' property.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	/**
	 * Message following a log header, naming an unknown tag that is skipped.
	 */
	public static final TextLiteral UML2_I_UNKNOWN_TAG = COLLECTION.new TextLiteral("uml2_i_unknown_tag", "{0} : Skipping the unknown tag '{1}'");

	/**
	 * Message reported when the bridge could not parse the given file.
	 */
	public static final TextLiteral UML2_I_COULD_NOT_PARSE_FILE = COLLECTION.new TextLiteral("uml2_i_could_not_parse_file", "Could not parse file '{0}'");

	/**
	 * Message reported when the bridge could not add a handler.
	 */
	public static final TextLiteral UML2_I_DBG_HANDLER_ERROR = COLLECTION.new TextLiteral("uml2_i_dbg_handler_error", "Could not add a handler for \"{0}\"");

	/**
	 * Message for reporting an error while creating a relationship
	 */
	public static final TextLiteral UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED = COLLECTION.new TextLiteral("uml2_i_relationship_creating_error_detailed", "An error occurred while creating a relationship: '{0}'");

	/**
	 * Message reported when the bridge encountered an XML error while parsing.
	 */
	public static final TextLiteral UML2_I_XML_ERROR = COLLECTION.new TextLiteral("uml2_i_xml_error", "An XML parsing error occurred '{0}'. This file may not be a valid XML file");

	/**
	 * Message reported when the bridge does not recognize a file as a valid UML2 file.
	 */
	public static final TextLiteral UML2_I_BAD_HEADERUML2_ERROR = COLLECTION.new TextLiteral("uml2_i_bad_headeruml2_error", "This file may not be a valid UML2 file.");

	/**
	 * Information message naming the tool whose conventions the file follows.
	 */
	public static final TextLiteral UML2_I_TARGET_TOOL = COLLECTION.new TextLiteral("uml2_i_target_tool", "This file follows {0} '{1}' conventions");

	/**
	 * Message reported when the bridge identifies a version.
	 */
	public static final TextLiteral UML2_I_DETECTED_VERSION = COLLECTION.new TextLiteral("uml2_i_detected_version", "Detected {0} version {1}");

	/**
	 * Message displayed while parsing the extensions
	 */
	public static final TextLiteral UML2_S_PARSING_EXTENSIONS = COLLECTION.new TextLiteral("uml2_s_parsing_extensions", "Parsing tool specific extensions");

	/**
	 * Message displayed while importing extensions
	 */
	public static final TextLiteral UML2_S_PROCESSING_EXTENSIONS = COLLECTION.new TextLiteral("uml2_s_processing_extensions", "Importing tool specific extensions");

	/**
	 * Message displayed while importing UML2 elements
	 */
	public static final TextLiteral UML2_S_PROCESSING_ELEMENTS = COLLECTION.new TextLiteral("uml2_s_processing_elements", "Importing elements...");

	/**
	 * Message reported while importing UML2 types
	 */
	public static final TextLiteral UML2_S_PROCESSING_TYPES = COLLECTION.new TextLiteral("uml2_s_processing_types", "Importing types...");

	/**
	 * Message reported while importing UML2 relationships
	 */
	public static final TextLiteral UML2_S_PROCESSING_RELATIONSHIPS = COLLECTION.new TextLiteral("uml2_s_processing_relationships", "Importing relations...");

	/**
	 * Message reported when the bridge could not detect a version.
	 */
	public static final TextLiteral UML2_I_CAN_NOT_DETECT = COLLECTION.new TextLiteral("uml2_i_can_not_detect", "Can not detect the {0} version");

	/**
	 * Message displayed with the name of the file while parsing
	 */
	public static final TextLiteral UML2_S_PARSING_FILE = COLLECTION.new TextLiteral("uml2_s_parsing_file", "Parsing file '{0}'");

	/**
	 * Message reported while importing diagrams
	 */
	public static final TextLiteral UML2_S_CREATING_DIAGRAMS = COLLECTION.new TextLiteral("uml2_s_creating_diagrams", "Importing diagrams...");

	/**
	 * Warning message reported when an object could not be added to its
	 * owner schema.
	 */
	public static final TextLiteral UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA = COLLECTION.new TextLiteral("uml2_w_could_not_add_object_to_schema", "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name.");

	/**
	 * Message reported while importing keys.
	 */
	public static final TextLiteral UML2_S_CREATING_KEYS = COLLECTION.new TextLiteral("uml2_s_creating_keys", "Importing keys...");

	/**
	 * Error message reported when the source model uses an unsupported UML or XMI version
	 */
	public static final TextLiteral UML2_I_UML_NOT_SUPPORTED_ERROR = COLLECTION.new TextLiteral("uml2_i_uml_not_supported_error", "The bridge supports UML 2.x XMI 2.x, while the source model contains UML {0} XMI {1}. Please use the bridge that supports UML {0} XMI {1}.");
}
