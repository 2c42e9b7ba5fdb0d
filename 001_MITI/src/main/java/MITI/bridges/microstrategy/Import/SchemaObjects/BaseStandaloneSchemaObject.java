package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRStoreModel;

import java.util.HashMap;
import java.util.Map;

/**
 * This base class is for the importers of the schema objects that stand on their own (metrics,
 * filters, prompts, consolidations): each is imported into a model of its own, whose metadata
 * origin gives its profile. The objects nested in one (an embedded filter, the metrics of a
 * compound metric) join the same model, inside the top-level object.
 */
public abstract class BaseStandaloneSchemaObject extends BaseObject
{
    /**
     * The model of the object imported
     */
    protected MIRStoreModel theModel;

    /**
     * The features of the nested objects, by native id
     */
    protected Map<String, MIRFeature> nestedFeatures = new HashMap<String, MIRFeature>();

    /**
     * The features the object is made of (the elements of a consolidation), by native id
     */
    protected Map<String, MIRFeature> internalFeatures = new HashMap<String, MIRFeature>();

    public BaseStandaloneSchemaObject(MIRMicroStrategyImport bridge)
    {
        super(bridge);
        // Registered with the schema objects, so expressions can name either.
        this.objects = bridge.objects;
        this.unknownObjects = bridge.unknownObjects;
        this.unsupportedObjects = bridge.unsupportedObjects;
    }

    /**
     * Sets the metadata origin of theModel to the profile of the native type.
     */
    protected abstract void setProfileId(String nativeType);

    /**
     * Creates the object of the element: inside the container when given, else with the
     * classifier that holds it at the top of theModel.
     * @return the feature made (or, for a consolidation, the dimension)
     */
    protected abstract MIRModelObject createObject(MIRDOMElement element, MIRClassifier container);

    /**
     * Imports the object of the element into a new model named after it, in a design package of
     * the model's name.
     * @param element DOM node of the object, with its Name, id and NativeType
     * @return the model
     */
    public MIRStoreModel importElement(MIRDOMElement element) throws MIRException
    {
        String nativeType = element.getAttribute("NativeType");
        theModel = new MIRStoreModel();
        theModel.setName(element.getAttribute("Name"));
        theModel.setNativeType(nativeType);
        theModel.setStoreType((byte)1);
        setProfileId(nativeType);
        MIRModelObject object = createObject(element, null);
        MIRClassifier top = (object instanceof MIRFeature) ? ((MIRFeature)object).getClassifier() : (MIRClassifier)object;
        if (top == null)
            throw new MIRException(MBI_MSTR.MSTR_I_ERROR_IMPORTING_OBJECT.getMessage(nativeType, theModel.getName(), ""));
        MIRDesignPackage designPackage = new MIRDesignPackage();
        designPackage.setName(theModel.getName());
        theModel.addDesignPackage(designPackage);
        designPackage.addNamespaceElement(top);
        return theModel;
    }

    /**
     * Creates into the owner the objects nested in the element (its child elements of a native
     * type the factory imports), then maps the expression of the element onto the feature made of
     * it, once the objects the expression may name exist.
     */
    protected void createNestedObjects(MIRDOMElement element, MIRClassifier owner)
    {
        for (MIRDOMElement child : element.getAllElements())
        {
            String nativeType = child.getAttribute("NativeType");
            if (nativeType.isEmpty())
                continue;
            BaseStandaloneSchemaObject nested;
            try
            {
                nested = SchemaStandaloneObjectFactory.getStandaloneSchemaObjectImport(nativeType, bridge);
            }
            catch (MIRException e)
            {
                // not an object of its own, e.g. an attribute
                continue;
            }
            nested.theModel = theModel;
            nested.nestedFeatures = nestedFeatures;
            nested.internalFeatures = internalFeatures;
            nested.createObject(child, owner);
        }

        MIRElement created = objects.get(bridge.getProjectUniqueId(element));
        MIRDOMElement expression = element.getFirstElement("Expression");
        if (created instanceof MIRFeature && expression != null)
        {
            MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature)created, true);
            if (!importFeatureMapExpressionText(expression, map))
                MBI_MSTR.MSTR_I_DEEPLY_NESTED_EXPRESSION.log(bridge.log, element.getAttribute("NativeType"), created.getName());
            importFeatureMapExpressionNode(expression, map, owner, 1, "");
        }
    }

    /**
     * Links the object a shortcut names as a source of the map: a feature of this object or of
     * its nested objects, else an imported element (a feature as source feature, a classifier as
     * source classifier). An object not found is recorded as unknown.
     */
    @Override
    protected void importFeatureMapDependency(MIRFeatureMap map, MIRClassifier parent, MIRDOMElement sc, MIRDOMElement rel, String projectId)
    {
        String id = bridge.getProjectUniqueId(sc);
        if (id.isEmpty())
            return;
        MIRElement source = nestedFeatures.get(id);
        if (source == null)
            source = internalFeatures.get(id);
        if (source == null)
            source = objects.get(id);
        if (source instanceof MIRFeature)
            MIRBridgeLib.addSourceFeature(map, (MIRFeature)source);
        else if (source instanceof MIRClassifier && map.getClassifierMap() != null)
            MIRBridgeLib.addSourceClassifier(map.getClassifierMap(), (MIRClassifier)source);
        else if (source == null)
            unknownObjects.put(id, sc.getAttribute("Name"));
    }
}
