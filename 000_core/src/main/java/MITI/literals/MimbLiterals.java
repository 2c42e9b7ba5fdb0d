/*
 * Defines the "Mimb" collection of texts for the bridge executable's messages: option checks, the
 * banner of an import or export run, progress lines and failures. Each literal pairs a key with
 * its default English text. Placeholders {0}, {1}... are filled in order; in
 * TOOL_BRIDGE_PARAMETER, for example, {0} is the option and {1} its value.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals of the messages of the bridge executable (MIMB).
 */
public class MimbLiterals extends TextLiteralCollection {

	private MimbLiterals() {
		super("Mimb"); //$NON-NLS-1$
	}

	/**
	 * Must come before the literals, since each one is built through it with COLLECTION.new; a
	 * null instance there would make class initialization fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new MimbLiterals();

	/**
	 * The three option checks differ in what they report. A bad value names the option and the
	 * value, a missing mandatory option names only the option, and an unknown option is reported
	 * as ignored.
	 */
	public static final TextLiteral TOOL_INVALID_BRIDGE_OPTION_VALUE = COLLECTION.new TextLiteral("tool_invalid_bridge_option_value", "Invalid value for the bridge option {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_INVALID_MANDATORY_OPTION = COLLECTION.new TextLiteral("tool_invalid_mandatory_option", "The mandatory bridge option {0} has no value."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_INVALID_BRIDGE_OPTION = COLLECTION.new TextLiteral("tool_invalid_bridge_option", "Unknown bridge option {0}, ignored."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_INVALID_FILE_EXTENSION = COLLECTION.new TextLiteral("tool_invalid_file_extension", "The file {0} does not have one of the expected extensions: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The import and export banners have the same shape: {0} and {1} before the parenthesis and
	 * two version values, {2} and {3}, inside it.
	 */
	public static final TextLiteral TOOL_IMPORT_SPECIFICATION = COLLECTION.new TextLiteral("tool_import_specification", "Importing from {0} {1} (versions {2}, {3})"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_EXPORT_SPECIFICATION = COLLECTION.new TextLiteral("tool_export_specification", "Exporting to {0} {1} (versions {2}, {3})"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * {2} is the start of the run, placed after the model kind {0} and the bridge {1}; the export
	 * text below has the same order.
	 */
	public static final TextLiteral TOOL_MODEL_IMPORT = COLLECTION.new TextLiteral("tool_model_import", "Import of a {0} model with {1}, started {2}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_MODEL_EXPORT = COLLECTION.new TextLiteral("tool_model_export", "Export of a {0} model with {1}, started {2}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_IMPORT_BRIDGE = COLLECTION.new TextLiteral("tool_import_bridge", "Import bridge {0} version {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_EXPORT_BRIDGE = COLLECTION.new TextLiteral("tool_export_bridge", "Export bridge {0} version {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_BRIDGE_PARAMETER = COLLECTION.new TextLiteral("tool_bridge_parameter", "Bridge option {0} = {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral DBG_MOVING_FILES = COLLECTION.new TextLiteral("dbg_moving_files", "Moving {0} to {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral CALLING_RUN_METHOD = COLLECTION.new TextLiteral("calling_run_method", "Running the bridge."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_MODEL_IMPORTED = COLLECTION.new TextLiteral("tool_model_imported", "Model imported, {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * {0} is the bridge and {1} the operating system it is not available on.
	 */
	public static final TextLiteral BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM = COLLECTION.new TextLiteral("bridge_not_available_for_operating_system", "The bridge {0} is not available on {1}."); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral GENERAL_ERROR = COLLECTION.new TextLiteral("general_error", "Error: {0}"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Both texts take the bridge as {0} and the failure text as {1}.
	 */
	public static final TextLiteral TOOL_CANNOT_GET_SPECS = COLLECTION.new TextLiteral("tool_cannot_get_specs", "Cannot get the specification of the bridge {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final TextLiteral TOOL_CANNOT_GET_OPTS = COLLECTION.new TextLiteral("tool_cannot_get_opts", "Cannot get the options of the bridge {0}: {1}"); //$NON-NLS-1$ //$NON-NLS-2$
}
