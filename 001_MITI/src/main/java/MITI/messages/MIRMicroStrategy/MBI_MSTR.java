/*
 * Binds each importer message to a fixed code, a level and a text from the import literals of the
 * same name. The letter in each code, E or W, agrees with the MessageLevel beside it.
 * BaseStandaloneSchemaObject throws MSTR_I_ERROR_IMPORTING_OBJECT when an object yields no top
 * classifier.
 */
package MITI.messages.MIRMicroStrategy;

import MITI.literals.MicroStrategyImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Message literals of the MicroStrategy import bridge that its schema object importers log, with
 * texts from MicroStrategyImportLiterals.
 */
public class MBI_MSTR {

	// ========================================================================
	// Message literals
	// ========================================================================
	public static final MessageLiteral MSTR_I_ERROR_IMPORTING_OBJECT = new MessageLiteral(
		"MBI_MSTR_E0001",
		MicroStrategyImportLiterals.MSTR_I_ERROR_IMPORTING_OBJECT,
		MessageLevel.ERROR);

	public static final MessageLiteral MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL = new MessageLiteral(
		"MBI_MSTR_W0002",
		MicroStrategyImportLiterals.MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL,
		MessageLevel.WARNING);

	/**
	 * Logged by createNestedObjects when importFeatureMapExpressionText returns false, with the
	 * element's native type and the name of the feature made from it.
	 */
	public static final MessageLiteral MSTR_I_DEEPLY_NESTED_EXPRESSION = new MessageLiteral(
		"MBI_MSTR_W0003",
		MicroStrategyImportLiterals.MSTR_I_DEEPLY_NESTED_EXPRESSION,
		MessageLevel.WARNING);

	public static final MessageLiteral MSTR_CANNOT_CREATE_TABLE_FROM_SQL = new MessageLiteral(
		"MBI_MSTR_W0004",
		MicroStrategyImportLiterals.MSTR_CANNOT_CREATE_TABLE_FROM_SQL,
		MessageLevel.WARNING);
}
