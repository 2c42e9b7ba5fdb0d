/*
 * Parses Python 3 source into a Node tree and analyzes stored entries with an
 * ExecutionTreeAnalyzer set up for Python. File scripts go through the inherited parse. analyze
 * then adds module loaders, the interpreter and the registered handlers, and executes the entry.
 * parse(String, MIRModel) does both steps at once for script text under the fixed id "tmp", while
 * parseExpression only returns the tree.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.ExecutionTreeScanner;
import MITI.code.analyzer.ExtensionModuleLoader;
import MITI.code.analyzer.ModuleLoader;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.Node;
import MITI.code.interpreter.python.PythonInterpreter;
import MITI.code.parser.python.Python3Lexer;
import MITI.code.parser.python.Python3Parser;
import MITI.code.parser.python.Python3VisitorImpl;
import MITI.messages.MIRCodeLib.CODELIB;
import MITI.sdk.MIRModel;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Parser;

/**
 * Python parser.
 */
public class PythonParser extends ParserAntlrBase {
    /**
     * Wrapper for symbol table to register default module level properties.
     */
    static class PythonExtensionModuleLoader extends ExtensionModuleLoader {
        /**
         * Path of a script currently run.
         */
        private String path;

        private PythonExtensionModuleLoader(ExtensionModuleLoader copy) {
            super(copy);
        }

        public PythonExtensionModuleLoader(String path) {
            super(null, "python36", "python");
            this.path = path;
        }

        /**
         * Runs the base setup first, then loads the common module and exposes __file__ with the
         * script path as its value. It then loads SparkSession and its sql member from the pyspark
         * modules.
         */
        @Override
        public void initialize(ExecutionTreeAnalyzer analyzer) {
            super.initialize(analyzer);
            load("python36.common", null, Collections.emptyMap(), analyzer);
            ExecutionAtom atom = new ExecutionAtom("__file__");
            atom.setValue(path);
            symbolTable.registerMember(null, atom);
            Map<String, String> members = new HashMap<>();
            members.put("SparkSession", "SparkSession");
            load("pyspark.sql.session", null, members, analyzer);
            members = new HashMap<>();
            members.put("sql", "sql");
            load("pyspark.sql.session.SparkSession", null, members, analyzer);
        }

        @Override
        public ModuleLoader copy() {
            return new PythonExtensionModuleLoader(this);
        }
    }

    /**
     * Handed to each BootstrapModuleLoader created in analyze; null until setDirectoryPath is
     * called.
     */
    private String directoryPath;
    /**
     * Constructor.
     *
     * @param tmpDir     Temp directory path.
     * @param pathPrefix Path prefix, not used.
     */
    public PythonParser(File tmpDir, String pathPrefix) {
        super(tmpDir);
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    @Override
    Parser getParser(CharStream reader) {
        Python3Lexer lexer = new Python3Lexer(reader);
        CommonTokenStream tokenStream = new CommonTokenStream(lexer);
        return new Python3Parser(tokenStream);
    }

    @Override
    public Node parseInternal(Parser parser) {
        Python3Parser pp = (Python3Parser) parser;
        Python3Parser.File_inputContext file = pp.file_input();
        Python3VisitorImpl visitor = new Python3VisitorImpl();
        Node node = visitor.visit(file);
        return node;
    }

    /**
     * Parse Python script from string.
     *
     * @param script    The script itself.
     * @param diModel    DI model to append result in.
     * @throws MIRException If processing fails.
     */
    public void parse(String script, MIRModel diModel) throws MIRException {
        // Each call reuses the id "tmp", so it replaces the previous string script's entry. Unlike
        // the file parse, the default ANTLR error listeners stay attached, no overrides are
        // applied and the scanner gets no driver functions.
        String scriptId = "tmp";
        CodePointCharStream reader = CharStreams.fromString(script);
        Python3Parser parser = (Python3Parser) getParser(reader);
        Node node = parseInternal(parser);
        CompilationEntry container = new CompilationEntry(scriptId, node, tmpDir, bmlCache);
        ExecutionTreeScanner scanner = new ExecutionTreeScanner(container, Collections.emptySet());
        scanner.analyze(node);
        addExecutionEntry(container);
        analyze(scriptId, diModel, Collections.emptySet());
    }

    /**
     * Parses the text as a whole file and returns the tree without registering an entry or
     * resetting positions.
     */
    public Node parseExpression(String script) {
        CodePointCharStream reader = CharStreams.fromString(script);
        Python3Lexer lexer = new Python3Lexer(reader);
        CommonTokenStream stream = new CommonTokenStream(lexer);
        Python3Parser parser = new Python3Parser(stream);
        Python3Parser.File_inputContext file = parser.file_input();
        Python3VisitorImpl visitor = new Python3VisitorImpl();
        Node node = visitor.visit(file);
        return node;
    }

    @Override
    public void analyze(String scriptId, MIRModel diModel, Set<FunctionParameters> parameters) throws MIRException {
        CompilationEntry container = getExecutionEntry(scriptId);
        // An id never stored by parse is silently ignored.
        if (container == null) {
            return;
        }
        diModel.setPhysicalName(String.valueOf(container.getModuleId()));
        CODELIB.DBG_APPLY_PARAMETERS.log(parameters != null ? parameters.toString() : "");
        ExecutionTreeAnalyzer analyzer = new ExecutionTreeAnalyzer("python", diModel);
        // The script id doubles as the __file__ value seen by the script; loaders are added before
        // initialize, variables after it.
        analyzer.addModuleLoader(new PythonExtensionModuleLoader(scriptId));
        BootstrapModuleLoader loader = new BootstrapModuleLoader(bmlCache, scriptId);
        loader.setDirectoryPath(directoryPath);
        analyzer.addModuleLoader(loader);
        analyzer.initialize();
        analyzer.makeVariableAvailable("pyspark.sql.session.SparkSession", "spark");
        analyzer.makeVariableAvailable("pyspark.sql.context.SQLContext", "sqlContext");
        analyzer.addInterpreter(new PythonInterpreter(analyzer, loader));
        // Every handler registered on this parser is copied into the analyzer before execution.
        for (Map.Entry<String, TransformationHandlerBase> entry : registeredHandlers.entrySet()) {
            analyzer.addOperationHandler(entry.getKey(), entry.getValue());
        }
        // Parameters reach the stored entry only here; null is passed through unchanged.
        container.execute(analyzer, parameters);
    }
}
