/*
 * Holds the IbmDataStage bridge's static constants: its option descriptors, the enumerated
 * import-scope values and the coded messages it reports. Each label and description comes from
 * IbmDataStageLiterals. The only work done is building these literals during class initialization,
 * which runs in declaration order, so fields that reference other fields must stay below them.
 */
package MITI.messages.MIRIbmDataStage;

import MITI.literals.IbmDataStageLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

public class MBI_ASCL {

    private static final String PREFIX = "IbmDataStage";
    /**
     * Returns the fixed string held in PREFIX, which is "IbmDataStage".
     */
    public static String prefix(){return PREFIX;}

    /**
     * The three scope entries must be declared before SCOPE_VALUES, because static fields
     * initialize in textual order and a later declaration would leave a null in that array.
     */
    public static final BridgeEnumerationLiteral SCOPE_TABLES = new BridgeEnumerationLiteral("Table definitions only",
            IbmDataStageLiterals.BP_SCOPE_ENUM_TABLES);

    public static final BridgeEnumerationLiteral SCOPE_SEQUENCES = new BridgeEnumerationLiteral("Sequences and standalone jobs",
            IbmDataStageLiterals.BP_SCOPE_ENUM_SEQUENCES);

    public static final BridgeEnumerationLiteral SCOPE_ALL = new BridgeEnumerationLiteral("All supported objects",
            IbmDataStageLiterals.BP_SCOPE_ENUM_ALL);

    /* The value list */
    public static final BridgeOptionEnumerationLiteral SCOPE_VALUES =
            new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] {
                    SCOPE_TABLES,
                    SCOPE_SEQUENCES,
                    SCOPE_ALL});

    /* This is the file option. */

    public static final BridgeOptionLiteral OPTION_FILE =
            new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE,
                    IbmDataStageLiterals.BP_FILE_NAME, IbmDataStageLiterals.BP_FILE_DESC, null);


    /**
     * Enumerated option built from SCOPE_VALUES and also given SCOPE_SEQUENCES, one of that list's
     * three entries; declaring it above SCOPE_VALUES would pass null for both.
     */
    public static final BridgeOptionLiteral OPTION_SCOPE =
            new BridgeOptionLiteral("Import scope", BridgeOptionLiteral.BridgeOptionType.ENUMERATED,
                    IbmDataStageLiterals.BP_SCOPE_NAME, IbmDataStageLiterals.BP_SCOPE_DESC, SCOPE_VALUES, SCOPE_SEQUENCES);


    /**
     * Unlike OPTION_FILE, which passes null as its last argument, this file option passes
     * IbmDataStageLiterals.BP_VARIABLE_VALUES_FILE_DEFAULT there.
     */
    public static final BridgeOptionLiteral BP_VARIABLE_VALUES_FILE =
            new BridgeOptionLiteral("Variable values file", BridgeOptionLiteral.BridgeOptionType.FILE,
                    IbmDataStageLiterals.BP_VARIABLE_VALUES_FILE_NAME, IbmDataStageLiterals.BP_VARIABLE_VALUES_FILE_DESC, IbmDataStageLiterals.BP_VARIABLE_VALUES_FILE_DEFAULT);


    /**
     * STRING-typed option, so it takes free text rather than a file path or an enumerated choice.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS =
            new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, IbmDataStageLiterals.BP_MISCELLANEOUS_NAME, IbmDataStageLiterals.BP_MISCELLANEOUS_DESC, null);


    // Messages
    public static final MessageLiteral UNABLE_TO_OPEN_INPUT_FILE =
            new MessageLiteral("MBI_ASCL_F0002", IbmDataStageLiterals.UNABLE_TO_OPEN_INPUT_FILE,
            MessageLiteral.MessageLevel.FATAL);

    /**
     * In each message code the letter after MBI_ASCL_ matches the level passed: F0002 is FATAL,
     * S0003 STATUS, E0006 ERROR, D0016 DEBUG.
     */
    public static final MessageLiteral PARSING_FILE =
            new MessageLiteral("MBI_ASCL_S0003", IbmDataStageLiterals.PARSING_FILE,
            MessageLiteral.MessageLevel.STATUS);

    public static final MessageLiteral MISMATCHED_CLOSE =
            new MessageLiteral("MBI_ASCL_E0006", IbmDataStageLiterals.MISMATCHED_CLOSE,
            MessageLiteral.MessageLevel.ERROR);

    /**
     * Exposes the shared text literal as it is, not wrapped in a MessageLiteral, so it has no code
     * or level.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_FORMAT_NAME = IbmDataStageLiterals.BRIDGE_FORMAT_NAME;

    public static final MessageLiteral PROCESSING_JOB =
            new MessageLiteral("MBI_ASCL_D0016", IbmDataStageLiterals.PROCESSING_JOB,
            MessageLiteral.MessageLevel.DEBUG);

    /**
     * The W prefix in W0035, and in W0036 below, matches the WARNING level passed.
     */
    public static final MessageLiteral CALLED_JOB_NOT_FOUND =
            new MessageLiteral("MBI_ASCL_W0035", IbmDataStageLiterals.CALLED_JOB_NOT_FOUND,
                    MessageLiteral.MessageLevel.WARNING);

    public static final MessageLiteral CAN_NOT_PROCESS =
            new MessageLiteral("MBI_ASCL_W0036", IbmDataStageLiterals.CAN_NOT_PROCESS,
                    MessageLiteral.MessageLevel.WARNING);
}
