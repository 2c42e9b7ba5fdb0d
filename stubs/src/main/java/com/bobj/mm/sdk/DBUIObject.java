// Stand-in for com.bobj.mm.sdk.DBUIObject of the metadata management server's SDK, which no
// registry serves. Only the members that 017_mm uses are here. The server reads the attributes of
// an object type from the type's definition (a std-object-types file, as the integrators write
// them); here that file is the class-path resource objecttypes/<type>.xml.
package com.bobj.mm.sdk;

import com.bobj.mm.core.ui.UIAttribute;
import com.bobj.mm.core.ui.UIAttributeDescriptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A repository object as the user interface shows it: the ORM record of its table, its object
 * type and its attributes.
 */
public abstract class DBUIObject {

	private final Object ormObject;
	private DBUIObjectType objectType;
	private UIAttribute[] attributes;

	/**
	 * @param ormObject the record of the object's table.
	 * @throws SDKException when there is no record.
	 */
	protected DBUIObject(Object ormObject) throws SDKException {
		if (ormObject == null) {
			throw new SDKException("A UI object needs its ORM record."); //$NON-NLS-1$
		}
		this.ormObject = ormObject;
	}

	/**
	 * @return the descriptors of the attributes of the object type's definition, in its order;
	 *         none when the type has no definition.
	 */
	public static UIAttributeDescriptor[] initUIAttributeDescriptors(String objectType) {
		List<UIAttributeDescriptor> descriptors = new ArrayList<>();
		try (InputStream in = DBUIObject.class.getClassLoader().getResourceAsStream("objecttypes/" + objectType + ".xml")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (in != null) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
				NodeList list = factory.newDocumentBuilder().parse(in).getElementsByTagName("attribute"); //$NON-NLS-1$
				for (int i = 0; i < list.getLength(); i++) {
					Element attribute = (Element) list.item(i);
					descriptors.add(new UIAttributeDescriptor(attribute.getAttribute("name"), attribute.getAttribute("display_name"))); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the definition of object type " + objectType, e); //$NON-NLS-1$
		}
		return descriptors.toArray(new UIAttributeDescriptor[0]);
	}

	public void setObjectType(DBUIObjectType objectType) {
		this.objectType = objectType;
	}

	public void setAttributes(UIAttribute[] attributes) {
		this.attributes = attributes;
	}

	public UIAttribute[] getAttributes() {
		return attributes;
	}
}
