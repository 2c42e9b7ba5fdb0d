/*
 * Builds a UML model and its XMI container from an XMI document as a SAX handler. Each start tag
 * gets a handler record chosen in this order: by the uml:Model tag name, by its xmi:type, by a
 * feature of the UML element on top of the object stack, or from a table of header, container and
 * skipped tags. The record names a public method that is called by reflection, and it is kept on a
 * tag stack so the end tag runs the matching end action. Type handlers create an element, register
 * it by xmi:id or href, push it, read its attributes and link it to its parent through the
 * parent's feature; the end tag pops it. References by id are queued as closures that run in
 * document order in endDocument, once every element is known. The handler tables are static and
 * filled by each constructor, while the stacks, id map and skip state are instance fields that
 * nothing resets between documents.
 */
package MITI.bridges.OmgUml2Xmi.Import;

import MITI.bridges.OmgUml2Xmi.Common.uml.UMLVersion;
import MITI.bridges.OmgUml2Xmi.Common.xmi.XMI;
import MITI.bridges.OmgUml2Xmi.Common.xmi.XMIDocumentation;
import MITI.bridges.OmgUml2Xmi.Common.xmi.XMIVersion;
import MITI.bridges.OmgUml2Xmi.uml.*;
import MITI.bridges.OmgUml2Xmi.uml.UMLElement;
import MITI.bridges.OmgUml2Xmi.uml.UMLElementType;
import MITI.bridges.OmgUml2Xmi.uml.UMLModel;
import MITI.bridges.OmgUml2Xmi.uml.UMLModelImpl;
import MITI.messages.MIROmgUml2Xmi.MBI_UML2XMI;
import MITI.util.log.MIRLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Routes SAX events to handler methods named in TagHandler records. The three static tables hold
 * those records and are shared by every instance, while the stacks, buffers and maps below belong
 * to one instance.
 */
public class SaxHandler extends DefaultHandler {
	
	/**
	 * Type handlers keyed by the xmi:type value, or by the tag name uml:Model. Each names the
	 * start method that creates the element and ends in TEH_POP, so the end tag pops what the
	 * start pushed.
	 */
	private static Map<String, TagHandler> xmiTypeHandlers = new HashMap<String, TagHandler>();
	/**
	 * Link handlers keyed by feature name, one record per owning element type. A name such as
	 * specification, body or value has several records, and getLinkHandler takes the first one in
	 * registration order whose type the current element is a kind of.
	 */
	private static Map<String, List<TagHandler>> xmiLinkHandlers = new HashMap<String, List<TagHandler>>();
	/**
	 * Handlers for tags that are neither typed elements nor features of the current element. These
	 * are XMI header tags, containers read as no-ops so their children are still visited, and tags
	 * whose whole subtree is dropped.
	 */
	private static Map<String, TagHandler> otherHandlers = new HashMap<String, TagHandler>();
	private static Set<String> unknownTags = new HashSet<String>();
	/**
	 * Holds one Tag per start tag, skipped and unknown ones included. This way endElement pops the
	 * Tag of exactly the element it closes and finds the handler chosen at its start, even though
	 * the object stack has changed in between.
	 */
	private Stack<Tag> tagStack = new Stack<Tag>();
	/**
	 * Holds the objects being built, innermost on top: the XMI container, a documentation record,
	 * or UML elements. Only start methods push and only TEH_POP end actions pop, so a handler that
	 * pushes must end in TEH_POP and one that pushes nothing must not.
	 */
	private Stack<Object> objectStack = new Stack<Object>();

	/**
	 * These are marker values used in place of method names. Start and end markers share their
	 * strings, so a comparison with TEH_NOP also matches TSH_NOP; this is why the constructor can
	 * pass TSH_NOP as an end action and have it act as a no-op end.
	 */
	private static final String TSH_NOP = "THV_NOP";
	private static final String TEH_NOP = "THV_NOP";
	/**
	 * A SKIP start drops the tag and its subtree through skipCount. The matching end tag is then
	 * consumed by the skip count in endElement, so the SKIP end marker is not reached for such
	 * tags.
	 */
	private static final String TSH_SKIP = "THV_SKIP";
	private static final String TEH_SKIP = "THV_SKIP";
	/**
	 * This end action pops the object stack instead of calling a method.
	 */
	private static final String TEH_POP = "THV_POP";
	
	/**
	 * The container of the last xmi:XMI tag read, returned by getXMI. It stays null for a document
	 * whose root is not xmi:XMI.
	 */
	private XMI xmi;
	/**
	 * The model of the last uml:Model tag, or of a root uml:Package read before any model. It is
	 * null until one is read.
	 */
	private UMLModel model;
	private MIRLogger log;
	/**
	 * Set once a model tag has been handled. Until then a uml:Package tag is read as the model
	 * root; afterwards it is read as an ordinary package.
	 */
	private boolean headerUML2;
	/**
	 * Given by the parser before parsing. It is used only to put line:column into messages.
	 */
	private Locator locator;
	/**
	 * Namespace URIs or xmi.version values found in the header, empty until found. The first
	 * non-empty value found is kept.
	 */
	private String umlVersion, xmiVersion;
	/**
	 * The depth of same-name tags inside the subtree being skipped. While it is above zero, every
	 * event is ignored except the counting of tags named skipUntil. Example: skipping eAnnotations
	 * that holds another eAnnotations counts 1 and 2 at the starts and 1 and 0 at the ends, so
	 * skipping stops at the outer end tag.
	 */
	private int skipCount;
	/**
	 * The qName of the tag that started the skip; only tags of this name change skipCount.
	 */
	private String skipUntil;
	/**
	 * Text of the current tag. It is reset at each start tag that is read and again at the end of
	 * create. Text handlers read it at the end tag, and attribute() replaces it with an
	 * attribute's value before calling one.
	 */
	private StringBuilder value;
	/**
	 * Elements read so far by xmi:id, and elements of other documents by href, so that references
	 * can be resolved.
	 */
	private Map<String, UMLElement> elements = new HashMap<String, UMLElement>();
	/**
	 * References waiting for the end of the document, in document order, since XMI may refer to
	 * an element defined further on.
	 */
	private List<Runnable> references = new ArrayList<Runnable>();
	/**
	 * The element a type handler is creating while the link handler of its parent runs, else null.
	 */
	private UMLElement created;
	/**
	 * The UML types of each element class, its own and all its supertypes, found once per class.
	 */
	private static Map<Class<?>, Set<UMLElementType>> kinds = new ConcurrentHashMap<Class<?>, Set<UMLElementType>>();
	/**
	 * The xmi:type of the elements a containment feature holds. XMI may leave out the xmi:type of
	 * an element whose type is the one its feature declares, as Eclipse UML2 files do.
	 */
	private static final Map<String, String> featureTypes = Map.ofEntries(
			Map.entry("ownedAttribute", "uml:Property"), Map.entry("ownedEnd", "uml:Property"),
			Map.entry("ownedOperation", "uml:Operation"), Map.entry("ownedParameter", "uml:Parameter"),
			Map.entry("ownedLiteral", "uml:EnumerationLiteral"), Map.entry("ownedComment", "uml:Comment"),
			Map.entry("generalization", "uml:Generalization"), Map.entry("ownedRule", "uml:Constraint"),
			Map.entry("interfaceRealization", "uml:InterfaceRealization"), Map.entry("substitution", "uml:Substitution"),
			Map.entry("packageImport", "uml:PackageImport"), Map.entry("elementImport", "uml:ElementImport"),
			Map.entry("packageMerge", "uml:PackageMerge"), Map.entry("nestedPackage", "uml:Package"),
			Map.entry("ownedReception", "uml:Reception"), Map.entry("ownedTrigger", "uml:Trigger"),
			Map.entry("ownedUseCase", "uml:UseCase"), Map.entry("extensionPoint", "uml:ExtensionPoint"),
			Map.entry("include", "uml:Include"), Map.entry("extend", "uml:Extend"), Map.entry("slot", "uml:Slot"),
			Map.entry("ownedConnector", "uml:Connector"), Map.entry("end", "uml:ConnectorEnd"),
			Map.entry("lifeline", "uml:Lifeline"), Map.entry("message", "uml:Message"),
			Map.entry("generalOrdering", "uml:GeneralOrdering"));
	
	/**
	 * Fills the static tables on every construction. Puts replace entries of the same key, and
	 * addLinkHandler ignores a second record for the same name and owner type, so repeated
	 * construction does not grow the tables. Method names are looked up by reflection only when a
	 * tag needs them, so a misspelled name fails only at such a tag, as a SAXException.
	 */
	public SaxHandler(MIRLogger log) {
		this.log = log;
		this.model = null;
		// Initialization
		this.umlVersion = "";
		// Both versions start empty rather than null, so the header methods can test isEmpty and
		// keep the first value found.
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
		// The model handler is also chosen for a root uml:Package before any model, and for a
		// uml:Model tag whatever its xmi:type.
		addTypeHandler("uml:Model", "sCL_UMLModel", TEH_POP);
		addTypeHandler("uml:GeneralizationSet", "sCL_UMLGeneralizationSet", TEH_POP);
		addTypeHandler("uml:AssociationClass", "sCL_UMLAssociationClass", TEH_POP);
	
		// Link handlers take the feature name, a start method, an end action and the owner type.
		// References and contained elements are read by the start method, and the end is a no-op
		// because TSH_NOP carries the TEH_NOP string.
		addLinkHandler("ownedElement", "sCL_UMLElement_OwnedElement", TSH_NOP, UMLElementType.ELEMENT);
		addLinkHandler("owner", "sCL_UMLElement_Owner", TSH_NOP, UMLElementType.ELEMENT);
		addLinkHandler("ownedComment", "sCL_UMLElement_OwnedComment", TSH_NOP, UMLElementType.ELEMENT);
		// Text features use the other form: no start action, and an end method that reads the text
		// collected inside the tag, or the attribute's value when attribute() calls it.
		addLinkHandler("body", TSH_NOP, "eCL_UMLComment_Body", UMLElementType.COMMENT);
		addLinkHandler("annotatedElement", "sCL_UMLComment_AnnotatedElement", TSH_NOP, UMLElementType.COMMENT);
		addLinkHandler("source", "sCL_UMLDirectedRelationship_Source", TSH_NOP, UMLElementType.DIRECTEDRELATIONSHIP);
		addLinkHandler("target", "sCL_UMLDirectedRelationship_Target", TSH_NOP, UMLElementType.DIRECTEDRELATIONSHIP);
		addLinkHandler("value", TSH_NOP, "eCL_UMLLiteralString_Value", UMLElementType.LITERALSTRING);
		addLinkHandler("constrainedElement", "sCL_UMLConstraint_ConstrainedElement", TSH_NOP, UMLElementType.CONSTRAINT);
		// specification has further records for INSTANCESPECIFICATION and BEHAVIOR below. Which
		// one runs depends on the element on top of the stack, as isKindOf decides.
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
		// ownedAttribute has records for DATATYPE, STRUCTUREDCLASSIFIER, CLASS, INTERFACE and
		// SIGNAL. getLinkHandler stops at the first that matches, so for an element that is a kind
		// of several of these the earlier registration wins.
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
		// general and superClass below both go through general(), which makes a generalization.
		// This gives a classifier the same structure whether the file writes a generalization
		// element or names its general directly.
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
	
		// xmi:XMI pushes the container, so its end pops it. The XMI 1.x root and metamodel tags
		// only read versions and push nothing, which is why their end is a no-op.
		addOtherHandler("xmi:XMI", "sCL_XMI", TEH_POP);
		addOtherHandler("XMI", "sCL_XMI_Old", TSH_NOP);
		addOtherHandler("XMI.metamodel", "sCL_XMI_Old", TSH_NOP);
		// xmi:Documentation pushes a record that its exporter child tags fill at their end tags,
		// and it is popped at its own end.
		addOtherHandler("xmi:Documentation", "sCL_Documentation", TEH_POP);
		addOtherHandler("xmi:exporter", TSH_NOP, "eCL_Exporter");
		addOtherHandler("exporter", TSH_NOP, "eCL_Exporter");
		addOtherHandler("xmi:exporterVersion", TSH_NOP, "eCL_ExporterVersion");
		addOtherHandler("exporterVersion", TSH_NOP, "eCL_ExporterVersion");
		// These no-op records cover feature tags that reach this table when the element on top has
		// no link handler for them, or when the top is not a UML element. Such a tag is then
		// neither reported nor dropped, and its children are read against the same enclosing
		// object.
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

		// SKIP records drop the tag and everything inside it, so nothing under them is created,
		// linked or reported.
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
	 * Registers by name, replacing any earlier record. Type handlers carry no owner type, since
	 * they are chosen by xmi:type or tag name alone.
	 */
	private void addTypeHandler(String name, String tsh, String teh) {
		xmiTypeHandlers.put(name, new TagHandler(name, tsh, teh, null));
	}
	
	/**
	 * Appends a record for a feature name. The order of calls matters because getLinkHandler
	 * returns the first match. A later call with the same name and owner type is ignored, keeping
	 * the first record.
	 */
	private void addLinkHandler(String name, String tsh, String teh, UMLElementType parentElementType) {
		List<TagHandler> handlers = xmiLinkHandlers.get(name);
		if(handlers == null) {
			handlers = new ArrayList<TagHandler>();
			xmiLinkHandlers.put(name, handlers);
		}
		for(TagHandler existing : handlers) {
			if(existing.parentElementType == parentElementType) {
				return;
			}
		}
		handlers.add(new TagHandler(name, tsh, teh, parentElementType));
	}
	
	/**
	 * Registers by name, replacing an earlier record of the same name.
	 */
	private void addOtherHandler(String name, String tsh, String teh) {
		otherHandlers.put(name, new TagHandler(name, tsh, teh, null));
	}
	
	/**
	 * Returns the first record for the feature name whose owner type the element is a kind of, or
	 * null when the name has no records or none applies. For an element that is a kind of
	 * LITERALSTRING, value returns the text record before the SLOT and VALUEPIN ones are tried,
	 * because it was registered first.
	 */
	private TagHandler getLinkHandler(String name, UMLElement uml) {
		List<TagHandler> handlers = xmiLinkHandlers.get(name);
		if(handlers != null) {
			for(TagHandler linkHandler : handlers) {
				if(isKindOf(uml, linkHandler.parentElementType)) {
					return linkHandler;
				}
			}
		}
		return null;
	}
	
	/**
	 * Kept so that messages can give the position being parsed.
	 */
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}
	
	/**
	 * Chooses and runs the start action of a tag. The priority is the uml:Model tag, then the
	 * xmi:type attribute, then a link handler of the element on top, then the other-handlers
	 * table. The chosen record is stored on the Tag so that endElement runs the matching end
	 * action.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		
		// tagName may be rewritten below, while qName stays the tag as written and is what
		// handlers and skip matching receive.
		String tagName = qName;
		Tag tag = new Tag();
		// Pushed before any early return, so that every endElement has a Tag to pop.
		tagStack.push(tag);
		
		if(skipCount > 0) {
			// A nested tag of the same name raises the count, so only the matching end tag ends
			// the skip.
			if(this.skipUntil.equals(tagName)) {
				skipCount++;
			}
			return;
		}
		
		// Reset buffer
		this.value = new StringBuilder();
		
		// Look for handler
		UMLElement object = getObject(0);
		// This is null when the XMI container or a documentation record is on top, and then no
		// link handler is tried.
		TagHandler handler = null;
		String xmiType = attributes.getValue("xmi:type");
		// Before any model has been read, a uml:Package tag stands for the model root.
		if(!headerUML2 && tagName.equals("uml:Package")) {
			// This is part of strategy for the UML package root element
			// that can have both definitions <xmi:XMI> and <uml:Model>
			tagName = "uml:Model";
		}
		if(tagName.equals("uml:Model")) { // there can be multiple machups for the same tag name
			handler = xmiTypeHandlers.get(tagName);
		} else if(xmiType != null && !xmiType.isEmpty() && !xmiType.equals("uml:Model")) { // attribute high priority
			// An xmi:type of uml:Model on another tag is left to the link and other handlers, so
			// it does not start a second model here.
			handler = xmiTypeHandlers.get(xmiType);
			// An xmi:type with no handler drops the element and its subtree without the
			// unknown-tag message.
			if(handler == null) {
				skipCount++;
				this.skipUntil = tagName;
				return;
			}
		}
		// Without a usable xmi:type, the tag name is read as a feature of the element on top.
		// Example: <ownedAttribute xmi:idref="_9"/> under a class reaches an ownedAttribute link
		// handler, which queues a reference to _9.
		if(handler == null && object != null) { // definition has higher priority
			handler = getLinkHandler(tagName, object);
		}
		if(handler == null) {
			// Last resort: header, container and skipped tags, or a feature tag under an element
			// with no link handler for it.
			handler = otherHandlers.get(tagName);
		}
		
		// Stored even when null, so that endElement returns early for an unknown tag.
		tag.setHandler(handler);
		
		// An unknown tag is reported unless its name has a prefix, but it is not dropped: its
		// children are still read and attach to the enclosing element.
		if(handler == null) {
			if(!unknownTags.contains(xmiType)) {
				if(!tagName.contains(":")) {
					MBI_UML2XMI.UML2_I_UNKNOWN_TAG.log(log, new Object[] {getPosition(), qName});
				}
			}
			return;
		}
		
		if(handler.tagStartHandler.equals(TSH_SKIP)) {
			// skipping all tag children
			// object won't get push to the stack and
			// thus does not persist
			skipCount++;
			// qName, not the possibly rewritten tagName, is what endElement compares, so skipUntil
			// is set from it.
			this.skipUntil = qName;
			return;
		}
		// No start action: containers, and text features whose work happens at the end tag.
		if(handler.tagStartHandler.equals(TSH_NOP)) {
			return;
		}
		
		// Start methods must be public with (String, Attributes) parameters, since getMethod finds
		// only public methods. Any reflective failure, including an exception thrown inside the
		// method, ends parsing as a SAXException. The tag as written is passed even when it was
		// read as uml:Model.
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
	 * Pops the Tag of the closing element and runs the end action its start chose; while skipping,
	 * it only counts.
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {

		// Popped before the skip check, matching startElement, which pushes before it.
		Tag tag = tagStack.pop();
		if(skipCount > 0) {
			// The end tag that brings skipCount to zero is the dropped element's own. Its end
			// action, a pop for a type handler, is therefore not run, and nothing was pushed for
			// it.
			if(skipUntil.equals(qName)) {
				skipCount--;
			}
			return;
		}
		TagHandler handler = tag.getHandler();
		// Unknown tags, and tags whose start returned before a handler was stored, end here.
		if(handler == null) {
			return;
		}
		
		if(handler.tagEndHandler.equals(TEH_SKIP)) {
			return;
		}
		if(handler.tagEndHandler.equals(TEH_NOP)) {
			return;
		}
		// Pops the object its start pushed. Type handlers, xmi:XMI and xmi:Documentation end here.
		// link() swaps a Tag's record for a type handler when it creates a contained element, so
		// that element is popped here too.
		if(handler.tagEndHandler.equals(TEH_POP)) {
			popObject();
			return;
		}
		
		try {
			// End methods take only qName and read their text from the value buffer.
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
	 * Collects text only outside dropped subtrees. The buffer holds the text since the last start
	 * tag that was read, so for leaf tags such as body or name it is the tag's whole text. A
	 * parser may split text over several calls, which is why it appends.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(skipCount > 0) {
			return;
		}
		value.append(ch, start, length);
	}
	
	private String getPosition() {
		String position = "";
		if(locator != null) {
			position = locator.getLineNumber() + ":" + locator.getColumnNumber();
		}
		return position;
	}
	
	/**
	 * Returns the UML element n places below the top, or null when the stack is shorter or that
	 * entry is another kind of object. Example: with XMI, a model and a class on the stack, n=0
	 * gives the class, n=1 the model, and n=2 gives null because XMI is not a UML element.
	 */
	private UMLElement getObject(int n) {
		UMLElement uml = null;
		if(n < objectStack.size() && objectStack.get(objectStack.size() - 1 - n) instanceof UMLElement) {
			uml = (UMLElement)objectStack.get(objectStack.size() - 1 - n);
		}
		return uml;
	}

	/**
	 * Stack.pop throws EmptyStackException on an empty stack, so a TEH_POP end must follow a start
	 * that pushed.
	 */
	private void popObject() {
		objectStack.pop();
	}
	
	private void pushObject(Object object) {
		objectStack.push(object);
	}
	
	/**
	 * Returns the top object of any kind, or null on an empty stack.
	 */
	private Object getObject() {
		Object object = null;
		if(!objectStack.isEmpty()) {
			object = objectStack.peek();
		}
		return object;
	}
	
	private void setUMLXmiVersion(String qName, Attributes attributes) {
		// Keeps the first non-empty namespace URI of each prefix, so the value read on xmi:XMI is
		// not replaced by the one on uml:Model. A missing attribute becomes empty and leaves the
		// field open for a later tag.
		if(this.umlVersion.isEmpty()) {
			this.umlVersion = java.util.Objects.toString(attributes.getValue("xmlns:uml"), "");
		}
		if(this.xmiVersion.isEmpty()) {
			this.xmiVersion = java.util.Objects.toString(attributes.getValue("xmlns:xmi"), "");
		}
	}
	
	/**
	 * Root of an XMI 2.x document: pushes the container and records it for getXMI; TEH_POP pops it
	 * at the root's end tag.
	 */
	public void sCL_XMI(String qName, Attributes attributes) {
		setUMLXmiVersion(qName, attributes);

		XMI xmi = new XMI();
		pushObject(xmi);
		this.xmi = xmi;
	}

	/**
	 * Handles the XMI 1.x root and XMI.metamodel tags and pushes nothing, so their end is a no-op.
	 * The UML version comes from xmlns:uml, or else from xmi.version of a tag whose xmi.name is
	 * UML. The XMI version is the first xmi.version seen, which is the root's because the root
	 * comes first.
	 */
	public void sCL_XMI_Old(String qName, Attributes attributes) {
		
		if(this.umlVersion.isEmpty()) {
			this.umlVersion = java.util.Objects.toString(attributes.getValue("xmlns:uml"), "");
			if(this.umlVersion.isEmpty()) {
				String name = attributes.getValue("xmi.name");
				// Only a metamodel tag naming UML gives the UML version; other metamodel tags
				// leave it empty.
				if("UML".equals(name)) {
					this.umlVersion = java.util.Objects.toString(attributes.getValue("xmi.version"), "");
				}
			}
		}
		if(this.xmiVersion.isEmpty()) {
			this.xmiVersion = java.util.Objects.toString(attributes.getValue("xmi.version"), "");
		}
	}
	
	/**
	 * Logs the UML and XMI versions found in the header, or that each could not be mapped to a
	 * known version. It runs once for each model tag.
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
	 * Attaches a documentation record to the container when the container is on top, and pushes
	 * the record in either case so that exporter tags inside can fill it. TEH_POP removes it at
	 * its end tag.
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
		// The attribute form applies only when an exporter is given; exporterVersion is taken
		// along with it even when absent.
		if(exporter != null && !exporter.isEmpty()) {
			documentation.setExporter(exporter);
			documentation.setExporterVersion(exporterVersion);
		}
	}
	
	/**
	 * End of an exporter tag: the text read inside becomes the exporter of the record on top, and
	 * only when that record is on top.
	 */
	public void eCL_Exporter(String qName) {
		Object object = getObject();
		if(object instanceof XMIDocumentation) {
			((XMIDocumentation)object).setExporter(this.value.toString());
		}
	}

	/**
	 * Same as eCL_Exporter, but for the version text.
	 */
	public void eCL_ExporterVersion(String qName) {
		Object object = getObject();
		if(object instanceof XMIDocumentation) {
			((XMIDocumentation)object).setExporterVersion(this.value.toString());
		}
	}
	
	/**
	 * Creates the root model. It logs the exporting tool and the versions, registers the model
	 * under its xmi:id or, without one, its name, then pushes it and adds it to the container.
	 * Setting headerUML2 makes later uml:Package tags ordinary packages.
	 */
	public void sCL_UMLModel(String qName, Attributes attributes) {
		this.headerUML2 = true;
		
		String id = attributes.getValue("xmi:id");
		String name = attributes.getValue("name");
		String qualifiedName = attributes.getValue("qualifiedName");
		String viewpoint = attributes.getValue("viewpoint");

		// Only the first documentation record is consulted, and the tool is logged only when both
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
		
		// Example: <uml:Model name="Sales"> without an xmi:id is registered under "Sales", so a
		// reference to "Sales" resolves to it.
		if(id == null || id.isEmpty()) {
			id = name;
		}
		
		UMLModel uml = new UMLModelImpl();
		// The Tag on top is this tag's own, pushed by startElement. If its record has a no-op end,
		// the end is changed to pop so the model pushed below is removed at the end tag. The
		// change is made on the record held in the static tables, not on this Tag alone.
		Tag tag = tagStack.peek();
		if(tag.getHandler().tagEndHandler.equals(TEH_NOP)) {
			tag.getHandler().tagEndHandler = TEH_POP;
		}
		this.model = uml;
		this.elements.put(id, uml);
		
		uml.setName(name);
		uml.setQualifiedName(qualifiedName);
		uml.setViewpoint(viewpoint);

		// The parent is read before the push. Only a container parent receives the model; a UML
		// element parent is left unchanged.
		Object object = getObject();
		pushObject(uml);
		if(object instanceof XMI) {
			((XMI)object).addContent(uml);
		} else if(object instanceof UMLElement) {
		}
	}
	
	/**
	 * Resolves the references once the whole document has been read.
	 */
	@Override
	public void endDocument() {
		// Closures run in the order their references appeared. Each looks up its id now, when
		// every xmi:id of the document is in elements.
		for(Runnable reference : references) {
			reference.run();
		}
		// Cleared so that the closures are not run a second time.
		references.clear();
	}

	/**
	 * Tells whether the element is of the given type or of one of its subtypes. isInstanceof
	 * answers for the exact type only, while a link handler registered for a supertype (the name
	 * of a NAMEDELEMENT, the packagedElement of a PACKAGE, which a model is) serves its subtypes.
	 */
	private static boolean isKindOf(UMLElement uml, UMLElementType type) {
		// computeIfAbsent works out the types of a class once, so later calls for elements of the
		// same class are a map lookup. Example: many properties of one implementation class walk
		// its interfaces a single time.
		return kinds.computeIfAbsent(uml.getClass(), c -> addKinds(c, EnumSet.noneOf(UMLElementType.class))).contains(type);
	}

	/**
	 * Adds the types that the UML interfaces of a class, of its superclasses and of their
	 * superinterfaces name through their static getUMLElementType().
	 */
	private static Set<UMLElementType> addKinds(Class<?> c, Set<UMLElementType> types) {
		// Each interface adds the type its own static getUMLElementType returns. Class.getMethod
		// does not return static methods of superinterfaces, so supertypes come only from the
		// recursion below. An interface reached along two paths adds the same constant again,
		// which the set ignores.
		for(Class<?> i : c.getInterfaces()) {
			try {
				types.add((UMLElementType)i.getMethod("getUMLElementType").invoke(null));
			} catch (ReflectiveOperationException e) {
				// not a UML metaclass
			}
			// Recurses into the superinterfaces of the interface.
			addKinds(i, types);
		}
		// Superclasses are walked for the interfaces they implement; the walk ends at Object,
		// whose superclass is null.
		if(c.getSuperclass() != null) {
			addKinds(c.getSuperclass(), types);
		}
		return types;
	}

	/**
	 * Runs a handler method by name, as startElement and endElement do: with the attributes for a
	 * start action, without (null) for an end action.
	 */
	private void invoke(String method, String qName, Attributes attributes) {
		// Called from create, attribute and link, which run inside a start method that
		// startElement invoked by reflection. An IllegalStateException thrown here reaches
		// startElement as the cause of an InvocationTargetException and ends parsing as a
		// SAXException.
		try {
			if(attributes == null) {
				SaxHandler.class.getMethod(method, String.class).invoke(this, qName);
			} else {
				SaxHandler.class.getMethod(method, String.class, Attributes.class).invoke(this, qName, attributes);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Creates an element for a type handler. The element is registered by its xmi:id, pushed, and
	 * given the features its attributes hold (name="...", type="id", memberEnd="id id"...). It is
	 * then linked to its parent through the link handler of the feature its tag names
	 * (packagedElement, ownedAttribute...), or added to the XMI container. Its owner is the parent.
	 * An element without xmi:id that refers by href to one of another document (a type of a UML
	 * library, say) stands for it: one object per href, named by its fragment.
	 */
	private void create(String qName, Attributes attributes, UMLElement uml) {
		String id = attributes.getValue("xmi:id");
		String href = attributes.getValue("href");
		// An element with no xmi:id but an href stands for an element of another document and is
		// keyed by the href. Example: <type xmi:type="uml:PrimitiveType" href="types.uml#Real"/>
		// creates an element named Real once. A later tag with the same href reuses that element
		// and discards the new object.
		if(id == null && href != null) {
			id = href;
			if(elements.containsKey(href)) {
				uml = elements.get(href);
			} else if(uml instanceof UMLNamedElement named) {
				// Without a '#', the whole href becomes the name, as lastIndexOf gives -1 and the
				// substring starts at 0.
				named.setName(href.substring(href.lastIndexOf('#') + 1));
			}
		}
		// An element with neither xmi:id nor href is not registered, so no reference can reach it.
		if(id != null) {
			elements.put(id, uml);
		}
		// The parent is read before pushing, so it is the enclosing object.
		Object parent = getObject();
		// Pushed before the attributes are read, so that references in them are queued with this
		// element as owner, and created is still null so they are read as references.
		pushObject(uml);
		for(int i = 0; i < attributes.getLength(); i++) {
			attribute(uml, attributes.getQName(i), attributes.getValue(i), attributes);
		}
		// attribute() may have filled the buffer with an attribute's value; clearing it leaves
		// only text read from the document.
		this.value = new StringBuilder();
		// A top-level element is added to the container as content, with no owner.
		if(parent instanceof XMI) {
			((XMI)parent).addContent(uml);
		} else if(parent instanceof UMLElement owner) {
			if(href == null) {
				uml.setOwner(owner);
				owner.addOwnedElement(uml);
			}
			// The tag name names the parent's feature. Example: <packagedElement
			// xmi:type="uml:Class"> under a package runs the packagedElement link handler of the
			// package, which adds the class to it. created tells link() to use this element
			// instead of reading references.
			TagHandler handler = getLinkHandler(qName, owner);
			// A text handler, or no handler at all, leaves the element only owned.
			if(handler != null && !handler.tagStartHandler.equals(TSH_NOP)) {
				this.created = uml;
				invoke(handler.tagStartHandler, qName, attributes);
				// Reset so that later link calls read references again.
				this.created = null;
			}
		}
	}

	/**
	 * Reads an XML attribute of an element as one of its features: through a link handler for
	 * references and texts, else as a scalar property.
	 */
	private void attribute(UMLElement uml, String name, String text, Attributes attributes) {
		// Skips XMI bookkeeping such as xmi:id and xmi:type, namespace declarations, and href,
		// which create handles itself.
		if(name.startsWith("xmi:") || name.startsWith("xmlns") || name.equals("href")) {
			return;
		}
		// The attribute name is looked up as a feature of this element, in the same way as a tag
		// name.
		TagHandler handler = getLinkHandler(name, uml);
		if(handler == null) {
			property(uml, name, text);
		} else if(!handler.tagStartHandler.equals(TSH_NOP)) {
			// Link start methods read the value through attributes.getValue(name), so the whole
			// attribute set is passed along. Example: type="_7" on a property queues one reference
			// to _7.
			invoke(handler.tagStartHandler, name, attributes);
		} else if(!handler.tagEndHandler.equals(TEH_NOP)) {
			// Text handlers read the buffer, so the attribute's value is put there first. Example:
			// name="Order" sets the element's name to Order through the name text handler.
			this.value = new StringBuilder(text);
			invoke(handler.tagEndHandler, name, null);
		}
	}

	/**
	 * Sets a scalar feature that an attribute holds. Kinds are written in lower case ("private",
	 * "composite", "return"), and "*" is the unlimited natural. Other attributes are ignored.
	 */
	private void property(UMLElement uml, String name, String text) {
		// parseBoolean gives true only for "true" in any letter case; any other text, empty
		// included, gives false.
		boolean flag = Boolean.parseBoolean(text);
		// Locale.ROOT keeps the upper-casing independent of the default locale, so "private"
		// becomes PRIVATE everywhere.
		String kind = text.toUpperCase(Locale.ROOT);
		try {
			// Branches are tried in order, and the first whose attribute name and element type
			// both match is applied.
			if(name.equals("visibility") && uml instanceof UMLNamedElement named) {
				named.setVisibility(UMLVisibilityKind.valueOf(kind));
			} else if(name.equals("isAbstract") && uml instanceof UMLClassifier classifier) {
				classifier.setIsAbstract(flag);
			} else if(name.equals("isActive") && uml instanceof UMLClass umlClass) {
				umlClass.setIsActive(flag);
			} else if(name.equals("isStatic") && uml instanceof UMLFeature feature) {
				feature.setIsStatic(flag);
			} else if(name.equals("isReadOnly") && uml instanceof UMLStructuralFeature feature) {
				feature.setIsReadOnly(flag);
			} else if(name.equals("isOrdered") && uml instanceof UMLMultiplicityElement multiplicity) {
				multiplicity.setIsOrdered(flag);
			} else if(name.equals("isUnique") && uml instanceof UMLMultiplicityElement multiplicity) {
				multiplicity.setIsUnique(flag);
			} else if(name.equals("isDerived") && uml instanceof UMLProperty property) {
				property.setIsDerived(flag);
			} else if(name.equals("isDerived") && uml instanceof UMLAssociation association) {
				association.setIsDerived(flag);
			} else if(name.equals("aggregation") && uml instanceof UMLProperty property) {
				property.setAggregation(UMLAggregationKind.valueOf(kind));
			} else if(name.equals("direction") && uml instanceof UMLParameter parameter) {
				parameter.setDirection(UMLParameterDirectionKind.valueOf(kind));
			} else if(name.equals("value") && uml instanceof UMLLiteralInteger literal) {
				// Integer.parseInt throws NumberFormatException, a subclass of
				// IllegalArgumentException, on text such as "*" or "", so the catch below also
				// covers bad numbers.
				literal.setValue(Integer.parseInt(text));
			} else if(name.equals("value") && uml instanceof UMLLiteralUnlimitedNatural literal) {
				// Example: value="*" stores -1, and value="5" stores 5.
				literal.setValue(text.equals("*") ? -1 : Integer.parseInt(text));
			} else if(name.equals("value") && uml instanceof UMLLiteralBoolean literal) {
				literal.setValue(flag);
			}
		} catch (IllegalArgumentException e) {
			// a value outside its kind, or not a number: the feature keeps its default
		}
	}

	/**
	 * Links the current element to the elements a feature names. The feature is an attribute or
	 * a tag named qName: an attribute lists ids, a tag refers by xmi:idref or href, and a tag
	 * without them defines an element of the type its feature declares, left out by the XMI. While
	 * an element is being created, it is the value, and its parent the owner.
	 */
	private <O, V> void link(String qName, Attributes attributes, BiConsumer<O, V> setter) {
		// Set only by create while it links a new element to its parent. The new element is on
		// top, so the owner is one place below it.
		if(this.created != null) {
			set(getObject(1), this.created, setter, qName);
			return;
		}
		// The attribute form comes first: an attribute named like the feature holds the ids. For a
		// tag the same lookup finds nothing, and xmi:idref or href is used instead.
		String refs = attributes.getValue(qName);
		if(refs == null) {
			refs = attributes.getValue("xmi:idref");
		}
		if(refs == null) {
			refs = attributes.getValue("href");
		}
		// A tag with no reference defines an element of the feature's declared type. Example:
		// <ownedAttribute name="qty"/> under a class runs sCL_UMLProperty, whose create() calls
		// back here with created set. A feature missing from featureTypes, such as
		// packagedElement, creates nothing, and its children are read against the enclosing
		// element.
		if(refs == null) {
			TagHandler handler = xmiTypeHandlers.get(featureTypes.get(qName));
			if(handler != null) {
				// the end tag pops the element, as for a type handler
				tagStack.peek().setHandler(handler);
				invoke(handler.tagStartHandler, qName, attributes);
			}
			return;
		}
		// The owner is captured now, because the stack will have changed by the time the closure
		// runs.
		Object owner = getObject();
		// Ids are separated by whitespace. Example: memberEnd="_a _b" queues two closures. An
		// empty or blank value splits into one empty string, which is skipped.
		for(String ref : refs.trim().split("\\s+")) {
			if(!ref.isEmpty()) {
				// The label feature=id goes into the message when the id names nothing.
				references.add(() -> set(owner, resolve(ref), setter, qName + "=" + ref));
			}
		}
	}

	/**
	 * Sets a text feature of the current element to the text read, or to the attribute value.
	 */
	private <O> void text(String qName, BiConsumer<O, String> setter) {
		set(getObject(), this.value.toString(), setter, qName);
	}

	/**
	 * Applies a setter. A reference that names no element, or an element of another type than the
	 * feature holds, is logged and left out.
	 */
	@SuppressWarnings("unchecked")
	private <O, V> void set(Object owner, Object value, BiConsumer<O, V> setter, String feature) {
		// No owner means nothing to set, and no message is logged.
		if(owner == null) {
			return;
		}
		// An id that resolve() could not find, one without a '#', is reported with its feature=id
		// label and left out.
		if(value == null) {
			MBI_UML2XMI.UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED.log(log, new Object[] { feature });
			return;
		}
		// The casts are unchecked, so a type mismatch shows up as a ClassCastException inside the
		// setter. It is caught and logged with the same message, so one bad reference does not
		// stop the rest. Example: a type attribute naming a comment cannot become a property's
		// type.
		try {
			setter.accept((O)owner, (V)value);
		} catch (RuntimeException e) {
			MBI_UML2XMI.UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED.log(log, e, new Object[] { feature });
		}
	}

	/**
	 * Returns the element an id names. An href to an element of another document that this one
	 * does not hold (a type of a UML library, such as "...PrimitiveTypes.xmi#String") gets a
	 * primitive type named by its fragment, one per href.
	 */
	private UMLElement resolve(String ref) {
		// Example: an unknown "types.uml#Real" gets a primitive type named Real, registered under
		// the full ref, so later references and tags with that href get the same object. That type
		// has no owner and is not added to the model. An unknown ref without a '#' returns null.
		UMLElement uml = elements.get(ref);
		if(uml == null && ref.contains("#")) {
			UMLPrimitiveType type = new UMLPrimitiveTypeImpl();
			type.setName(ref.substring(ref.lastIndexOf('#') + 1));
			elements.put(ref, type);
			uml = type;
		}
		return uml;
	}

	/**
	 * Adds a generalization to the specific classifier that owns it.
	 */
	private void generalization(UMLClassifier specific, UMLGeneralization generalization) {
		// Both directions are set: the classifier lists the generalization, and the generalization
		// names the classifier.
		specific.addGeneralization(generalization);
		generalization.setSpecific(specific);
	}

	/**
	 * A general classifier or a superclass given as such stands for the generalization to it.
	 */
	private void general(UMLClassifier specific, UMLClassifier general) {
		// This generalization has no xmi:id, so it is not in elements and no reference can name
		// it.
		UMLGeneralization generalization = new UMLGeneralizationImpl();
		generalization.setGeneral(general);
		generalization(specific, generalization);
	}

	/**
	 * Created elements are already owned elements of their parent.
	 */
	private void ownedElement(UMLElement owner, UMLElement element) {
		// create has already added the element when it came from a tag; the check keeps it from
		// being listed twice when the ownedElement handler runs for it.
		if(!owner.getOwnedElement().contains(element)) {
			owner.addOwnedElement(element);
		}
	}

	/**
	 * Sets the lower bound of a multiplicity, and its number when a literal gives it.
	 */
	private void lowerValue(UMLMultiplicityElement uml, UMLValueSpecification value) {
		// The value is stored first, so if the literal's text is not an integer, the
		// NumberFormatException thrown after it is logged by set() and the value stays without a
		// lower number.
		uml.setLowerValue(value);
		if(value instanceof UMLLiteralSpecification literal) {
			uml.setLower(Integer.parseInt(literal.stringValue()));
		}
	}

	/**
	 * Sets the upper bound of a multiplicity, and its text ("1", "*") when a literal gives it.
	 */
	private void upperValue(UMLMultiplicityElement uml, UMLValueSpecification value) {
		// The text is stored as is, so an unlimited bound stays "*".
		uml.setUpperValue(value);
		if(value instanceof UMLLiteralSpecification literal) {
			uml.setUpper(literal.stringValue());
		}
	}

	/**
	 * An abstract metaclass has no instances: the element is dropped with its subtree, as one of
	 * an unknown xmi:type is, and reported as unknown.
	 */
	private void skipAbstract(String qName, Attributes attributes) {
		// Logged with the xmi:type, then dropped like an unknown xmi:type: nothing is pushed, and
		// the end tag is consumed by the skip count instead of popping.
		MBI_UML2XMI.UML2_I_UNKNOWN_TAG.log(log, new Object[] { getPosition(), attributes.getValue("xmi:type") });
		skipCount++;
		this.skipUntil = qName;
	}

	// Type handlers: each creates one element and pushes it, or drops one of an abstract
	// metaclass.

	public void sCL_UMLElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	/**
	 * A concrete metaclass gets one new object per tag, which create replaces with the existing
	 * element when an href was seen before.
	 */
	public void sCL_UMLComment(String qName, Attributes attributes) { create(qName, attributes, new UMLCommentImpl()); }
	public void sCL_UMLDirectedRelationship(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLLiteralSpecification(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLLiteralInteger(String qName, Attributes attributes) { create(qName, attributes, new UMLLiteralIntegerImpl()); }
	public void sCL_UMLLiteralString(String qName, Attributes attributes) { create(qName, attributes, new UMLLiteralStringImpl()); }
	public void sCL_UMLLiteralBoolean(String qName, Attributes attributes) { create(qName, attributes, new UMLLiteralBooleanImpl()); }
	public void sCL_UMLLiteralNull(String qName, Attributes attributes) { create(qName, attributes, new UMLLiteralNullImpl()); }
	public void sCL_UMLConstraint(String qName, Attributes attributes) { create(qName, attributes, new UMLConstraintImpl()); }
	public void sCL_UMLElementImport(String qName, Attributes attributes) { create(qName, attributes, new UMLElementImportImpl()); }
	public void sCL_UMLTypedElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLFeature(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLRedefinableElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLGeneralization(String qName, Attributes attributes) { create(qName, attributes, new UMLGeneralizationImpl()); }
	public void sCL_UMLParameter(String qName, Attributes attributes) { create(qName, attributes, new UMLParameterImpl()); }
	public void sCL_UMLStructuralFeature(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLInstanceSpecification(String qName, Attributes attributes) { create(qName, attributes, new UMLInstanceSpecificationImpl()); }
	public void sCL_UMLSlot(String qName, Attributes attributes) { create(qName, attributes, new UMLSlotImpl()); }
	public void sCL_UMLPackage(String qName, Attributes attributes) { create(qName, attributes, new UMLPackageImpl()); }
	public void sCL_UMLPackageImport(String qName, Attributes attributes) { create(qName, attributes, new UMLPackageImportImpl()); }
	public void sCL_UMLDataType(String qName, Attributes attributes) { create(qName, attributes, new UMLDataTypeImpl()); }
	public void sCL_UMLEnumeration(String qName, Attributes attributes) { create(qName, attributes, new UMLEnumerationImpl()); }
	public void sCL_UMLEnumerationLiteral(String qName, Attributes attributes) { create(qName, attributes, new UMLEnumerationLiteralImpl()); }
	public void sCL_UMLPrimitiveType(String qName, Attributes attributes) { create(qName, attributes, new UMLPrimitiveTypeImpl()); }
	public void sCL_UMLAssociation(String qName, Attributes attributes) { create(qName, attributes, new UMLAssociationImpl()); }
	public void sCL_UMLValueSpecification(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLRelationship(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLPackageMerge(String qName, Attributes attributes) { create(qName, attributes, new UMLPackageMergeImpl()); }
	public void sCL_UMLInstanceValue(String qName, Attributes attributes) { create(qName, attributes, new UMLInstanceValueImpl()); }
	public void sCL_UMLLiteralUnlimitedNatural(String qName, Attributes attributes) { create(qName, attributes, new UMLLiteralUnlimitedNaturalImpl()); }
	public void sCL_UMLType(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLExpression(String qName, Attributes attributes) { create(qName, attributes, new UMLExpressionImpl()); }
	public void sCL_UMLBehavior(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLOpaqueExpression(String qName, Attributes attributes) { create(qName, attributes, new UMLOpaqueExpressionImpl()); }
	public void sCL_UMLOpaqueBehavior(String qName, Attributes attributes) { create(qName, attributes, new UMLOpaqueBehaviorImpl()); }
	public void sCL_UMLFunctionBehavior(String qName, Attributes attributes) { create(qName, attributes, new UMLFunctionBehaviorImpl()); }
	public void sCL_UMLOpaqueAction(String qName, Attributes attributes) { create(qName, attributes, new UMLOpaqueActionImpl()); }
	public void sCL_UMLOutputPin(String qName, Attributes attributes) { create(qName, attributes, new UMLOutputPinImpl()); }
	public void sCL_UMLInputPin(String qName, Attributes attributes) { create(qName, attributes, new UMLInputPinImpl()); }
	public void sCL_UMLInvocationAction(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLCallAction(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLSendSignalAction(String qName, Attributes attributes) { create(qName, attributes, new UMLSendSignalActionImpl()); }
	public void sCL_UMLCallOperationAction(String qName, Attributes attributes) { create(qName, attributes, new UMLCallOperationActionImpl()); }
	public void sCL_UMLCallBehaviorAction(String qName, Attributes attributes) { create(qName, attributes, new UMLCallBehaviorActionImpl()); }
	public void sCL_UMLMultiplicityElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLAction(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLObjectNode(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLControlNode(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLActivityEdge(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLControlFlow(String qName, Attributes attributes) { create(qName, attributes, new UMLControlFlowImpl()); }
	public void sCL_UMLObjectFlow(String qName, Attributes attributes) { create(qName, attributes, new UMLObjectFlowImpl()); }
	public void sCL_UMLInitialNode(String qName, Attributes attributes) { create(qName, attributes, new UMLInitialNodeImpl()); }
	public void sCL_UMLActivityFinalNode(String qName, Attributes attributes) { create(qName, attributes, new UMLActivityFinalNodeImpl()); }
	public void sCL_UMLActivityGroup(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLActivityParameterNode(String qName, Attributes attributes) { create(qName, attributes, new UMLActivityParameterNodeImpl()); }
	public void sCL_UMLActivityNode(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLPin(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLActivity(String qName, Attributes attributes) { create(qName, attributes, new UMLActivityImpl()); }
	public void sCL_UMLValuePin(String qName, Attributes attributes) { create(qName, attributes, new UMLValuePinImpl()); }
	public void sCL_UMLUsage(String qName, Attributes attributes) { create(qName, attributes, new UMLUsageImpl()); }
	public void sCL_UMLAbstraction(String qName, Attributes attributes) { create(qName, attributes, new UMLAbstractionImpl()); }
	public void sCL_UMLDependency(String qName, Attributes attributes) { create(qName, attributes, new UMLDependencyImpl()); }
	public void sCL_UMLRealization(String qName, Attributes attributes) { create(qName, attributes, new UMLRealizationImpl()); }
	public void sCL_UMLSubstitution(String qName, Attributes attributes) { create(qName, attributes, new UMLSubstitutionImpl()); }
	public void sCL_UMLNamedElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLPackageableElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLNamespace(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLInterfaceRealization(String qName, Attributes attributes) { create(qName, attributes, new UMLInterfaceRealizationImpl()); }
	public void sCL_UMLConnectorEnd(String qName, Attributes attributes) { create(qName, attributes, new UMLConnectorEndImpl()); }
	public void sCL_UMLConnector(String qName, Attributes attributes) { create(qName, attributes, new UMLConnectorImpl()); }
	public void sCL_UMLProperty(String qName, Attributes attributes) { create(qName, attributes, new UMLPropertyImpl()); }
	public void sCL_UMLStructuredClassifier(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLConnectableElement(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLInteraction(String qName, Attributes attributes) { create(qName, attributes, new UMLInteractionImpl()); }
	public void sCL_UMLLifeline(String qName, Attributes attributes) { create(qName, attributes, new UMLLifelineImpl()); }
	public void sCL_UMLInteractionFragment(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLMessage(String qName, Attributes attributes) { create(qName, attributes, new UMLMessageImpl()); }
	public void sCL_UMLGeneralOrdering(String qName, Attributes attributes) { create(qName, attributes, new UMLGeneralOrderingImpl()); }
	public void sCL_UMLExecutionSpecification(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLOccurrenceSpecification(String qName, Attributes attributes) { create(qName, attributes, new UMLOccurrenceSpecificationImpl()); }
	public void sCL_UMLMessageEnd(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLStateInvariant(String qName, Attributes attributes) { create(qName, attributes, new UMLStateInvariantImpl()); }
	public void sCL_UMLActionExecutionSpecification(String qName, Attributes attributes) { create(qName, attributes, new UMLActionExecutionSpecificationImpl()); }
	public void sCL_UMLBehaviorExecutionSpecification(String qName, Attributes attributes) { create(qName, attributes, new UMLBehaviorExecutionSpecificationImpl()); }
	public void sCL_UMLExecutionEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLExecutionEventImpl()); }
	public void sCL_UMLCreationEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLCreationEventImpl()); }
	public void sCL_UMLDestructionEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLDestructionEventImpl()); }
	public void sCL_UMLSendOperationEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLSendOperationEventImpl()); }
	public void sCL_UMLSendSignalEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLSendSignalEventImpl()); }
	public void sCL_UMLMessageOccurrenceSpecification(String qName, Attributes attributes) { create(qName, attributes, new UMLMessageOccurrenceSpecificationImpl()); }
	public void sCL_UMLExecutionOccurrenceSpecification(String qName, Attributes attributes) { create(qName, attributes, new UMLExecutionOccurrenceSpecificationImpl()); }
	public void sCL_UMLReceiveOperationEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLReceiveOperationEventImpl()); }
	public void sCL_UMLReceiveSignalEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLReceiveSignalEventImpl()); }
	public void sCL_UMLActor(String qName, Attributes attributes) { create(qName, attributes, new UMLActorImpl()); }
	public void sCL_UMLExtend(String qName, Attributes attributes) { create(qName, attributes, new UMLExtendImpl()); }
	public void sCL_UMLInclude(String qName, Attributes attributes) { create(qName, attributes, new UMLIncludeImpl()); }
	public void sCL_UMLUseCase(String qName, Attributes attributes) { create(qName, attributes, new UMLUseCaseImpl()); }
	public void sCL_UMLExtensionPoint(String qName, Attributes attributes) { create(qName, attributes, new UMLExtensionPointImpl()); }
	public void sCL_UMLClassifier(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLBehavioralFeature(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLCallEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLCallEventImpl()); }
	public void sCL_UMLChangeEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLChangeEventImpl()); }
	public void sCL_UMLClass(String qName, Attributes attributes) { create(qName, attributes, new UMLClassImpl()); }
	public void sCL_UMLTrigger(String qName, Attributes attributes) { create(qName, attributes, new UMLTriggerImpl()); }
	public void sCL_UMLInterface(String qName, Attributes attributes) { create(qName, attributes, new UMLInterfaceImpl()); }
	public void sCL_UMLReception(String qName, Attributes attributes) { create(qName, attributes, new UMLReceptionImpl()); }
	public void sCL_UMLSignal(String qName, Attributes attributes) { create(qName, attributes, new UMLSignalImpl()); }
	public void sCL_UMLSignalEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLSignalEventImpl()); }
	public void sCL_UMLTimeEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLTimeEventImpl()); }
	public void sCL_UMLMessageEvent(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLAnyReceiveEvent(String qName, Attributes attributes) { create(qName, attributes, new UMLAnyReceiveEventImpl()); }
	public void sCL_UMLBehavioredClassifier(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLEvent(String qName, Attributes attributes) { skipAbstract(qName, attributes); }
	public void sCL_UMLOperation(String qName, Attributes attributes) { create(qName, attributes, new UMLOperationImpl()); }
	public void sCL_UMLGeneralizationSet(String qName, Attributes attributes) { create(qName, attributes, new UMLGeneralizationSetImpl()); }
	public void sCL_UMLAssociationClass(String qName, Attributes attributes) { create(qName, attributes, new UMLAssociationClassImpl()); }

	// Link handlers: each links the current element to the elements its feature names. Text
	// handlers set a text feature at the end tag.

	public void sCL_UMLElement_OwnedElement(String qName, Attributes attributes) { link(qName, attributes, this::ownedElement); }
	/**
	 * Owner given as a reference: only setOwner is called on the element on top; addOwnedElement
	 * is not.
	 */
	public void sCL_UMLElement_Owner(String qName, Attributes attributes) { link(qName, attributes, UMLElement::setOwner); }
	public void sCL_UMLElement_OwnedComment(String qName, Attributes attributes) { link(qName, attributes, UMLElement::addOwnedComment); }
	/**
	 * The body is the text of a body tag, or the body attribute's value.
	 */
	public void eCL_UMLComment_Body(String qName) { text(qName, UMLComment::setBody); }
	public void sCL_UMLComment_AnnotatedElement(String qName, Attributes attributes) { link(qName, attributes, UMLComment::addAnnotatedElement); }
	public void sCL_UMLDirectedRelationship_Source(String qName, Attributes attributes) { link(qName, attributes, UMLDirectedRelationship::addSource); }
	public void sCL_UMLDirectedRelationship_Target(String qName, Attributes attributes) { link(qName, attributes, UMLDirectedRelationship::addTarget); }
	public void eCL_UMLLiteralString_Value(String qName) { text(qName, UMLLiteralString::setValue); }
	public void sCL_UMLConstraint_ConstrainedElement(String qName, Attributes attributes) { link(qName, attributes, UMLConstraint::addConstrainedElement); }
	public void sCL_UMLConstraint_Specification(String qName, Attributes attributes) { link(qName, attributes, UMLConstraint::setSpecification); }
	public void sCL_UMLConstraint_Context(String qName, Attributes attributes) { link(qName, attributes, UMLConstraint::setContext); }
	public void eCL_UMLElementImport_Alias(String qName) { text(qName, UMLElementImport::setAlias); }
	public void sCL_UMLElementImport_ImportedElement(String qName, Attributes attributes) { link(qName, attributes, UMLElementImport::setImportedElement); }
	public void sCL_UMLElementImport_ImportingNamespace(String qName, Attributes attributes) { link(qName, attributes, UMLElementImport::setImportingNamespace); }
	public void sCL_UMLTypedElement_Type(String qName, Attributes attributes) { link(qName, attributes, UMLTypedElement::setType); }
	public void sCL_UMLFeature_FeaturingClassifier(String qName, Attributes attributes) { link(qName, attributes, UMLFeature::addFeaturingClassifier); }
	public void sCL_UMLRedefinableElement_RedefinedElement(String qName, Attributes attributes) { link(qName, attributes, UMLRedefinableElement::addRedefinedElement); }
	public void sCL_UMLRedefinableElement_RedefinitionContext(String qName, Attributes attributes) { link(qName, attributes, UMLRedefinableElement::addRedefinitionContext); }
	public void sCL_UMLGeneralization_Specific(String qName, Attributes attributes) { link(qName, attributes, UMLGeneralization::setSpecific); }
	public void sCL_UMLGeneralization_General(String qName, Attributes attributes) { link(qName, attributes, UMLGeneralization::setGeneral); }
	public void sCL_UMLGeneralization_GeneralizationSet(String qName, Attributes attributes) { link(qName, attributes, UMLGeneralization::addGeneralizationSet); }
	public void eCL_UMLParameter_Default(String qName) { text(qName, UMLParameter::setDefault); }
	public void sCL_UMLParameter_DefaultValue(String qName, Attributes attributes) { link(qName, attributes, UMLParameter::setDefaultValue); }
	public void sCL_UMLParameter_Operation(String qName, Attributes attributes) { link(qName, attributes, UMLParameter::setOperation); }
	public void sCL_UMLInstanceSpecification_Classifier(String qName, Attributes attributes) { link(qName, attributes, UMLInstanceSpecification::addClassifier); }
	public void sCL_UMLInstanceSpecification_Slot(String qName, Attributes attributes) { link(qName, attributes, UMLInstanceSpecification::addSlot); }
	public void sCL_UMLInstanceSpecification_Specification(String qName, Attributes attributes) { link(qName, attributes, UMLInstanceSpecification::setSpecification); }
	public void sCL_UMLSlot_OwningInstance(String qName, Attributes attributes) { link(qName, attributes, UMLSlot::setOwningInstance); }
	public void sCL_UMLSlot_DefiningFeature(String qName, Attributes attributes) { link(qName, attributes, UMLSlot::setDefiningFeature); }
	public void sCL_UMLSlot_Value(String qName, Attributes attributes) { link(qName, attributes, UMLSlot::addValue); }
	public void sCL_UMLPackage_PackageMerge(String qName, Attributes attributes) { link(qName, attributes, UMLPackage::addPackageMerge); }
	public void sCL_UMLPackage_PackagedElement(String qName, Attributes attributes) { link(qName, attributes, UMLPackage::addPackagedElement); }
	public void sCL_UMLPackage_OwnedType(String qName, Attributes attributes) { link(qName, attributes, UMLPackage::addOwnedType); }
	public void sCL_UMLPackage_NestedPackage(String qName, Attributes attributes) { link(qName, attributes, UMLPackage::addNestedPackage); }
	public void sCL_UMLPackage_NestingPackage(String qName, Attributes attributes) { link(qName, attributes, UMLPackage::setNestingPackage); }
	public void sCL_UMLPackageImport_ImportingNamespace(String qName, Attributes attributes) { link(qName, attributes, UMLPackageImport::setImportingNamespace); }
	public void sCL_UMLPackageImport_ImportedPackage(String qName, Attributes attributes) { link(qName, attributes, UMLPackageImport::setImportedPackage); }
	public void sCL_UMLDataType_OwnedAttribute(String qName, Attributes attributes) { link(qName, attributes, UMLDataType::addOwnedAttribute); }
	public void sCL_UMLDataType_OwnedOperation(String qName, Attributes attributes) { link(qName, attributes, UMLDataType::addOwnedOperation); }
	public void sCL_UMLEnumeration_OwnedLiteral(String qName, Attributes attributes) { link(qName, attributes, UMLEnumeration::addOwnedLiteral); }
	public void sCL_UMLEnumerationLiteral_Enumeration(String qName, Attributes attributes) { link(qName, attributes, UMLEnumerationLiteral::setEnumeration); }
	public void sCL_UMLAssociation_OwnedEnd(String qName, Attributes attributes) { link(qName, attributes, UMLAssociation::addOwnedEnd); }
	public void sCL_UMLAssociation_EndType(String qName, Attributes attributes) { link(qName, attributes, UMLAssociation::addEndType); }
	public void sCL_UMLAssociation_MemberEnd(String qName, Attributes attributes) { link(qName, attributes, UMLAssociation::addMemberEnd); }
	public void sCL_UMLAssociation_NavigableOwnedEnd(String qName, Attributes attributes) { link(qName, attributes, UMLAssociation::addNavigableOwnedEnd); }
	public void sCL_UMLRelationship_RelatedElement(String qName, Attributes attributes) { link(qName, attributes, UMLRelationship::addRelatedElement); }
	public void sCL_UMLPackageMerge_ReceivingPackage(String qName, Attributes attributes) { link(qName, attributes, UMLPackageMerge::setReceivingPackage); }
	public void sCL_UMLPackageMerge_MergedPackage(String qName, Attributes attributes) { link(qName, attributes, UMLPackageMerge::setMergedPackage); }
	public void sCL_UMLInstanceValue_Instance(String qName, Attributes attributes) { link(qName, attributes, UMLInstanceValue::setInstance); }
	public void sCL_UMLType_Package(String qName, Attributes attributes) { link(qName, attributes, UMLType::setUmlPackage); }
	public void eCL_UMLExpression_Symbol(String qName) { text(qName, UMLExpression::setSymbol); }
	public void sCL_UMLExpression_Operand(String qName, Attributes attributes) { link(qName, attributes, UMLExpression::addOperand); }
	public void sCL_UMLBehavior_RedefinedBehavior(String qName, Attributes attributes) { link(qName, attributes, UMLBehavior::addRedefinedBehavior); }
	public void sCL_UMLBehavior_Specification(String qName, Attributes attributes) { link(qName, attributes, UMLBehavior::setSpecification); }
	public void sCL_UMLBehavior_OwnedParameter(String qName, Attributes attributes) { link(qName, attributes, UMLBehavior::addOwnedParameter); }
	public void sCL_UMLBehavior_Context(String qName, Attributes attributes) { link(qName, attributes, UMLBehavior::setContext); }
	public void sCL_UMLBehavior_Precondition(String qName, Attributes attributes) { link(qName, attributes, UMLBehavior::addPrecondition); }
	public void sCL_UMLBehavior_Postcondition(String qName, Attributes attributes) { link(qName, attributes, UMLBehavior::addPostcondition); }
	/**
	 * Body and language are added rather than set, so each tag adds one entry, in document order.
	 */
	public void eCL_UMLOpaqueExpression_Body(String qName) { text(qName, UMLOpaqueExpression::addBody); }
	public void eCL_UMLOpaqueExpression_Language(String qName) { text(qName, UMLOpaqueExpression::addLanguage); }
	public void sCL_UMLOpaqueExpression_Result(String qName, Attributes attributes) { link(qName, attributes, UMLOpaqueExpression::setResult); }
	public void sCL_UMLOpaqueExpression_Behavior(String qName, Attributes attributes) { link(qName, attributes, UMLOpaqueExpression::setBehavior); }
	public void eCL_UMLOpaqueBehavior_Body(String qName) { text(qName, UMLOpaqueBehavior::addBody); }
	public void eCL_UMLOpaqueBehavior_Language(String qName) { text(qName, UMLOpaqueBehavior::addLanguage); }
	public void eCL_UMLOpaqueAction_Body(String qName) { text(qName, UMLOpaqueAction::addBody); }
	public void eCL_UMLOpaqueAction_Language(String qName) { text(qName, UMLOpaqueAction::addLanguage); }
	public void sCL_UMLOpaqueAction_InputValue(String qName, Attributes attributes) { link(qName, attributes, UMLOpaqueAction::addInputValue); }
	public void sCL_UMLOpaqueAction_OutputValue(String qName, Attributes attributes) { link(qName, attributes, UMLOpaqueAction::addOutputValue); }
	public void sCL_UMLInvocationAction_Argument(String qName, Attributes attributes) { link(qName, attributes, UMLInvocationAction::addArgument); }
	public void sCL_UMLCallAction_Result(String qName, Attributes attributes) { link(qName, attributes, UMLCallAction::addResult); }
	public void sCL_UMLSendSignalAction_Target(String qName, Attributes attributes) { link(qName, attributes, UMLSendSignalAction::setTarget); }
	public void sCL_UMLSendSignalAction_Signal(String qName, Attributes attributes) { link(qName, attributes, UMLSendSignalAction::setSignal); }
	public void sCL_UMLCallOperationAction_Operation(String qName, Attributes attributes) { link(qName, attributes, UMLCallOperationAction::setOperation); }
	public void sCL_UMLCallOperationAction_Target(String qName, Attributes attributes) { link(qName, attributes, UMLCallOperationAction::setTarget); }
	public void sCL_UMLCallBehaviorAction_Behavior(String qName, Attributes attributes) { link(qName, attributes, UMLCallBehaviorAction::setBehavior); }
	/**
	 * upperValue and lowerValue go through helpers that also copy the literal's bound into the
	 * element.
	 */
	public void sCL_UMLMultiplicityElement_UpperValue(String qName, Attributes attributes) { link(qName, attributes, this::upperValue); }
	public void sCL_UMLMultiplicityElement_LowerValue(String qName, Attributes attributes) { link(qName, attributes, this::lowerValue); }
	public void sCL_UMLAction_Output(String qName, Attributes attributes) { link(qName, attributes, UMLAction::addOutput); }
	public void sCL_UMLAction_Input(String qName, Attributes attributes) { link(qName, attributes, UMLAction::addInput); }
	public void sCL_UMLAction_Context(String qName, Attributes attributes) { link(qName, attributes, UMLAction::setContext); }
	public void sCL_UMLActivityEdge_Activity(String qName, Attributes attributes) { link(qName, attributes, UMLActivityEdge::setActivity); }
	public void sCL_UMLActivityEdge_Source(String qName, Attributes attributes) { link(qName, attributes, UMLActivityEdge::setSource); }
	public void sCL_UMLActivityEdge_Target(String qName, Attributes attributes) { link(qName, attributes, UMLActivityEdge::setTarget); }
	public void sCL_UMLActivityEdge_InGroup(String qName, Attributes attributes) { link(qName, attributes, UMLActivityEdge::addInGroup); }
	public void sCL_UMLActivityEdge_RedefinedEdge(String qName, Attributes attributes) { link(qName, attributes, UMLActivityEdge::addRedefinedEdge); }
	public void sCL_UMLActivityGroup_ContainedNode(String qName, Attributes attributes) { link(qName, attributes, UMLActivityGroup::addContainedNode); }
	public void sCL_UMLActivityGroup_InActivity(String qName, Attributes attributes) { link(qName, attributes, UMLActivityGroup::setInActivity); }
	public void sCL_UMLActivityGroup_Subgroup(String qName, Attributes attributes) { link(qName, attributes, UMLActivityGroup::addSubgroup); }
	public void sCL_UMLActivityGroup_SuperGroup(String qName, Attributes attributes) { link(qName, attributes, UMLActivityGroup::setSuperGroup); }
	public void sCL_UMLActivityGroup_ContainedEdge(String qName, Attributes attributes) { link(qName, attributes, UMLActivityGroup::addContainedEdge); }
	public void sCL_UMLActivityParameterNode_Parameter(String qName, Attributes attributes) { link(qName, attributes, UMLActivityParameterNode::setParameter); }
	public void sCL_UMLActivityNode_Activity(String qName, Attributes attributes) { link(qName, attributes, UMLActivityNode::setActivity); }
	public void sCL_UMLActivityNode_InGroup(String qName, Attributes attributes) { link(qName, attributes, UMLActivityNode::addInGroup); }
	public void sCL_UMLActivityNode_Outgoing(String qName, Attributes attributes) { link(qName, attributes, UMLActivityNode::addOutgoing); }
	public void sCL_UMLActivityNode_Incoming(String qName, Attributes attributes) { link(qName, attributes, UMLActivityNode::addIncoming); }
	public void sCL_UMLActivityNode_RedefinedNode(String qName, Attributes attributes) { link(qName, attributes, UMLActivityNode::addRedefinedNode); }
	public void sCL_UMLActivity_Node(String qName, Attributes attributes) { link(qName, attributes, UMLActivity::addNode); }
	public void sCL_UMLActivity_Group(String qName, Attributes attributes) { link(qName, attributes, UMLActivity::addGroup); }
	public void sCL_UMLActivity_Edge(String qName, Attributes attributes) { link(qName, attributes, UMLActivity::addEdge); }
	public void sCL_UMLValuePin_Value(String qName, Attributes attributes) { link(qName, attributes, UMLValuePin::setValue); }
	public void sCL_UMLAbstraction_Mapping(String qName, Attributes attributes) { link(qName, attributes, UMLAbstraction::setMapping); }
	public void sCL_UMLDependency_Supplier(String qName, Attributes attributes) { link(qName, attributes, UMLDependency::addSupplier); }
	public void sCL_UMLDependency_Client(String qName, Attributes attributes) { link(qName, attributes, UMLDependency::addClient); }
	public void sCL_UMLSubstitution_Contract(String qName, Attributes attributes) { link(qName, attributes, UMLSubstitution::setContract); }
	public void sCL_UMLSubstitution_SubstitutingClassifier(String qName, Attributes attributes) { link(qName, attributes, UMLSubstitution::setSubstitutingClassifier); }
	public void eCL_UMLNamedElement_Name(String qName) { text(qName, UMLNamedElement::setName); }
	public void eCL_UMLNamedElement_QualifiedName(String qName) { text(qName, UMLNamedElement::setQualifiedName); }
	public void sCL_UMLNamedElement_ClientDependency(String qName, Attributes attributes) { link(qName, attributes, UMLNamedElement::addClientDependency); }
	public void sCL_UMLNamedElement_Namespace(String qName, Attributes attributes) { link(qName, attributes, UMLNamedElement::setNamespace); }
	public void sCL_UMLNamespace_ElementImport(String qName, Attributes attributes) { link(qName, attributes, UMLNamespace::addElementImport); }
	public void sCL_UMLNamespace_PackageImport(String qName, Attributes attributes) { link(qName, attributes, UMLNamespace::addPackageImport); }
	public void sCL_UMLNamespace_OwnedRule(String qName, Attributes attributes) { link(qName, attributes, UMLNamespace::addOwnedRule); }
	public void sCL_UMLNamespace_Member(String qName, Attributes attributes) { link(qName, attributes, UMLNamespace::addMember); }
	public void sCL_UMLNamespace_ImportedMember(String qName, Attributes attributes) { link(qName, attributes, UMLNamespace::addImportedMember); }
	public void sCL_UMLNamespace_OwnedMember(String qName, Attributes attributes) { link(qName, attributes, UMLNamespace::addOwnedMember); }
	public void sCL_UMLInterfaceRealization_Contract(String qName, Attributes attributes) { link(qName, attributes, UMLInterfaceRealization::setContract); }
	public void sCL_UMLInterfaceRealization_ImplementingClassifier(String qName, Attributes attributes) { link(qName, attributes, UMLInterfaceRealization::setImplementingClassifier); }
	public void sCL_UMLConnectorEnd_DefiningEnd(String qName, Attributes attributes) { link(qName, attributes, UMLConnectorEnd::setDefiningEnd); }
	public void sCL_UMLConnectorEnd_Role(String qName, Attributes attributes) { link(qName, attributes, UMLConnectorEnd::setRole); }
	public void sCL_UMLConnector_Type(String qName, Attributes attributes) { link(qName, attributes, UMLConnector::setType); }
	public void sCL_UMLConnector_RedefinedConnector(String qName, Attributes attributes) { link(qName, attributes, UMLConnector::addRedefinedConnector); }
	public void sCL_UMLConnector_End(String qName, Attributes attributes) { link(qName, attributes, UMLConnector::addEnd); }
	public void eCL_UMLProperty_Default(String qName) { text(qName, UMLProperty::setDefault); }
	public void sCL_UMLProperty_Class(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::setUmlClass); }
	public void sCL_UMLProperty_RedefinedProperty(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::addRedefinedProperty); }
	public void sCL_UMLProperty_OwningAssociation(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::setOwningAssociation); }
	public void sCL_UMLProperty_Datatype(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::setDatatype); }
	public void sCL_UMLProperty_DefaultValue(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::setDefaultValue); }
	public void sCL_UMLProperty_Opposite(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::setOpposite); }
	public void sCL_UMLProperty_SubsettedProperty(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::addSubsettedProperty); }
	public void sCL_UMLProperty_Association(String qName, Attributes attributes) { link(qName, attributes, UMLProperty::setAssociation); }
	public void sCL_UMLStructuredClassifier_OwnedAttribute(String qName, Attributes attributes) { link(qName, attributes, UMLStructuredClassifier::addOwnedAttribute); }
	public void sCL_UMLStructuredClassifier_Part(String qName, Attributes attributes) { link(qName, attributes, UMLStructuredClassifier::addPart); }
	public void sCL_UMLStructuredClassifier_Role(String qName, Attributes attributes) { link(qName, attributes, UMLStructuredClassifier::addRole); }
	public void sCL_UMLStructuredClassifier_OwnedConnector(String qName, Attributes attributes) { link(qName, attributes, UMLStructuredClassifier::addOwnedConnector); }
	public void sCL_UMLConnectableElement_End(String qName, Attributes attributes) { link(qName, attributes, UMLConnectableElement::addEnd); }
	public void sCL_UMLInteraction_Lifeline(String qName, Attributes attributes) { link(qName, attributes, UMLInteraction::addLifeline); }
	public void sCL_UMLInteraction_Message(String qName, Attributes attributes) { link(qName, attributes, UMLInteraction::addMessage); }
	public void sCL_UMLInteraction_Fragment(String qName, Attributes attributes) { link(qName, attributes, UMLInteraction::addFragment); }
	public void sCL_UMLInteraction_Action(String qName, Attributes attributes) { link(qName, attributes, UMLInteraction::addAction); }
	public void sCL_UMLLifeline_CoveredBy(String qName, Attributes attributes) { link(qName, attributes, UMLLifeline::addCoveredBy); }
	public void sCL_UMLLifeline_Represents(String qName, Attributes attributes) { link(qName, attributes, UMLLifeline::setRepresents); }
	public void sCL_UMLLifeline_Interaction(String qName, Attributes attributes) { link(qName, attributes, UMLLifeline::setInteraction); }
	public void sCL_UMLLifeline_Selector(String qName, Attributes attributes) { link(qName, attributes, UMLLifeline::setSelector); }
	public void sCL_UMLInteractionFragment_Covered(String qName, Attributes attributes) { link(qName, attributes, UMLInteractionFragment::addCovered); }
	public void sCL_UMLInteractionFragment_GeneralOrdering(String qName, Attributes attributes) { link(qName, attributes, UMLInteractionFragment::addGeneralOrdering); }
	public void sCL_UMLInteractionFragment_EnclosingInteraction(String qName, Attributes attributes) { link(qName, attributes, UMLInteractionFragment::setEnclosingInteraction); }
	public void sCL_UMLMessage_ReceiveEvent(String qName, Attributes attributes) { link(qName, attributes, UMLMessage::setReceiveEvent); }
	public void sCL_UMLMessage_SendEvent(String qName, Attributes attributes) { link(qName, attributes, UMLMessage::setSendEvent); }
	public void sCL_UMLMessage_Connector(String qName, Attributes attributes) { link(qName, attributes, UMLMessage::setConnector); }
	public void sCL_UMLMessage_Interaction(String qName, Attributes attributes) { link(qName, attributes, UMLMessage::setInteraction); }
	public void sCL_UMLMessage_Argument(String qName, Attributes attributes) { link(qName, attributes, UMLMessage::addArgument); }
	public void sCL_UMLMessage_Signature(String qName, Attributes attributes) { link(qName, attributes, UMLMessage::setSignature); }
	public void sCL_UMLGeneralOrdering_Before(String qName, Attributes attributes) { link(qName, attributes, UMLGeneralOrdering::setBefore); }
	public void sCL_UMLGeneralOrdering_After(String qName, Attributes attributes) { link(qName, attributes, UMLGeneralOrdering::setAfter); }
	public void sCL_UMLExecutionSpecification_Start(String qName, Attributes attributes) { link(qName, attributes, UMLExecutionSpecification::setStart); }
	public void sCL_UMLExecutionSpecification_Finish(String qName, Attributes attributes) { link(qName, attributes, UMLExecutionSpecification::setFinish); }
	public void sCL_UMLOccurrenceSpecification_Covered(String qName, Attributes attributes) { link(qName, attributes, UMLOccurrenceSpecification::addCovered); }
	public void sCL_UMLOccurrenceSpecification_ToAfter(String qName, Attributes attributes) { link(qName, attributes, UMLOccurrenceSpecification::addToAfter); }
	public void sCL_UMLOccurrenceSpecification_ToBefore(String qName, Attributes attributes) { link(qName, attributes, UMLOccurrenceSpecification::addToBefore); }
	public void sCL_UMLOccurrenceSpecification_Event(String qName, Attributes attributes) { link(qName, attributes, UMLOccurrenceSpecification::setEvent); }
	public void sCL_UMLMessageEnd_Message(String qName, Attributes attributes) { link(qName, attributes, UMLMessageEnd::setMessage); }
	public void sCL_UMLStateInvariant_Invariant(String qName, Attributes attributes) { link(qName, attributes, UMLStateInvariant::setInvariant); }
	public void sCL_UMLStateInvariant_Covered(String qName, Attributes attributes) { link(qName, attributes, UMLStateInvariant::addCovered); }
	public void sCL_UMLActionExecutionSpecification_Action(String qName, Attributes attributes) { link(qName, attributes, UMLActionExecutionSpecification::setAction); }
	public void sCL_UMLBehaviorExecutionSpecification_Behavior(String qName, Attributes attributes) { link(qName, attributes, UMLBehaviorExecutionSpecification::setBehavior); }
	public void sCL_UMLSendOperationEvent_Operation(String qName, Attributes attributes) { link(qName, attributes, UMLSendOperationEvent::setOperation); }
	public void sCL_UMLSendSignalEvent_Signal(String qName, Attributes attributes) { link(qName, attributes, UMLSendSignalEvent::setSignal); }
	public void sCL_UMLExecutionOccurrenceSpecification_Execution(String qName, Attributes attributes) { link(qName, attributes, UMLExecutionOccurrenceSpecification::setExecution); }
	public void sCL_UMLExecutionOccurrenceSpecification_Event(String qName, Attributes attributes) { link(qName, attributes, UMLExecutionOccurrenceSpecification::setEvent); }
	public void sCL_UMLReceiveOperationEvent_Operation(String qName, Attributes attributes) { link(qName, attributes, UMLReceiveOperationEvent::setOperation); }
	public void sCL_UMLReceiveSignalEvent_Signal(String qName, Attributes attributes) { link(qName, attributes, UMLReceiveSignalEvent::setSignal); }
	public void sCL_UMLExtend_ExtendedCase(String qName, Attributes attributes) { link(qName, attributes, UMLExtend::setExtendedCase); }
	public void sCL_UMLExtend_Extension(String qName, Attributes attributes) { link(qName, attributes, UMLExtend::setExtension); }
	public void sCL_UMLExtend_Condition(String qName, Attributes attributes) { link(qName, attributes, UMLExtend::setCondition); }
	public void sCL_UMLExtend_ExtensionLocation(String qName, Attributes attributes) { link(qName, attributes, UMLExtend::addExtensionLocation); }
	public void sCL_UMLInclude_IncludingCase(String qName, Attributes attributes) { link(qName, attributes, UMLInclude::setIncludingCase); }
	public void sCL_UMLInclude_Addition(String qName, Attributes attributes) { link(qName, attributes, UMLInclude::setAddition); }
	public void sCL_UMLUseCase_Include(String qName, Attributes attributes) { link(qName, attributes, UMLUseCase::addInclude); }
	public void sCL_UMLUseCase_Extend(String qName, Attributes attributes) { link(qName, attributes, UMLUseCase::addExtend); }
	public void sCL_UMLUseCase_ExtensionPoint(String qName, Attributes attributes) { link(qName, attributes, UMLUseCase::addExtensionPoint); }
	public void sCL_UMLUseCase_Subject(String qName, Attributes attributes) { link(qName, attributes, UMLUseCase::addSubject); }
	public void sCL_UMLExtensionPoint_UseCase(String qName, Attributes attributes) { link(qName, attributes, UMLExtensionPoint::setUseCase); }
	/**
	 * A generalization element also gets this classifier set as its specific.
	 */
	public void sCL_UMLClassifier_Generalization(String qName, Attributes attributes) { link(qName, attributes, this::generalization); }
	public void sCL_UMLClassifier_Feature(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addFeature); }
	public void sCL_UMLClassifier_InheritedMember(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addInheritedMember); }
	public void sCL_UMLClassifier_RedefinedClassifier(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addRedefinedClassifier); }
	/**
	 * Each id queues its own closure, and each run of general() makes one generalization to the
	 * named classifier.
	 */
	public void sCL_UMLClassifier_General(String qName, Attributes attributes) { link(qName, attributes, this::general); }
	public void sCL_UMLClassifier_Substitution(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addSubstitution); }
	public void sCL_UMLClassifier_Attribute(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addAttribute); }
	public void sCL_UMLClassifier_OwnedUseCase(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addOwnedUseCase); }
	public void sCL_UMLClassifier_UseCase(String qName, Attributes attributes) { link(qName, attributes, UMLClassifier::addUseCase); }
	public void sCL_UMLBehavioralFeature_OwnedParameter(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioralFeature::addOwnedParameter); }
	public void sCL_UMLBehavioralFeature_Method(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioralFeature::addMethod); }
	public void sCL_UMLBehavioralFeature_RaisedException(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioralFeature::addRaisedException); }
	public void sCL_UMLCallEvent_Operation(String qName, Attributes attributes) { link(qName, attributes, UMLCallEvent::setOperation); }
	public void sCL_UMLChangeEvent_ChangeExpression(String qName, Attributes attributes) { link(qName, attributes, UMLChangeEvent::setChangeExpression); }
	public void sCL_UMLClass_NestedClassifier(String qName, Attributes attributes) { link(qName, attributes, UMLClass::addNestedClassifier); }
	public void sCL_UMLClass_OwnedAttribute(String qName, Attributes attributes) { link(qName, attributes, UMLClass::addOwnedAttribute); }
	public void sCL_UMLClass_OwnedOperation(String qName, Attributes attributes) { link(qName, attributes, UMLClass::addOwnedOperation); }
	public void sCL_UMLClass_SuperClass(String qName, Attributes attributes) { link(qName, attributes, this::general); }
	public void sCL_UMLClass_OwnedReception(String qName, Attributes attributes) { link(qName, attributes, UMLClass::addOwnedReception); }
	public void sCL_UMLTrigger_Event(String qName, Attributes attributes) { link(qName, attributes, UMLTrigger::setEvent); }
	public void sCL_UMLInterface_OwnedAttribute(String qName, Attributes attributes) { link(qName, attributes, UMLInterface::addOwnedAttribute); }
	public void sCL_UMLInterface_OwnedOperation(String qName, Attributes attributes) { link(qName, attributes, UMLInterface::addOwnedOperation); }
	public void sCL_UMLInterface_NestedClassifier(String qName, Attributes attributes) { link(qName, attributes, UMLInterface::addNestedClassifier); }
	public void sCL_UMLInterface_RedefinedInterface(String qName, Attributes attributes) { link(qName, attributes, UMLInterface::addRedefinedInterface); }
	public void sCL_UMLInterface_OwnedReception(String qName, Attributes attributes) { link(qName, attributes, UMLInterface::addOwnedReception); }
	public void sCL_UMLReception_Signal(String qName, Attributes attributes) { link(qName, attributes, UMLReception::setSignal); }
	public void sCL_UMLSignal_OwnedAttribute(String qName, Attributes attributes) { link(qName, attributes, UMLSignal::addOwnedAttribute); }
	public void sCL_UMLSignalEvent_Signal(String qName, Attributes attributes) { link(qName, attributes, UMLSignalEvent::setSignal); }
	public void sCL_UMLTimeEvent_When(String qName, Attributes attributes) { link(qName, attributes, UMLTimeEvent::setWhen); }
	public void sCL_UMLBehavioredClassifier_OwnedBehavior(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioredClassifier::addOwnedBehavior); }
	public void sCL_UMLBehavioredClassifier_ClassifierBehavior(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioredClassifier::setClassifierBehavior); }
	public void sCL_UMLBehavioredClassifier_InterfaceRealization(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioredClassifier::addInterfaceRealization); }
	public void sCL_UMLBehavioredClassifier_OwnedTrigger(String qName, Attributes attributes) { link(qName, attributes, UMLBehavioredClassifier::addOwnedTrigger); }
	public void sCL_UMLOperation_Class(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::setUmlClass); }
	public void sCL_UMLOperation_Precondition(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::addPrecondition); }
	public void sCL_UMLOperation_Postcondition(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::addPostcondition); }
	public void sCL_UMLOperation_RedefinedOperation(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::addRedefinedOperation); }
	public void sCL_UMLOperation_Datatype(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::setDatatype); }
	public void sCL_UMLOperation_BodyCondition(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::setBodyCondition); }
	public void sCL_UMLOperation_Type(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::setType); }
	public void sCL_UMLOperation_OwnedParameter(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::addOwnedParameter); }
	public void sCL_UMLOperation_RaisedException(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::addRaisedException); }
	public void sCL_UMLOperation_Interface(String qName, Attributes attributes) { link(qName, attributes, UMLOperation::setUmlInterface); }
	/**
	 * viewpoint given as a tag; as an attribute of uml:Model it is set by sCL_UMLModel, which does
	 * not pass its attributes through attribute().
	 */
	public void eCL_UMLModel_Viewpoint(String qName) { text(qName, UMLModel::setViewpoint); }
	public void sCL_UMLGeneralizationSet_Generalization(String qName, Attributes attributes) { link(qName, attributes, UMLGeneralizationSet::addGeneralization); }

	/**
	 * The container of the last xmi:XMI tag; null for a 1.x document or before parsing.
	 */
	public XMI getXMI() {
		return this.xmi;
	}
	
	/**
	 * Read after parsing: references are set only once endDocument has run.
	 */
	public UMLModel getModel() {
		return this.model;
	}
}
