/*
 * Defines the "BridgeConstants" collection and the four error texts that the MBLST messages wrap.
 * Each literal pairs a key with its default text, and its numbered placeholders name the bridge
 * list, the bridge or the failure.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the bridge catalogue and of the list of installed bridges.
 */
public class BridgeConstantsLiterals extends TextLiteralCollection {

	private BridgeConstantsLiterals() {
		super("BridgeConstants"); //$NON-NLS-1$
	}

	/**
	 * Must stay above the literals. Each literal is created with COLLECTION.new, and a qualified
	 * creation on a still-null outer instance throws a NullPointerException during class
	 * initialization.
	 */
	private static TextLiteralCollection COLLECTION = new BridgeConstantsLiterals();

	public static final TextLiteralCollection.TextLiteral ERR_LOAD_BRIDGE_LIST = COLLECTION.new TextLiteral("err_load_bridge_list", "Failed to read the list of installed bridges {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral ERR_BRIDGE_LIST_ENTRY = COLLECTION.new TextLiteral("err_bridge_list_entry", "The list of installed bridges {0} has an invalid entry for the bridge {1} ({2}): it needs a known id, the direction Import or Export, and a display name."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral ERR_BRIDGE_DISABLED = COLLECTION.new TextLiteral("err_bridge_disabled", "The bridge {0} ({1}) is installed but disabled."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteralCollection.TextLiteral ERR_NOT_IN_CATALOGUE = COLLECTION.new TextLiteral("err_not_in_catalogue", "The bridge {0} ({1}) has no entry in the bridge catalogue."); //$NON-NLS-1$ //$NON-NLS-2$
}
