package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Text literals of the OMG UML 2 XMI export bridge, used by the GUI and the resource bundle.
 */
public class OmgUml2XmiExportLiterals extends TextLiteralCollection
{
	/**
	 * Private so that COLLECTION is the only instance, and every constant below shares it.
	 */
	private OmgUml2XmiExportLiterals()
	{
		// The import collection defines the same keys, such as bp_file_name and bp_file_desc, with
		// different text. The name passed here is the only constructor argument that tells the two
		// collections apart.
		super("OmgUml2XmiExport");
	}

	/**
	 * The first call to this method initializes the class, so COLLECTION and every constant below
	 * exist before the lookup runs.
	 */
	public static final TextLiteral get(final String propName)
	{
		return COLLECTION.getLiteral(propName);
	}

	/**
	 * Keep this field above every literal constant. Each constant passes COLLECTION to its
	 * constructor, and static fields are initialized in textual order. Java also rejects a field
	 * initializer that names a static field by its simple name before that field is declared, so
	 * moving this line lower breaks the class.
	 */
	private static TextLiteralCollection COLLECTION = new OmgUml2XmiExportLiterals();

	/**
	 * Description of the export bridge.
	 */
	public static final TextLiteral BRIDGE_SPEC_OMGUML2XMI_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_omguml2xmi_export_description", "This ${BridgeLib.export_bridge_name} generates an XMI (XML Metadata  Interchange format) file with objects, attributes, inheritance, types, relationships and graphical layout (diagrams).  The actual standard specifications provided by the OMG (Object Management Group) are often extended for propietary reasons by the target tool vendor, and in many cases the metadata written to the XMI file is then not consumed by the target tool.  A high-level description of the metadata coverage is provide in the LIMITATIONS.\n" + //
		"\n" + //
		"${BridgeLib.bridge_spec_common_requirements_header}\n" + //
		"n/a\n" + //
		" \n" + //
		"${BridgeLib.bridge_spec_common_faq_header}\n" + //
		"n/a\n" + //
		"\n" + //
		"${BridgeLib.bridge_spec_common_limitations_header}\n" + //
		"\n" + //
		"${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Label of the 'File' property.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");

	/**
	 * Description of the 'File' property.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Generates an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format.");

	/**
	 * Default value of the 'File' property.
	 */
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

	/**
	 * Label of the 'UML Version' property.
	 */
	public static final TextLiteral BP_UML_VERSION_NAME = COLLECTION.new TextLiteral("bp_uml_version_name", "UML Version");

	/**
	 * Description of the 'UML Version' property.
	 */
	public static final TextLiteral BP_UML_VERSION_DESC = COLLECTION.new TextLiteral("bp_uml_version_desc", "Allows you to specify UML version your tool supports.");

	/**
	 * The 'UML Version' enumeration value '2.1'.
	 */
	public static final TextLiteral BP_UML_VERSION_ENUM_2_1 = COLLECTION.new TextLiteral("bp_uml_version_enum_2_1", "2.1");

	/**
	 * Label of the 'Miscellaneous' property.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");

	/**
	 * Description of the 'Miscellaneous' property.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_export_options}");

	/**
	 * Default value of the 'Miscellaneous' property.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	/**
	 * Message triggered when a property contains an unexpected value
	 */
	public static final TextLiteral UML2_E_UNEXPECTED_PROPERTY_VALUE = COLLECTION.new TextLiteral("uml2_e_unexpected_property_value", "The property '{0}' has an unexpected value: '{1}'");

	/**
	 * Message reported when the bridge starts exporting the XMI file.
	 */
	public static final TextLiteral UML2_E_EXPORTING = COLLECTION.new TextLiteral("uml2_e_exporting", "Exporting...");
}
