package MITI.messages.MIROmgUml2Xmi;

import MITI.literals.OmgUml2XmiImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Messages of the OMG UML 2 XMI import bridge. Texts come from OmgUml2XmiImportLiterals; an ID is
 * MBI_UML2XMI_, the level letter and the rank of the text among that class's messages.
 */
public class MBI_UML2XMI {

	private static final String PREFIX = "OmgUml2XmiImport";

	/**
	 * Returns the prefix of the literal collection, "OmgUml2XmiImport".
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * Arguments: position "line:column", tag name.
	 */
	public static final MessageLiteral UML2_I_UNKNOWN_TAG = new MessageLiteral(
			"MBI_UML2XMI_W0001",
			OmgUml2XmiImportLiterals.UML2_I_UNKNOWN_TAG,
			MessageLevel.WARNING);

	/**
	 * Argument: the feature and the reference that could not be linked ("type=id").
	 */
	public static final MessageLiteral UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED = new MessageLiteral(
			"MBI_UML2XMI_W0004",
			OmgUml2XmiImportLiterals.UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED,
			MessageLevel.WARNING);

	/**
	 * Arguments: exporting tool, its version.
	 */
	public static final MessageLiteral UML2_I_TARGET_TOOL = new MessageLiteral(
			"MBI_UML2XMI_I0007",
			OmgUml2XmiImportLiterals.UML2_I_TARGET_TOOL,
			MessageLevel.INFO);

	/**
	 * Arguments: "UML" or "xmi", detected version.
	 */
	public static final MessageLiteral UML2_I_DETECTED_VERSION = new MessageLiteral(
			"MBI_UML2XMI_I0008",
			OmgUml2XmiImportLiterals.UML2_I_DETECTED_VERSION,
			MessageLevel.INFO);

	/**
	 * Argument: "UML" or "xmi".
	 */
	public static final MessageLiteral UML2_I_CAN_NOT_DETECT = new MessageLiteral(
			"MBI_UML2XMI_W0014",
			OmgUml2XmiImportLiterals.UML2_I_CAN_NOT_DETECT,
			MessageLevel.WARNING);
}
