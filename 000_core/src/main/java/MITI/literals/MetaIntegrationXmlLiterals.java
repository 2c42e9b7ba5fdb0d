/*
 * Defines the "MetaIntegrationXml" collection: the descriptions of the model XML bridges and the
 * display name and help text of their file and directory options. The descriptions pull in the
 * words for an import or export bridge through ${BridgeLib...} macros, so they depend on those
 * keys in BridgeLibLiterals. Each description key is the name of the matching MBLST catalogue
 * constant in lower case, followed by _description.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Texts of the model XML bridges, which read and write the model's own file format.
 */
public class MetaIntegrationXmlLiterals extends TextLiteralCollection {

	private MetaIntegrationXmlLiterals() {
		super("MetaIntegrationXml"); //$NON-NLS-1$
	}

	/**
	 * Declared before the literals, which are built with COLLECTION.new and would throw a
	 * NullPointerException on a null outer instance while the class initializes.
	 */
	private static TextLiteralCollection COLLECTION = new MetaIntegrationXmlLiterals();

	/**
	 * The import description names its input as the file the export bridge writes, so the two
	 * texts describe one round trip.
	 */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_description", "This ${BridgeLib.import_bridge_name} reads a model from a model XML file, as the model XML export bridge writes it."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_export_description", "This ${BridgeLib.export_bridge_name} writes the model to a model XML file."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_metaintegrationxmlexport_metaintegrationdatamodelxml_description", "This ${BridgeLib.export_bridge_name} writes a data model to a model XML file."); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The multi-model import reads a directory made of main.xml plus the model files it names. The
	 * export text below writes that same layout.
	 */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_metaintegrationmultimodelxml_import_description", "This ${BridgeLib.import_bridge_name} reads a set of models from a multi-model XML directory: its main.xml file and the model files it names."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_metaintegrationmultimodelxml_export_description", "This ${BridgeLib.export_bridge_name} writes a set of models to a multi-model XML directory."); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Option texts come in sets: one name with separate import and export descriptions, first for
	 * the file option and then for the directory option.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "Model file"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BP_FILE_IMPORT_DESC = COLLECTION.new TextLiteral("bp_file_import_desc", "The model XML file to read."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BP_FILE_EXPORT_DESC = COLLECTION.new TextLiteral("bp_file_export_desc", "The model XML file to write."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BP_DIRECTORY_NAME = COLLECTION.new TextLiteral("bp_directory_name", "Multi-model directory"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BP_DIRECTORY_IMPORT_DESC = COLLECTION.new TextLiteral("bp_directory_import_desc", "The directory holding the main.xml file to read."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral BP_DIRECTORY_EXPORT_DESC = COLLECTION.new TextLiteral("bp_directory_export_desc", "The directory to write the main.xml file and the model files into."); //$NON-NLS-1$ //$NON-NLS-2$
}
