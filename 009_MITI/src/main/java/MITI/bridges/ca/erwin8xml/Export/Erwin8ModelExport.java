package MITI.bridges.ca.erwin8xml.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.messages.MIRCaErwin8Xml.MBE_ER8;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a store model as an ERwin XML file: the model with its design level and target database,
 * one entity per classifier of the model with its features as attributes (in their order, with
 * their data type), and the stored procedures.
 * <p>
 * Layout: {@code ERwin[@Version]/Model/(ModelProps, Entity_Groups/Entity/(EntityProps,
 * Attribute_Groups/Attribute/AttributeProps), Stored_Procedure_Groups/Stored_Procedure)}, every
 * object with an {@code id} ("{n}", unique in the file) and a {@code name}. Physical names are
 * written in the Physical_Name properties unless the design level is logical only; a physical
 * only model is named by the physical names.
 */
public class Erwin8ModelExport {

	/** Namespace of the ERwin XML elements. */
	private static final String NAMESPACE = "http://www.ca.com/erwin/data"; //$NON-NLS-1$

	private static final short CLASSIFIER = 75;
	private static final short STORED_PROCEDURE = 67;

	private final MIRLogger log;
	private Document document;
	private int lastId;

	public Erwin8ModelExport(MIRLogger log) {
		this.log = log;
	}

	/**
	 * Writes the file.
	 * @param version version code of the tool the file is for, written in the root's Version.
	 * @param designLevel one of the design level option's values; null for logical and physical.
	 * @param targetDatabase one of the target database option's values; null or Auto Detect when
	 *        the model does not tell.
	 * @param xmlIndentation number of spaces per level, or the indentation text; empty for none.
	 */
	public void exportModel(MIRStoreModel model, int version, String designLevel, String targetDatabase,
			boolean exportDimensionalProperties, String xmlIndentation, File file) throws MIRException {
		boolean logical = !MBE_ER8.BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY.getId().equals(designLevel);
		boolean physical = !MBE_ER8.BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY.getId().equals(designLevel);
		String modelType = logical && physical ? "Logical/Physical" : logical ? "Logical" : "Physical"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		MBE_ER8.ERW8_E_DESIGN_LEVEL.log(log, modelType);

		// The model holds no database of its own: without an explicit choice the generic one is used.
		String database = targetDatabase;
		if (database == null || database.isEmpty() || database.equals(MBE_ER8.BP_TARGET_DATABASE_ENUM_AUTO_DETECT.getId())) {
			database = MBE_ER8.BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0.getId();
			MBE_ER8.ERW8_E_SET_DEFAULT_TARGET_DB.log(log, database);
		} else
			MBE_ER8.ERW8_E_TARGET_DATABASE_DETECTED.log(log, database);

		try {
			document = XmlUtil.getDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new MIRException(e);
		}
		lastId = 0;
		Element root = document.createElementNS(NAMESPACE, "ERwin"); //$NON-NLS-1$
		root.setAttribute("Version", String.valueOf(version)); //$NON-NLS-1$
		document.appendChild(root);

		Element modelElement = addObject(root, "Model", name(model, physical && !logical)); //$NON-NLS-1$
		Element props = add(modelElement, "ModelProps"); //$NON-NLS-1$
		addValue(props, "Type", modelType); //$NON-NLS-1$
		addValue(props, "Target_Server", database); //$NON-NLS-1$
		if (exportDimensionalProperties)
			addValue(props, "Dimensional_Modeling", "true"); //$NON-NLS-1$ //$NON-NLS-2$

		Set<?> classifiers = new ObjectCollector(new short[] { CLASSIFIER }).collect(model);
		MBE_ER8.ERW8_E_EXPORTING_CLASS.log(log, classifiers.size());
		Element entities = add(modelElement, "Entity_Groups"); //$NON-NLS-1$
		for (Object o : classifiers) {
			MIRClassifier classifier = (MIRClassifier) o;
			Element entity = addObject(entities, "Entity", name(classifier, !logical)); //$NON-NLS-1$
			if (physical)
				addValue(add(entity, "EntityProps"), "Physical_Name", name(classifier, true)); //$NON-NLS-1$ //$NON-NLS-2$
			Element attributes = add(entity, "Attribute_Groups"); //$NON-NLS-1$
			int order = 0;
			for (MIRFeature feature : classifier.getFeatureByPosition()) {
				Element attribute = addObject(attributes, "Attribute", name(feature, !logical)); //$NON-NLS-1$
				Element attributeProps = add(attribute, "AttributeProps"); //$NON-NLS-1$
				if (physical)
					addValue(attributeProps, "Physical_Name", name(feature, true)); //$NON-NLS-1$
				MIRType type = feature.getType();
				if (type != null && type.getName() != null)
					addValue(attributeProps, "Datatype", //$NON-NLS-1$
							type instanceof MIRDerivedType ? MIRTypeLib.buildTypePhysicalName((MIRDerivedType) type) : type.getName());
				addValue(attributeProps, "Order", String.valueOf(++order)); //$NON-NLS-1$
			}
		}

		if (physical) {
			Set<?> procedures = new ObjectCollector(new short[] { STORED_PROCEDURE }).collect(model);
			if (!procedures.isEmpty()) {
				MBE_ER8.ERW8_E_EXPORTING_STORED_PROCEDURE.log(log, procedures.size());
				Element group = add(modelElement, "Stored_Procedure_Groups"); //$NON-NLS-1$
				for (Object o : procedures)
					addObject(group, "Stored_Procedure", name((MIRObject) o, true)); //$NON-NLS-1$
			}
		}
		write(file, xmlIndentation);
	}

	private void write(File file, String xmlIndentation) throws MIRException {
		String indentation = xmlIndentation == null ? "" : xmlIndentation; //$NON-NLS-1$
		int amount = indentation.trim().matches("\\d+") ? Integer.parseInt(indentation.trim()) : indentation.length(); //$NON-NLS-1$
		try (OutputStream out = new FileOutputStream(file)) {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			if (amount > 0) {
				transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(amount)); //$NON-NLS-1$
			}
			transformer.transform(new DOMSource(document), new StreamResult(out));
		} catch (IOException | TransformerException e) {
			throw new MIRException(MBE_ER8.ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
	}

	/**
	 * @return the physical name of the object when asked for and set, else its name ("" if none).
	 */
	private static String name(MIRObject object, boolean physicalName) {
		if (physicalName && object instanceof MIRModelObject) {
			String physical = ((MIRModelObject) object).getPhysicalName();
			if (physical != null && !physical.isEmpty())
				return physical;
		}
		return object.getName() != null ? object.getName() : ""; //$NON-NLS-1$
	}

	private Element add(Element parent, String tag) {
		Element element = document.createElementNS(NAMESPACE, tag);
		parent.appendChild(element);
		return element;
	}

	private Element addObject(Element parent, String tag, String name) {
		Element element = add(parent, tag);
		element.setAttribute("id", "{" + (++lastId) + "}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		element.setAttribute("name", name); //$NON-NLS-1$
		return element;
	}

	private void addValue(Element parent, String tag, String value) {
		add(parent, tag).setTextContent(value);
	}
}
