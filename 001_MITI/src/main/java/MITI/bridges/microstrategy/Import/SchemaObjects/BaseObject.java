package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyUtil;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class holds shared helpers for turning MicroStrategy DOM nodes into MIR types, feature map
 * expressions and common properties. The three maps are not set here: subclasses must assign them
 * before registerObject or addUnsupportedObject is called.
 */
public abstract class BaseObject
{
    /**
     * Imported MIR elements, by native identifier
     */
    Map<String, MIRElement> objects;

    /**
     * Collection of unknown objects
     */
    Map<String, String> unknownObjects;

    /**
     * Collection of unsupported objects
     */
    Map<String, String> unsupportedObjects;

    /**
     * The parent importer object
     */
    protected MIRMicroStrategyImport bridge;

    public BaseObject(MIRMicroStrategyImport bridge)
    {
        this.bridge = bridge;
    }

    /**
     * Imports a data type from DOM to MIR
     * @param entry DOM node describing the entry 
     * @return Data type if specified, undefined type otherwise 
     */
    MIRType importColumnDatatype(MIRStoreModel targetModel, MIRDOMElement entry)
    {
        // A missing entry yields the "undefined" base type, and no derived type is added to the
        // model.
        if (entry == null || entry.getFirstElement("DataType") == null)
            return MIRTypeLib.getBaseType(targetModel, "undefined");

        // Here the entry has a DataType child, which importDataType reads without a null
        // check.
        return this.importDataType(entry.getFirstElement("DataType"), targetModel);
    } // end of method

    /**
     * Import the specified DOM element as the specified MIR element, populate the
     * name, native id, description, comments, creation, owner and status
     * @param element DOM element to import information from
     * @param model Model that this object is a member of
     * @param mirElement MIR element to store information 
     */
    void importObjectInfo(MIRDOMElement element, MIRModel model, MIRElement mirElement)
    {
        // Sanity check - make sure there is an object to import from
        if (mirElement == null)
            return;

        String objectId = this.bridge.getMSTRElementId(element);
        String objectProjectId = this.bridge.getProjectUniqueId(element);
        mirElement.setName(element.getAttribute("Name"));

        // A Store Model representing a MSTR Project uses the element id as native identifier
        if (mirElement.getElementType() == 2)
        {
            MIRStoreModel mirStoreModel = (MIRStoreModel)mirElement;
            // Only a store model with store type 1 and native type "Project" keeps its plain
            // element id as native id. Every other element gets the project-unique id.
            if (mirStoreModel.getStoreType() == 1 && mirStoreModel.getNativeType().equals("Project"))
                objectProjectId = objectId;
        } // end of if

        mirElement.setNativeId(objectProjectId);
        // The element is registered under its native id before common properties are applied.
        this.registerObject(mirElement);
        this.setCommonProperties(element, model, mirElement);
    } // end of method

    protected void setCommonProperties(MIRDOMElement element, MIRModel model, MIRElement mirElement)
    {
        String description = element.getAttribute("Description");
        String comments = element.getAttribute("Comments");
        MIRDate createDate = new MIRDate(element.getAttribute("CreationTime"));
        MIRDate modDate = new MIRDate(element.getAttribute("ModificationTime"));
        String owner = element.getAttribute("Owner");
        // Only the exact string "true" marks the element hidden.
        boolean hidden = element.getAttribute("Hidden").equals("true");

        // Set common properties in the bridge code
        this.bridge.setCommonProperties(model, mirElement, description, comments, createDate, modDate, owner, hidden);
    }

    /**
     * Register an object in the object map
     * @param mirElement The MIR object to be registered
     */
    void registerObject(MIRElement mirElement)
    {
        // An element with an empty native id is not registered. A second element with the same
        // native id replaces the first.
        if (mirElement.getNativeId().isEmpty())
            return;

        this.objects.put(mirElement.getNativeId(), mirElement);
    } // end of method

    /**
     * Convert the native data type into an MIR type derived from a base type
     * @param type DOM node that contains the source native data type information
     * @return Imported derived type
     */
    protected MIRType importDataType(MIRDOMElement type, MIRStoreModel contextModel)
    {
        // Zero means "not known". It keeps the value out of the type name built below.
        int precision = 0, scale = 0;
        String nativeType = type.getAttribute("Type");

        switch (nativeType)
        {
            case "DssDataTypeInteger":
            case "DssDataTypeUnsigned":
                // Integer.parseInt throws NumberFormatException if the length attribute is absent
                // or not numeric. The same applies to every parsed attribute in this switch.
                precision = Integer.parseInt(type.getAttribute("ByteLength"));
                break;

            case "DssDataTypeNumeric":
            case "DssDataTypeDecimal":
            case "DssDataTypeBigDecimal":
                precision = Integer.parseInt(type.getAttribute("Precision"));
                scale = Integer.parseInt(type.getAttribute("DecimalScale"));
                break;

            case "DssDataTypeReal":
            case "DssDataTypeDouble":
            case "DssDataTypeFloat":
                // For floating types the bit length, not the byte length, is used as precision.
                precision = Integer.parseInt(type.getAttribute("BitLength"));
                break;

            case "DssDataTypeChar":
            case "DssDataTypeVarChar":
            case "DssDataTypeLongVarChar":
            case "DssDataTypeBinary":
            case "DssDataTypeVarBin":
            case "DssDataTypeLongVarBin":
            case "DssDataTypeNChar":
            case "DssDataTypeNVarChar":
            case "DssDataTypeNPattern":
            case "DssDataTypeUTF8Char":
                precision = Integer.parseInt(type.getAttribute("ByteLength"));
                break;

            case "DssDataTypeTime":
            case "DssDataTypeTimeStamp":
                // Time types carry only a scale, so their name gets no suffix below.
                scale = Integer.parseInt(type.getAttribute("TimeScale"));
                break;

            // These types fall through to default on purpose: no length or scale is read.
            case "DssDataTypeDate":
            case "DssDataTypeShort":
            case "DssDataTypeLong":
            case "DssDataTypeMBChar":
            case "DssDataTypeBool":
            case "DssDataTypePattern":
            case "DssDataTypeReserved":
            case "DssDataTypeUnknown":
            case "DssDataTypeCellFormatData":
            case "DssDataTypeMissing":

            default:        // Unhandled cases - Physical length or scale unknown, ignore them
                break;
        } // end of switch

        // Get converted data type and set generic type properties
        MIRDerivedType importType = this.bridge.columnDataTypeConverter.getImportType(nativeType, precision, scale, nativeType);
        importType.setUserDefined(false);

        // Construct the type name (including precision and scale)
        String name = importType.getName();
        if (name.isEmpty())
            name = MIRBaseTypeList.getDataTypeName(importType.getDataType());
        // Precision 10 and scale 2 on "NUMERIC" give "NUMERIC_10_2", and precision 4 alone gives
        // "NUMERIC_4". A scale without a precision is never added to the name.
        if (precision != 0 && scale != 0)
            name = String.format("%s_%d_%d", name, precision, scale);
        else if (precision != 0)
            name = String.format("%s_%d", name, precision);
        importType.setName(name);

        // Update the type physical name once precision and scale have been set
        importType.setPhysicalName(MIRTypeLib.buildTypePhysicalName(importType));

        // Add the derived type to the model
        contextModel.addType(importType);

        // Connect the derived type to the base type
        importType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(contextModel, MIRBaseTypeList.getLogicalName(importType.getDataType())));
        return importType;
    } // end of method

    /**
     * Import Feature Map Expression (attr2 + attr2, for example)
     * @param e DOM node that may represent the expression text
     * @param map Render and import expression into FeatureMap operation
     * @return boolean - true if successful
     */
    protected boolean importFeatureMapExpressionText(MIRDOMElement e, MIRFeatureMap map)
    {
        // Skip expression trees that are too deep
        if (MIRMicroStrategyUtil.isExpressionTreeTooDeep(e))
            return false;

        String text = e.getAttribute("Text");

        // Guard against A -> A expressions (these are implicit)
        if (!this.expressionIsSimpleColumn(e))
        {
            // Set Feature Mapping expression
            map.setOperation(text);
        } // end of if

        // Use TextEx as the description
        map.setDescription(e.getAttribute("TextEx"));
        return true;
    } // end of method

    /**
     * Import level attribute feature mapping dependencies
     * @param e DOM node representing the expression node
     * @param map Feature map to add source feature maps to
     * @param parent Source classifier that owns the derivations
     */
    protected void importFeatureMapExpressionNode(MIRDOMElement e, MIRFeatureMap map, MIRClassifier parent, int nestedCount, String cmdProjectId)
    {
        if (e == null)
            return;

        String type = e.getAttribute("Type");
        if (type.equals("NodeShortcut"))    // Default Node
        {
            // Search below for the target or the prompt of the shortcut
            MIRDOMElement shortcut = e.getFirstElement("Shortcut");
            if (shortcut != null)
            {
                MIRDOMElement target = shortcut.getFirstElement("Target");
                if (target != null)
                    this.importFeatureMapDependency(map, parent, target, null, cmdProjectId);
                MIRDOMElement prompt = shortcut.getFirstElement("Prompt");
                if (prompt != null)
                    this.importFeatureMapDependency(map, parent, prompt, null, cmdProjectId);
            } // end of if
        } // end of if
        else if (type.equals("NodeFormShortcut"))   // Attribute Form Node
        {
            MIRDOMElement qualificationAttribute = e.getFirstElement("Attribute");
            this.importFeatureMapDependency(map, parent, e.getFirstElement("AttributeForm"), qualificationAttribute, cmdProjectId);
        } // end of ifs
        else if (type.equals("NodeOperator") || type.equals("NodeConstant") || type.equals("NodeTime"))
        {
            // Search below for the prompt
            MIRDOMElement prompt = e.getFirstElement("Prompt");
            if (prompt != null)
                this.importFeatureMapDependency(map, parent, prompt, null, cmdProjectId);
        } // end of if
        else if (type.equals("NodeRelationship"))   // Embedded Attribute Form Node
        {
            MIRDOMElement prompt = e.getFirstElement("Prompt");
            if (prompt != null)
                this.importFeatureMapDependency(map, parent, prompt, null, cmdProjectId);

            MIRDOMElement rel = e.getFirstElement("Relationship");
            if (rel != null)
            {
                MIRDOMElement guide = rel.getFirstElement("Guide");
                if (guide != null)
                    this.importFeatureMapDependency(map, parent, guide, null, cmdProjectId);
            } // end of if
        } // end of ifs
        else if (type.equals("NodeElementsObject")) // Element Shortcut (array of smaller Shortcuts, under Element)
        {
            for (MIRDOMElement f : (List<MIRDOMElement>)(List)e.getElements("Element"))
            {
                MIRDOMElement rel = f.getFirstElement("Attribute");
                if (rel != null)
                    this.importFeatureMapDependency(map, parent, rel, null, cmdProjectId);
            }
        }
        else if (type.equals("NodeSQLColumnShortcut"))  // Freeform SQL Shortcut
        {
            MIRDOMElement rel = e.getFirstElement("Column");
            MIRDOMElement tbl = e.getFirstElement("SQLTable");
            // Both the column and the table are required
            if (rel != null && tbl != null)
                this.importFeatureMapDependency(map, parent, rel, tbl, cmdProjectId);
        }
        else if (type.equals("NodeSQLQueryColumnShortcut")) // Freeform SQL Expression
        {
            // The nested expression restarts its count at 1. This Expression subtree is also
            // reached again by the generic child walk below.
            MIRDOMElement column = e.getFirstElement("SQLQueryColumn");
            if (column != null)
            {
                MIRDOMElement expression = column.getFirstElement("Expression");
                if (expression != null)
                {
                    this.importFeatureMapExpressionText(expression, map);
                    this.importFeatureMapExpressionNode(expression, map, parent, 1, cmdProjectId);
                } // end of if
            } // end of if
        } // end of if

        // Nodes at count 51 are still handled, but their children are not visited.
        if (nestedCount > 50) // For safety
            return;

        for (MIRDOMElement d : (ArrayList<MIRDOMElement>)(ArrayList)e.getAllElements())
            this.importFeatureMapExpressionNode(d, map, parent, nestedCount + 1, cmdProjectId);
    } // end of method

    /**
     * Subclasses resolve the shortcut node to a source classifier or a source feature of the map.
     */
    protected abstract void importFeatureMapDependency(MIRFeatureMap map, MIRClassifier parent, MIRDOMElement sc, MIRDOMElement rel, String projectId); 

    /**
     * Check expression attribute mapping to see if it represents a simple column, A -> A
     * @param expression DOM node representing classifierMap expression
     * @return boolean - true if expression is simple
     */
    protected boolean expressionIsSimpleColumn(MIRDOMElement expression)
    {
        // Must have node shortcut
        if (expression == null)
            return false;
        MIRDOMElement node = expression.getFirstElement("NodeShortcut");
        if (node == null)
            return false;

        // ...Which itself must have a shortcut
        node = node.getFirstElement("Shortcut");
        if (node == null)
            return false;

        // ...Which itself must have a target
        MIRDOMElement target = node.getFirstElement("Target");
        if (target == null)
            return false;

        // Target must merely be a column
        return target.getAttribute("Type").equals("Column");
    }

    public void addUnsupportedObject(String name)
    {
        // The name is both key and value, so repeated names are kept once.
        this.unsupportedObjects.put(name, name);
    }
} // end of class
