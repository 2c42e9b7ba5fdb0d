/*
 * Rebuilds a model from a file in the form MIRMIXExport writes. load parses the XML and makes two
 * passes over the root's child elements: the first makes one empty object per element through
 * create, keyed by its _id, and the second sets every field from the attributes, using parse for
 * values and setLink for links. Since all objects exist before any field is set, a link may name
 * an object that comes later in the file. The root attribute then picks the model to return.
 */
package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads a model file written by MIRMIXExport: it makes the objects in file order, then sets every
 * field of each, an attribute left out standing for null, 0, false or an empty collection.
 */
public class MIRMIXImport {

	/**
	 * @return the model of the file, with all its objects and links.
	 */
	public static MIRModel load(File file) throws MIRException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With this feature on, a file carrying a DOCTYPE fails to parse, so no DTD or
			// external entity it names is read.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
			if (!MIRMIXExport.ROOT.equals(root.getTagName()))
				throw new MIRException("Not a model file: " + file); //$NON-NLS-1$
			List<Element> elements = new ArrayList<>();
			Map<String, MIRObject> objects = new HashMap<>();
			for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element) {
					Element element = (Element) node;
					elements.add(element);
					// Elements sharing an _id map to the object made last, so the second pass sets
					// both elements' fields on that one object.
					objects.put(element.getAttribute(MIRMIXExport.ID), create(element.getTagName()));
				}
			}
			for (Element element : elements) {
				MIRObject object = objects.get(element.getAttribute(MIRMIXExport.ID));
				// Every field is set even when its attribute is absent, so absence resets it to
				// null, 0, false or an empty collection.
				for (Field field : MIRFields.of(object.getClass())) {
					Attr attr = element.getAttributeNode(field.getName());
					String value = attr != null ? attr.getValue() : null;
					if (MIRFields.isLink(field))
						setLink(object, field, value, objects);
					else
						MIRFields.set(field, object, parse(field.getType(), value));
				}
			}
			// The root attribute, e.g. "1", is looked up among the created objects; an unknown id
			// or a non-model object fails.
			MIRObject model = objects.get(root.getAttribute(MIRMIXExport.ROOT_ID));
			if (!(model instanceof MIRModel))
				throw new MIRException("The model file " + file + " names no model."); //$NON-NLS-1$ //$NON-NLS-2$
			return (MIRModel) model;
		} catch (ParserConfigurationException | SAXException | IOException | ReflectiveOperationException | IllegalArgumentException e) {
			throw new MIRException("Cannot read the model file " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static MIRObject create(String name) throws ReflectiveOperationException {
		// A tag without a dot is a class of MITI.sdk, e.g. "MIRStoreModel" becomes
		// MITI.sdk.MIRStoreModel; a dotted tag is taken as the full class name.
		Class<?> type = Class.forName(name.indexOf('.') < 0 ? MIRMIXExport.SDK_PACKAGE + "." + name : name); //$NON-NLS-1$
		if (!MIRObject.class.isAssignableFrom(type))
			throw new ClassNotFoundException(name);
		Constructor<?> constructor = type.getDeclaredConstructor();
		// The no-argument constructor may not be public, so access to it is opened first.
		constructor.setAccessible(true);
		return (MIRObject) constructor.newInstance();
	}

	@SuppressWarnings("unchecked")
	private static void setLink(MIRObject object, Field field, String value, Map<String, MIRObject> objects) {
		Class<?> type = MIRFields.getElementClass(field);
		List<MIRObject> items = new ArrayList<>();
		if (value != null) {
			// The value holds ids such as "2 5"; an id naming no object, or one of the wrong
			// class, fails since isInstance is false for null.
			for (String id : value.trim().split("\\s+")) { //$NON-NLS-1$
				MIRObject item = objects.get(id);
				if (!type.isInstance(item))
					throw new IllegalArgumentException("bad link " + field.getName() + "=" + id); //$NON-NLS-1$ //$NON-NLS-2$
				items.add(item);
			}
		}
		// A collection field is emptied and refilled in file order; a single-object field takes
		// the first id, or null when none is given.
		if (Collection.class.isAssignableFrom(field.getType())) {
			Collection<MIRObject> collection = (Collection<MIRObject>) MIRFields.get(field, object);
			collection.clear();
			collection.addAll(items);
		} else
			MIRFields.set(field, object, items.isEmpty() ? null : items.get(0));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object parse(Class<?> type, String value) {
		if (type == String.class)
			return value;
		if (type == MIRDate.class)
			return value != null ? new MIRDate(value) : null;
		if (type.isEnum())
			return value != null ? Enum.valueOf((Class) type, value) : null;
		// A missing value gives null for a wrapper type, and false or zero for a primitive, zero
		// coming from parsing "0".
		if (value == null)
			return !type.isPrimitive() ? null : type == boolean.class ? Boolean.FALSE : parse(type, "0"); //$NON-NLS-1$
		// Any text other than "true", in any case, reads as false.
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(value);
		if (type == byte.class || type == Byte.class)
			return Byte.valueOf(value);
		if (type == short.class || type == Short.class)
			return Short.valueOf(value);
		if (type == int.class || type == Integer.class)
			return Integer.valueOf(value);
		if (type == long.class || type == Long.class)
			return Long.valueOf(value);
		if (type == float.class || type == Float.class)
			return Float.valueOf(value);
		if (type == double.class || type == Double.class)
			return Double.valueOf(value);
		throw new IllegalArgumentException("cannot read a " + type.getName()); //$NON-NLS-1$
	}
}
