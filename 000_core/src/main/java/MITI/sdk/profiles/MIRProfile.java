package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRElementType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A profile: how the objects of a kind of model are seen, as entities (kinds of objects by name,
 * e.g. "Table") and the links between them, in groups. Profiles are written in XML:
 *
 * <pre>
 * &lt;Profile id="2022" name="MySQL Database"&gt;
 *   &lt;Property name="Description" field="description"/&gt;          (shown by every entity)
 *   &lt;Entity name="Table" elementType="13"&gt;
 *     &lt;Property name="Physical Name" field="physicalName"/&gt;
 *   &lt;/Entity&gt;
 *   &lt;Entity name="View" elementType="13" nativeType="VIEW"/&gt;
 *   &lt;Group name="Structure"&gt;
 *     &lt;Link type="AGGREGATION" start="Table" finish="Column"/&gt;
 *     &lt;Link type="REFERENCE" start="Column" finish="Data Type" role="Type" field="type"/&gt;
 *   &lt;/Group&gt;
 * &lt;/Profile&gt;
 * </pre>
 *
 * A Property has a type (String, Integer, Boolean, Date; String by default) and may list its
 * possible values (values="A,B,C"). The profiles that ProfilerFactory knows sit in one catalogue,
 * where profiles may share the entities and groups of a named Body.
 */
public class MIRProfile {

	private final int profileId;
	private final String name;
	private final Map<String, MIRProfileEntity> entities = new LinkedHashMap<>();
	private final List<MIRProfileGroup> groups = new ArrayList<>();

	MIRProfile(int profileId, String name) {
		this.profileId = profileId;
		this.name = name;
	}

	public int getProfileId() {
		return profileId;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the entity of that name, or null.
	 */
	public MIRProfileEntity getProfileEntity(String entityName) {
		return entities.get(entityName);
	}

	public Collection<MIRProfileEntity> getProfileEntities() {
		return Collections.unmodifiableCollection(entities.values());
	}

	public List<MIRProfileGroup> getProfileGroups() {
		return Collections.unmodifiableList(groups);
	}

	/**
	 * @return the entity of the objects of that type and native type: the one of the nearest type
	 *         up the type's supertypes, one that asks for this native type before one that asks
	 *         for none; null when the profile has none.
	 */
	public MIRProfileEntity findEntity(short elementType, String nativeType) {
		for (short t = elementType; t >= 0; t = MIRElementType.getParentType(t)) {
			MIRProfileEntity any = null;
			for (MIRProfileEntity entity : entities.values()) {
				if (entity.getElementType() != t)
					continue;
				if (entity.getNativeType() == null) {
					if (any == null)
						any = entity;
				} else if (entity.getNativeType().equalsIgnoreCase(nativeType)) {
					return entity;
				}
			}
			if (any != null)
				return any;
		}
		return null;
	}

	/**
	 * Reads a profile file whose root is a Profile element.
	 */
	public static MIRProfile load(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
		return read(root, new ArrayList<>());
	}

	/**
	 * Builds a profile from its Profile element and the Body elements it names: the bodies'
	 * properties, entities and groups first, then the profile's own.
	 */
	static MIRProfile read(Element profileElement, List<Element> bodies) throws MIRException {
		MIRProfile profile = new MIRProfile(Integer.parseInt(profileElement.getAttribute("id")), profileElement.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
		List<Element> parts = new ArrayList<>();
		for (Element body : bodies)
			parts.addAll(children(body, null));
		parts.addAll(children(profileElement, null));
		List<MIRProfileProperty> common = new ArrayList<>();
		for (Element e : parts)
			if (e.getTagName().equals("Property")) //$NON-NLS-1$
				common.add(readProperty(e));
		for (Element e : parts) {
			if (!e.getTagName().equals("Entity")) //$NON-NLS-1$
				continue;
			String modelProfile = e.getAttribute("modelProfile"); //$NON-NLS-1$
			MIRProfileEntity entity = new MIRProfileEntity(profile, e.getAttribute("name"), Short.parseShort(e.getAttribute("elementType")), //$NON-NLS-1$ //$NON-NLS-2$
					e.hasAttribute("nativeType") ? e.getAttribute("nativeType") : null, modelProfile.isEmpty() ? 0 : Integer.parseInt(modelProfile)); //$NON-NLS-1$ //$NON-NLS-2$
			entity.properties.addAll(common);
			for (Element p : children(e, "Property")) //$NON-NLS-1$
				entity.properties.add(readProperty(p));
			profile.entities.put(entity.getName(), entity);
		}
		for (Element e : parts) {
			if (!e.getTagName().equals("Group")) //$NON-NLS-1$
				continue;
			MIRProfileGroup group = new MIRProfileGroup(e.getAttribute("name")); //$NON-NLS-1$
			for (Element l : children(e, "Link")) { //$NON-NLS-1$
				MIRProfileEntity start = profile.entity(l.getAttribute("start")); //$NON-NLS-1$
				MIRProfileEntity finish = profile.entity(l.getAttribute("finish")); //$NON-NLS-1$
				MIRProfileLink link = new MIRProfileLink(ProfileLink.LINK_TYPE.valueOf(l.getAttribute("type")), start, finish, //$NON-NLS-1$
						l.getAttribute("role"), l.getAttribute("field")); //$NON-NLS-1$ //$NON-NLS-2$
				group.links.add(link);
				start.links.add(link);
			}
			profile.groups.add(group);
		}
		return profile;
	}

	private MIRProfileEntity entity(String entityName) throws MIRException {
		MIRProfileEntity entity = entities.get(entityName);
		if (entity == null)
			throw new MIRException("Profile " + profileId + " links the unknown entity '" + entityName + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return entity;
	}

	private static MIRProfileProperty readProperty(Element e) {
		String values = e.getAttribute("values"); //$NON-NLS-1$
		return new MIRProfileProperty(e.getAttribute("name"), e.hasAttribute("field") ? e.getAttribute("field") : "@" + e.getAttribute("name"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				e.hasAttribute("type") ? e.getAttribute("type") : "String", values.isEmpty() ? new String[0] : values.split(",")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @return the child elements of that tag, all for null.
	 */
	static List<Element> children(Element parent, String tag) {
		List<Element> result = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag)))
				result.add((Element) n);
		return result;
	}

	@Override
	public String toString() {
		return name + " (" + profileId + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
