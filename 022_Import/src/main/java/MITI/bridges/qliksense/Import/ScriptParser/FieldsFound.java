package MITI.bridges.qliksense.Import.ScriptParser;

import java.util.Arrays;
import java.util.List;

public class FieldsFound {
    public int fieldsCount;
    public List<String> fields;

    public FieldsFound(String lineText) {
        // Check if the input ends with "lines fetched" or its Cyrillic equivalent
        if (lineText.toLowerCase().endsWith("lines fetched") || lineText.toLowerCase().endsWith("строки выбраны")) {
            // Find the position of the last comma or newline
            int lastCommaIndex = lineText.lastIndexOf(",");
            // "\r\n" is searched first so a CRLF pair is found at its '\r'.
            int lastNewlineIndex = lineText.lastIndexOf("\r\n");
            if (lastNewlineIndex == -1) {
                lastNewlineIndex = lineText.lastIndexOf("\n");
            }
            if (lastNewlineIndex == -1) {
                lastNewlineIndex = lineText.lastIndexOf("\r");
            }

            // If a newline exists, the line count follows it (and may hold commas), so set the last comma index to the newline index
            if (lastNewlineIndex != -1) {
                lastCommaIndex = lastNewlineIndex;
            }

            // Truncate the input at the position of the last comma or newline
            lineText = lineText.substring(0, lastCommaIndex).trim();
        }

        // Define start indices for field parsing
        int startIndex = ScriptParser.indexOfIgnoreCase(lineText, "fields found:");
        // For "2 fields found: A,B", startIndex is 2, fieldStartIndex 15, count 2 and fields ["
        // A", "B"]; names keep their spaces.
        int fieldStartIndex = startIndex + "fields found:".length();

        // Handle Cyrillic variant "поля найдены:"
        if (startIndex == -1) {
            // The Cyrillic marker is matched case-sensitively, unlike the English one.
            startIndex = lineText.indexOf("поля найдены:");
            fieldStartIndex = startIndex + "поля найдены:".length();
        }

        // Parse the number of fields and the list of field names
        fieldsCount = Integer.parseInt(lineText.substring(0, startIndex).trim());
        // Arrays.asList gives a fixed-size list, so add and remove throw.
        fields = Arrays.asList(lineText.substring(fieldStartIndex).split(","));
    }
}
