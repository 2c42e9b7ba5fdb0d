/*
 * Imports a MicroStrategy logical table element into an existing MIRDimension, linking it either
 * to a physical table already registered in bridge.dbTables or, for free-form custom SQL, to the
 * SQL text stored on the dimension's classifier map and parsed from there. Tables whose TableType
 * is not "1", or that are parts, are deleted instead. Once the source is settled, each attribute
 * form becomes a dimension attribute and each fact becomes a measure, with expressions resolved
 * against the physical table or, for custom SQL, against the dimension itself. In the custom SQL
 * case temporary columns are added first so those expressions can resolve, and removeSQLColumn
 * deletes them at the end and renumbers positions. State shared with the rest of the import lives
 * on the bridge, chiefly logicalTables, attributeAllSources and lookupLogicalTableID.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class LogicalTableImport extends BaseSchemaObject
{
  public LogicalTableImport(MIRMicroStrategyImport bridge)
  {
    super(bridge);
  }
  
  public void importElement(MIRDOMElement sourceElement, MIRDimension dimension) throws MIRException
  {
    // The "isPart" flag is compared after lower-casing, so "TRUE" and "True" also count as a part.
    boolean isPart = sourceElement.getAttribute("isPart").toLowerCase().equals("true");
    // Only a table with TableType exactly "1" that is not a part is imported; any other table is
    // dropped from bridge.logicalTables, its dimension is deleted and its native id is recorded as
    // unsupported.
    if (!sourceElement.getAttribute("TableType").equals("1") || isPart)
    {      
      bridge.logicalTables.remove(dimension.getNativeId());
      dimension.delete();
      addUnsupportedObject(dimension.getNativeId());
      return;
    }
    
    boolean sqlStatement = false;
    MIRDOMElement domElement = sourceElement.getFirstElement("DBTable");
    MIRClass table = null;
    if (domElement != null)
    {      
      String nativeId = bridge.getMSTRElementId(domElement);
      // The physical table is looked up by the project-unique form of the DBTable element id; it
      // stays null if that table was never registered, which ends the non-SQL path below.
      table = (MIRClass)bridge.dbTables.get(bridge.getProjectUniqueId(nativeId));
    }
    else
    {
      MBI_MSTR.MSTR_I_ERROR_IMPORTING_OBJECT.log(bridge.log, "Logical Table", dimension.getName(), "DBTable is missing");
    }
    
    // The custom SQL path is chosen only when XDAType equals "CustomSQLFreeForm" exactly.
    sqlStatement = sourceElement.getAttribute("XDAType").equals("CustomSQLFreeForm");    
    // A custom SQL table without a DBTable also enters this branch, and because table is then null
    // it returns at once, so everything after this if/else with sqlStatement true can rely on
    // domElement being present.
    if (!sqlStatement || domElement == null)
    {
      if (table == null)
        return;
      
      // add to the import schema package
      MIRDOMElement dbRole = sourceElement.getFirstElement("DBRole");
      if (dbRole != null)
      {
        MIRConnectionPackage sourcePackage = getSchemaForDBTable(bridge.theSchemaModel, sourceElement.getFirstElement("DBRole"));    
        // The table is detached from the first package that imports it before being added to the
        // role's schema package, so it moves there rather than being imported twice.
        if (table.getImportedByPackages().size() > 0)
          ((MIRConnectionPackage)table.getImportedByPackages().first()).removeImportedNamespaceElement(table);

        sourcePackage.addImportedNamespaceElementUniqueName(table);
        // Feature lineage options are adjusted only when the role's store connection reports the
        // system type "ORACLE".
        if (sourcePackage.getStoreConnection().getSystemType().equals("ORACLE")) 
        {
          // set a lineage option on features whose names differ from their canonical form
          Iterator<MIRFeature> features = ((SortedSet<MIRFeature>)(SortedSet)table.getFeatures()).iterator();
          while (features.hasNext())
          {
            MIRFeature f = features.next();
            boolean lineageOff = false;
            String name = bridge.getNameCanonicalForm(f.getName());
            if (name != null)
            {
              // A feature is flagged only when its canonical name exists and differs from its
              // current name; a null canonical name leaves it unflagged.
              lineageOff = !name.equals(f.getName());
            }
            
            if (lineageOff)
              f.setLineageOption(4096);
          } 
        }
      }
      
      // The dimension is the destination of this classifier map, and the physical table is added
      // as its source, which records that the logical table reads from that table.
      MIRClassifierMap logicalTableToTableMap = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
      MIRBridgeLib.addSourceClassifier(logicalTableToTableMap, table);
    }
    else
    {
      String sqlText = domElement.getAttribute("CustomSQLText");
      // When the SQL text is null or empty no SQL map or temporary columns are created, yet
      // sqlStatement stays true, so attributes and facts below still resolve against the
      // dimension.
      if (sqlText != null && !sqlText.isEmpty())
      {
        dimension.setNativeType("SQLTable");
        MIRClassifierMap logicalTableMap = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
        // The SQL text is kept as the map's operation; parseLogicalTableSQLStatement later reaches
        // the same map through dimension.getDestinationOfClassifierMap().
        logicalTableMap.setOperation(sqlText);
        // import the columns of the custom SQL table; they are removed again
        // once the attributes and facts have been imported
        //
        importColumnsFromPhysicalTable(domElement, dimension, bridge.theSchemaModel, false);
        
        // parse the custom SQL text of the logical table
        //
        parseLogicalTableSQLStatement(sourceElement, dimension);
      }
    }
       
    List<MIRDOMElement> attributeInfo = (List<MIRDOMElement>)(List)sourceElement.getElements("AttributeInfo");
    Iterator<MIRDOMElement> e = attributeInfo.iterator();
    while (e.hasNext())
    {
      MIRDOMElement info = e.next();
      MIRDOMElement attribute = info.getFirstElement("Attribute");
      // The key is the project-unique form of the Attribute element's "Name" value, the same key
      // used for bridge.attributeAllSources.
      String id = bridge.getProjectUniqueId(attribute.getAttribute("Name"));
      
      // bridge.attributeAllSources collects every dimension that supplies an attribute; the first
      // occurrence creates the list, and an attribute listed twice in one table adds this
      // dimension twice.
      List sources = bridge.attributeAllSources.get(id);
      if (sources == null)
      {
        List l_sources = new ArrayList();
        l_sources.add(dimension);
        bridge.attributeAllSources.put(id, l_sources);
      }
      else
        sources.add(dimension);
      
      List<MIRDOMElement> baseAttributeForms = (List<MIRDOMElement>)(List)info.getElements("BaseAttributeForm");
      Iterator<MIRDOMElement> forms = baseAttributeForms.iterator();
      while (forms.hasNext())
      {
        MIRDOMElement baseAttributeForm = forms.next();
       
        // Expressions resolve against the physical table for ordinary tables and against the
        // dimension's own temporary SQL columns for custom SQL.
        if (!sqlStatement)
          importDimensionAttribute(baseAttributeForm, dimension, table, attribute);        
        else
          importDimensionAttribute(baseAttributeForm, dimension, dimension, attribute);
      }
    }
    
    MIRDOMElement factGroup = sourceElement.getFirstElement("FactGroup");
    // A missing FactGroup gives an empty list, so the table then yields no measures.
    List<MIRDOMElement> factInfo = factGroup == null ? new ArrayList<MIRDOMElement>() : (List<MIRDOMElement>)(List)factGroup.getElements("FactInfo");
    Iterator<MIRDOMElement> factInfos = factInfo.iterator();
    while (factInfos.hasNext())
    {
      MIRDOMElement info = factInfos.next();
      MIRDOMElement fact = info.getFirstElement("Fact");
      
      // Each fact sets the dimension's type to 0, so a table with at least one fact always ends up
      // with that type.
      dimension.setType((byte)0);
      MIRMeasure measure = new MIRMeasure();
      String factName = fact.getAttribute("Name");
      measure.setName(factName);
      measure.setNativeType(fact.getAttribute("NativeType"));
      dimension.addFeatureUniqueName(measure, '/');
      // The measure goes after every feature already present: with three existing features the
      // count becomes 4 after adding, and 4 becomes its position.
      measure.setPosition((short)dimension.getFeatureCount());
      setCommonProperties(fact, bridge.theSchemaModel, measure);
      
      String factId = fact.getAttribute("id");
      
      // The native id joins the dimension id and the fact id with "_", for example "D1" and "F7"
      // give "D1_F7", so the same fact in two tables gets distinct ids.
      measure.setNativeId(dimension.getNativeId() + "_" + factId);      
      MIRDOMElement fcolumn = fact.getFirstElement("Column");
      MIRType type = importColumnDatatype(bridge.theSchemaModel, fcolumn);
      measure.addType(type);

      MIRFeatureMap fmap = MIRBridgeLib.getDestinationOfFeatureMap(measure, true);
      MIRDOMElement expression = info.getFirstElement("Expression");
      if (expression != null)
      {
        // When the expression text cannot be imported only a warning is logged; the expression
        // tree is still imported below.
        boolean imported = importFeatureMapExpressionText(expression, fmap);
        if (!imported)
          MBI_MSTR.MSTR_I_DEEPLY_NESTED_EXPRESSION.log(bridge.log, "Fact", factName);
        
        if (sqlStatement)
          importFeatureMapExpressionNode(expression, fmap, dimension, 1, "");
        else
          importFeatureMapExpressionNode(expression, fmap, table, 1, "");
      }
    }
    
    // The temporary columns are removed only after every attribute and fact expression that could
    // reference them has been built.
    if (sqlStatement)
      removeSQLColumn(dimension);
    
  }
  
  // remove the temporary SQL columns and renumber the remaining features
  // 
  private void removeSQLColumn(MIRDimension dimension)
  {
    if (dimension == null)
      return;
    
    // Matching features are collected first and deleted in a second loop, so the sorted feature
    // set is not modified while it is being iterated.
    List<MIRFeature> sqlColumns = new ArrayList<MIRFeature>();
    Iterator<MIRFeature> features = ((SortedSet<MIRFeature>)(SortedSet)dimension.getFeatures()).iterator();
    while (features.hasNext())
    {
      MIRFeature f = features.next();
      if (f.getNativeType().equals("SQLColumn"))
        sqlColumns.add(f);
    }
    
    Iterator<MIRFeature> iter = sqlColumns.iterator();
    while (iter.hasNext())
    {
      MIRFeature f = iter.next();
      MIRFeatureMap map = f.getDestinationOfFeatureMap();
      // Any element registered in objects under the column's native id is deleted with it, along
      // with the column's feature map, so nothing keeps pointing at the removed column.
      MIRElement elt = objects.get(f.getNativeId());
      if (elt != null)
      {
        elt.delete();
      }
      if (map != null)
      {
        map.delete();
      }
      f.delete();
    }
    
    // Features are walked in position order; the one named "condition" takes the final slot and
    // the others get 1, 2, ... Example: condition at 1, a at 2, b at 5 with count 3 gives a=1,
    // b=2, condition=3.
    int n = 1; // always set condition as last feature
    List<MIRFeature> features1 = (List<MIRFeature>)(List)dimension.getFeatureByPosition();
    Iterator<MIRFeature> f_iter = features1.iterator();
    while (f_iter.hasNext())
    {
      MIRFeature f = f_iter.next();
      if (f.getName().equals("condition"))
        f.setPosition((short)dimension.getFeatureCount());
      else
      {
        f.setPosition((short)n);
        ++n;
      }
    }
  }
  
  /**
   * Creates one dimension attribute for a base attribute form, named "<attribute> - <form
   * UseName>", for example "Customer - ID", with native id "<dimension>_<attribute id>_<form id>";
   * nothing is created when no matching attribute form is found.
   */
  private void importDimensionAttribute(MIRDOMElement sourceElement, MIRDimension dimension, MIRClassifier sourceClassifier, MIRDOMElement parentATElement)
  {
    MIRDOMElement attributeForm = findMainAttributeForm(parentATElement, sourceElement);
    if (attributeForm == null)
      return;
        
    String afUseName = attributeForm.getAttribute("UseName");
    String afUseDesc = attributeForm.getAttribute("UseDescription");
    String atName      = parentATElement.getAttribute("Name");
    String name = atName + " - " + afUseName;
    String nativeId = parentATElement.getAttribute("id");
    String afid  = attributeForm.getAttribute("id");
    
    MIRDimensionAttribute attrib = new MIRDimensionAttribute();
    attrib.setName(name);
    attrib.setNativeId(dimension.getNativeId() + "_" + nativeId + "_" + afid);
    attrib.setNativeType(attributeForm.getAttribute("NativeType"));
    attrib.setDescription(afUseDesc);
    dimension.addFeatureUniqueName(attrib, '/');
    attrib.setPosition((short)dimension.getFeatureCount());
    setCommonProperties(attributeForm, bridge.theSchemaModel, attrib);
    
    String dataType = sourceElement.getAttribute("BaseFormType");
    // The "BaseFormType" value is converted to a derived type, which is chained to the base type
    // with the same logical name and added to the schema model before being attached to the
    // attribute.
    MIRDerivedType type = bridge.baseAttributeFormDataTypeConverter.getImportType(dataType, 0, 0, dataType);
    MIRBaseType baseType = MIRTypeLib.getBaseType(bridge.theSchemaModel, MIRBaseTypeList.getLogicalName(type.getDataType()));
    type.setUserDefined(false);               
    type.addDerivedFromConcreteType(baseType);
    bridge.theSchemaModel.addType(type);
    attrib.addType(type);
    
    processAttributeExpression(attrib, sourceElement, sourceClassifier, bridge.theSchemaModel);
    
    MIRDOMElement sourceForm = attributeForm.getFirstElement("BaseAttributeForm");
    if (sourceForm == null)
      return;
      
    MIRDOMElement ltable = sourceForm.getFirstElement("LogicalTable");
    if (ltable == null)
      return;
    
    // When the form names its own logical table, the attribute is mapped to that table's element
    // id in bridge.lookupLogicalTableID; without one, no entry is made.
    bridge.lookupLogicalTableID.put(attrib, bridge.getMSTRElementId(ltable));
  }
  
  /**
   * Builds the attribute's feature map from the form's Expression: the text is imported first, and
   * the expression tree is linked to modelObject only when it is not null; without an Expression
   * the map is left empty.
   */
  void processAttributeExpression(MIRFeature attrib, MIRDOMElement attributeForm, MIRClassifier modelObject, MIRStoreModel theModel)
  {      
    MIRFeatureMap expMap = MIRBridgeLib.getDestinationOfFeatureMap(attrib, true);
    MIRDOMElement expression = attributeForm.getFirstElement("Expression");     
    if (expression != null)
    {        
      boolean imported = importFeatureMapExpressionText(expression, expMap);
      if (!imported)
        MBI_MSTR.MSTR_I_DEEPLY_NESTED_EXPRESSION.log(bridge.log, "Attribute Form", attrib.getName()); 
      
      if (modelObject != null)
        importFeatureMapExpressionNode(expression, expMap, modelObject, 1, "");          
    }
  }

  private MIRDOMElement findMainAttributeForm(MIRDOMElement parentATElement, MIRDOMElement sourceElement)
  {
    // the attribute form is matched by the base form id of the source element
    //
    String baseFormId = sourceElement.getAttribute("BaseFormID");
    
    String dimAttribueId = bridge.getMSTRElementId(parentATElement);
       
    // By default the forms are read from the attribute itself; when ParentAttributes holds an
    // Attribute with the same element id, the last such entry supplies the forms instead.
    MIRDOMElement afs = parentATElement;
    MIRDOMElement parentAttributes = parentATElement.getFirstElement("ParentAttributes");
    if (parentAttributes != null)
    {
      List<MIRDOMElement> attributes = (List<MIRDOMElement>)(List)parentAttributes.getElements("Attribute");
      Iterator<MIRDOMElement> elements = attributes.iterator();
      while (elements.hasNext())
      {
        MIRDOMElement element = elements.next();
        String atId = bridge.getMSTRElementId(element);
        if (dimAttribueId.equals(atId))
          afs = element;
      }
    }
    
    // return the first attribute form whose base form id matches
    //
    MIRDOMElement attributeForms = afs.getFirstElement("AttributeForms");
    List<MIRDOMElement> attributeForm = (List<MIRDOMElement>)(List)attributeForms.getElements("AttributeForm");
    Iterator<MIRDOMElement> forms = attributeForm.iterator();
    while (forms.hasNext())
    {
      MIRDOMElement element = forms.next();
      MIRDOMElement baseForm = element.getFirstElement("BaseAttributeForm");
      if (baseForm == null)
        continue;
      
      // The first AttributeForm whose nested BaseAttributeForm has the same BaseFormID wins; forms
      // without a BaseAttributeForm are skipped.
      if (baseFormId.equals(baseForm.getAttribute("BaseFormID")))
        return element;
    }
    
    return null;
  }

  private void parseLogicalTableSQLStatement(MIRDOMElement sourceElement, MIRDimension dimension) throws MIRException
  {
    if (sourceElement == null)
      return;
    // The parser gets the design package of the DBTable's parent folder and the DBTable's schema
    // package as context, then parses the classifier map whose destination is the dimension, which
    // holds the SQL text set earlier.
    CustomSQLFreeFormParser parser = new CustomSQLFreeFormParser(bridge);
  
    MIRDOMElement elt = sourceElement.getFirstElement("DBTable");
    
    MIRConnectionPackage sourcePackage = getSchemaForDBTable(bridge.theSchemaModel, elt, elt.getFirstElement("DBRole"));
    parser.setDBContext(getParentPackage(elt), sourcePackage);
    
    parser.parse(dimension.getDestinationOfClassifierMap());
  }
 
  
  private MIRDesignPackage getParentPackage(MIRDOMElement elt)
  {
    String folder_id = elt.getAttribute("ParentFolderID");
    // bridge.folders is keyed by the project-unique form of the "ParentFolderID" value.
    return bridge.folders.get(bridge.getProjectUniqueId(folder_id)).designPackage;
  }
  
  // create a feature for each DBTable column
  private void importColumnsFromPhysicalTable(MIRDOMElement elt, MIRDimension dimension, 
            MIRStoreModel theModel, boolean useColumnName)
  {
    if (elt == null)
      return;

    List<MIRDOMElement> columns = (List<MIRDOMElement>)(List)elt.getElements("Column");      
    Iterator<MIRDOMElement> iter = columns.iterator();
    while (iter.hasNext())
    {
      MIRDOMElement columnElt = iter.next();
      MIRStructuralFeature column = new MIRDimensionAttribute();
      if (column == null)
        continue;
      
      column.setOptional(true);
      importObjectInfo(columnElt, theModel, column);
      String cname = columnElt.getAttribute("ColumnName");
      column.setName(cname);
      // With useColumnName false the name gets a "_sql" suffix, for example "AMOUNT" becomes
      // "AMOUNT_sql", keeping these temporary columns apart from real features of the same name.
      if (!useColumnName)
        column.setName(cname + "_sql");
      
      // The "SQLColumn" native type is the marker removeSQLColumn uses to find and delete these
      // columns.
      column.setNativeType("SQLColumn");
      dimension.addFeatureUniqueName(column, '/');
      if (columnElt.getAttribute("XDAType").equals("CustomSQLFreeForm"))
      {
        String indexString = columnElt.getAttribute("Index");
        // "Index" is 1-based and converted to a 0-based position, so "3" gives 2; an empty Index
        // appends the column, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        if (!indexString.isEmpty())
          column.setPosition((short)(Integer.parseInt(indexString)-1));
        else
          column.setPosition((short)dimension.getFeatureCount());
      }
      else
        column.setPosition((short)dimension.getFeatureCount());
      
      column.addType(importColumnDatatype(theModel, columnElt));
    }
    
  }

}
