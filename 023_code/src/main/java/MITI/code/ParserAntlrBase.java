/*
 * Parses a script file with a grammar supplied by a subclass and turns the tree into a registered
 * compilation entry. parse reads the file in the given charset and builds the tree through
 * getParser and parseInternal while MitiLogListener logs syntax errors. It then swaps in functions
 * whose parameters carry override source text and chooses the driver function names. Finally it
 * runs an ExecutionTreeScanner with every registered namespace reader and stores the entry through
 * addExecutionEntry. Override fragments are parsed through the same getParser and parseInternal
 * path as whole files.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionTreeScanner;
import MITI.code.analyzer.NamespaceReader;
import MITI.code.analyzer.NamespaceReaderBase;
import MITI.code.astree.Node;
import MITI.messages.MIRCodeLib.CODELIB;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.DiagnosticErrorListener;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * ANTLR grammar based parser, contain generic logic for the script processing.
 */

abstract class ParserAntlrBase extends ParserBase {
    /**
     * Logs syntax errors and remembers whether any occurred; ambiguity diagnostics are ignored.
     */
    private static class MitiLogListener extends BaseErrorListener {
        /**
         * Set by the first real syntax error and never cleared, so each parse run creates its own
         * listener and checks this flag afterwards to emit a single warning.
         */
        private boolean hasErrors;

        @Override
        public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
                                String msg, RecognitionException e) {
            // DiagnosticErrorListener reports ambiguities by calling syntaxError on every listener
            // with messages that begin with these report names, so they are dropped here and do
            // not count as errors.
            if (msg != null && (msg.startsWith("reportAmbiguity") || msg.startsWith("reportAttemptingFullContext")
                    || msg.startsWith("reportContextSensitivity"))) {
                return;
            }
            // The listener is only attached to Parser instances here, so the cast holds; the stack
            // comes innermost rule first and is reversed to read outermost first.
            List<String> stack = ((Parser) recognizer).getRuleInvocationStack();
            Collections.reverse(stack);
            hasErrors = true;
            CODELIB.DBG_PARSING_SYNTAX_ERROR_DETAILS.log(String.valueOf(stack), String.valueOf(line),
                    String.valueOf(charPositionInLine), String.valueOf(offendingSymbol), msg);
        }
    }

    /**
     * Constructor.
     *
     * @param tmpDir The temp directory.
     */
    public ParserAntlrBase(File tmpDir) {
        super(tmpDir);
    }

    /**
     * Replaces function definitions with ones parsed from override text and returns true once any
     * override is applied. Null arguments, or no non-empty override, give false. Names match the
     * qualified keys of getFunctions, e.g. a parameter named "pkg.run" targets function run in
     * package pkg.
     */
    private boolean overrideFunctions(Set<FunctionParameters> parameters, Node ast) throws MIRException {
        if (parameters == null || ast == null) {
            return false;
        }
        Map<String, String> overrides = new HashMap<>();
        for (FunctionParameters p : parameters) {
            // If two parameters share a name, the one the set yields last wins.
            if (p.getOverride() != null && !p.getOverride().isEmpty()) {
                overrides.put(p.getName(), p.getOverride());
            }
        }
        if (overrides.isEmpty()) {
            return false;
        }
        boolean updated = false;
        // Collected once from the original tree, before any replacement.
        Map<String, Node> functions = getFunctions(ast);
        for (Map.Entry<String, String> entry : overrides.entrySet()) {
            CODELIB.STS_OVERRIDING_FUNCTION.log(entry.getKey());
            CODELIB.DBG_DETAILS.log(entry.getValue());
            Parser parser = getParser(CharStreams.fromString(entry.getValue()));
            parser.removeErrorListeners();
            parser.addErrorListener(new DiagnosticErrorListener());
            MitiLogListener errorListener = new MitiLogListener();
            parser.addErrorListener(errorListener);
            Node newFunction = parseInternal(parser);
            if (errorListener.hasErrors) {
                CODELIB.WRN_PARSING_ERRORS.log();
            }
            // Positions from the fragment parse are relative to the override text, so they are
            // reset before the nodes join the script tree.
            resolvePositions(newFunction);
            Node oldFunction = functions.get(entry.getKey());
            // An unknown name adds the new function as a sibling of the root. A node with a parent
            // is swapped among that parent's children. A top-level node is spliced out of the
            // sibling chain through its predecessor. When the old function is the root itself, the
            // new one only takes over its sibling link.
            if (oldFunction == null) {
                ast.addSibling(newFunction);
            } else if (oldFunction.getParent() != null) {
                oldFunction.getParent().removeChild(oldFunction);
                oldFunction.getParent().addChild(newFunction);
            } else if (ast != oldFunction) {
                Node prev = ast;
                while (prev != null) {
                    if (prev.getSibling() == oldFunction) {
                        newFunction.setSibling(oldFunction.getSibling());
                        oldFunction.setSibling(null);
                        prev.setSibling(newFunction);
                        break;
                    }
                    prev = prev.getSibling();
                }
            } else {
                newFunction.setSibling(oldFunction.getSibling());
                oldFunction.setSibling(null);
            }
            updated = true;
        }
        return updated;
    }

    @Override
    public void parse(String scriptURI, String charset, Set<FunctionParameters> parameters) throws MIRException {
        try {
            Parser parser = getParser(CharStreams.fromFileName(scriptURI, Charset.forName(charset)));
            parser.removeErrorListeners();
            parser.addErrorListener(new DiagnosticErrorListener());
            MitiLogListener errorListener = new MitiLogListener();
            parser.addErrorListener(errorListener);

            Node node = parseInternal(parser);
            if (errorListener.hasErrors) {
                CODELIB.WRN_PARSING_ERRORS.log();
            }

            overrideFunctions(parameters, node);
            Set<String> driverFunctions;
            // An empty parameter set yields no driver functions, while null falls back to the
            // defaults, such as "main" for Scala.
            if (parameters != null) {
                driverFunctions = parameters.stream() //
                        .map(FunctionParameters::getName) //
                        .collect(Collectors.toSet());
            } else {
                driverFunctions = defaultDriverFunctions;
            }
            CompilationEntry entry = new CompilationEntry(scriptURI, node, tmpDir, bmlCache);
            ExecutionTreeScanner scanner = new ExecutionTreeScanner(entry, driverFunctions);
            nmReaders.forEach(p -> {
                scanner.addNamespaceReader(p);
                if (p instanceof NamespaceReaderBase) {
                    ((NamespaceReaderBase) p).setEntry(entry);
                }
            });
            scanner.analyze(node);
            addExecutionEntry(entry);
        } catch (IOException e) {
            // Read failures are wrapped; an unknown charset name makes Charset.forName throw an
            // unchecked exception instead.
            throw new MIRException(e);
        }
    }

    abstract Parser getParser(CharStream reader);

    abstract Node parseInternal(Parser parser);
}
