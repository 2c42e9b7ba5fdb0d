/*
 * Builds the definition of one BOMM object type and writes it out as an XML file. A definition
 * comes from one of two sources. loadXml parses an existing XML definition and overwrites the
 * fields from its std-object-types, object-type, subtype-table, parent, relationship, attribute
 * and column tags. Alternatively, repeated calls to appendEntity fill the identity fields from the
 * first MIR profile entity and merge parent, child, association, attribute and column lists from
 * each later one. saveXml then rebuilds a DOM from the fields and writes it to typeName.xml;
 * static maps translate Java property types to column types and MIR type ids to stock object
 * names, and one shared DocumentBuilderFactory serves both reading and writing.
 */
package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.bridges.bo.mm.common.ProfileUtil;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 *         A class that represents the BOMM definition of Objects, Tables,
 *         Columns and Attributes. The BOMM definition for a table can be
 *         loaded from the definitions given in an XML file.
 */
class ObjectdefInfo {
	/**
	 * Root folder handed to ProfileUtil when building each icon path.
	 */
	private static String IMAGE_ROOT = "/images/integrators/MimbIntegrator";

	/**
	 * Zero means no table id has been set yet; appendEntity takes its argument only while this is
	 * still zero.
	 */
	int tableId = 0;
	String name = null;
	String typeName = null;
	String icon = null;
	String description = "3027042";

	/**
	 * Field name written on the parent tag; parseParentTypes replaces it when the parsed file has
	 * a parent tag.
	 */
	String parentFieldName = "bomm_parent_object_id";
	/**
	 * Comma-separated MIR type names of allowed parents, built by appendParentList or read from
	 * the parent tag's types attribute; when null or empty, no parent tag is written.
	 */
	String parentTypes = null;

	// Default values
	String xmlns = "http://bobj.com/mm/ObjectSchema";
	boolean uiObject = true;
	String baseTable = "MirObject";
	int subtypeCd = 0;

	/**
	 * Comma-separated class names for the CONTAINS and ASSN relationships; each relationship is
	 * written only when its list is non-empty.
	 */
	String containsClasses = null;
	String assnClasses = null;
	/**
	 * When true, both an IMPACT and a LINEAGE relationship are written.
	 */
	boolean isLineageImpact = false;

	// Object attributes
	ArrayList<AttributeInfo> attributes = new ArrayList<AttributeInfo>();
	/**
	 * Attributes and columns are kept in insertion order, which is also the order they are
	 * written; the append methods skip names already present.
	 */
	ArrayList<ColumnInfo> columns = new ArrayList<ColumnInfo>();

	/**
	 * Two extra fields that appendAttributesAndColumns adds to entities of element types 106 and
	 * 105.
	 */
	public static CustomFieldDesc designPackageField = null;
	public static CustomFieldDesc transformationTaskField = null;

	private static short TYPE_QUERY_COLUMN = 410;
	private static short TYPE_QUERY_TABLE = 411;

	/**
	 * Maps a MIR type id to the id used in its place when computing a table id; filled in the
	 * static block below.
	 */
	private static Map<Short, Short> renamedObjectIds = new HashMap<Short, Short>();

	static {
		designPackageField = new CustomFieldDesc("designpackage",
				"design package");

		transformationTaskField = new CustomFieldDesc("transformtaskname",
				"transformation task");

		renamedObjectIds.put((short) 242, TYPE_QUERY_COLUMN);
		renamedObjectIds.put((short) 243, TYPE_QUERY_TABLE);
	}

	/**
	 * Returns null when the physical type is not a key of bommDataTypeMap.
	 */
	private static BommTypeDescr getBommTypeDescr(String physicalType) {
		BommTypeDescr result = bommDataTypeMap.get(physicalType);
		return result;
	}

	/**
	 * Looks up the same map as the string overload, using the physical type that ProfileUtil
	 * reports for the property.
	 */
	private static BommTypeDescr getBommTypeDescr(MIRProfileProperty pi) {
		String physicalType = ProfileUtil.getAttributePhysicalType(pi);
		BommTypeDescr result = bommDataTypeMap.get(physicalType);
		return result;
	}

	/**
	 * Turns a label into a column name by removing spaces and lowercasing, so "Design Package"
	 * becomes "designpackage"; null is returned unchanged.
	 */
	private static String makeDBColumnName(String str) {
		// Remove blank characters
		String result = str != null ? str.replace(" ", "") : str;
		// Lower case
		return result != null ? result.toLowerCase() : result;
	}

	/**
	 * parse overwrites the identity fields but appends to the attribute and column lists, so a
	 * second load adds to what the first one left.
	 */
	void loadXml(String iFilePath) throws Exception {
		parse(iFilePath);
	}

	void loadXml(File iInputFile) throws Exception {
		parse(iInputFile);
	}

	/**
	 * The name is normalised with makeDBColumnName and adjustMirAttrNameForBomm before the
	 * duplicate check, so names differing only by spaces or case collapse into the first one
	 * added; the display label is built from the description.
	 */
	void appendAttribute(String iAttrName, String iAttrDescr) {
		String fieldName = MimbIntegrator.adjustMirAttrNameForBomm(makeDBColumnName(iAttrName));
		if (!alreadyHasAttribute(fieldName)) {
			AttributeInfo newAttr = new AttributeInfo(fieldName);
			newAttr.displayName = GenerateIntegratorXml.makeReadableLabel(
					iAttrDescr, false);
			attributes.add(newAttr);
		}
	}

	private void appendAttribute(CustomFieldDesc iAttr) {
		appendAttribute(iAttr.getName(), iAttr.getDisplayName());
	}

	/**
	 * Column names get the same normalisation as attributes. The length is capped at 32, so
	 * varchar keeps 32 and the numeric types keep 0, and every appended column is nullable.
	 */
	void appendColumn(String iColumnName, BommTypeDescr iTypeInfo) {
		String columnName = MimbIntegrator.adjustMirAttrNameForBomm(makeDBColumnName(iColumnName));
		if (!alreadyHasColumn(columnName)) {
			ColumnInfo column = new ColumnInfo(columnName);
			column.type = iTypeInfo.typeName;
			column.length = Math.min(iTypeInfo.typeLength, 32);
			column.isNullable = true;
			columns.add(column);
		}
	}

	/**
	 * The field's physical type selects the column type before the column is appended.
	 */
	private void appendColumn(CustomFieldDesc iAttr) {
		BommTypeDescr fieldDescr = getBommTypeDescr(iAttr.getPhysicalType());
		appendColumn(iAttr.getName().toLowerCase(), fieldDescr);
	}

	int getTableId() {
		return tableId;
	}

	/**
	 * Delegates to ProfileUtil with IMAGE_ROOT and '/' as the separator.
	 */
	static String getIconPathName(String iBaseName, MIRProfileEntity iEntity) {
		return ProfileUtil.getIconRelativePath(IMAGE_ROOT, '/', iBaseName, iEntity);
	}

	/**
	 * Joins the class name of each parent type id of the entity into one string through
	 * IntegratorUtil; an entity with no parent list gives an empty string.
	 */
	static String getParentList(MIRProfileEntity iEntity) {
		short[] ParentList = ProfileUtil.getParentList(iEntity);
		StringBuilder result = new StringBuilder();
		if (ParentList != null) {
			for (short id : ParentList) {
				IntegratorUtil.appendMirClassName(result, id);
			}
		}
		return result.toString();
	}

	/**
	 * A current list shorter than three characters is replaced rather than extended, so a null or
	 * empty value never produces a leading comma.
	 */
	private void appendParent(String iParent) {

		if ((parentTypes == null) || (parentTypes.length() < 3)) {
			parentTypes = iParent;
		} else {
			StringBuilder sb = new StringBuilder(parentTypes);
			sb.append(',').append(iParent);
			parentTypes = sb.toString();
		}
	}

	/**
	 * The name counts as present if it occurs anywhere in the comma-joined list as a substring,
	 * not only as a whole entry.
	 */
	private final boolean hasParentName(String cname) {
		return (parentTypes == null) ? false : (parentTypes
				.indexOf(cname) >= 0);
	}

	/**
	 * Adds each parent type name of the entity that hasParentName does not already find, so calls
	 * for several entities merge their parents.
	 */
	private void appendParentList(MIRProfileEntity iEntity) {
		short[] plist = ProfileUtil.getParentList(iEntity);

		if (plist != null && plist.length != 0) {
			for (short mtid : plist) {
				String cname = IntegratorUtil.getMirTypeName(mtid);
				if (!hasParentName(cname)) {
					appendParent(cname);
				}
			}
		}
	}

	/**
	 * Same substring test as hasParentName, applied to containsClasses.
	 */
	private final boolean hasChildName(String cname) {
		return (containsClasses == null) ? false : (containsClasses
				.indexOf(cname) >= 0);
	}

	/**
	 * Same join rule as appendParent: a value under three characters is replaced.
	 */
	private void appendChild(String iName) {
		if (containsClasses == null || containsClasses.length() < 3) {
			containsClasses = iName;
		} else {
			StringBuilder sb = new StringBuilder(containsClasses);
			sb.append(',').append(iName);
			containsClasses = sb.toString();
		}
	}

	private final boolean hasAssn(String cname) {
		return (assnClasses == null) ? false : (assnClasses.indexOf(cname) >= 0);
	}

	/**
	 * Only a null list is replaced; any other value, including an empty one, is extended with a
	 * comma.
	 */
	private final void appendAssn(String cname) {
		if (assnClasses == null) {
			assnClasses = cname;
		} else {
			StringBuilder sb = new StringBuilder(assnClasses);
			sb.append(',').append(cname);
			assnClasses = sb.toString();
		}
	}

	/**
	 * For each child type id of the entity, adds its MIR type name to containsClasses and collects
	 * its stock object name if bommStockObjects has one. The collected stock names become ASSN
	 * classes only when ProfileUtil says the entity can be a BOMM container.
	 */
	private void appendChildList(MIRProfileEntity iEntity) {
		short[] clist = ProfileUtil.getChildList(iEntity);
		if (clist != null && clist.length > 0) {
			// A set, so ids 14 and 26, which share the name Relational_Column, yield a single
			// entry.
			Set<String> containedChildNames = new HashSet<String>();
			for (short mtid : clist) {
				String typeName = bommStockObjects.get(mtid);
				if (typeName != null) {
					containedChildNames.add(typeName);
				}

				String cname = IntegratorUtil.getMirTypeName(mtid);
				if (!hasChildName(cname)) {
					appendChild(cname);
				}
			}

			if (ProfileUtil.canBeBOMMContainer(iEntity) && containedChildNames.size() > 0) {
				for (String cname : containedChildNames) {
					if (!hasAssn(cname)) {
						appendAssn(cname);
					}
				}
			}
		}

		// Entities of element type 2 get the stock name stored under key 2 as an association,
		// whatever their children are.
		if (iEntity.getElementType() == 2) {
			String cname = bommStockObjects.get((short) 2);
			if (!hasAssn(cname)) {
				appendAssn(cname);
			}
		}

		// Classifier features get both the IMPACT and the LINEAGE relationship when written.
		if (ProfileUtil.isClassifierFeature(iEntity)) {
			isLineageImpact = true;
		}
	}

	/**
	 * Adds one attribute per profile property of the entity, plus one column wherever a column
	 * type is known.
	 */
	private void appendAttributesAndColumns(MIRProfileEntity iEntity) {
		// Append the two custom fields to these element types
		if (iEntity.getElementType() == 106
				|| iEntity.getElementType() == 105) {
			appendAttribute(designPackageField);
			appendColumn(designPackageField);
			appendAttribute(transformationTaskField);
			appendColumn(transformationTaskField);
		}

		// Passed to ProfileUtil together with the entity when fetching its sorted properties.
		String[] reservedNames = {"Physical Name", "Description", "Comment"};
		MIRProfileProperty[] profileAttrs = ProfileUtil.getSortedAttributes(iEntity, reservedNames);
		if (profileAttrs != null && profileAttrs.length > 0) {
			for (MIRProfileProperty pi : profileAttrs) {
				BommTypeDescr fieldDescr = getBommTypeDescr(pi);
				String attrName = pi.getName();
				// The lowercased name becomes the field name, while the original name becomes the
				// display label.
				attrName = attrName.toLowerCase();
				appendAttribute(attrName, pi.getName());

				// A property whose physical type has no entry in bommDataTypeMap keeps its
				// attribute but gets no column, and a warning goes to standard error.
				if (fieldDescr != null) {
					appendColumn(attrName, fieldDescr);
				} else {
					System.err.printf("Cannot convert Java type for '%s.%s'\n",
							iEntity.getName(), pi.getName());
				}
			}
		}
	}

	/**
	 * Returns a table ID by offsetting the MIR type ID (or its renamed ID)
	 * by 9000.
	 */
	public static int computeTableId(short iTypeId) {
		// Example: type 242 is renamed to 410 and yields 9410, while an id with no entry, such as
		// 100, yields 9100.
		int n = 9000;
		Short renamdedId = renamedObjectIds.get(iTypeId);
		n += (null != renamdedId ? renamdedId : iTypeId);
		return n;
	}

	/**
	 * Updates the current definition of a BOMM Object using an MIR profile
	 * entity.
	 */
	void appendEntity(int iTableId, String iIconBaseName, MIRProfileEntity iEntity) {

		// Identity fields are set only while empty, so the first entity appended fixes type name,
		// label, table id and icon; later entities only add relationships, attributes and columns.
		if (IntegratorUtil.isEmpty(typeName)) {
			typeName = IntegratorUtil.getMirTypeName(iEntity);
		}

		if (IntegratorUtil.isEmpty(name)) {
			name = IntegratorUtil.getElementTypeName(iEntity);
			name = GenerateIntegratorXml.makeReadableLabel(name, true);
		}

		// Once a non-zero table id is set, later calls keep it.
		if (0 == tableId) {
			tableId = iTableId;
			subtypeCd = tableId; // subtype ID in the subtype table is the same
									// as the table ID here
		}

		if (IntegratorUtil.isEmpty(icon)) {
			icon = getIconPathName(iIconBaseName, iEntity);
		}

		appendParentList(iEntity);
		appendChildList(iEntity);
		appendAttributesAndColumns(iEntity);
	}

	/**
	 * Linear scan over the attributes, comparing each one with AttributeInfo.isName.
	 */
	private boolean alreadyHasAttribute(String iColumnName) {
		int n = attributes.size();
		for (int i = 0; i < n; i++) {
			AttributeInfo a = attributes.get(i);
			if (a.isName(iColumnName)) {
				return true;
			}
		}
		return false;
	}

	private boolean alreadyHasColumn(String iAttributeName) {
		int n = columns.size();
		for (int i = 0; i < n; i++) {
			ColumnInfo a = columns.get(i);
			if (a.isName(iAttributeName)) {
				return true;
			}
		}
		return false;
	}

	private void parse(String iXmlFilePath) throws Exception {
		File inputFile = new File(iXmlFilePath);
		parse(inputFile);
	}

	/**
	 * Reads the file with the shared factory. The first object-type and subtype-table tags must
	 * exist and carry numeric table-id and subtype-cd-value attributes; otherwise a
	 * NullPointerException or NumberFormatException is thrown before any list is parsed.
	 */
	private void parse(File iInputFile) throws Exception {
		// Parse document Object def
		Document dom = factory.newDocumentBuilder().parse(iInputFile);

		// xmlns is taken from the first std-object-types tag; if there is none, the default
		// namespace stays.
		NodeList tagList = dom.getElementsByTagName("std-object-types");
		Element rootTag = null;
		if (tagList != null) {
			rootTag = (Element) tagList.item(0);
			if (rootTag != null) {
				xmlns = rootTag.getAttribute("xmlns");
			}
		}

		Element classTag = (Element) dom.getElementsByTagName("object-type")
				.item(0);

		tableId = Integer.parseInt(classTag.getAttribute("table-id"));
		name = classTag.getAttribute("name");
		typeName = classTag.getAttribute("type");
		icon = classTag.getAttribute("icon");
		description = classTag.getAttribute("description");
		// Any value other than "true" in any case, including a missing attribute, makes the object
		// non-UI.
		uiObject = "true".equalsIgnoreCase(classTag.getAttribute("uiobject"));

		Element subtypeTableTag = (Element) dom.getElementsByTagName(
				"subtype-table").item(0);
		baseTable = subtypeTableTag.getAttribute("base-table-name");
		subtypeCd = Integer.parseInt(subtypeTableTag
				.getAttribute("subtype-cd-value"));

		parseParentTypes(dom);
		parseRelationships(dom);
		parseAttributes(dom);
		parseColumns(dom);
	}

	/**
	 * Only the first parent tag is read; absent attributes come back from DOM as empty strings and
	 * still replace the defaults.
	 */
	private void parseParentTypes(Document dom) throws Exception {
		NodeList tagList = dom.getElementsByTagName("parent");
		if (tagList != null) {
			Element ptag = (Element) tagList.item(0);
			if (ptag != null) {
				parentFieldName = ptag.getAttribute("fieldName");
				parentTypes = ptag.getAttribute("types");
			}
		}
	}

	/**
	 * If several relationship tags share a type, the last one's classes win; an IMPACT or LINEAGE
	 * tag only sets the flag.
	 */
	private void parseRelationships(Document dom) throws Exception {

		NodeList tagList = dom.getElementsByTagName("relationship");
		for (int i = 0, n = tagList.getLength(); i < n; i++) {
			Element refTag = (Element) tagList.item(i);
			String type = refTag.getAttribute("type");
			if ("ASSN".equals(type)) {
				assnClasses = refTag.getAttribute("classes");
			} else if ("IMPACT".equals(type) || "LINEAGE".equals(type)) {
				isLineageImpact = true;
			} else if ("CONTAINS".equals(type)) {
				containsClasses = refTag.getAttribute("classes");
			}
		}
	}

	/**
	 * Each attribute tag in the document is appended after any attributes already in the list,
	 * with no duplicate check; a document without attribute tags only prints a notice.
	 */
	private void parseAttributes(Document dom) throws Exception {
		NodeList tagList = dom.getElementsByTagName("attribute");

		int numAttrs = tagList == null ? 0 : tagList.getLength();
		if (numAttrs == 0) {
			System.out.printf("Element '%s' does not have attributes!\n",
					typeName);
		}

		for (int i = 0; i < numAttrs; i++) {
			Element attrTag = (Element) tagList.item(i);
			String attrName = attrTag.getAttribute("name");
			AttributeInfo attr = new AttributeInfo(attrName);
			attr.displayName = attrTag.getAttribute("display_name");
			// Only the exact value "YES" marks an attribute as comparable.
			attr.comparable = "YES".equals(attrTag.getAttribute("comparable"));
			attributes.add(attr);
		}
	}

	private void parseColumns(Document dom) throws Exception {
		NodeList tagList = dom.getElementsByTagName("column");

		int numColumns = tagList == null ? 0 : tagList.getLength();
		if (numColumns == 0) {
			System.out.printf("Element '%s' does not have columns!\n", typeName);
		}

		for (int i = 0; i < numColumns; i++) {
			Element attrTag = (Element) tagList.item(i);
			String colName = attrTag.getAttribute("name");
			ColumnInfo column = new ColumnInfo(colName);
			String length = attrTag.getAttribute("length");
			// An empty or missing length attribute becomes 0; other non-numeric text throws
			// NumberFormatException.
			if (length != null && length.length() != 0) {
				column.length = Integer.parseInt(length);
			} else {
				column.length = 0;
			}
			column.isNullable = "true".equalsIgnoreCase(attrTag
					.getAttribute("nullable"));
			column.type = attrTag.getAttribute("type");
			columns.add(column);
		}
	}

    /**
     * Throws when the list is empty, which stops saveXml before any file is written; otherwise
     * each AttributeInfo writes its own tag under a single attributes element.
     */
    private void addAttributesToXml(Document iOutputXML, Element iParentTag) throws Exception {
		if (attributes.size() == 0) {
			String msg = String.format(
					"Object '%s' does not define attributes!", typeName);
			throw new Exception(msg);
		}

		Element attrGroupTag = (Element) iParentTag.appendChild(iOutputXML
				.createElement("attributes"));
		for (AttributeInfo fieldInst : attributes) {
			fieldInst.addToXml(iOutputXML, attrGroupTag);
		}
	}

    /**
     * Throws when there are no columns, again before saveXml writes anything; otherwise each
     * ColumnInfo writes its own tag under a columns element.
     */
    private void addColumnsToXml(Document iOutputXML, Element iParentTag) throws Exception {
		if (columns.size() == 0) {
			String msg = String.format("Object '%s' does not define columns!",
					typeName);
			throw new Exception(msg);
		}

		Element columnGroupTag = (Element) iParentTag.appendChild(iOutputXML
				.createElement("columns"));
		for (ColumnInfo colInst : columns) {
			colInst.addToXml(iOutputXML, columnGroupTag);
		}
	}

    /**
     * Writes the parent tag only when parentTypes is non-empty.
     */
    private void addParentsToXml(Document iOutputXML, Element iParentTag) throws Exception {
		if (!IntegratorUtil.isEmpty(parentTypes)) {
			Element parentsTag = (Element) iParentTag.appendChild(iOutputXML
					.createElement("parent"));
			parentsTag.setAttribute("fieldName", parentFieldName);
			parentsTag.setAttribute("types", parentTypes);
		}

		return;
	}

    /**
     * A relationships tag is written only if there is at least one of CONTAINS, ASSN or the
     * lineage flag; the flag produces two separate relationship tags, IMPACT and LINEAGE.
     */
    private void addLinksToXml(Document iOutputXML, Element iParentTag) throws Exception {
		if (IntegratorUtil.isEmpty(containsClasses)
				&& IntegratorUtil.isEmpty(assnClasses)
				&& (!isLineageImpact)) {
			return;
		}

		Element relationshipsTag = (Element) iParentTag.appendChild(iOutputXML
				.createElement("relationships"));
		Element relationshipTag;

		if (!IntegratorUtil.isEmpty(containsClasses)) {
			relationshipTag = (Element) relationshipsTag
					.appendChild(iOutputXML.createElement("relationship"));
			relationshipTag.setAttribute("classes", containsClasses);
			relationshipTag.setAttribute("type", "CONTAINS");
		}

		if (!IntegratorUtil.isEmpty(assnClasses)) {
			relationshipTag = (Element) relationshipsTag
					.appendChild(iOutputXML.createElement("relationship"));
			relationshipTag.setAttribute("type", "ASSN");
			relationshipTag.setAttribute("classes", assnClasses);
		}

		if (isLineageImpact) {
			relationshipTag = (Element) relationshipsTag
					.appendChild(iOutputXML.createElement("relationship"));
			relationshipTag.setAttribute("type", "IMPACT");

			relationshipTag = (Element) relationshipsTag
					.appendChild(iOutputXML.createElement("relationship"));
			relationshipTag.setAttribute("type", "LINEAGE");
		}

		return;
	}

    /**
     * Builds the tree in a fixed order: parent, relationships, attributes, then a subtype-table
     * holding the columns. Because saveXml transforms only after this returns, an exception from
     * an empty list leaves no file behind.
     */
    private void addToDocument(Document iOutputXML) throws Exception {
		Element rootTag = (Element) iOutputXML
				.appendChild(iOutputXML.createElement("std-object-types"));
		rootTag.setAttribute("xmlns", xmlns);

		Element elementTag = (Element) rootTag.appendChild(iOutputXML
				.createElement("object-type"));
		elementTag.setAttribute("type", typeName);
		elementTag.setAttribute("table-id", Integer.toString(tableId));
		elementTag.setAttribute("name", name);
		elementTag.setAttribute("uiobject", uiObject ? "true" : "false");
		elementTag.setAttribute("icon", icon);
		elementTag.setAttribute("description", description);

		addParentsToXml(iOutputXML, elementTag);
		addLinksToXml(iOutputXML, elementTag);
		addAttributesToXml(iOutputXML, elementTag);

		Element subTypeTableTag = (Element) elementTag.appendChild(iOutputXML
				.createElement("subtype-table"));
		subTypeTableTag.setAttribute("base-table-name", baseTable);
		subTypeTableTag.setAttribute("subtype-cd-value",
				String.valueOf(subtypeCd));

		addColumnsToXml(iOutputXML, subTypeTableTag);
	}

	/**
	 * The output file is named after the type name alone, so two definitions with the same type
	 * name write to the same file.
	 */
	String getXmlFileName() {
		return typeName + ".xml";
	}

	/**
	 * 
	 * @param iFolderPath
	 *            the output directory
	 * @param iVersionInfo
	 *            the version information written as a leading comment, if
	 *            not null
	 * @param iConfigEntryName
	 *            passed on to the version comment
	 */
	void saveXml(String iFolderPath, MitiVersionInfo iVersionInfo,
			String iConfigEntryName) throws Exception {
		// The optional version comment is appended before the root element, so it leads the file.
		Document outputXML = factory.newDocumentBuilder().newDocument();
		if (null != iVersionInfo) {
			Comment comment = outputXML.createComment(IntegratorUtil.createIntegratorVersionComment(iVersionInfo, iConfigEntryName));
			outputXML.appendChild(comment);
		}

		addToDocument(outputXML);

		// Prepare the DOM document for writing
		Source source = new DOMSource(outputXML);

		// Prepare the output file
		File outputFolder = new File(iFolderPath);
		// Written into the given folder as typeName.xml, with indented output.
		File outputFile = new File(outputFolder, getXmlFileName());
		Result result = new StreamResult(outputFile);

		// Write the DOM document to the file
		Transformer xformer = TransformerFactory.newInstance().newTransformer();
		xformer.setOutputProperty(OutputKeys.INDENT, "yes");
		xformer.transform(source, result);
	}

	// Key: Java data type
	// Value: SQL server data type
	private static HashMap<String, BommTypeDescr> bommDataTypeMap = new HashMap<String, BommTypeDescr>();

    static {
		// Keys are Java class names as reported for profile properties; values give the column
		// type and a default length, and only Boolean and String have non-zero lengths.
		bommDataTypeMap.put("java.lang.Boolean", new BommTypeDescr("char", 1));
		bommDataTypeMap.put("java.lang.Byte", new BommTypeDescr("smallint", 0));
		bommDataTypeMap
				.put("java.lang.Short", new BommTypeDescr("smallint", 0));
		bommDataTypeMap.put("java.lang.Integer", new BommTypeDescr("int", 0));
		bommDataTypeMap
				.put("java.lang.Long", new BommTypeDescr("bigint", 0));
		bommDataTypeMap.put("java.lang.String", new BommTypeDescr("varchar",
				32));
		bommDataTypeMap.put("java.lang.Float", new BommTypeDescr("real", 0));
		bommDataTypeMap
				.put("java.lang.Double", new BommTypeDescr("float", 0));
		bommDataTypeMap
				.put("MITI.sdk.MIRDate", new BommTypeDescr("datetime", 0));
	}

	/**
	 * A single factory shared by parse and saveXml; the static block below turns off external
	 * entities, and keeps the parser's defaults if it rejects those features.
	 */
	static DocumentBuilderFactory factory = DocumentBuilderFactory
			.newInstance();

	static {
		// Do not resolve external entities in the parsed definition files
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// Parser does not support these features; keep its defaults
		}
		factory.setExpandEntityReferences(false);
	}

	/**
	 * Maps a MIR type id to the name of a stock BOMM object; appendChildList uses it to turn
	 * contained children into ASSN classes.
	 */
	private static HashMap<Short, String> bommStockObjects = null;

	static {
		bommStockObjects = new HashMap<Short, String>();
		bommStockObjects.put((short) 13, "Relational_Table");
		bommStockObjects.put((short) 25, "Relational_View");
		bommStockObjects.put((short) 14,
				"Relational_Column");
		bommStockObjects.put((short) 26,
				"Relational_Column");
		bommStockObjects.put((short) 72, "Relational_Schema");
		bommStockObjects.put((short) 209, "Flat_File");
		bommStockObjects.put((short) 2,
				"Relational_Database");
	}
}
