/*
 * Fills an integrator XML template with import-bridge settings and profile-driven display views,
 * then writes the result to a new file. generateIntegratorXml parses the template, inserts a
 * version comment before the first integrator element, optionally builds the source-configuration
 * section from the MIMB driver's bridge list, always builds the display-views section from the
 * profile, sets the version attribute and then calls saveIntegratorXml. shouldSkipBridge filters
 * bridges using the static skip and keep lists. Profile properties are filtered by comparing their
 * makeReadableLabel form against skipLabels. main reads six arguments, loads the version info and
 * the profile, and exits with status 1 on any failure.
 */
package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.bridges.bo.mm.common.ProfileUtil;
import MITI.mimb.bridge.Bridge;
import MITI.mimb.bridge.BridgeId;
import MITI.mimb.bridge.BridgeParameter;
import MITI.mimb.bridge.BridgeParameterValue;
import MITI.mimb.driver.MimbDriver;
import MITI.mimb.driver.RequestOptions;
import MITI.mimb.driver.ValidationLevel;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances hold only the version info. All filtering state lives in static collections that the
 * static initializer fills once and the shown code never changes afterwards.
 */
public class GenerateIntegratorXml {
    /**
     * Shared placeholder value for skipLabels, where only the keys are consulted.
     */
    private static final Object DUMMY = new Object();
    /**
     * Keys are labels in the lowercase, space-separated form that makeReadableLabel produces with
     * capitalize false, because addDisplayAttribute checks that form. A label written in any other
     * case or spacing would never match.
     */
    static HashMap<String, Object> skipLabels = null;
    /**
     * Entries are matched as case-sensitive substrings of the bridge ID, so one entry such as
     * SapBw also catches every ID that contains it.
     */
    static ArrayList<String> skipBridgeIds = null;
    /**
     * Entries are matched by exact ID and checked before the skip list, the beta check and the
     * MetaIntegration/OMG checks, so these IDs pass all of them. The leading Bo check still runs
     * first.
     */
    static Set<String> keepBridgeIds = new HashSet<String>();
    private MitiVersionInfo mitiVersion = null;
    /**
     * Orders entities by name only. A TreeSet treats a zero comparison as a duplicate, so a second
     * entity with the same name is dropped from sortedEntities in generateDisplayViewsSection.
     */
    private static Comparator<MIRProfileEntity> entityComparator = new Comparator<MIRProfileEntity>() {
        public int compare(MIRProfileEntity o1, MIRProfileEntity o2) {
            return o1.getName().compareTo(o2.getName());
        }
    };

    static {
        skipLabels = new HashMap<String, Object>();
        skipLabels.put("native type", DUMMY);
        skipLabels.put("user defined", DUMMY);

        skipBridgeIds = new ArrayList<String>();
        skipBridgeIds.add("SapBusinessWarehouse");
        skipBridgeIds.add("SasDataIntegrationStudio");
        skipBridgeIds.add("SasInformationMapStudio");
        skipBridgeIds.add("SasManagementConsole");
        skipBridgeIds.add("SasMetadataManager");
        skipBridgeIds.add("SasOlapServer");
        skipBridgeIds.add("SasBi");
        skipBridgeIds.add("KalidoDiw");
        skipBridgeIds.add("IbmDb2WarehouseManager");
        skipBridgeIds.add("InformaticaPowerAnalyzer");
        skipBridgeIds.add("HummingbirdGenio");
        skipBridgeIds.add("ProActivity");
        skipBridgeIds.add("MerantAppMaster");
        skipBridgeIds.add("SchemaLogic");
        skipBridgeIds.add("Sypherlink");
        skipBridgeIds.add("PopkinSaEncy");
        skipBridgeIds.add("PopkinSaFile");
        skipBridgeIds.add("MetaIntegrationRepository");
        skipBridgeIds.add("MetaIntegrationXml");
        skipBridgeIds.add("MetaIntegrationMultiModelXml");
        skipBridgeIds.add("MicrosoftSqlServerRepoXif");
        skipBridgeIds.add("MicrosoftSqlServerMdsMdc");
        skipBridgeIds.add("W3cXmlXsdImport.MicrosoftXdr");

        skipBridgeIds.add("SapBw");
        skipBridgeIds.add("SapBwXml");
        skipBridgeIds.add("SapMdm");
        skipBridgeIds.add("SapR3");

        keepBridgeIds.add("OmgCwmXmi");
        keepBridgeIds.add("OmgCwmXmiPre10");
        keepBridgeIds.add("OmgUml2Xmi");
        keepBridgeIds.add("OmgUmlXmi");
    }

    /**
     * Returns true when the display name holds "beta" followed, at least one character later, by
     * "bridge", ignoring case. Empty names give false.
     */
    private static boolean isBetaBridge(String displayName) {
        if (IntegratorUtil.isEmpty(displayName)) {
            return false;
        }

        final String lc = displayName.toLowerCase();
        // Only the first "beta" is considered; a later occurrence is never examined.
        final int index = lc.indexOf("beta");

        if (index < 0) {
            return false;
        }

        // The search starts at index + 5, one past the end of "beta", so at least one character
        // must separate the two words. Example: in "x (beta bridge)" beta is at 3 and bridge at 8,
        // which the search from 8 finds, so the result is true. In "betabridge" bridge is at 4,
        // before the start at 5, so the result is false.
        if (lc.indexOf("bridge", index + 5) < 0) {
            return false;
        }

        return true;
    }

    /**
     * The three ID tests here lowercase the ID and look for a substring anywhere in it, so text
     * before or after the match doesn't matter.
     */
    private static boolean isMetaIntegrationBridge(String id) {
        return id.toLowerCase().contains("metaintegration");
    }

    private static boolean isOmgCwmBridge(String id) {
        return id.toLowerCase().contains("omgcwmxmi");
    }

    /**
     * Covers both the UML and the UML2 XMI ID forms.
     */
    private static boolean isOmgUmlBridge(String id) {
        id = id.toLowerCase();

        return (id.contains("omgumlxmi") || id.contains("omguml2xmi"));
    }

    /**
     * Runs a fixed order of checks, and the first one that applies decides: empty ID, Bo prefix,
     * exact keep-list match, skip-list substring, beta display name, then the MetaIntegration/OMG
     * substring tests. Example: OmgCwmXmiPre10 would match the OMG CWM test, but the keep-list
     * check returns false first. MetaIntegrationXml is already caught by the skip list.
     */
    private static boolean shouldSkipBridge(String bridgeId, String displayName) {
        if (IntegratorUtil.isEmpty(bridgeId)) {
            return true;
        }

        // skip bridges whose ID starts with "Bo"
        if (bridgeId.startsWith("Bo")) {
            return true;
        }

        // keep bridge IDs are ok to be included
        if (keepBridgeIds.contains(bridgeId)) {
            return false;
        }

        // skip the rest of bridges in the skip list
        for (int i = 0; i < skipBridgeIds.size(); i++) {
            // The test is contains, not equals, so SapBwXml and any other ID with SapBw inside are
            // both caught by the SapBw entry.
            if (bridgeId.contains(skipBridgeIds.get(i))) {
                return true;
            }
        }

        // skip beta bridges
        if (isBetaBridge(displayName)) {
            return true;
        }

        // skip MetaIntegration and OMG CWM and UML bridges
        return (isMetaIntegrationBridge(bridgeId) || isOmgCwmBridge(bridgeId) || isOmgUmlBridge(bridgeId));
    }

    /**
     * Appends one display-attribute under displayAttributesRoot unless its label is in skipLabels.
     * In that case nothing is appended and null is returned, so callers can skip further work for
     * that attribute.
     */
    private static Element addDisplayAttribute(Document document, Element displayAttributesRoot, int order,
                                               String name, String displayName) {
        // The label is the display name lowercased and split at capitals; for example "Native
        // Type" becomes "native type", the form skipLabels is keyed by.
        String label = makeReadableLabel(displayName, false);
        if (skipLabels.containsKey(label)) {
            return null;
        }

        Element attributeElement = (Element) displayAttributesRoot
            .appendChild(document.createElement("display-attribute"));

        // The reference is the name with every space removed, taken before the MIR-to-BOMM
        // adjustment; for example "physical name" becomes "physicalname".
        String attributeRef = name.replace(" ", "");
        attributeElement.setAttribute("order", Integer.toString(order));
        attributeElement.setAttribute("ref", MimbIntegrator.adjustMirAttrNameForBomm(attributeRef));
        attributeElement.setAttribute("label", label);
        return attributeElement;
    }

    /**
     * Returns the given order when the attribute was written and 0 when its label was skipped, so
     * the caller can use the result as a count of extra leading slots.
     */
    private static int addDisplayAttribute(Document document, Element displayAttributesRoot, int order,
                                           CustomFieldDesc desc) {
        Element ret = addDisplayAttribute(document, displayAttributesRoot, order, desc.getName(), desc.getDisplayName());

        return ret == null ? 0 : order;
    }

    /**
     * The version info may be null; generateIntegratorXml then leaves the integrator version
     * attribute unset.
     */
    public GenerateIntegratorXml(MitiVersionInfo mitiVersion) {
        this.mitiVersion = mitiVersion;
    }

    /**
     * Requires the template to contain an integrator element that is a direct child of the
     * document. The version comment is inserted before it at document level, and DOM insertBefore
     * fails for a node that is not a child. Sections are generated in place on the parsed tree,
     * and nothing is written until saveIntegratorXml runs last.
     */
    void generateIntegratorXml(String templateXmlFileName, String destXmlFileName, boolean generateBridges, MIRProfile profile)
        throws Exception {
        System.out.println("generateIntegratorXml: reading template '" + templateXmlFileName + "' file...");
        System.out.println("*** Profile : " + profile.getName() + " ***");

        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        // External entities are switched off and entity references are left unexpanded, so the
        // template is parsed without pulling in outside content.
        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docFactory.setExpandEntityReferences(false);
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
        Document document = docBuilder.parse(new File(templateXmlFileName));

        // Only the first integrator element is used.
        Element integratorElement = (Element) document.getElementsByTagName("integrator").item(0);
        if (null == integratorElement) {
            throw new Exception("ERROR: Missing <integrator> element in the '" + templateXmlFileName + "' file");
        }
        document.insertBefore(
            document.createComment(IntegratorUtil.createIntegratorVersionComment(mitiVersion, profile.getName())),
            integratorElement);

        // When generateBridges is false, source-configuration is left as it is in the template.
        if (generateBridges) {
            generateSourceConfigurationSection(document, templateXmlFileName);
        }

        generateDisplayViewsSection(document, templateXmlFileName, profile);

        if (null != mitiVersion) {
            integratorElement.setAttribute("version", mitiVersion.getMitiVersion());
        }

        saveIntegratorXml(document, destXmlFileName);
    }

    /**
     * Serializes the tree with an identity transformer as UTF-8, with an XML declaration and
     * four-space indentation, replacing any existing destination file.
     */
    void saveIntegratorXml(Document document, String destXmlFileName) throws Exception {
        System.out.println("generateIntegratorXml: saving '" + destXmlFileName + "' file");

        DOMSource domSource = new DOMSource(document);
        File dstFile = new File(destXmlFileName);
        StreamResult result = new StreamResult(dstFile);
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // The indent amount is set through the Apache XSLT output property key, because INDENT
        // alone does not fix the number of spaces.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        transformer.transform(domSource, result);

        System.out.println("The " + destXmlFileName + " has been generated.");
    }

    /**
     * Builds one type-descriptor for the bridge with the given ID and records it in
     * typeDescriptorTbl under its display name. It then re-appends every recorded descriptor to
     * root in display-name order. DOM appendChild moves a node that is already attached, so
     * descriptors appended by earlier calls are reordered rather than duplicated. A later bridge
     * with an equal display name replaces the table entry.
     */
    void generateBridgeConfigurationSection(Document document, String id, String displayName, MimbDriver mimbClient,
                                            HashMap<String, Element> typeDescriptorTbl, Element root)
        throws Exception {
        System.out.println("generateIntegratorXml: processing '" + id + "' bridge...");

        RequestOptions options = new RequestOptions();
        Bridge bridge = mimbClient.getBridge(new BridgeId(id, BridgeId.Direction.IMPORT), options);
        Element typeDescriptorElement = document.createElement("type-descriptor");

        // The key is the display name, not the ID, so the display name decides the sort order
        // below.
        typeDescriptorTbl.put(displayName, typeDescriptorElement);

        typeDescriptorElement.setAttribute("name", id);
        typeDescriptorElement.setAttribute("displayName", displayName);
        // Newlines become the literal text "<BR>". In an attribute it is written escaped as
        // &lt;BR&gt;.
        typeDescriptorElement.setAttribute("description", bridge.getDescription().replace("\n", "<BR>"));

        Collection<BridgeParameter> parameters = bridge.getBridgeParameters();
        // Property order starts at 0 and follows the iteration order of the parameter collection.
        int order = 0;

        for (BridgeParameter parm : parameters) {
            Element propertyElement = document.createElement("property");
            typeDescriptorElement.appendChild(propertyElement);

            propertyElement.setAttribute("name", parm.getBridgeParameterIdentifier());
            propertyElement.setAttribute("displayName", parm.getDisplayName());
            propertyElement.setAttribute("description",
                (null != parm.getDescription() ? parm.getDescription() : "").replace("\n", "<BR>"));

            Element orderElement = document.createElement("order");
            propertyElement.appendChild(orderElement);
            orderElement.appendChild(document.createTextNode(Integer.toString(order)));
            ++order;

            // Read before the type branches because the enumerated branch may translate it from a
            // value ID to its display text.
            String defaultValue = parm.getDefaultValue().getValue();

            if (parm.isMandatory()) {
                Element reqElement = document.createElement("required");
                propertyElement.appendChild(reqElement);
                reqElement.appendChild(document.createTextNode("true"));
            }

            if (parm.getType() == BridgeParameter.ParameterType.PASSWORD) {
                Element echoOffElement = document.createElement("echoOff");
                propertyElement.appendChild(echoOffElement);
                echoOffElement.appendChild(document.createTextNode("true"));
            } else if (parm.getType() == BridgeParameter.ParameterType.FILE) {
                Element isFileElement = document.createElement("isFile");
                propertyElement.appendChild(isFileElement);
                isFileElement.appendChild(document.createTextNode("true"));
            } else if (parm.getType() == BridgeParameter.ParameterType.DIRECTORY) {
                Element isFileElement = document.createElement("isFile");
                propertyElement.appendChild(isFileElement);
            } else if (parm.getType() == BridgeParameter.ParameterType.BOOLEAN
                       || parm.getType() == BridgeParameter.ParameterType.ENUMERATED) {
                // Boolean and enumerated parameters both become a choice list. Booleans get a
                // fixed True/False pair, and enumerations get one display-value per possible
                // value.
                Element isChoiceElement = document.createElement("isChoice");
                propertyElement.appendChild(isChoiceElement);
                isChoiceElement.appendChild(document.createTextNode("true"));
                Element choiceElement = document.createElement("choice");
                propertyElement.appendChild(choiceElement);

                if (parm.getType() == BridgeParameter.ParameterType.BOOLEAN) {
                    Element displayElement = document.createElement("display-value");
                    choiceElement.appendChild(displayElement);
                    displayElement.setAttribute("value", "True");
                    displayElement.setAttribute("display", "True");
                    displayElement = document.createElement("display-value");
                    choiceElement.appendChild(displayElement);
                    displayElement.setAttribute("value", "False");
                    displayElement.setAttribute("display", "False");
                } else {
                    Collection<BridgeParameterValue> lst = parm.getPossibleValues();

                    for (BridgeParameterValue val : lst) {
                        Element displayElement = document.createElement("display-value");
                        choiceElement.appendChild(displayElement);
                        displayElement.setAttribute("value", val.getId());
                        displayElement.setAttribute("display", val.getValue());
                    }

                    // Translates the default from a value ID to its display text, using the first
                    // matching ID; if none matches, the raw default is kept. Example: values (id
                    // "2", "Medium") with default "2" give the default "Medium".
                    for (BridgeParameterValue val : lst) {
                        if (null != defaultValue && defaultValue.equals(val.getId())) {
                            defaultValue = val.getValue();
                            break;
                        }
                    }
                }
            }

            // A null or empty default produces no default element at all.
            if (null != defaultValue && 0 < defaultValue.length()) {
                // Boolean defaults are lowercased, so "True" is written as "true" even though the
                // choice values above are capitalized.
                if (parm.getType() == BridgeParameter.ParameterType.BOOLEAN) {
                    defaultValue = defaultValue.toLowerCase();
                }

                Element defaultElement = document.createElement("default");
                propertyElement.appendChild(defaultElement);
                defaultElement.appendChild(document.createTextNode(defaultValue));
            }
        }

        Object[] objs = typeDescriptorTbl.keySet().toArray();
        objs = typeDescriptorTbl.keySet().toArray();
        // The keys are Strings, so the sort uses natural string order, which is case-sensitive.
        Arrays.sort(objs);

        for (int i = 0; i < objs.length; ++i) {
            root.appendChild(typeDescriptorTbl.get(objs[i]));
        }
    }

    /**
     * Fills an empty source-configuration element with two properties. The first is a bridgeId
     * type selector (order 1) holding one type-descriptor per accepted import bridge; the second
     * is a validationLevel choice (order 2). Per-bridge content matches
     * generateBridgeConfigurationSection, except that when one bridge fails to load, the failure
     * is logged and only that bridge is left out.
     */
    void generateSourceConfigurationSection(Document document, String templateXmlFileName) throws Exception {
        Node root = document.getElementsByTagName("source-configuration").item(0);

        if (null == root) {
            throw new Exception("ERROR: Missing <source-configuration> element in the '" + templateXmlFileName + "' file");
        }

        // Any child node counts, including whitespace text kept by the parser, so the template
        // must hold an empty element such as <source-configuration/> or the method throws.
        if (0 != root.getChildNodes().getLength()) {
            throw new Exception("ERROR: The <source-configuration> element already has child nodes");
        }

        Element propertyElement = document.createElement("property");
        root.appendChild(propertyElement);
        propertyElement.setAttribute("name", "bridgeId");
        propertyElement.setAttribute("displayName", "Bridge");
        propertyElement.setAttribute("description", "Import bridge");

        Element orderElement = document.createElement("order");
        propertyElement.appendChild(orderElement);
        orderElement.appendChild(document.createTextNode("1"));

        Element typeElement = document.createElement("isTypeSelector");
        propertyElement.appendChild(typeElement);
        typeElement.appendChild(document.createTextNode("true"));

        // Container for all type-descriptor elements; it sits inside the bridgeId property.
        Element root2 = document.createElement("typeDescriptors");
        propertyElement.appendChild(root2);

        MimbDriver mimbClient = ModelBridgeInterface.getMimbClient();

        RequestOptions options = new RequestOptions();
        // The list supplies only IDs and display names; each accepted bridge is requested again by
        // ID below before its description and parameters are read.
        Collection<Bridge> bridges = mimbClient.getBridgeList(BridgeId.Direction.IMPORT, options);
        HashMap<String, Element> typeDescriptorTbl = new HashMap<String, Element>();

        for (Bridge bridge : bridges) {
            String bridgeId = bridge.getBridgeId().getId();
            String displayName = bridge.getDisplayName();

            // Filtering uses the display name from the list entry, which is also the key and the
            // displayName written later.
            if (shouldSkipBridge(bridgeId, displayName)) {
                System.out.printf("--- skipping '%s' (%s)\n", bridgeId, displayName);
                continue;
            }

            System.out.printf("generateIntegratorXml: bridge '%s' (%s)...\n", bridgeId, displayName);

            // A failing bridge is logged and skipped so the rest of the list is still processed;
            // no descriptor is created for it.
            try {
                bridge = mimbClient.getBridge(new BridgeId(bridgeId, BridgeId.Direction.IMPORT), options);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Skipping failed '" + bridgeId + "' bridge...");
                continue;
            }

            Element typeDescriptorElement = document.createElement("type-descriptor");
            // The table is keyed by display name, so this name fixes the bridge's position after
            // sorting.
            typeDescriptorTbl.put(displayName, typeDescriptorElement);

            typeDescriptorElement.setAttribute("name", bridgeId);
            typeDescriptorElement.setAttribute("displayName", displayName);
            typeDescriptorElement.setAttribute("description", bridge.getDescription().replace("\n", "<BR>"));

            Collection<BridgeParameter> parameters = bridge.getBridgeParameters();
            int order = 0;

            for (BridgeParameter parm : parameters) {
                Element propertyElement2 = document.createElement("property");
                typeDescriptorElement.appendChild(propertyElement2);

                propertyElement2.setAttribute("name", parm.getBridgeParameterIdentifier());
                propertyElement2.setAttribute("displayName", parm.getDisplayName());
                propertyElement2.setAttribute("description",
                    (null != parm.getDescription() ? parm.getDescription() : "").replace("\n", "<BR>"));

                Element orderElement2 = document.createElement("order");
                propertyElement2.appendChild(orderElement2);
                orderElement2.appendChild(document.createTextNode(Integer.toString(order)));
                ++order;

                // Kept as the raw value ID until the enumerated branch below may replace it with
                // display text.
                String defaultValue = parm.getDefaultValue().getValue();

                if (parm.isMandatory()) {
                    Element reqElement = document.createElement("required");
                    propertyElement2.appendChild(reqElement);
                    reqElement.appendChild(document.createTextNode("true"));
                }

                if (parm.getType() == BridgeParameter.ParameterType.PASSWORD) {
                    Element echoOffElement = document.createElement("echoOff");
                    propertyElement2.appendChild(echoOffElement);
                    echoOffElement.appendChild(document.createTextNode("true"));
                } else if (parm.getType() == BridgeParameter.ParameterType.FILE) {
                    Element isFileElement = document.createElement("isFile");
                    propertyElement2.appendChild(isFileElement);
                    isFileElement.appendChild(document.createTextNode("true"));
                } else if (parm.getType() == BridgeParameter.ParameterType.DIRECTORY) {
                    Element isFileElement = document.createElement("isFile");
                    propertyElement2.appendChild(isFileElement);
                    isFileElement.appendChild(document.createTextNode("false"));
                } else if (parm.getType() == BridgeParameter.ParameterType.BOOLEAN
                           || parm.getType() == BridgeParameter.ParameterType.ENUMERATED) {
                    Element isChoiceElement = document.createElement("isChoice");
                    propertyElement2.appendChild(isChoiceElement);
                    isChoiceElement.appendChild(document.createTextNode("true"));
                    Element choiceElement = document.createElement("choice");
                    propertyElement2.appendChild(choiceElement);

                    if (parm.getType() == BridgeParameter.ParameterType.BOOLEAN) {
                        Element displayElement = document.createElement("display-value");
                        choiceElement.appendChild(displayElement);
                        displayElement.setAttribute("value", "True");
                        displayElement.setAttribute("display", "True");
                        displayElement = document.createElement("display-value");
                        choiceElement.appendChild(displayElement);
                        displayElement.setAttribute("value", "False");
                        displayElement.setAttribute("display", "False");
                    } else {
                        Collection<BridgeParameterValue> lst = parm.getPossibleValues();

                        for (BridgeParameterValue val : lst) {
                            Element displayElement = document.createElement("display-value");
                            choiceElement.appendChild(displayElement);
                            displayElement.setAttribute("value", val.getId());
                            displayElement.setAttribute("display", val.getValue());
                        }

                        // The first matching ID wins; an unmatched default keeps its raw ID.
                        for (BridgeParameterValue val : lst) {
                            if (null != defaultValue && defaultValue.equals(val.getId())) {
                                defaultValue = val.getValue();
                                break;
                            }
                        }
                    }
                }

                if (null != defaultValue && 0 < defaultValue.length()) {
                    // For example, a default of "False" is written as "false".
                    if (parm.getType() == BridgeParameter.ParameterType.BOOLEAN) {
                        defaultValue = defaultValue.toLowerCase();
                    }

                    Element defaultElement = document.createElement("default");
                    propertyElement2.appendChild(defaultElement);
                    defaultElement.appendChild(document.createTextNode(defaultValue));
                }
            }

            // Runs once per accepted bridge, re-appending the whole table in sorted display-name
            // order. DOM appendChild moves an attached node instead of copying it, so after the
            // last bridge the children of root2 are sorted and the repeats add no copies.
            Object[] objs = typeDescriptorTbl.keySet().toArray();
            objs = typeDescriptorTbl.keySet().toArray();
            Arrays.sort(objs);

            for (int i = 0; i < objs.length; ++i) {
                root2.appendChild(typeDescriptorTbl.get(objs[i]));
            }
        }

        // The propertyElement and orderElement variables are reused for the second property; the
        // first property is already attached, so reassigning them does not affect it.
        propertyElement = document.createElement("property");
        root.appendChild(propertyElement);
        propertyElement.setAttribute("name", "validationLevel");
        propertyElement.setAttribute("displayName", "Validation");
        propertyElement.setAttribute("description", "Validation Level");

        orderElement = document.createElement("order");
        propertyElement.appendChild(orderElement);
        orderElement.appendChild(document.createTextNode("2"));

        Element isChoiceElement = document.createElement("isChoice");
        propertyElement.appendChild(isChoiceElement);
        isChoiceElement.appendChild(document.createTextNode("true"));
        Element choiceElement = document.createElement("choice");
        propertyElement.appendChild(choiceElement);
        // Choices are listed as ADVANCED, BASIC, NONE, with the enum constant names used for both
        // value and display text; BASIC is written as the default.
        Element displayElement = document.createElement("display-value");
        choiceElement.appendChild(displayElement);
        displayElement.setAttribute("value", ValidationLevel.ADVANCED.name());
        displayElement.setAttribute("display", ValidationLevel.ADVANCED.name());
        displayElement = document.createElement("display-value");
        choiceElement.appendChild(displayElement);
        displayElement.setAttribute("value", ValidationLevel.BASIC.name());
        displayElement.setAttribute("display", ValidationLevel.BASIC.name());
        displayElement = document.createElement("display-value");
        choiceElement.appendChild(displayElement);
        displayElement.setAttribute("value", ValidationLevel.NONE.name());
        displayElement.setAttribute("display", ValidationLevel.NONE.name());

        Element defaultElement = document.createElement("default");
        propertyElement.appendChild(defaultElement);
        defaultElement.appendChild(document.createTextNode(ValidationLevel.BASIC.name()));
    }

    /**
     * Appends to the main display view one view-element per profile entity, in name order. Each
     * view-element gets a display-attributes list built from the entity's sorted properties. Both
     * a main and a relationship display-view must exist, matched by id case-insensitively, or the
     * method throws. When several elements share a matching id, the last one wins.
     */
    void generateDisplayViewsSection(Document document, String destXmlFileName, MIRProfile profile) throws Exception {
        Element root = (Element) document.getElementsByTagName("display-views").item(0);

        if (null == root) {
            throw new Exception("ERROR: Missing <display-views> element in the '" + destXmlFileName + "' file");
        }

        Element mainView = null;
        Element relationshipView = null;

        // getElementsByTagName searches all descendants of display-views, not only its direct
        // children.
        NodeList nodeList = root.getElementsByTagName("display-view");
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element displayView = (Element) nodeList.item(i);
            if (displayView.getAttribute("id").compareToIgnoreCase("main") == 0) {
                mainView = displayView;
            } else if (displayView.getAttribute("id").compareToIgnoreCase("relationship") == 0) {
                relationshipView = displayView;
            }
        }

        if (null == mainView) {
            throw new Exception("ERROR: Missing <display-view id=\"main\"> element in the '" + destXmlFileName + "' file");
        }

        if (null == relationshipView) {
            throw new Exception("ERROR: Missing <display-view id=\"relationship\"> element in the '" + destXmlFileName
                                + "' file");
        }

        // Entities with equal names collapse into one here because the comparator compares names
        // only.
        TreeSet<MIRProfileEntity> sortedEntities = new TreeSet<MIRProfileEntity>(entityComparator);

        for (MIRProfileEntity profileEntity : profile.getProfileEntities()) {
            sortedEntities.add(profileEntity);
        }
        for (MIRProfileEntity profileEntity : sortedEntities) {
            if (ProfileUtil.shouldSkipEntity(profileEntity)) {
                continue;
            }

            Element evtyElem = (Element) mainView.appendChild(document.createElement("view-element"));
            String entityName = IntegratorUtil.getElementTypeName(profileEntity);
            // The reference is the element type name prefixed with Mir. The label splits that name
            // at capitals and raises the first letter, so "DesignPackage" becomes "Design
            // Package".
            evtyElem.setAttribute("ref", "Mir" + entityName);
            evtyElem.setAttribute("label", makeReadableLabel(entityName, true));

            Element disAttrRoot = (Element) evtyElem.appendChild(document.createElement("display-attributes"));
            // The three given names are passed to ProfileUtil.getSortedAttributes together with
            // the entity, and the returned array sets the display order.
            MIRProfileProperty[] pptys = ProfileUtil.getSortedAttributes(profileEntity,
                new String[]{"Physical Name", "Description", "Comment"});

            // Special handling of Design Package and Transformation Task:
            int extraAttrs = 0;
            // For these two element types, the design package attribute takes order 1 and the
            // transformation task attribute takes order 2. extraAttrs becomes 2, so property
            // orders start at 3. If the transformation task label is skipped, extraAttrs stays 0
            // and property orders start at 1.
            if ((profileEntity.getElementType() == 106) || (profileEntity.getElementType() == 105)) {
                addDisplayAttribute(document, disAttrRoot, 1, ObjectdefInfo.designPackageField);
                extraAttrs = addDisplayAttribute(document, disAttrRoot, 2, ObjectdefInfo.transformationTaskField);
            }

            for (int ixPpty = 0; ixPpty < pptys.length; ++ixPpty) {
                MIRProfileProperty propDef = pptys[ixPpty];
                // The order is the array position plus one plus extraAttrs, so a skipped label
                // still uses up its number. With properties A, Native Type, B and no extras, the
                // orders written are 1 and 3.
                Element disAttr = addDisplayAttribute(document, disAttrRoot, ixPpty + 1 + extraAttrs,
                    propDef.getName().toLowerCase(), propDef.getName());
                if (null == disAttr) {
                    continue;
                }

                // A property with possible values gets a formatter that maps each stored index to
                // its text.
                String[] keyVals = propDef.getPossibleValues();

                if (null != keyVals && 0 < keyVals.length) {
                    Element mirrorElement = (Element) disAttr.appendChild(document.createElement("formatter"));
                    mirrorElement.setAttribute("className", "com.businessobjects.emm.ui.formatter.KeyValueFormatter");
                    Element chainElement = (Element) mirrorElement.appendChild(document.createElement("parameters"));
                    Element keyElement = (Element) chainElement.appendChild(document.createElement("parameter"));
                    keyElement.setAttribute("name", "key");
                    Element valueElement = (Element) chainElement.appendChild(document.createElement("parameter"));
                    valueElement.setAttribute("name", "value");

                    // Keys are zero-based positions: values {"Low", "High"} produce key values 0
                    // and 1, paired with Low and High in the same order.
                    for (int ixKey = 0; ixKey < keyVals.length; ++ixKey) {
                        Element keyVal = (Element) keyElement.appendChild(document.createElement("parameter-value"));
                        keyVal.setAttribute("value", Integer.toString(ixKey));

                        Element valueVal = (Element) valueElement.appendChild(document.createElement("parameter-value"));
                        valueVal.setAttribute("value", keyVals[ixKey]);
                    }
                }
            }
        }
    }

    /**
     * Inserts a space before each uppercase letter after the first and sets the first letter's
     * case from capitalize. When capitalize is false it also lowercases the split letters, and
     * runs of spaces then collapse to one. Example with false: "Physical Name" gives "p",
     * "hysical", the original space, then a space plus "n" before "ame", i.e. "physical  name",
     * which collapses to "physical name". A null input throws NullPointerException.
     */
    public static String makeReadableLabel(String s, boolean capitalize) {
        String result = "";
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);

            if (0 == i) {
                if (capitalize) {
                    ch = Character.toUpperCase(ch);
                } else {
                    ch = Character.toLowerCase(ch);
                }
            } else if (Character.isUpperCase(ch)) {
                // Only uppercase letters trigger a split, so digits and lowercase runs stay
                // joined; for example "Mir2Name" gives "mir2 name" with capitalize false.
                result += ' ';
                if (!capitalize) {
                    ch = Character.toLowerCase(ch);
                }
            }
            result += ch;
        }

        // Only space characters are collapsed; tabs and other whitespace are left as they are.
        return result.replaceAll("[ ]+", " ");
    }

    /**
     * Lists the six positional arguments main expects, in order.
     */
    private static void printUsage() {
        System.out
            .println("Use GenerateIntegratorXml generate|generateSourceConfigurationSection <templateFile> <xmlFile> <mimbHomePath> <profileRoot> <profileName");
    }

    /**
     * Expects at least six arguments: command, template file, output file, MIMB home path, profile
     * directory and profile name. Every failure path prints a message and exits with status 1;
     * success exits with 0.
     */
    public static void main(String[] args) {
        if (args.length < 6) {
            printUsage();
            System.exit(1);
        }

        String mimbPath = null;
        try {
            mimbPath = args[3];
            System.out.println("Install dir: " + mimbPath);
            // The home path is published as the system property mimb_path before the version
            // lookup and bridge loading that follow.
            System.setProperty("mimb_path", mimbPath);

            boolean generate = false;
            // The command is matched case-insensitively. "generate" builds both sections, while
            // "generateSourceConfigurationSection" sets generate to false, so that command fills
            // only the display views.
            if ("generate".compareToIgnoreCase(args[0]) == 0) {
                generate = true;
            } else if ("generateSourceConfigurationSection".compareToIgnoreCase(args[0]) == 0) {
                generate = false;
            } else {
                System.err.println("Unknown command: " + args[0]);
                printUsage();
                System.exit(1);
            }

            MitiVersionInfo version = null;
            try {
                version = IntegratorUtil.extractMitiVersion(mimbPath);
            } catch (Exception e) {
                System.err.println("Can't find MITI version: " + mimbPath);
                e.printStackTrace();
                System.exit(1);
            }

            GenerateIntegratorXml generator = new GenerateIntegratorXml(version);

            String srcFile = args[1];
            String destFile = args[2];

            String profileDir = args[4];
            String profileName = args[5];

            MIRProfile mirProfile;
            // ProfileUtil derives the file name from the profile name, and the file is looked up
            // inside the profile directory.
            String profileFileName = ProfileUtil.getProfileFileName(profileName);
            File file2 = new File(profileDir, profileFileName);

            if (!file2.exists()) {
                System.out.println("ERROR: profile file " + file2.getCanonicalPath() + " cannot be located!");
                System.exit(1);
            }

            System.out.printf("Profile file: '%s'\n", file2.getAbsolutePath());

            // The loaded profile drives the display views, while generate decides whether bridges
            // are queried at all.
            mirProfile = MIRProfile.load(file2);
            generator.generateIntegratorXml(srcFile, destFile, generate, mirProfile);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }

        System.exit(0);
    }
}
