/*
 * Holds the state shared between a parser's parse and analyze steps, plus two tree-walking helpers
 * for subclasses. parse implementations store a CompilationEntry under its id through
 * addExecutionEntry. analyze later fetches that entry with getExecutionEntry by the same script
 * id, so parse must run first for a given script. Operation handlers and namespace readers
 * collected here are handed on to each scanner or analyzer the subclasses create. resolvePositions
 * and getFunctions both treat the given node as the head of a chain of top-level siblings and
 * visit each link in turn.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoaderCache;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.NamespaceReader;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.AstreeTraversal;
import MITI.code.astree.AstreeTraversalOptions;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;
import MITI.sdk.MIRModel;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract parser class, scripts processing is based on the abstract syntax tree.
 */
public abstract class ParserBase {
    /**
     * Temporary directory.
     */

    protected final File tmpDir;
    /**
     * Created once per parser and passed to every CompilationEntry and BootstrapModuleLoader the
     * subclasses build, so loaded modules and the workspace registry are shared across scripts.
     */
    protected final BootstrapModuleLoaderCache bmlCache;
    /**
     * Keyed by CompilationEntry id; parsing a script with the same id again replaces the earlier
     * entry.
     */
    protected Map<String, CompilationEntry> executionEntries = new HashMap<>();
    /**
     * Copied into each ExecutionTreeAnalyzer by the subclasses' analyze methods.
     */
    protected Map<String, TransformationHandlerBase> registeredHandlers = new HashMap<>();
    /**
     * Keeps registration order; parse attaches every reader to each new scanner.
     */
    protected List<NamespaceReader> nmReaders = new LinkedList<>();
    /**
     * Used by parse only when it receives null parameters; subclasses add names in their
     * constructors.
     */
    protected Set<String> defaultDriverFunctions = new HashSet<>();

    protected void addExecutionEntry(CompilationEntry container) {
        executionEntries.put(container.getId(), container);
    }

    /**
     * Returns null when no entry was stored under that id, which the analyze methods treat as
     * nothing to do.
     */
    protected CompilationEntry getExecutionEntry(String scriptId) {
        return executionEntries.get(scriptId);
    }

    /**
     * Register specific handler for build-in or other operations or stubs.
     *
     * @param operation The operation name.
     * @param handler   The handler.
     */
    public void addOperationHandler(String operation, TransformationHandlerBase handler) {
        // A second handler for the same operation name replaces the first.
        registeredHandlers.put(operation, handler);
    }

    /**
     * Add the namespace reader.
     *
     * @param reader The namespace reader.
     */
    public void addNamespaceReader(NamespaceReader reader) {
        nmReaders.add(reader);
    }

    /**
     * Constructor.
     *
     * @param tmpDir The temp directory.
     */
    protected ParserBase(File tmpDir) {
        this.tmpDir = tmpDir;
        this.bmlCache = new BootstrapModuleLoaderCache();
    }

    /**
     * Make API description parsers workspace aware.
     *
     * @param registry Workspace name to workspace folder registry.
     */
    public void setWorkspaceRegistry(Map<String, String> registry) {
        // Delegates to the shared cache, so every loader built on this cache sees the registry.
        bmlCache.setWorkspaceRegistry(registry);
    }

    /**
     * Reset nodes start positions.
     *
     * @param node The segment root node.
     * @throws MIRException If processing fails.
     */
    protected void resolvePositions(Node node) throws MIRException {
        // Resets each node's position and descends into children, operation arguments, and
        // compound options and parameters, so the whole subtree is reset. Children reached through
        // reset are visited with fresh traversal options rather than the caller's.
        AstreeTraversal<Object> resolver = new AstreeTraversal<Object>() {

            @Override
            protected Object analyzeStatement(NodeStatement node, Object arg, AstreeTraversalOptions options)
                    throws MIRException {
                return reset(node);
            }

            @Override
            protected Object analyzeOperation(NodeOperation node, Object arg, AstreeTraversalOptions options)
                    throws MIRException {
                reset(node);
                for (Node p : node.getArguments()) {
                    analyze(p, null, options);
                }
                return null;
            }

            @Override
            protected Object analyzeOperator(NodeOperator node, Object arg, AstreeTraversalOptions options)
                    throws MIRException {
                return reset(node);
            }

            @Override
            protected Object analyzeLiteral(NodeLiteral node, Object arg, AstreeTraversalOptions options)
                    throws MIRException {
                return reset(node);
            }

            @Override
            protected Object analyzeLiteralPart(NodeLiteralPart node, Object arg, AstreeTraversalOptions options)
                    throws MIRException {
                return reset(node);
            }

            @Override
            protected Object analyzeCompound(NodeCompound node, Object arg, AstreeTraversalOptions options)
                    throws MIRException {
                reset(node);
                for (Node p : node.getOptions()) {
                    analyze(p, null, options);
                }
                for (Node p : node.getParameters()) {
                    analyze(p, null, options);
                }
                return null;
            }

            private Object reset(Node node) throws MIRException {
                node.resetPosition();
                for (Node child : node.getChildren()) {
                    analyze(child, null, new AstreeTraversalOptions());
                }
                return null;
            }
        };
        Node current = node;
        // Top-level statements are linked as siblings rather than children, so each one is walked
        // separately until the chain ends.
        while (current != null) {
            resolver.analyze(current);
            current = current.getSibling();
        }
    }

    /**
     * Collect script methods locations.
     *
     * @param node Tree root node.
     * @return Methods qualifications and related tree nodes.
     * @throws MIRException If analysis fails.
     */
    protected Map<String, Node> getFunctions(Node node) throws MIRException {
        // Maps qualified function names to their FUNCTION_DEF statement nodes; class and package
        // definitions add their name as a dotted prefix. For example, a function f in class B in
        // package a is stored as "a.B.f", and a top-level function g as "g".
        Map<String, Node> functions = new HashMap<>();
        AstreeTraversal<String> resolver = new AstreeTraversal<String>() {

            @Override
            protected String analyzeStatement(NodeStatement node, String parent, AstreeTraversalOptions options)
                    throws MIRException {
                if (node.getType() == NodeStatementTypes.CLASS_DEF || node.getType() == NodeStatementTypes.PACKAGE_DEF) {
                    if (node.getChildCount() > 0) {
                        // The first child of a class or package definition is taken to be the
                        // compound holding its name and body; definitions without children are
                        // skipped.
                        NodeCompound compound = (NodeCompound) node.getChild(0);
                        String prefix = compound.getName();
                        if (parent != null && !parent.isEmpty()) {
                            prefix = parent + "." + prefix;
                        }
                        for (Node child : compound.getChildren()) {
                            analyze(child, prefix, options);
                        }
                    }
                } else if (node.getType() == NodeStatementTypes.FUNCTION_DEF) {
                    // Function bodies are not descended into, so functions nested inside other
                    // functions are not recorded.
                    String name = ((NodeCompound) node.getChild(0)).getName();
                    String prefix = parent;
                    if (prefix != null && !prefix.isEmpty()) {
                        prefix += ".";
                    } else {
                        prefix = "";
                    }
                    // A later definition with the same qualified name replaces an earlier one in
                    // the map.
                    functions.put(prefix + name, node);
                } else {
                    // Other statements are searched with the same prefix, so definitions inside
                    // them are still found.
                    for (Node child : node.getChildren()) {
                        analyze(child, parent, options);
                    }
                }
                return parent;
            }

            @Override
            protected String analyzeOperation(NodeOperation node, String arg, AstreeTraversalOptions options)
                    throws MIRException {
                // Operations, operators, literals and compounds are not searched, so only
                // definitions reachable through statements are collected.
                return null;
            }

            @Override
            protected String analyzeOperator(NodeOperator node, String arg, AstreeTraversalOptions options)
                    throws MIRException {
                return null;
            }

            @Override
            protected String analyzeLiteral(NodeLiteral node, String arg, AstreeTraversalOptions options)
                    throws MIRException {
                return null;
            }

            @Override
            protected String analyzeLiteralPart(NodeLiteralPart node, String arg, AstreeTraversalOptions options)
                    throws MIRException {
                return null;
            }

            @Override
            protected String analyzeCompound(NodeCompound node, String arg, AstreeTraversalOptions options)
                    throws MIRException {
                return null;
            }
        };
        Node current = node;
        while (current != null) {
            resolver.analyze(current);
            current = current.getSibling();
        }
        return functions;
    }

    /**
     * Parse script.
     *
     * @param scriptURI The script location.
     * @param charsetJava charset name
     * @param parameters    function parameters
     * @throws MIRException If processing fails.
     */
    public abstract void parse(String scriptURI, String charsetJava, Set<FunctionParameters> parameters)
            throws MIRException;

    /**
     * Analyze parsed script.
     *
     * @param scriptId   Parsed script name.
     * @param diModel    Current DI model to append final results to.
     * @param parameters Method parameters to apply for the script analysis.
     * @throws MIRException If processing fails.
     */
    public abstract void analyze(String scriptId, MIRModel diModel, Set<FunctionParameters> parameters)
            throws MIRException;
}
