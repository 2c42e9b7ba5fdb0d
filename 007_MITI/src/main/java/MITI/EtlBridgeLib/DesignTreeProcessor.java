package MITI.EtlBridgeLib;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.JavaBridge;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Completes the models of a directory structure once an ETL bridge has built them, by the rules
 * of the tool, which a subclass gives through the hooks:
 * <ul>
 * <li>each model gets the profile of its kind (getModelProfileId);</li>
 * <li>the references to parameters that the parameter finders find in the names and connection
 * strings of the store connections (and the connection names of the transformations), the names
 * of the packages and classifiers under the store connections and the SQL statements
 * of the classifier maps are replaced by the parameters' values (getParameterValue), unless the
 * Miscellaneous option -parameters.keep is given;</li>
 * <li>the store connections of the connected transformations get their system type
 * (getRelationalStoreType);</li>
 * <li>the query parameters of an SQL statement ("?", ":1", "@name"...) are bound to the input
 * columns of its transformation, which become control features of the statement's feature maps
 * (getQueryParameterName, getQueryParameterByPosition);</li>
 * <li>the operation of each feature map (a column derivation) is parsed into its tree: each
 * function call an operation node (customizeOperationNode), the outermost one giving the map its
 * native type, and each name an element node resolved, unless it is ignored
 * (ignoreElementNode) or a variable of the tool (getTransformationTaskVariableName), to a column
 * of an input data set of the map's transformation, "link.column" or "column", which becomes a
 * source feature of the map;</li>
 * <li>the lineage through hierarchical data gets its paths
 * (createHierarchicalMetadataProcessor).</li>
 * </ul>
 */
public class DesignTreeProcessor {

	/** The words of expressions that name no column. */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("IF", "THEN", "ELSE", "AND", "OR", "NOT", "NULL", "IS", "IN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
			"LIKE", "BETWEEN", "CASE", "WHEN", "END", "TRUE", "FALSE", "MOD", "MATCHES", "AS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
	/** A query parameter of an SQL statement. */
	private static final Pattern QUERY_PARAMETER = Pattern.compile("\\?|:\\d+|[@#][A-Za-z_][A-Za-z0-9_]*"); //$NON-NLS-1$

	protected final JavaBridge bridge;
	protected final MIRLogger logger;
	protected final MIRMixManager mixManager;
	protected final ArrayList<MIRParameterFinder> parameterFinders;
	/** The id of the tool the models come from (11: DataStage). */
	protected final int toolId;
	protected final MIRDirectoryStructureModel model;
	private final boolean keepParameters;

	/**
	 * @param a_parameterFinders the finders of parameter references, tried in order.
	 * @param a_miscParams the bridge's Miscellaneous option.
	 */
	public DesignTreeProcessor(JavaBridge a_bridge, MIRLogger a_logger, MIRMixManager a_mixManager, ArrayList<MIRParameterFinder> a_parameterFinders, int a_toolId,
			MIRDirectoryStructureModel a_model, String a_miscParams) {
		bridge = a_bridge;
		logger = a_logger;
		mixManager = a_mixManager;
		parameterFinders = a_parameterFinders;
		toolId = a_toolId;
		model = a_model;
		keepParameters = MiscParams.parse(a_miscParams).contains("-parameters.keep"); //$NON-NLS-1$
	}

	/**
	 * Processes the model of each content of the directory structure, loaded when the content does
	 * not hold it.
	 */
	public void execute() throws MIRException {
		BLIB.DBG_DEBUG.log(logger, "Processing the design trees of the models of tool " + toolId); //$NON-NLS-1$
		for (Object o : new ObjectCollector(new short[] { 159 }).collect(model)) {
			MIRModel contentModel = mixManager.loadModel((MIRContent) o);
			if (contentModel == null)
				continue;
			MIRMetadataOrigin origin = contentModel.getMetadataOrigin();
			if (origin == null) {
				origin = bridge.generateMetadataOrigin();
				contentModel.addMetadataOrigin(origin);
			}
			origin.setProfileId(getModelProfileId(contentModel));
			if (contentModel instanceof MIRDiModel)
				processDiModel((MIRDiModel) contentModel);
		}
	}

	private void processDiModel(MIRDiModel a_model) {
		if (!keepParameters) {
			for (MIRTransformation transformation : a_model.getTransformations())
				if (transformation instanceof MIRConnectedTransformation)
					((MIRConnectedTransformation) transformation).setConnectionName(
							resolveParameters(a_model, transformation, ((MIRConnectedTransformation) transformation).getConnectionName()));
			for (MIRStoreConnection connection : a_model.getStoreConnections()) {
				connection.setName(resolveParameters(a_model, connection, connection.getName()));
				connection.setConnection(resolveParameters(a_model, connection, connection.getConnection()));
				List<MIRConnectionDataPackage> packages = new ArrayList<MIRConnectionDataPackage>(connection.getConnectionPackages());
				packages.addAll(connection.getConnectionNamespaces());
				for (MIRConnectionDataPackage dataPackage : packages) {
					dataPackage.setName(resolveParameters(a_model, dataPackage, dataPackage.getName()));
					for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
						element.setName(resolveParameters(a_model, element, element.getName()));
				}
			}
		}
		for (MIRTransformation transformation : a_model.getTransformations()) {
			if (!(transformation instanceof MIRConnectedTransformation))
				continue;
			MIRConnectedTransformation connected = (MIRConnectedTransformation) transformation;
			String systemType = getRelationalStoreType(connected);
			for (MIRStoreConnection connection : a_model.getStoreConnections())
				if (connection.getName().equals(connected.getConnectionName()) && !systemType.isEmpty())
					connection.setSystemType(systemType);
		}
		for (Object o : new ObjectCollector(new short[] { 1012 }).collect(a_model)) {
			MIRClassifierMap classifierMap = (MIRClassifierMap) o;
			if (!keepParameters)
				classifierMap.setOperation(resolveParameters(a_model, classifierMap, classifierMap.getOperation()));
			bindQueryParameters(classifierMap);
		}
		for (Object o : new ObjectCollector(new short[] { 78 }).collect(a_model))
			if (!((MIRFeatureMap) o).getOperation().isEmpty())
				parseExpression((MIRFeatureMap) o);
		createHierarchicalMetadataProcessor().process(a_model);
	}

	/**
	 * @return the text with each parameter reference that has a value replaced by it.
	 */
	private String resolveParameters(MIRDiModel a_model, MIRElement a_element, String a_text) {
		for (MIRParameterFinder finder : parameterFinders) {
			MIRParameterFinder.Positions positions = new MIRParameterFinder.Positions();
			String name;
			while (!(name = finder.findParameter(a_text, positions)).isEmpty()) {
				MIRParameterContext context = a_model.getParameterContext(""); //$NON-NLS-1$
				MIRParameterDefinition fallback = a_model.getParameterDefinition(name);
				MIRParameterDefinition definition = context != null ? context.getParameterDefinition(name) : null;
				if (definition == null) {
					definition = fallback;
					fallback = null;
				}
				String value = definition != null ? getParameterValue(a_element, definition, fallback) : null;
				if (value != null) {
					a_text = a_text.substring(0, positions.begin) + value + a_text.substring(positions.end);
					positions.end = positions.begin + value.length();
				}
			}
		}
		return a_text;
	}

	/**
	 * Binds the query parameters of the map's SQL statement to the input columns of its
	 * transformation, by position or by name.
	 */
	private void bindQueryParameters(MIRClassifierMap a_map) {
		if (a_map.getOperation().isEmpty() || !(a_map.getParent() instanceof MIRTransformation))
			return;
		List<MIRFeature> inputs = new ArrayList<MIRFeature>();
		for (MIRTransformationDataSet dataSet : ((MIRTransformation) a_map.getParent()).getInputTransformationDataSets())
			inputs.addAll(dataSet.getFeatureByPosition());
		// string literals hold no parameter
		Matcher matcher = QUERY_PARAMETER.matcher(a_map.getOperation().replaceAll("'[^']*'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		List<MIRFeature> bound = new ArrayList<MIRFeature>();
		int position = 0;
		while (matcher.find()) {
			String token = matcher.group();
			int index = getQueryParameterByPosition(token, position);
			if (token.equals("?")) //$NON-NLS-1$
				position++;
			if (index >= 0 && index < inputs.size())
				bound.add(inputs.get(index));
			else if (index < 0) {
				String name = getQueryParameterName(token);
				for (MIRFeature input : inputs)
					if (!name.isEmpty() && input.getName().equalsIgnoreCase(name)) {
						bound.add(input);
						break;
					}
			}
		}
		for (MIRFeatureMap featureMap : a_map.getFeatureMaps())
			for (MIRFeature feature : bound)
				if (!featureMap.getSourceFeatures().contains(feature))
					MIRBridgeLib.addControlFeature(featureMap, feature);
	}

	/**
	 * Parses the operation of the feature map (see the class comment).
	 */
	private void parseExpression(MIRFeatureMap a_map) {
		String text = a_map.getOperation();
		int dbType = getTransformationExpressionDbType(a_map);
		boolean doubleQuoteStrings = dbType == MIRExpressionAnalyzer.DB_SYBASE || dbType == MIRExpressionAnalyzer.DB_MYSQL;
		boolean[] parameter = new boolean[text.length()];
		for (MIRParameterFinder finder : parameterFinders) {
			MIRParameterFinder.Positions positions = new MIRParameterFinder.Positions();
			while (!finder.findParameter(text, positions).isEmpty())
				Arrays.fill(parameter, positions.begin, positions.end, true);
		}
		List<MIROperationNode> operations = new ArrayList<MIROperationNode>();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (parameter[i]) {
				i++;
			} else if (c == '\'' || (c == '"' && doubleQuoteStrings)) {
				int end = text.indexOf(c, i + 1);
				i = end < 0 ? text.length() : end + 1;
			} else if (Character.isDigit(c)) {
				while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '.'))
					i++;
			} else if (Character.isLetter(c) || c == '_' || c == '@' || c == '$' || c == '"') {
				int start = i;
				List<String[]> parts = new ArrayList<String[]>();
				do {
					if (i < text.length() && text.charAt(i) == '.')
						i++;
					int partStart = i;
					boolean quoted = i < text.length() && text.charAt(i) == '"';
					if (quoted) {
						int end = text.indexOf('"', i + 1);
						i = end < 0 ? text.length() : end + 1;
						parts.add(new String[] { text.substring(partStart + 1, Math.max(partStart + 1, i - 1)), "q" }); //$NON-NLS-1$
					} else {
						while (i < text.length() && !parameter[i] && (Character.isLetterOrDigit(text.charAt(i)) || "_$@#".indexOf(text.charAt(i)) >= 0)) //$NON-NLS-1$
							i++;
						parts.add(new String[] { text.substring(partStart, i), "" }); //$NON-NLS-1$
					}
				} while (i + 1 < text.length() && text.charAt(i) == '.' && !parameter[i + 1]);
				String name = text.substring(start, i);
				int next = i;
				while (next < text.length() && Character.isWhitespace(text.charAt(next)))
					next++;
				if (next < text.length() && text.charAt(next) == '(') {
					MIROperationNode node = new MIROperationNode();
					node.setName(name);
					customizeOperationNode(node);
					operations.add(node);
				} else if (!KEYWORDS.contains(name.toUpperCase(Locale.ROOT)))
					resolveElement(a_map, elementNode(name, parts));
			} else {
				i++;
			}
		}
		if (!operations.isEmpty())
			a_map.setNativeType(operations.get(0).getNativeType());
	}

	private static MIRElementNode elementNode(String a_text, List<String[]> a_parts) {
		MIRElementNode node = new MIRElementNode();
		node.setName(a_text);
		node.setOriginalText(a_text);
		node.setDestinationElementType((short) 77);
		short position = 1;
		for (String[] part : a_parts) {
			MIRElementNamePart namePart = new MIRElementNamePart();
			namePart.setName(part[0]);
			namePart.setQuoted(!part[1].isEmpty());
			namePart.setPosition(position++);
			node.addElementNamePart(namePart);
		}
		return node;
	}

	/**
	 * Adds the column the name stands for to the sources of the map: a column of the data set the
	 * qualifier names, or of the first input data set holding a column of that name.
	 */
	private void resolveElement(MIRFeatureMap a_map, MIRElementNode a_node) {
		if (ignoreElementNode(a_node) || !getTransformationTaskVariableName(a_map, a_node.getName()).isEmpty())
			return;
		MIRClassifierMap classifierMap = a_map.getClassifierMap();
		if (classifierMap == null || !(classifierMap.getParent() instanceof MIRTransformation))
			return;
		List<MIRElementNamePart> parts = a_node.getElementNamePartByPosition();
		String column = parts.get(parts.size() - 1).getName();
		String qualifier = parts.size() > 1 ? parts.get(parts.size() - 2).getName() : null;
		for (MIRClassifier dataSet : ((MIRTransformation) classifierMap.getParent()).getInputTransformationDataSets()) {
			if (qualifier != null && !dataSet.getName().equalsIgnoreCase(qualifier))
				continue;
			MIRFeature feature = dataSet.getFeature(column);
			if (feature != null && feature != a_map.getDestinationFeature()) {
				MIRBridgeLib.addSourceFeature(a_map, feature);
				return;
			}
		}
	}

	/**
	 * @return the name of a query parameter from its text ("@name"), "" when the text is none.
	 */
	public String getQueryParameterName(String a_parameterText) {
		return a_parameterText.startsWith("@") && a_parameterText.length() > 1 ? a_parameterText.substring(1) : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the zero-based position of the input column a positional query parameter stands
	 *         for, -1 for a parameter that is not positional. "?" is the next one in order.
	 */
	public int getQueryParameterByPosition(String a_parameterString, int a_position) {
		return a_parameterString.equals("?") ? a_position : -1; //$NON-NLS-1$
	}

	/**
	 * @return the name as the tool's variable when the name is one (a system variable, say), ""
	 *         when it is none and may name a column.
	 */
	public String getTransformationTaskVariableName(MIRElement a_element, String a_name) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the database type of the expression's syntax (see MIRExpressionAnalyzer): with
	 *         Sybase's (8) or MySQL's (10), a double-quoted text is a string, else a name.
	 */
	public int getTransformationExpressionDbType(MIRFeatureMap a_featureMap) {
		return MIRExpressionAnalyzer.DB_GENERIC;
	}

	/**
	 * @param a_paramDef the definition that gives the value: the one of the parameter values
	 *        read for the model, else the parameter's own.
	 * @param a_fallbackParamDef the parameter's own definition when the first is a read value,
	 *        else null.
	 * @return the value of the parameter: the first definition's when it has one, else the
	 *         fallback's; null when neither has one (the reference is kept).
	 */
	protected String getParameterValue(MIRElement a_element, MIRParameterDefinition a_paramDef, MIRParameterDefinition a_fallbackParamDef) {
		if (a_paramDef != null && !a_paramDef.getValue().isEmpty())
			return a_paramDef.getValue();
		if (a_fallbackParamDef != null && !a_fallbackParamDef.getValue().isEmpty())
			return a_fallbackParamDef.getValue();
		return null;
	}

	/**
	 * Sets what the tool knows of a function call: its native type, say.
	 */
	public void customizeOperationNode(MIROperationNode a_node) {
		a_node.setNativeType("FUNCTION"); //$NON-NLS-1$
	}

	/**
	 * @return the system type of the store that the transformation's connection reaches, "" when
	 *         not known.
	 */
	public String getRelationalStoreType(MIRConnectedTransformation a_conTr) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return true when the name stands for no column and is left out of the lineage.
	 */
	public boolean ignoreElementNode(MIRElementNode a_node) {
		return false;
	}

	/**
	 * @return the profile id of the model's objects, 0 for none.
	 */
	protected int getModelProfileId(MIRModel a_model) {
		return 0;
	}

	public HierarchicalMetadataProcessor createHierarchicalMetadataProcessor() {
		return new HierarchicalMetadataProcessor(this);
	}
}
