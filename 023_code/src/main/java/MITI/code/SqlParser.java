/*
 * Handles SQL scripts without building a syntax tree: parse does nothing, and analyze treats the
 * script id as a file path. analyze reads the bytes, drops a leading byte order mark and decodes
 * them with the charset given at construction. It stores the text as the operation of a new
 * classifier map and as the model's Script property, then hands the map to SparkSqlParser.
 */
package MITI.code;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.code.astree.Node;
import MITI.messages.MIRCodeLib.CODELIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Set;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Parser;

/**
 * Parser for SQL based scripts.
 */
public class SqlParser extends ParserAntlrBase {

    /**
     * Read script text from the source URI and remove UTF BOM prefix if available.
     */
    public static class ScriptTextReader {

        /**
         * Returns null after logging when the file cannot be read. The three-byte UTF-8 mark and
         * the two-byte UTF-16 little-endian mark are stripped, e.g. bytes EF BB BF 53 45 become 53
         * 45.
         */
        public static byte[] readScriptText(String sourceURI) {
            byte[] scriptBytes;
            try {
                scriptBytes = Files.readAllBytes(Paths.get(sourceURI));
                if (scriptBytes.length >= 3 && scriptBytes[0] == (byte) 0xEF && scriptBytes[1] == (byte) 0xBB
                        && scriptBytes[2] == (byte) 0xBF) {
                    scriptBytes = Arrays.copyOfRange(scriptBytes, 3, scriptBytes.length);
                } else if (scriptBytes.length >= 2 && scriptBytes[0] == (byte) 0xFF && scriptBytes[1] == (byte) 0xFE) {
                    scriptBytes = Arrays.copyOfRange(scriptBytes, 2, scriptBytes.length);
                }
            } catch (IOException e) {
                CODELIB.ERR_FAILED_LOAD_FILE.log(sourceURI);
                return null;
            }
            return scriptBytes;
        }
    }

    /**
     * Script charset.
     */
    private String charset;

    public SqlParser(File tmpDir, String charset) {
        super(tmpDir);
        this.charset = charset;
    }

    /**
     * Both hooks return null; the parse override here never calls them.
     */
    @Override
    Node parseInternal(Parser parser) {
        return null;
    }

    @Override
    Parser getParser(CharStream reader) {
        return null;
    }

    @Override
    public void parse(String scriptURI, String charsetJava, Set<FunctionParameters> parameters) throws MIRException {
        // do nothing
    }

    @Override
    public void analyze(String scriptId, MIRModel diModel, Set<FunctionParameters> parameters) throws MIRException {
        byte[] scriptBytes = ScriptTextReader.readScriptText(scriptId);
        // Nothing is added to the model when the file cannot be read.
        if (scriptBytes == null) {
            return;
        }
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        String sqlStmt;
        try {
            sqlStmt = new String(scriptBytes, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as MIRException.
            throw new MIRException(e.getMessage(), e);
        }
        classifierMap.setOperation(sqlStmt);
        ((MIRDiModel) diModel).addClassifierMap(classifierMap);
        // Looks up a Script property type of SQL_VARCHAR for the model's element type and stores
        // the full statement text as its value.
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(diModel, diModel.getElementType(), "Script",
                (byte) 0x00, "", "", "SQL_VARCHAR", true), sqlStmt, diModel);
        SparkSqlParser sparkSqlParser = new SparkSqlParser(MIRLogger.getLogger(), (MIRDiModel) diModel);
        sparkSqlParser.parse(classifierMap);
    }
}
