package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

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
 * Writes a model file: the model and every object it owns (see MIRFields.members), one element
 * per object, in creation order:
 * <pre>
 * &lt;MIRModelFile version="1" root="1"&gt;
 *   &lt;MIRStoreModel _id="1" name="Sales" dataPackages="2"/&gt;
 *   &lt;MIRStoreConnection _id="2" name="db" model="1" connectionDataPackages="3"/&gt;
 *   ...
 * </pre>
 * The element is the class name (without package for the classes of MITI.sdk), _id numbers the
 * object in the file, and each field is an attribute named after it: a value for an attribute
 * field (left out when null, or 0 or false for a primitive; a date in its text form), the
 * space-separated numbers of the linked objects for a link field (left out when empty). Links to
 * objects the file does not hold are left out.
 */
public class MIRMIXExport {

	static final String ROOT = "MIRModelFile"; //$NON-NLS-1$
	static final String VERSION = "version"; //$NON-NLS-1$
	static final String ROOT_ID = "root"; //$NON-NLS-1$
	static final String ID = "_id"; //$NON-NLS-1$
	static final String SDK_PACKAGE = "MITI.sdk"; //$NON-NLS-1$

	/**
	 * Saves the model to the file, replacing it; its folder is created when missing.
	 */
	public static void save(MIRModel model, File file) throws MIRException {
		List<MIRObject> objects = MIRFields.members(model);
		Map<MIRObject, String> ids = new IdentityHashMap<>();
		for (MIRObject object : objects)
			ids.put(object, String.valueOf(ids.size() + 1));
		try {
			Document doc = XmlUtil.getDocumentBuilder().newDocument();
			Element root = doc.createElement(ROOT);
			root.setAttribute(VERSION, "1"); //$NON-NLS-1$
			root.setAttribute(ROOT_ID, ids.get(model));
			doc.appendChild(root);
			for (MIRObject object : objects) {
				Class<?> type = object.getClass();
				Element element = doc.createElement(SDK_PACKAGE.equals(type.getPackage().getName()) ? type.getSimpleName() : type.getName());
				element.setAttribute(ID, ids.get(object));
				for (Field field : MIRFields.of(type)) {
					String value = MIRFields.isLink(field) ? format(MIRFields.linked(object, field), ids) : format(field, MIRFields.get(field, object));
					if (value != null)
						element.setAttribute(field.getName(), value);
				}
				root.appendChild(element);
			}
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null)
				parent.mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			try (OutputStream out = new FileOutputStream(file)) {
				transformer.transform(new DOMSource(doc), new StreamResult(out));
			}
		} catch (ParserConfigurationException | TransformerException | IOException e) {
			throw new MIRException("Cannot write the model file " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String format(Collection<MIRObject> items, Map<MIRObject, String> ids) {
		StringBuilder text = new StringBuilder();
		for (MIRObject item : items) {
			String id = ids.get(item);
			if (id != null)
				text.append(text.length() > 0 ? " " : "").append(id); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return text.length() > 0 ? text.toString() : null;
	}

	private static String format(Field field, Object value) throws MIRException {
		if (value == null || field.getType().isPrimitive() && (value.equals(Boolean.FALSE) || value instanceof Number && ((Number) value).doubleValue() == 0))
			return null;
		if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof MIRDate)
			return value.toString();
		if (value instanceof Enum)
			return ((Enum<?>) value).name();
		throw new MIRException("The field " + field + " cannot be written to a model file."); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
