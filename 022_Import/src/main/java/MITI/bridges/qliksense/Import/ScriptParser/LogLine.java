/*
 * Holds one log line's number, text and timestamp string in public fields that the constructor
 * sets.
 */
package MITI.bridges.qliksense.Import.ScriptParser;

public class LogLine {
    public int lineNumber;
    public String lineText;
    public String timeStamp;

    public LogLine(int lineNumber, String lineText, String timeStamp) {
        this.lineNumber = lineNumber;
        this.lineText = lineText;
        this.timeStamp = timeStamp;
    }
}
