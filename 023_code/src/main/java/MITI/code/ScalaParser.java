/*
 * Parses Scala 2.11 source and analyzes stored entries with an ExecutionTreeAnalyzer configured
 * for Java-style modules. The constructor makes "main" the default driver function, so a script
 * parsed with null parameters is scanned from main. analyze adds the Scala extension loader and
 * initializes. It then adds the bootstrap loader, the spark variable, the Scala interpreter and
 * the registered handlers before executing the entry.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.ExtensionModuleLoader;
import MITI.code.analyzer.ModuleLoader;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.Node;
import MITI.code.interpreter.scala.ScalaInterpreter;
import MITI.code.parser.scala.Scala211Lexer;
import MITI.code.parser.scala.Scala211Parser;
import MITI.code.parser.scala.Scala211VisitorImpl;
import MITI.sdk.MIRModel;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.TokenSource;

public class ScalaParser extends ParserAntlrBase {
    /**
     * After the base setup, preloads the scala, scala.collection and java.lang modules, passing no
     * analyzer to those loads; copy builds a new instance from this one.
     */
    static class ScalaExtensionModuleLoader extends ExtensionModuleLoader {
        private ScalaExtensionModuleLoader(ScalaExtensionModuleLoader copy) {
            super(copy);
        }

        public ScalaExtensionModuleLoader() {
            super(null, "scala", "java");
        }

        @Override
        public void initialize(ExecutionTreeAnalyzer analyzer) {
            super.initialize(analyzer);
            load("scala", null, Collections.emptyMap(), null);
            load("scala.collection", null, Collections.emptyMap(), null);
            load("java.lang", null, Collections.emptyMap(), null);
        }

        @Override
        public ModuleLoader copy() {
            return new ScalaExtensionModuleLoader(this);
        }
    }

    /**
     * Constructor.
     *
     * @param tmpDir The temp directory.
     */
    public ScalaParser(File tmpDir) throws MIRException {
        super(tmpDir);
        defaultDriverFunctions.add("main");
    }

    /**
     * Creates only the Scala lexer over the stream; getParser builds its own lexer rather than
     * calling this.
     */
    TokenSource getLexer(CharStream charStream) {
        return new Scala211Lexer(charStream);
    }

    @Override
    public void analyze(String scriptId, MIRModel diModel, Set<FunctionParameters> parameters) throws MIRException {
        CompilationEntry executionEntry = getExecutionEntry(scriptId);
        // An id with no stored entry is ignored.
        if (executionEntry == null) {
            return;
        }
        diModel.setPhysicalName(String.valueOf(executionEntry.getModuleId()));
        ExecutionTreeAnalyzer analyzer = new ExecutionTreeAnalyzer("java", diModel);
        analyzer.addModuleLoader(new ScalaExtensionModuleLoader());
        // Here initialize runs before the bootstrap loader is added, so only the Scala extension
        // loader is present during initialization.
        analyzer.initialize();
        BootstrapModuleLoader loader = new BootstrapModuleLoader(bmlCache, scriptId);
        analyzer.addModuleLoader(loader);
        analyzer.makeVariableAvailable("org.apache.spark.sql.SparkSession", "spark");
        analyzer.addInterpreter(new ScalaInterpreter(analyzer, loader));
        for (Map.Entry<String, TransformationHandlerBase> entry : registeredHandlers.entrySet()) {
            analyzer.addOperationHandler(entry.getKey(), entry.getValue());
        }
        executionEntry.execute(analyzer, parameters);
    }

    @Override
    Node parseInternal(Parser parser) {
        Scala211Parser sparser = (Scala211Parser) parser;
        // compilationUnit is the grammar's whole-file entry rule.
        Scala211Parser.CompilationUnitContext context = sparser.compilationUnit();
        Scala211VisitorImpl visitor = new Scala211VisitorImpl();
        return visitor.visit(context);
    }

    @Override
    Parser getParser(CharStream reader) {
        Scala211Lexer lexer = new Scala211Lexer(reader);
        CommonTokenStream stream = new CommonTokenStream(lexer);
        return new Scala211Parser(stream);
    }
}
