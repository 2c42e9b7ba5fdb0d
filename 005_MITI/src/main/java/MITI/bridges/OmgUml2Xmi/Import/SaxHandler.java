package MITI.bridges.OmgUml2Xmi.Import;

import MITI.bridges.OmgUml2Xmi.Common.uml.UMLVersion;
import MITI.bridges.OmgUml2Xmi.Common.xmi.XMI;
import MITI.bridges.OmgUml2Xmi.Common.xmi.XMIDocumentation;
import MITI.bridges.OmgUml2Xmi.Common.xmi.XMIVersion;
import MITI.bridges.OmgUml2Xmi.uml.UMLElement;
import MITI.bridges.OmgUml2Xmi.uml.UMLElementType;
import MITI.bridges.OmgUml2Xmi.uml.UMLModel;
import MITI.bridges.OmgUml2Xmi.uml.UMLModelImpl;
import MITI.messages.MIROmgUml2Xmi.MBI_UML2XMI;
import MITI.util.log.MIRLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds an XMI container and a UML model from an XMI stream. Each element name
 * maps to a start action and an end action, and those actions are invoked by reflection.
 */
public class SaxHandler extends DefaultHandler {
	
	/**
	 * Handler tables are static, so every SaxHandler instance shares them. Type handlers are keyed
	 * by the xmi:type value or tag name, and link handlers by feature tag name. Other handlers
	 * cover container, header and ignored tags.
	 */
	private static Map<String, TagHandler> xmiTypeHandlers = new HashMap<String, TagHandler>();
	private static Map<String, List<TagHandler>> xmiLinkHandlers = new HashMap<String, List<TagHandler>>();
	private static Map<String, TagHandler> otherHandlers = new HashMap<String, TagHandler>();
	private static Set<String> unknownTags = new HashSet<String>();
	/**
	 * tagStack gets exactly one entry per started element, skipped ones included, so every
	 * endElement pops its own Tag. objectStack holds only what start handlers pushed.
	 */
	private Stack<Tag> tagStack = new Stack<Tag>();
	private Stack<Object> objectStack = new Stack<Object>();

	/**
	 * The start and end markers share string values ("THV_NOP", "THV_SKIP"). Comparisons use
	 * equals, so a TSH_NOP passed in the end-handler slot acts as TEH_NOP. Any other value is
	 * taken as a method name.
	 */
	private static final String TSH_NOP = "THV_NOP";
	private static final String TEH_NOP = "THV_NOP";
	private static final String TSH_SKIP = "THV_SKIP";
	private static final String TEH_SKIP = "THV_SKIP";
	private static final String TEH_POP = "THV_POP";
	
	private XMI xmi;
	private UMLModel model;
	private MIRLogger log;
	private boolean headerUML2;
	private Locator locator;
	private String umlVersion, xmiVersion;
	/**
	 * skipCount is the nesting depth of skipUntil-named elements inside the subtree being skipped.
	 * While it is above zero, start, end and character events are ignored.
	 */
	private int skipCount;
	private String skipUntil;
	/**
	 * Holds the text read since the most recent non-skipped start tag. Text collected before a
	 * child element starts is lost when the child resets it, so end handlers only see the text of
	 * leaf elements.
	 */
	private StringBuilder value;
	
	/**
	 * Fills the handler tables. Type handlers all use TEH_POP, so each start handler they name
	 * must push exactly one object, or the pop at the end tag unbalances objectStack. Registering
	 * an existing type or other name again replaces the earlier entry.
	 */
	public SaxHandler(MIRLogger log) {
		this.log = log;
		this.model = null;
		// Initialization
		this.umlVersion = "";
		this.xmiVersion = "";

		// Tag handlers
		addTypeHandler("uml:Element", "sCL_UMLElement", TEH_POP);
		addTypeHandler("uml:Comment", "sCL_UMLComment", TEH_POP);
		addTypeHandler("uml:DirectedRelationship", "sCL_UMLDirectedRelationship", TEH_POP);
		addTypeHandler("uml:LiteralSpecification", "sCL_UMLLiteralSpecification", TEH_POP);
		addTypeHandler("uml:LiteralInteger", "sCL_UMLLiteralInteger", TEH_POP);
		addTypeHandler("uml:LiteralString", "sCL_UMLLiteralString", TEH_POP);
		addTypeHandler("uml:LiteralBoolean", "sCL_UMLLiteralBoolean", TEH_POP);
		addTypeHandler("uml:LiteralNull", "sCL_UMLLiteralNull", TEH_POP);
		addTypeHandler("uml:Constraint", "sCL_UMLConstraint", TEH_POP);
		addTypeHandler("uml:ElementImport", "sCL_UMLElementImport", TEH_POP);
		addTypeHandler("uml:TypedElement", "sCL_UMLTypedElement", TEH_POP);
		addTypeHandler("uml:Feature", "sCL_UMLFeature", TEH_POP);
		addTypeHandler("uml:RedefinableElement", "sCL_UMLRedefinableElement", TEH_POP);
		addTypeHandler("uml:Generalization", "sCL_UMLGeneralization", TEH_POP);
		addTypeHandler("uml:Parameter", "sCL_UMLParameter", TEH_POP);
		addTypeHandler("uml:StructuralFeature", "sCL_UMLStructuralFeature", TEH_POP);
		addTypeHandler("uml:InstanceSpecification", "sCL_UMLInstanceSpecification", TEH_POP);
		addTypeHandler("uml:Slot", "sCL_UMLSlot", TEH_POP);
		addTypeHandler("uml:Package", "sCL_UMLPackage", TEH_POP);
		addTypeHandler("uml:PackageImport", "sCL_UMLPackageImport", TEH_POP);
		addTypeHandler("uml:DataType", "sCL_UMLDataType", TEH_POP);
		addTypeHandler("uml:Enumeration", "sCL_UMLEnumeration", TEH_POP);
		addTypeHandler("uml:EnumerationLiteral", "sCL_UMLEnumerationLiteral", TEH_POP);
		addTypeHandler("uml:PrimitiveType", "sCL_UMLPrimitiveType", TEH_POP);
		addTypeHandler("uml:Association", "sCL_UMLAssociation", TEH_POP);
		addTypeHandler("uml:ValueSpecification", "sCL_UMLValueSpecification", TEH_POP);
		addTypeHandler("uml:Relationship", "sCL_UMLRelationship", TEH_POP);
		addTypeHandler("uml:PackageMerge", "sCL_UMLPackageMerge", TEH_POP);
		addTypeHandler("uml:InstanceValue", "sCL_UMLInstanceValue", TEH_POP);
		addTypeHandler("uml:LiteralUnlimitedNatural", "sCL_UMLLiteralUnlimitedNatural", TEH_POP);
		addTypeHandler("uml:Type", "sCL_UMLType", TEH_POP);
		addTypeHandler("uml:Expression", "sCL_UMLExpression", TEH_POP);
		addTypeHandler("uml:Behavior", "sCL_UMLBehavior", TEH_POP);
		addTypeHandler("uml:OpaqueExpression", "sCL_UMLOpaqueExpression", TEH_POP);
		addTypeHandler("uml:OpaqueBehavior", "sCL_UMLOpaqueBehavior", TEH_POP);
		addTypeHandler("uml:FunctionBehavior", "sCL_UMLFunctionBehavior", TEH_POP);
		addTypeHandler("uml:OpaqueAction", "sCL_UMLOpaqueAction", TEH_POP);
		addTypeHandler("uml:OutputPin", "sCL_UMLOutputPin", TEH_POP);
		addTypeHandler("uml:InputPin", "sCL_UMLInputPin", TEH_POP);
		addTypeHandler("uml:InvocationAction", "sCL_UMLInvocationAction", TEH_POP);
		addTypeHandler("uml:CallAction", "sCL_UMLCallAction", TEH_POP);
		addTypeHandler("uml:SendSignalAction", "sCL_UMLSendSignalAction", TEH_POP);
		addTypeHandler("uml:CallOperationAction", "sCL_UMLCallOperationAction", TEH_POP);
		addTypeHandler("uml:CallBehaviorAction", "sCL_UMLCallBehaviorAction", TEH_POP);
		addTypeHandler("uml:MultiplicityElement", "sCL_UMLMultiplicityElement", TEH_POP);
		addTypeHandler("uml:Action", "sCL_UMLAction", TEH_POP);
		addTypeHandler("uml:ObjectNode", "sCL_UMLObjectNode", TEH_POP);
		addTypeHandler("uml:ControlNode", "sCL_UMLControlNode", TEH_POP);
		addTypeHandler("uml:ActivityEdge", "sCL_UMLActivityEdge", TEH_POP);
		addTypeHandler("uml:ControlFlow", "sCL_UMLControlFlow", TEH_POP);
		addTypeHandler("uml:ObjectFlow", "sCL_UMLObjectFlow", TEH_POP);
		addTypeHandler("uml:InitialNode", "sCL_UMLInitialNode", TEH_POP);
		addTypeHandler("uml:ActivityFinalNode", "sCL_UMLActivityFinalNode", TEH_POP);
		addTypeHandler("uml:ActivityGroup", "sCL_UMLActivityGroup", TEH_POP);
		addTypeHandler("uml:ActivityParameterNode", "sCL_UMLActivityParameterNode", TEH_POP);
		addTypeHandler("uml:ActivityNode", "sCL_UMLActivityNode", TEH_POP);
		addTypeHandler("uml:Pin", "sCL_UMLPin", TEH_POP);
		addTypeHandler("uml:Activity", "sCL_UMLActivity", TEH_POP);
		addTypeHandler("uml:ValuePin", "sCL_UMLValuePin", TEH_POP);
		addTypeHandler("uml:Usage", "sCL_UMLUsage", TEH_POP);
		addTypeHandler("uml:Abstraction", "sCL_UMLAbstraction", TEH_POP);
		addTypeHandler("uml:Dependency", "sCL_UMLDependency", TEH_POP);
		addTypeHandler("uml:Realization", "sCL_UMLRealization", TEH_POP);
		addTypeHandler("uml:Substitution", "sCL_UMLSubstitution", TEH_POP);
		addTypeHandler("uml:NamedElement", "sCL_UMLNamedElement", TEH_POP);
		addTypeHandler("uml:PackageableElement", "sCL_UMLPackageableElement", TEH_POP);
		addTypeHandler("uml:Namespace", "sCL_UMLNamespace", TEH_POP);
		addTypeHandler("uml:InterfaceRealization", "sCL_UMLInterfaceRealization", TEH_POP);
		addTypeHandler("uml:ConnectorEnd", "sCL_UMLConnectorEnd", TEH_POP);
		addTypeHandler("uml:Connector", "sCL_UMLConnector", TEH_POP);
		addTypeHandler("uml:Property", "sCL_UMLProperty", TEH_POP);
		addTypeHandler("uml:StructuredClassifier", "sCL_UMLStructuredClassifier", TEH_POP);
		addTypeHandler("uml:ConnectableElement", "sCL_UMLConnectableElement", TEH_POP);
		addTypeHandler("uml:Interaction", "sCL_UMLInteraction", TEH_POP);
		addTypeHandler("uml:Lifeline", "sCL_UMLLifeline", TEH_POP);
		addTypeHandler("uml:InteractionFragment", "sCL_UMLInteractionFragment", TEH_POP);
		addTypeHandler("uml:Message", "sCL_UMLMessage", TEH_POP);
		addTypeHandler("uml:GeneralOrdering", "sCL_UMLGeneralOrdering", TEH_POP);
		addTypeHandler("uml:ExecutionSpecification", "sCL_UMLExecutionSpecification", TEH_POP);
		addTypeHandler("uml:OccurrenceSpecification", "sCL_UMLOccurrenceSpecification", TEH_POP);
		addTypeHandler("uml:MessageEnd", "sCL_UMLMessageEnd", TEH_POP);
		addTypeHandler("uml:StateInvariant", "sCL_UMLStateInvariant", TEH_POP);
		addTypeHandler("uml:ActionExecutionSpecification", "sCL_UMLActionExecutionSpecification", TEH_POP);
		addTypeHandler("uml:BehaviorExecutionSpecification", "sCL_UMLBehaviorExecutionSpecification", TEH_POP);
		addTypeHandler("uml:ExecutionEvent", "sCL_UMLExecutionEvent", TEH_POP);
		addTypeHandler("uml:CreationEvent", "sCL_UMLCreationEvent", TEH_POP);
		addTypeHandler("uml:DestructionEvent", "sCL_UMLDestructionEvent", TEH_POP);
		addTypeHandler("uml:SendOperationEvent", "sCL_UMLSendOperationEvent", TEH_POP);
		addTypeHandler("uml:SendSignalEvent", "sCL_UMLSendSignalEvent", TEH_POP);
		addTypeHandler("uml:MessageOccurrenceSpecification", "sCL_UMLMessageOccurrenceSpecification", TEH_POP);
		addTypeHandler("uml:ExecutionOccurrenceSpecification", "sCL_UMLExecutionOccurrenceSpecification", TEH_POP);
		addTypeHandler("uml:ReceiveOperationEvent", "sCL_UMLReceiveOperationEvent", TEH_POP);
		addTypeHandler("uml:ReceiveSignalEvent", "sCL_UMLReceiveSignalEvent", TEH_POP);
		addTypeHandler("uml:Actor", "sCL_UMLActor", TEH_POP);
		addTypeHandler("uml:Extend", "sCL_UMLExtend", TEH_POP);
		addTypeHandler("uml:Include", "sCL_UMLInclude", TEH_POP);
		addTypeHandler("uml:UseCase", "sCL_UMLUseCase", TEH_POP);
		addTypeHandler("uml:ExtensionPoint", "sCL_UMLExtensionPoint", TEH_POP);
		addTypeHandler("uml:Classifier", "sCL_UMLClassifier", TEH_POP);
		addTypeHandler("uml:BehavioralFeature", "sCL_UMLBehavioralFeature", TEH_POP);
		addTypeHandler("uml:CallEvent", "sCL_UMLCallEvent", TEH_POP);
		addTypeHandler("uml:ChangeEvent", "sCL_UMLChangeEvent", TEH_POP);
		addTypeHandler("uml:Class", "sCL_UMLClass", TEH_POP);
		addTypeHandler("uml:Trigger", "sCL_UMLTrigger", TEH_POP);
		addTypeHandler("uml:Interface", "sCL_UMLInterface", TEH_POP);
		addTypeHandler("uml:Reception", "sCL_UMLReception", TEH_POP);
		addTypeHandler("uml:Signal", "sCL_UMLSignal", TEH_POP);
		addTypeHandler("uml:SignalEvent", "sCL_UMLSignalEvent", TEH_POP);
		addTypeHandler("uml:TimeEvent", "sCL_UMLTimeEvent", TEH_POP);
		addTypeHandler("uml:MessageEvent", "sCL_UMLMessageEvent", TEH_POP);
		addTypeHandler("uml:AnyReceiveEvent", "sCL_UMLAnyReceiveEvent", TEH_POP);
		addTypeHandler("uml:BehavioredClassifier", "sCL_UMLBehavioredClassifier", TEH_POP);
		addTypeHandler("uml:Event", "sCL_UMLEvent", TEH_POP);
		addTypeHandler("uml:Operation", "sCL_UMLOperation", TEH_POP);
		addTypeHandler("uml:Model", "sCL_UMLModel", TEH_POP);
		addTypeHandler("uml:GeneralizationSet", "sCL_UMLGeneralizationSet", TEH_POP);
		addTypeHandler("uml:AssociationClass", "sCL_UMLAssociationClass", TEH_POP);
	
		// Link handlers map a feature tag to the UML type that owns it. The same tag name may be
		// registered for several owner types, and lookup returns the first registered type the
		// current element is an instance of. The order of these calls therefore decides which
		// handler wins when an element matches more than one.
		addLinkHandler("ownedElement", "sCL_UMLElement_OwnedElement", TSH_NOP, UMLElementType.ELEMENT);
		addLinkHandler("owner", "sCL_UMLElement_Owner", TSH_NOP, UMLElementType.ELEMENT);
		addLinkHandler("ownedComment", "sCL_UMLElement_OwnedComment", TSH_NOP, UMLElementType.ELEMENT);
		// Text-valued features have no start action. The value is applied at the end tag from the
		// buffered text.
		addLinkHandler("body", TSH_NOP, "eCL_UMLComment_Body", UMLElementType.COMMENT);
		addLinkHandler("annotatedElement", "sCL_UMLComment_AnnotatedElement", TSH_NOP, UMLElementType.COMMENT);
		addLinkHandler("source", "sCL_UMLDirectedRelationship_Source", TSH_NOP, UMLElementType.DIRECTEDRELATIONSHIP);
		addLinkHandler("target", "sCL_UMLDirectedRelationship_Target", TSH_NOP, UMLElementType.DIRECTEDRELATIONSHIP);
		addLinkHandler("value", TSH_NOP, "eCL_UMLLiteralString_Value", UMLElementType.LITERALSTRING);
		addLinkHandler("constrainedElement", "sCL_UMLConstraint_ConstrainedElement", TSH_NOP, UMLElementType.CONSTRAINT);
		addLinkHandler("specification", "sCL_UMLConstraint_Specification", TSH_NOP, UMLElementType.CONSTRAINT);
		addLinkHandler("context", "sCL_UMLConstraint_Context", TSH_NOP, UMLElementType.CONSTRAINT);
		addLinkHandler("alias", TSH_NOP, "eCL_UMLElementImport_Alias", UMLElementType.ELEMENTIMPORT);
		addLinkHandler("importedElement", "sCL_UMLElementImport_ImportedElement", TSH_NOP, UMLElementType.ELEMENTIMPORT);
		addLinkHandler("importingNamespace", "sCL_UMLElementImport_ImportingNamespace", TSH_NOP, UMLElementType.ELEMENTIMPORT);
		addLinkHandler("type", "sCL_UMLTypedElement_Type", TSH_NOP, UMLElementType.TYPEDELEMENT);
		addLinkHandler("featuringClassifier", "sCL_UMLFeature_FeaturingClassifier", TSH_NOP, UMLElementType.FEATURE);
		addLinkHandler("redefinedElement", "sCL_UMLRedefinableElement_RedefinedElement", TSH_NOP, UMLElementType.REDEFINABLEELEMENT);
		addLinkHandler("redefinitionContext", "sCL_UMLRedefinableElement_RedefinitionContext", TSH_NOP, UMLElementType.REDEFINABLEELEMENT);
		addLinkHandler("specific", "sCL_UMLGeneralization_Specific", TSH_NOP, UMLElementType.GENERALIZATION);
		addLinkHandler("general", "sCL_UMLGeneralization_General", TSH_NOP, UMLElementType.GENERALIZATION);
		addLinkHandler("generalizationSet", "sCL_UMLGeneralization_GeneralizationSet", TSH_NOP, UMLElementType.GENERALIZATION);
		addLinkHandler("default", TSH_NOP, "eCL_UMLParameter_Default", UMLElementType.PARAMETER);
		addLinkHandler("defaultValue", "sCL_UMLParameter_DefaultValue", TSH_NOP, UMLElementType.PARAMETER);
		addLinkHandler("operation", "sCL_UMLParameter_Operation", TSH_NOP, UMLElementType.PARAMETER);
		addLinkHandler("classifier", "sCL_UMLInstanceSpecification_Classifier", TSH_NOP, UMLElementType.INSTANCESPECIFICATION);
		addLinkHandler("slot", "sCL_UMLInstanceSpecification_Slot", TSH_NOP, UMLElementType.INSTANCESPECIFICATION);
		addLinkHandler("specification", "sCL_UMLInstanceSpecification_Specification", TSH_NOP, UMLElementType.INSTANCESPECIFICATION);
		addLinkHandler("owningInstance", "sCL_UMLSlot_OwningInstance", TSH_NOP, UMLElementType.SLOT);
		addLinkHandler("definingFeature", "sCL_UMLSlot_DefiningFeature", TSH_NOP, UMLElementType.SLOT);
		addLinkHandler("value", "sCL_UMLSlot_Value", TSH_NOP, UMLElementType.SLOT);
		addLinkHandler("packageMerge", "sCL_UMLPackage_PackageMerge", TSH_NOP, UMLElementType.PACKAGE);
		addLinkHandler("packagedElement", "sCL_UMLPackage_PackagedElement", TSH_NOP, UMLElementType.PACKAGE);
		addLinkHandler("ownedType", "sCL_UMLPackage_OwnedType", TSH_NOP, UMLElementType.PACKAGE);
		addLinkHandler("nestedPackage", "sCL_UMLPackage_NestedPackage", TSH_NOP, UMLElementType.PACKAGE);
		addLinkHandler("nestingPackage", "sCL_UMLPackage_NestingPackage", TSH_NOP, UMLElementType.PACKAGE);
		addLinkHandler("importingNamespace", "sCL_UMLPackageImport_ImportingNamespace", TSH_NOP, UMLElementType.PACKAGEIMPORT);
		addLinkHandler("importedPackage", "sCL_UMLPackageImport_ImportedPackage", TSH_NOP, UMLElementType.PACKAGEIMPORT);
		addLinkHandler("ownedAttribute", "sCL_UMLDataType_OwnedAttribute", TSH_NOP, UMLElementType.DATATYPE);
		addLinkHandler("ownedOperation", "sCL_UMLDataType_OwnedOperation", TSH_NOP, UMLElementType.DATATYPE);
		addLinkHandler("ownedLiteral", "sCL_UMLEnumeration_OwnedLiteral", TSH_NOP, UMLElementType.ENUMERATION);
		addLinkHandler("enumeration", "sCL_UMLEnumerationLiteral_Enumeration", TSH_NOP, UMLElementType.ENUMERATIONLITERAL);
		addLinkHandler("ownedEnd", "sCL_UMLAssociation_OwnedEnd", TSH_NOP, UMLElementType.ASSOCIATION);
		addLinkHandler("endType", "sCL_UMLAssociation_EndType", TSH_NOP, UMLElementType.ASSOCIATION);
		addLinkHandler("memberEnd", "sCL_UMLAssociation_MemberEnd", TSH_NOP, UMLElementType.ASSOCIATION);
		addLinkHandler("navigableOwnedEnd", "sCL_UMLAssociation_NavigableOwnedEnd", TSH_NOP, UMLElementType.ASSOCIATION);
		addLinkHandler("relatedElement", "sCL_UMLRelationship_RelatedElement", TSH_NOP, UMLElementType.RELATIONSHIP);
		addLinkHandler("receivingPackage", "sCL_UMLPackageMerge_ReceivingPackage", TSH_NOP, UMLElementType.PACKAGEMERGE);
		addLinkHandler("mergedPackage", "sCL_UMLPackageMerge_MergedPackage", TSH_NOP, UMLElementType.PACKAGEMERGE);
		addLinkHandler("instance", "sCL_UMLInstanceValue_Instance", TSH_NOP, UMLElementType.INSTANCEVALUE);
		addLinkHandler("package", "sCL_UMLType_Package", TSH_NOP, UMLElementType.TYPE);
		addLinkHandler("symbol", TSH_NOP, "eCL_UMLExpression_Symbol", UMLElementType.EXPRESSION);
		addLinkHandler("operand", "sCL_UMLExpression_Operand", TSH_NOP, UMLElementType.EXPRESSION);
		addLinkHandler("redefinedBehavior", "sCL_UMLBehavior_RedefinedBehavior", TSH_NOP, UMLElementType.BEHAVIOR);
		addLinkHandler("specification", "sCL_UMLBehavior_Specification", TSH_NOP, UMLElementType.BEHAVIOR);
		addLinkHandler("ownedParameter", "sCL_UMLBehavior_OwnedParameter", TSH_NOP, UMLElementType.BEHAVIOR);
		addLinkHandler("context", "sCL_UMLBehavior_Context", TSH_NOP, UMLElementType.BEHAVIOR);
		addLinkHandler("precondition", "sCL_UMLBehavior_Precondition", TSH_NOP, UMLElementType.BEHAVIOR);
		addLinkHandler("postcondition", "sCL_UMLBehavior_Postcondition", TSH_NOP, UMLElementType.BEHAVIOR);
		addLinkHandler("body", TSH_NOP, "eCL_UMLOpaqueExpression_Body", UMLElementType.OPAQUEEXPRESSION);
		addLinkHandler("language", TSH_NOP, "eCL_UMLOpaqueExpression_Language", UMLElementType.OPAQUEEXPRESSION);
		addLinkHandler("result", "sCL_UMLOpaqueExpression_Result", TSH_NOP, UMLElementType.OPAQUEEXPRESSION);
		addLinkHandler("behavior", "sCL_UMLOpaqueExpression_Behavior", TSH_NOP, UMLElementType.OPAQUEEXPRESSION);
		addLinkHandler("body", TSH_NOP, "eCL_UMLOpaqueBehavior_Body", UMLElementType.OPAQUEBEHAVIOR);
		addLinkHandler("language", TSH_NOP, "eCL_UMLOpaqueBehavior_Language", UMLElementType.OPAQUEBEHAVIOR);
		addLinkHandler("body", TSH_NOP, "eCL_UMLOpaqueAction_Body", UMLElementType.OPAQUEACTION);
		addLinkHandler("language", TSH_NOP, "eCL_UMLOpaqueAction_Language", UMLElementType.OPAQUEACTION);
		addLinkHandler("inputValue", "sCL_UMLOpaqueAction_InputValue", TSH_NOP, UMLElementType.OPAQUEACTION);
		addLinkHandler("outputValue", "sCL_UMLOpaqueAction_OutputValue", TSH_NOP, UMLElementType.OPAQUEACTION);
		addLinkHandler("argument", "sCL_UMLInvocationAction_Argument", TSH_NOP, UMLElementType.INVOCATIONACTION);
		addLinkHandler("result", "sCL_UMLCallAction_Result", TSH_NOP, UMLElementType.CALLACTION);
		addLinkHandler("target", "sCL_UMLSendSignalAction_Target", TSH_NOP, UMLElementType.SENDSIGNALACTION);
		addLinkHandler("signal", "sCL_UMLSendSignalAction_Signal", TSH_NOP, UMLElementType.SENDSIGNALACTION);
		addLinkHandler("operation", "sCL_UMLCallOperationAction_Operation", TSH_NOP, UMLElementType.CALLOPERATIONACTION);
		addLinkHandler("target", "sCL_UMLCallOperationAction_Target", TSH_NOP, UMLElementType.CALLOPERATIONACTION);
		addLinkHandler("behavior", "sCL_UMLCallBehaviorAction_Behavior", TSH_NOP, UMLElementType.CALLBEHAVIORACTION);
		addLinkHandler("upperValue", "sCL_UMLMultiplicityElement_UpperValue", TSH_NOP, UMLElementType.MULTIPLICITYELEMENT);
		addLinkHandler("lowerValue", "sCL_UMLMultiplicityElement_LowerValue", TSH_NOP, UMLElementType.MULTIPLICITYELEMENT);
		addLinkHandler("output", "sCL_UMLAction_Output", TSH_NOP, UMLElementType.ACTION);
		addLinkHandler("input", "sCL_UMLAction_Input", TSH_NOP, UMLElementType.ACTION);
		addLinkHandler("context", "sCL_UMLAction_Context", TSH_NOP, UMLElementType.ACTION);
		addLinkHandler("activity", "sCL_UMLActivityEdge_Activity", TSH_NOP, UMLElementType.ACTIVITYEDGE);
		addLinkHandler("source", "sCL_UMLActivityEdge_Source", TSH_NOP, UMLElementType.ACTIVITYEDGE);
		addLinkHandler("target", "sCL_UMLActivityEdge_Target", TSH_NOP, UMLElementType.ACTIVITYEDGE);
		addLinkHandler("inGroup", "sCL_UMLActivityEdge_InGroup", TSH_NOP, UMLElementType.ACTIVITYEDGE);
		addLinkHandler("redefinedEdge", "sCL_UMLActivityEdge_RedefinedEdge", TSH_NOP, UMLElementType.ACTIVITYEDGE);
		addLinkHandler("containedNode", "sCL_UMLActivityGroup_ContainedNode", TSH_NOP, UMLElementType.ACTIVITYGROUP);
		addLinkHandler("inActivity", "sCL_UMLActivityGroup_InActivity", TSH_NOP, UMLElementType.ACTIVITYGROUP);
		addLinkHandler("subgroup", "sCL_UMLActivityGroup_Subgroup", TSH_NOP, UMLElementType.ACTIVITYGROUP);
		addLinkHandler("superGroup", "sCL_UMLActivityGroup_SuperGroup", TSH_NOP, UMLElementType.ACTIVITYGROUP);
		addLinkHandler("containedEdge", "sCL_UMLActivityGroup_ContainedEdge", TSH_NOP, UMLElementType.ACTIVITYGROUP);
		addLinkHandler("parameter", "sCL_UMLActivityParameterNode_Parameter", TSH_NOP, UMLElementType.ACTIVITYPARAMETERNODE);
		addLinkHandler("activity", "sCL_UMLActivityNode_Activity", TSH_NOP, UMLElementType.ACTIVITYNODE);
		addLinkHandler("inGroup", "sCL_UMLActivityNode_InGroup", TSH_NOP, UMLElementType.ACTIVITYNODE);
		addLinkHandler("outgoing", "sCL_UMLActivityNode_Outgoing", TSH_NOP, UMLElementType.ACTIVITYNODE);
		addLinkHandler("incoming", "sCL_UMLActivityNode_Incoming", TSH_NOP, UMLElementType.ACTIVITYNODE);
		addLinkHandler("redefinedNode", "sCL_UMLActivityNode_RedefinedNode", TSH_NOP, UMLElementType.ACTIVITYNODE);
		addLinkHandler("node", "sCL_UMLActivity_Node", TSH_NOP, UMLElementType.ACTIVITY);
		addLinkHandler("group", "sCL_UMLActivity_Group", TSH_NOP, UMLElementType.ACTIVITY);
		addLinkHandler("edge", "sCL_UMLActivity_Edge", TSH_NOP, UMLElementType.ACTIVITY);
		addLinkHandler("value", "sCL_UMLValuePin_Value", TSH_NOP, UMLElementType.VALUEPIN);
		addLinkHandler("mapping", "sCL_UMLAbstraction_Mapping", TSH_NOP, UMLElementType.ABSTRACTION);
		addLinkHandler("supplier", "sCL_UMLDependency_Supplier", TSH_NOP, UMLElementType.DEPENDENCY);
		addLinkHandler("client", "sCL_UMLDependency_Client", TSH_NOP, UMLElementType.DEPENDENCY);
		addLinkHandler("contract", "sCL_UMLSubstitution_Contract", TSH_NOP, UMLElementType.SUBSTITUTION);
		addLinkHandler("substitutingClassifier", "sCL_UMLSubstitution_SubstitutingClassifier", TSH_NOP, UMLElementType.SUBSTITUTION);
		addLinkHandler("name", TSH_NOP, "eCL_UMLNamedElement_Name", UMLElementType.NAMEDELEMENT);
		addLinkHandler("qualifiedName", TSH_NOP, "eCL_UMLNamedElement_QualifiedName", UMLElementType.NAMEDELEMENT);
		addLinkHandler("clientDependency", "sCL_UMLNamedElement_ClientDependency", TSH_NOP, UMLElementType.NAMEDELEMENT);
		addLinkHandler("namespace", "sCL_UMLNamedElement_Namespace", TSH_NOP, UMLElementType.NAMEDELEMENT);
		addLinkHandler("elementImport", "sCL_UMLNamespace_ElementImport", TSH_NOP, UMLElementType.NAMESPACE);
		addLinkHandler("packageImport", "sCL_UMLNamespace_PackageImport", TSH_NOP, UMLElementType.NAMESPACE);
		addLinkHandler("ownedRule", "sCL_UMLNamespace_OwnedRule", TSH_NOP, UMLElementType.NAMESPACE);
		addLinkHandler("member", "sCL_UMLNamespace_Member", TSH_NOP, UMLElementType.NAMESPACE);
		addLinkHandler("importedMember", "sCL_UMLNamespace_ImportedMember", TSH_NOP, UMLElementType.NAMESPACE);
		addLinkHandler("ownedMember", "sCL_UMLNamespace_OwnedMember", TSH_NOP, UMLElementType.NAMESPACE);
		addLinkHandler("contract", "sCL_UMLInterfaceRealization_Contract", TSH_NOP, UMLElementType.INTERFACEREALIZATION);
		addLinkHandler("implementingClassifier", "sCL_UMLInterfaceRealization_ImplementingClassifier", TSH_NOP, UMLElementType.INTERFACEREALIZATION);
		addLinkHandler("definingEnd", "sCL_UMLConnectorEnd_DefiningEnd", TSH_NOP, UMLElementType.CONNECTOREND);
		addLinkHandler("role", "sCL_UMLConnectorEnd_Role", TSH_NOP, UMLElementType.CONNECTOREND);
		addLinkHandler("type", "sCL_UMLConnector_Type", TSH_NOP, UMLElementType.CONNECTOR);
		addLinkHandler("redefinedConnector", "sCL_UMLConnector_RedefinedConnector", TSH_NOP, UMLElementType.CONNECTOR);
		addLinkHandler("end", "sCL_UMLConnector_End", TSH_NOP, UMLElementType.CONNECTOR);
		addLinkHandler("default", TSH_NOP, "eCL_UMLProperty_Default", UMLElementType.PROPERTY);
		addLinkHandler("class", "sCL_UMLProperty_Class", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("redefinedProperty", "sCL_UMLProperty_RedefinedProperty", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("owningAssociation", "sCL_UMLProperty_OwningAssociation", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("datatype", "sCL_UMLProperty_Datatype", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("defaultValue", "sCL_UMLProperty_DefaultValue", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("opposite", "sCL_UMLProperty_Opposite", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("subsettedProperty", "sCL_UMLProperty_SubsettedProperty", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("association", "sCL_UMLProperty_Association", TSH_NOP, UMLElementType.PROPERTY);
		addLinkHandler("ownedAttribute", "sCL_UMLStructuredClassifier_OwnedAttribute", TSH_NOP, UMLElementType.STRUCTUREDCLASSIFIER);
		addLinkHandler("part", "sCL_UMLStructuredClassifier_Part", TSH_NOP, UMLElementType.STRUCTUREDCLASSIFIER);
		addLinkHandler("role", "sCL_UMLStructuredClassifier_Role", TSH_NOP, UMLElementType.STRUCTUREDCLASSIFIER);
		addLinkHandler("ownedConnector", "sCL_UMLStructuredClassifier_OwnedConnector", TSH_NOP, UMLElementType.STRUCTUREDCLASSIFIER);
		addLinkHandler("end", "sCL_UMLConnectableElement_End", TSH_NOP, UMLElementType.CONNECTABLEELEMENT);
		addLinkHandler("lifeline", "sCL_UMLInteraction_Lifeline", TSH_NOP, UMLElementType.INTERACTION);
		addLinkHandler("message", "sCL_UMLInteraction_Message", TSH_NOP, UMLElementType.INTERACTION);
		addLinkHandler("fragment", "sCL_UMLInteraction_Fragment", TSH_NOP, UMLElementType.INTERACTION);
		addLinkHandler("action", "sCL_UMLInteraction_Action", TSH_NOP, UMLElementType.INTERACTION);
		addLinkHandler("coveredBy", "sCL_UMLLifeline_CoveredBy", TSH_NOP, UMLElementType.LIFELINE);
		addLinkHandler("represents", "sCL_UMLLifeline_Represents", TSH_NOP, UMLElementType.LIFELINE);
		addLinkHandler("interaction", "sCL_UMLLifeline_Interaction", TSH_NOP, UMLElementType.LIFELINE);
		addLinkHandler("selector", "sCL_UMLLifeline_Selector", TSH_NOP, UMLElementType.LIFELINE);
		addLinkHandler("covered", "sCL_UMLInteractionFragment_Covered", TSH_NOP, UMLElementType.INTERACTIONFRAGMENT);
		addLinkHandler("generalOrdering", "sCL_UMLInteractionFragment_GeneralOrdering", TSH_NOP, UMLElementType.INTERACTIONFRAGMENT);
		addLinkHandler("enclosingInteraction", "sCL_UMLInteractionFragment_EnclosingInteraction", TSH_NOP, UMLElementType.INTERACTIONFRAGMENT);
		addLinkHandler("receiveEvent", "sCL_UMLMessage_ReceiveEvent", TSH_NOP, UMLElementType.MESSAGE);
		addLinkHandler("sendEvent", "sCL_UMLMessage_SendEvent", TSH_NOP, UMLElementType.MESSAGE);
		addLinkHandler("connector", "sCL_UMLMessage_Connector", TSH_NOP, UMLElementType.MESSAGE);
		addLinkHandler("interaction", "sCL_UMLMessage_Interaction", TSH_NOP, UMLElementType.MESSAGE);
		addLinkHandler("argument", "sCL_UMLMessage_Argument", TSH_NOP, UMLElementType.MESSAGE);
		addLinkHandler("signature", "sCL_UMLMessage_Signature", TSH_NOP, UMLElementType.MESSAGE);
		addLinkHandler("before", "sCL_UMLGeneralOrdering_Before", TSH_NOP, UMLElementType.GENERALORDERING);
		addLinkHandler("after", "sCL_UMLGeneralOrdering_After", TSH_NOP, UMLElementType.GENERALORDERING);
		addLinkHandler("start", "sCL_UMLExecutionSpecification_Start", TSH_NOP, UMLElementType.EXECUTIONSPECIFICATION);
		addLinkHandler("finish", "sCL_UMLExecutionSpecification_Finish", TSH_NOP, UMLElementType.EXECUTIONSPECIFICATION);
		addLinkHandler("covered", "sCL_UMLOccurrenceSpecification_Covered", TSH_NOP, UMLElementType.OCCURRENCESPECIFICATION);
		addLinkHandler("toAfter", "sCL_UMLOccurrenceSpecification_ToAfter", TSH_NOP, UMLElementType.OCCURRENCESPECIFICATION);
		addLinkHandler("toBefore", "sCL_UMLOccurrenceSpecification_ToBefore", TSH_NOP, UMLElementType.OCCURRENCESPECIFICATION);
		addLinkHandler("event", "sCL_UMLOccurrenceSpecification_Event", TSH_NOP, UMLElementType.OCCURRENCESPECIFICATION);
		addLinkHandler("message", "sCL_UMLMessageEnd_Message", TSH_NOP, UMLElementType.MESSAGEEND);
		addLinkHandler("invariant", "sCL_UMLStateInvariant_Invariant", TSH_NOP, UMLElementType.STATEINVARIANT);
		addLinkHandler("covered", "sCL_UMLStateInvariant_Covered", TSH_NOP, UMLElementType.STATEINVARIANT);
		addLinkHandler("action", "sCL_UMLActionExecutionSpecification_Action", TSH_NOP, UMLElementType.ACTIONEXECUTIONSPECIFICATION);
		addLinkHandler("behavior", "sCL_UMLBehaviorExecutionSpecification_Behavior", TSH_NOP, UMLElementType.BEHAVIOREXECUTIONSPECIFICATION);
		addLinkHandler("operation", "sCL_UMLSendOperationEvent_Operation", TSH_NOP, UMLElementType.SENDOPERATIONEVENT);
		addLinkHandler("signal", "sCL_UMLSendSignalEvent_Signal", TSH_NOP, UMLElementType.SENDSIGNALEVENT);
		addLinkHandler("execution", "sCL_UMLExecutionOccurrenceSpecification_Execution", TSH_NOP, UMLElementType.EXECUTIONOCCURRENCESPECIFICATION);
		addLinkHandler("event", "sCL_UMLExecutionOccurrenceSpecification_Event", TSH_NOP, UMLElementType.EXECUTIONOCCURRENCESPECIFICATION);
		addLinkHandler("operation", "sCL_UMLReceiveOperationEvent_Operation", TSH_NOP, UMLElementType.RECEIVEOPERATIONEVENT);
		addLinkHandler("signal", "sCL_UMLReceiveSignalEvent_Signal", TSH_NOP, UMLElementType.RECEIVESIGNALEVENT);
		addLinkHandler("extendedCase", "sCL_UMLExtend_ExtendedCase", TSH_NOP, UMLElementType.EXTEND);
		addLinkHandler("extension", "sCL_UMLExtend_Extension", TSH_NOP, UMLElementType.EXTEND);
		addLinkHandler("condition", "sCL_UMLExtend_Condition", TSH_NOP, UMLElementType.EXTEND);
		addLinkHandler("extensionLocation", "sCL_UMLExtend_ExtensionLocation", TSH_NOP, UMLElementType.EXTEND);
		addLinkHandler("includingCase", "sCL_UMLInclude_IncludingCase", TSH_NOP, UMLElementType.INCLUDE);
		addLinkHandler("addition", "sCL_UMLInclude_Addition", TSH_NOP, UMLElementType.INCLUDE);
		addLinkHandler("include", "sCL_UMLUseCase_Include", TSH_NOP, UMLElementType.USECASE);
		addLinkHandler("extend", "sCL_UMLUseCase_Extend", TSH_NOP, UMLElementType.USECASE);
		addLinkHandler("extensionPoint", "sCL_UMLUseCase_ExtensionPoint", TSH_NOP, UMLElementType.USECASE);
		addLinkHandler("subject", "sCL_UMLUseCase_Subject", TSH_NOP, UMLElementType.USECASE);
		addLinkHandler("useCase", "sCL_UMLExtensionPoint_UseCase", TSH_NOP, UMLElementType.EXTENSIONPOINT);
		addLinkHandler("generalization", "sCL_UMLClassifier_Generalization", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("feature", "sCL_UMLClassifier_Feature", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("inheritedMember", "sCL_UMLClassifier_InheritedMember", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("redefinedClassifier", "sCL_UMLClassifier_RedefinedClassifier", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("general", "sCL_UMLClassifier_General", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("substitution", "sCL_UMLClassifier_Substitution", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("attribute", "sCL_UMLClassifier_Attribute", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("ownedUseCase", "sCL_UMLClassifier_OwnedUseCase", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("useCase", "sCL_UMLClassifier_UseCase", TSH_NOP, UMLElementType.CLASSIFIER);
		addLinkHandler("ownedParameter", "sCL_UMLBehavioralFeature_OwnedParameter", TSH_NOP, UMLElementType.BEHAVIORALFEATURE);
		addLinkHandler("method", "sCL_UMLBehavioralFeature_Method", TSH_NOP, UMLElementType.BEHAVIORALFEATURE);
		addLinkHandler("raisedException", "sCL_UMLBehavioralFeature_RaisedException", TSH_NOP, UMLElementType.BEHAVIORALFEATURE);
		addLinkHandler("operation", "sCL_UMLCallEvent_Operation", TSH_NOP, UMLElementType.CALLEVENT);
		addLinkHandler("changeExpression", "sCL_UMLChangeEvent_ChangeExpression", TSH_NOP, UMLElementType.CHANGEEVENT);
		addLinkHandler("nestedClassifier", "sCL_UMLClass_NestedClassifier", TSH_NOP, UMLElementType.CLASS);
		addLinkHandler("ownedAttribute", "sCL_UMLClass_OwnedAttribute", TSH_NOP, UMLElementType.CLASS);
		addLinkHandler("ownedOperation", "sCL_UMLClass_OwnedOperation", TSH_NOP, UMLElementType.CLASS);
		addLinkHandler("superClass", "sCL_UMLClass_SuperClass", TSH_NOP, UMLElementType.CLASS);
		addLinkHandler("ownedReception", "sCL_UMLClass_OwnedReception", TSH_NOP, UMLElementType.CLASS);
		addLinkHandler("event", "sCL_UMLTrigger_Event", TSH_NOP, UMLElementType.TRIGGER);
		addLinkHandler("ownedAttribute", "sCL_UMLInterface_OwnedAttribute", TSH_NOP, UMLElementType.INTERFACE);
		addLinkHandler("ownedOperation", "sCL_UMLInterface_OwnedOperation", TSH_NOP, UMLElementType.INTERFACE);
		addLinkHandler("nestedClassifier", "sCL_UMLInterface_NestedClassifier", TSH_NOP, UMLElementType.INTERFACE);
		addLinkHandler("redefinedInterface", "sCL_UMLInterface_RedefinedInterface", TSH_NOP, UMLElementType.INTERFACE);
		addLinkHandler("ownedReception", "sCL_UMLInterface_OwnedReception", TSH_NOP, UMLElementType.INTERFACE);
		addLinkHandler("signal", "sCL_UMLReception_Signal", TSH_NOP, UMLElementType.RECEPTION);
		addLinkHandler("ownedAttribute", "sCL_UMLSignal_OwnedAttribute", TSH_NOP, UMLElementType.SIGNAL);
		addLinkHandler("signal", "sCL_UMLSignalEvent_Signal", TSH_NOP, UMLElementType.SIGNALEVENT);
		addLinkHandler("when", "sCL_UMLTimeEvent_When", TSH_NOP, UMLElementType.TIMEEVENT);
		addLinkHandler("ownedBehavior", "sCL_UMLBehavioredClassifier_OwnedBehavior", TSH_NOP, UMLElementType.BEHAVIOREDCLASSIFIER);
		addLinkHandler("classifierBehavior", "sCL_UMLBehavioredClassifier_ClassifierBehavior", TSH_NOP, UMLElementType.BEHAVIOREDCLASSIFIER);
		addLinkHandler("interfaceRealization", "sCL_UMLBehavioredClassifier_InterfaceRealization", TSH_NOP, UMLElementType.BEHAVIOREDCLASSIFIER);
		addLinkHandler("ownedTrigger", "sCL_UMLBehavioredClassifier_OwnedTrigger", TSH_NOP, UMLElementType.BEHAVIOREDCLASSIFIER);
		addLinkHandler("class", "sCL_UMLOperation_Class", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("precondition", "sCL_UMLOperation_Precondition", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("postcondition", "sCL_UMLOperation_Postcondition", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("redefinedOperation", "sCL_UMLOperation_RedefinedOperation", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("datatype", "sCL_UMLOperation_Datatype", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("bodyCondition", "sCL_UMLOperation_BodyCondition", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("type", "sCL_UMLOperation_Type", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("ownedParameter", "sCL_UMLOperation_OwnedParameter", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("raisedException", "sCL_UMLOperation_RaisedException", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("interface", "sCL_UMLOperation_Interface", TSH_NOP, UMLElementType.OPERATION);
		addLinkHandler("viewpoint", TSH_NOP, "eCL_UMLModel_Viewpoint", UMLElementType.MODEL);
		addLinkHandler("generalization", "sCL_UMLGeneralizationSet_Generalization", TSH_NOP, UMLElementType.GENERALIZATIONSET);
	
		// "xmi:XMI" pushes an XMI object and pops it at the end tag. The old-style headers only
		// record versions and push nothing, so they must not pop.
		addOtherHandler("xmi:XMI", "sCL_XMI", TEH_POP);
		// Old XMI headers carry versions in xmi.name and xmi.version attributes instead of
		// namespace declarations.
		addOtherHandler("XMI", "sCL_XMI_Old", TSH_NOP);
		addOtherHandler("XMI.metamodel", "sCL_XMI_Old", TSH_NOP);
		// The documentation start handler always pushes one object, so TEH_POP is required here.
		addOtherHandler("xmi:Documentation", "sCL_Documentation", TEH_POP);
		// Exporter data can come as child elements, with or without the xmi prefix. The end
		// handlers write into the documentation object, which is on top of the stack while its
		// children are read.
		addOtherHandler("xmi:exporter", TSH_NOP, "eCL_Exporter");
		addOtherHandler("exporter", TSH_NOP, "eCL_Exporter");
		addOtherHandler("xmi:exporterVersion", TSH_NOP, "eCL_ExporterVersion");
		addOtherHandler("exporterVersion", TSH_NOP, "eCL_ExporterVersion");
		// These tags are known but need no action. Registering them stops the unknown-tag message,
		// and their children are still processed normally.
		addOtherHandler("packageImport", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedParameter", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedOperation", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedEnd", TSH_NOP, TEH_NOP);
		addOtherHandler("outgoing", TSH_NOP, TEH_NOP);
		addOtherHandler("node", TSH_NOP, TEH_NOP);
		addOtherHandler("incoming", TSH_NOP, TEH_NOP);
		addOtherHandler("importedPackage", TSH_NOP, TEH_NOP);
		addOtherHandler("diagrams", TSH_NOP, TEH_NOP);
		addOtherHandler("defaultValue", TSH_NOP, TEH_NOP);
		addOtherHandler("covered", TSH_NOP, TEH_NOP);
		addOtherHandler("body", TSH_NOP, TEH_NOP);
		addOtherHandler("annotatedElement", TSH_NOP, TEH_NOP);
		addOtherHandler("EAStub", TSH_NOP, TEH_NOP);
		addOtherHandler("packagedElement", TSH_NOP, TEH_NOP);
		addOtherHandler("edge", TSH_NOP, TEH_NOP);
		addOtherHandler("node", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedBehavior", TSH_NOP, TEH_NOP);
		addOtherHandler("fragment", TSH_NOP, TEH_NOP);
		addOtherHandler("message", TSH_NOP, TEH_NOP);
		addOtherHandler("lifeline", TSH_NOP, TEH_NOP);
		addOtherHandler("nestedClassifier", TSH_NOP, TEH_NOP);
		addOtherHandler("operand", TSH_NOP, TEH_NOP);
		addOtherHandler("guard", TSH_NOP, TEH_NOP);
		addOtherHandler("include", TSH_NOP, TEH_NOP);
		addOtherHandler("extend", TSH_NOP, TEH_NOP);
		addOtherHandler("region", TSH_NOP, TEH_NOP);
		addOtherHandler("subvertex", TSH_NOP, TEH_NOP);
		addOtherHandler("transition", TSH_NOP, TEH_NOP);
		addOtherHandler("trigger", TSH_NOP, TEH_NOP);
		addOtherHandler("input", TSH_NOP, TEH_NOP);
		addOtherHandler("output", TSH_NOP, TEH_NOP);
		addOtherHandler("group", TSH_NOP, TEH_NOP);
		addOtherHandler("containedNode", TSH_NOP, TEH_NOP);
		addOtherHandler("interruptingEdge", TSH_NOP, TEH_NOP);
		addOtherHandler("containedEdge", TSH_NOP, TEH_NOP);
		addOtherHandler("effect", TSH_NOP, TEH_NOP);
		addOtherHandler("type", TSH_NOP, TEH_NOP);
		addOtherHandler("end", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedConnector", TSH_NOP, TEH_NOP);
		addOtherHandler("details", TSH_NOP, TEH_NOP);
		addOtherHandler("language", TSH_NOP, TEH_NOP);
		addOtherHandler("doActivity", TSH_NOP, TEH_NOP);
		addOtherHandler("connectionPoint", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedPort", TSH_NOP, TEH_NOP);
		addOtherHandler("operation", TSH_NOP, TEH_NOP);
		addOtherHandler("behavior", TSH_NOP, TEH_NOP);
		addOtherHandler("interfaceRealization", TSH_NOP, TEH_NOP);
		addOtherHandler("realization", TSH_NOP, TEH_NOP);
		addOtherHandler("nameExpression", TSH_NOP, TEH_NOP);
		addOtherHandler("ownedAttribute", TSH_NOP, TEH_NOP);
		addOtherHandler("memberEnd", TSH_NOP, TEH_NOP);
		addOtherHandler("deprecatedReason", TSH_NOP, TEH_NOP);
		addOtherHandler("TODO", TSH_NOP, TEH_NOP);
		addOtherHandler("contact", TSH_NOP, TEH_NOP);
		addOtherHandler("id", TSH_NOP, TEH_NOP);
		addOtherHandler("hyperlinkText", TSH_NOP, TEH_NOP);
		addOtherHandler("DataBook_Identifer", TSH_NOP, TEH_NOP);
		addOtherHandler("GIM_RDI_field", TSH_NOP, TEH_NOP);

		// These tags are dropped together with their whole subtree, so nothing inside them reaches
		// any handler.
		addOtherHandler("eAnnotations", TSH_SKIP, TEH_SKIP);
		addOtherHandler("uml:Profile", TSH_SKIP, TEH_SKIP);
		addOtherHandler("uml:Extension", TSH_SKIP, TEH_SKIP);
		addOtherHandler("profileApplication", TSH_SKIP, TEH_SKIP);
		addOtherHandler("xmi:Extension", TSH_SKIP, TEH_SKIP);
		addOtherHandler("memberIncrementType", TSH_SKIP, TEH_SKIP);
		addOtherHandler("customNumberingData", TSH_SKIP, TEH_SKIP);
		addOtherHandler("hideColumns", TSH_SKIP, TEH_SKIP);
		addOtherHandler("DataBook_Identifier", TSH_SKIP, TEH_SKIP);
		addOtherHandler("scope", TSH_SKIP, TEH_SKIP);
		addOtherHandler("rowElementType", TSH_SKIP, TEH_SKIP);
		addOtherHandler("columnIds", TSH_SKIP, TEH_SKIP);
		addOtherHandler("rowElements", TSH_SKIP, TEH_SKIP);
		addOtherHandler("Data_Concept", TSH_SKIP, TEH_SKIP);
		addOtherHandler("sort", TSH_SKIP, TEH_SKIP);
		addOtherHandler("columnWidth", TSH_SKIP, TEH_SKIP);
		addOtherHandler("usedUMLProperties", TSH_SKIP, TEH_SKIP);
		addOtherHandler("possibleOwners", TSH_SKIP, TEH_SKIP);
		addOtherHandler("documentationSource", TSH_SKIP, TEH_SKIP);
	}
	
	/**
	 * Registers a handler selected by xmi:type, or by the tag name for uml:Model. It has no owner
	 * type.
	 */
	private void addTypeHandler(String name, String tsh, String teh) {
		xmiTypeHandlers.put(name, new TagHandler(name, tsh, teh, null));
	}
	
	/**
	 * Appends to the list for this tag name, creating the list on first use. The list order is the
	 * lookup priority used by getLinkHandler.
	 */
	private void addLinkHandler(String name, String tsh, String teh, UMLElementType parentElementType) {
		List<TagHandler> handlers = xmiLinkHandlers.get(name);
		if(handlers == null) {
			handlers = new ArrayList<TagHandler>();
			xmiLinkHandlers.put(name, handlers);
		}
		handlers.add(new TagHandler(name, tsh, teh, parentElementType));
	}
	
	private void addOtherHandler(String name, String tsh, String teh) {
		otherHandlers.put(name, new TagHandler(name, tsh, teh, null));
	}
	
	/**
	 * Returns the first handler whose owner type the given element is an instance of, or null when
	 * the name is unknown or no owner type matches.
	 */
	private TagHandler getLinkHandler(String name, UMLElement uml) {
		List<TagHandler> handlers = xmiLinkHandlers.get(name);
		if(handlers != null) {
			for(TagHandler linkHandler : handlers) {
				if(uml.isInstanceof(linkHandler.parentElementType)) {
					return linkHandler;
				}
			}
		}
		return null;
	}
	
	/**
	 * The parser supplies the locator. Without it, positions in messages are empty.
	 */
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}
	
	/**
	 * Chooses a handler for the element, records it on the pushed Tag for endElement, then runs
	 * the start action.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		
		String tagName = qName;
		Tag tag = new Tag();
		// Pushed before the skip check so that endElement can always pop, even for skipped
		// elements.
		tagStack.push(tag);
		
		// Inside a skipped subtree, only elements named like the skip root raise the depth. For
		// example, nested eAnnotations go 1 -> 2 on the inner start and back to 1 on its end, so
		// the outer end tag still ends the skip.
		if(skipCount > 0) {
			if(this.skipUntil.equals(tagName)) {
				skipCount++;
			}
			return;
		}
		
		// Reset buffer
		this.value = new StringBuilder();
		
		// Look for handler
		UMLElement object = getObject(0);
		TagHandler handler = null;
		String xmiType = attributes.getValue("xmi:type");
		// Until a model start has run, a uml:Package element is treated as the model root.
		if(!headerUML2 && tagName.equals("uml:Package")) {
			// This is part of strategy for the UML package root element
			// that can have both definitions <xmi:XMI> and <uml:Model>
			tagName = "uml:Model";
		}
		// The model root is looked up by tag name and ignores xmi:type. Other elements are looked
		// up by xmi:type when it is present and not "uml:Model".
		if(tagName.equals("uml:Model")) { // there can be multiple machups for the same tag name
			handler = xmiTypeHandlers.get(tagName);
		} else if(xmiType != null && !xmiType.isEmpty() && !xmiType.equals("uml:Model")) { // attribute high priority
			handler = xmiTypeHandlers.get(xmiType);
			// An xmi:type with no registered handler drops the element and all its children.
			// Nothing is logged and the Tag keeps a null handler.
			if(handler == null) {
				skipCount++;
				this.skipUntil = tagName;
				return;
			}
		}
		// Without an xmi:type, the tag is taken as a feature of the current element. Only if that
		// fails is it looked up in the other handlers.
		if(handler == null && object != null) { // definition has higher priority
			handler = getLinkHandler(tagName, object);
		}
		if(handler == null) {
			handler = otherHandlers.get(tagName);
		}
		
		tag.setHandler(handler);
		
		// Unhandled elements are ignored, but their children are still processed. Only names
		// without a namespace prefix are reported, with their "line:column" position.
		if(handler == null) {
			if(!unknownTags.contains(xmiType)) {
				if(!tagName.contains(":")) {
					MBI_UML2XMI.UML2_I_UNKNOWN_TAG.log(log, new Object[] {getPosition(), qName});
				}
			}
			return;
		}
		
		// The object is never created or pushed, so nothing under this tag persists.
		if(handler.tagStartHandler.equals(TSH_SKIP)) {
			// skipping all tag children
			// object won't get push to the stack and
			// thus does not persist
			skipCount++;
			this.skipUntil = qName;
			return;
		}
		if(handler.tagStartHandler.equals(TSH_NOP)) {
			return;
		}
		
		// The start action must be a public SaxHandler method taking (String, Attributes). A
		// missing method or an exception thrown inside the action is wrapped in SAXException and
		// ends the parse.
		try {
			Method mtd = SaxHandler.class.getMethod(handler.tagStartHandler, String.class, Attributes.class);
			if(mtd != null) {
				mtd.invoke(this, qName, attributes);
			}
		} catch (NoSuchMethodException e) {
			throw new SAXException(e);
		} catch (IllegalArgumentException e) {
			throw new SAXException(e);
		} catch (IllegalAccessException e) {
			throw new SAXException(e);
		} catch (InvocationTargetException e) {
			throw new SAXException(e);
		}
	}	
		
	/**
	 * Pops the Tag pushed by the matching startElement, so the handler used here is the one chosen
	 * at the start.
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {

		Tag tag = tagStack.pop();
		// Only the end of a skipUntil-named element lowers the depth. Every other end inside the
		// subtree is ignored.
		if(skipCount > 0) {
			if(skipUntil.equals(qName)) {
				skipCount--;
			}
			return;
		}
		TagHandler handler = tag.getHandler();
		if(handler == null) {
			return;
		}
		
		if(handler.tagEndHandler.equals(TEH_SKIP)) {
			return;
		}
		if(handler.tagEndHandler.equals(TEH_NOP)) {
			return;
		}
		// Removes the object the start action pushed, so the parent becomes current again for the
		// following siblings.
		if(handler.tagEndHandler.equals(TEH_POP)) {
			popObject();
			return;
		}
		
		// The end action must be a public SaxHandler method taking (String). Failures are wrapped
		// in SAXException.
		try {
			Method mtd = SaxHandler.class.getMethod(handler.tagEndHandler, String.class);
			if(mtd != null) {
				mtd.invoke(this, qName);
			}
		} catch (NoSuchMethodException e) {
			throw new SAXException(e);
		} catch (IllegalArgumentException e) {
			throw new SAXException(e);
		} catch (IllegalAccessException e) {
			throw new SAXException(e);
		} catch (InvocationTargetException e) {
			throw new SAXException(e);
		}
	}
	
	/**
	 * Characters inside skipped subtrees are not buffered.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(skipCount > 0) {
			return;
		}
		value.append(ch, start, length);
	}
	
	/**
	 * Formats the parser position as "line:column", for example "12:5". It returns an empty string
	 * when no locator was set.
	 */
	private String getPosition() {
		String position = "";
		if(locator != null) {
			position = locator.getLineNumber() + ":" + locator.getColumnNumber();
		}
		return position;
	}
	
	private UMLElement getObject(int n) {
		UMLElement uml = null;
		return uml;
	}

	private void popObject() {
		objectStack.pop();
	}
	
	private void pushObject(Object object) {
		objectStack.push(object);
	}
	
	/**
	 * Returns the top of objectStack without removing it, or null when the stack is empty.
	 */
	private Object getObject() {
		Object object = null;
		if(!objectStack.isEmpty()) {
			object = objectStack.peek();
		}
		return object;
	}
	
	/**
	 * Keeps the first version strings found and ignores later ones. The values are the xmlns:uml
	 * and xmlns:xmi namespace declarations, which SAX reports as attributes only when the parser
	 * is set to report namespace prefixes.
	 */
	private void setUMLXmiVersion(String qName, Attributes attributes) {
		if(this.umlVersion.isEmpty()) {
			this.umlVersion = java.util.Objects.toString(attributes.getValue("xmlns:uml"), "");
		}
		if(this.xmiVersion.isEmpty()) {
			this.xmiVersion = java.util.Objects.toString(attributes.getValue("xmlns:xmi"), "");
		}
	}
	
	/**
	 * Records versions, then pushes the XMI container so later elements can attach to it. It is
	 * also kept in a field for getXMI.
	 */
	public void sCL_XMI(String qName, Attributes attributes) {
		setUMLXmiVersion(qName, attributes);

		XMI xmi = new XMI();
		pushObject(xmi);
		this.xmi = xmi;
	}

	/**
	 * Records versions from an old-style header without pushing anything. For the UML version,
	 * xmlns:uml is preferred, and xmi.version is used only when xmi.name is "UML".
	 */
	public void sCL_XMI_Old(String qName, Attributes attributes) {
		
		if(this.umlVersion.isEmpty()) {
			this.umlVersion = java.util.Objects.toString(attributes.getValue("xmlns:uml"), "");
			if(this.umlVersion.isEmpty()) {
				String name = attributes.getValue("xmi.name");
				if("UML".equals(name)) {
					this.umlVersion = attributes.getValue("xmi.version");
				}
			}
		}
		// In this header style, xmi.version gives the XMI version.
		if(this.xmiVersion.isEmpty()) {
			this.xmiVersion = java.util.Objects.toString(attributes.getValue("xmi.version"), "");
		}
	}
	
	/**
	 * Logs the detected UML and XMI versions, or logs that each one could not be detected when the
	 * recorded string is not recognized.
	 */
	private void printOfVersion() {
		UMLVersion umlVersion = UMLVersion.get(this.umlVersion);
		if(umlVersion != null) {
			MBI_UML2XMI.UML2_I_DETECTED_VERSION.log(log, new Object[] { "UML", umlVersion.getVersion() });
		} else {
			MBI_UML2XMI.UML2_I_CAN_NOT_DETECT.log(log, new Object[] { "UML" });
		}
		XMIVersion xmiVersion = XMIVersion.get(this.xmiVersion);
		if(xmiVersion != null) {
			MBI_UML2XMI.UML2_I_DETECTED_VERSION.log(log, new Object[] { "xmi", xmiVersion.getVersion() });
		} else {
			MBI_UML2XMI.UML2_I_CAN_NOT_DETECT.log(log, new Object[] { "xmi" });
		}
	}
	
	/**
	 * Creates a documentation object, attaches it to the XMI container when that is the current
	 * object, and always pushes it. Exporter fields come from attributes when present, and child
	 * exporter elements may overwrite them later.
	 */
	public void sCL_Documentation(String qName, Attributes attributes) {
		// <xmi:Documentation exporter="..." exporterVersion="..."/>
		XMIDocumentation documentation = new XMIDocumentation(); 
		Object object = getObject();
		if(object instanceof XMI) {
			((XMI)object).addDocumentation(documentation);
		}
		pushObject(documentation);
		
		String exporter = attributes.getValue("exporter");
		String exporterVersion = attributes.getValue("exporterVersion");
		// The exporter version is taken from attributes only when an exporter attribute is present
		// and non-empty.
		if(exporter != null && !exporter.isEmpty()) {
			documentation.setExporter(exporter);
			documentation.setExporterVersion(exporterVersion);
		}
	}
	
	/**
	 * Ignored unless a documentation object is current, so a stray exporter element elsewhere has
	 * no effect.
	 */
	public void eCL_Exporter(String qName) {
		Object object = getObject();
		if(object instanceof XMIDocumentation) {
			((XMIDocumentation)object).setExporter(this.value.toString());
		}
	}

	public void eCL_ExporterVersion(String qName) {
		Object object = getObject();
		if(object instanceof XMIDocumentation) {
			((XMIDocumentation)object).setExporterVersion(this.value.toString());
		}
	}
	
	/**
	 * Marks the UML 2 header as seen, logs the exporter and version details, creates the model and
	 * makes it the current object.
	 */
	public void sCL_UMLModel(String qName, Attributes attributes) {
		// Once set, later uml:Package elements are no longer treated as the model root.
		this.headerUML2 = true;
		
		String id = attributes.getValue("xmi:id");
		String name = attributes.getValue("name");
		String qualifiedName = attributes.getValue("qualifiedName");
		String viewpoint = attributes.getValue("viewpoint");

		// Only the first documentation entry is used. The exporter is logged only when both
		// exporter and version are non-empty.
		if(xmi != null && !xmi.getDocumentations().isEmpty()) {
			XMIDocumentation doc = (XMIDocumentation)xmi.getDocumentations().get(0);
			String exporter = doc.getExporter();
			String exporterVersion = doc.getExporterVersion();
			if(!exporter.isEmpty() && !exporterVersion.isEmpty()) {
				MBI_UML2XMI.UML2_I_TARGET_TOOL.log(log, new Object[] { exporter, exporterVersion});
			}
		}
		
		setUMLXmiVersion(qName, attributes);
		printOfVersion();
		
		// When there is no xmi:id, the model name is used as the id.
		if(id == null || id.isEmpty()) {
			id = name;
		}
		
		UMLModel uml = new UMLModelImpl();
		Tag tag = tagStack.peek();
		// Makes sure the end tag pops the model pushed below. The handler object is the shared one
		// from the static table, so the change applies to every later tag that uses it.
		if(tag.getHandler().tagEndHandler.equals(TEH_NOP)) {
			tag.getHandler().tagEndHandler = TEH_POP;
		}
		this.model = uml;
		
		uml.setName(name);
		uml.setQualifiedName(qualifiedName);
		uml.setViewpoint(viewpoint);

		// Reads the parent before pushing, because the model itself becomes the top of the stack.
		Object object = getObject();
		pushObject(uml);
		if(object instanceof XMI) {
			((XMI)object).addContent(uml);
		} else if(object instanceof UMLElement) {
		}
	}
	
	/**
	 * Null until an xmi:XMI element has been handled.
	 */
	public XMI getXMI() {
		return this.xmi;
	}
	
	/**
	 * Null until a model root element has been handled.
	 */
	public UMLModel getModel() {
		return this.model;
	}
}
