package MITI.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

/**
 * An object of a model or of a directory structure. It carries the identity it has in the source
 * tool (native id and native type), a description and a comment, and owns the values of the
 * user-defined properties set on it.
 */
public abstract class MIRElement extends MIRObject {

	private String nativeId;
	private String nativeType;
	private String description;
	private String comment;
	final SortedSet<MIRPropertyValue> propertyValues = newSet();

	public String getNativeId() {
		return text(nativeId);
	}

	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}

	public String getNativeType() {
		return text(nativeType);
	}

	public void setNativeType(String nativeType) {
		this.nativeType = nativeType;
	}

	public String getDescription() {
		return text(description);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getComment() {
		return text(comment);
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Copies the name, native id, native type, description and comment of the other element.
	 */
	public void setFrom(MIRElement other) {
		setName(other.getName());
		nativeId = other.nativeId;
		nativeType = other.nativeType;
		description = other.description;
		comment = other.comment;
	}

	/**
	 * @return false, changing nothing, when the value already belongs to an element.
	 */
	public boolean addPropertyValue(MIRPropertyValue value) {
		if (value == null || value.element != null)
			return false;
		value.element = this;
		propertyValues.add(value);
		return true;
	}

	/**
	 * @return the value set on this element for the property type of that name, or null.
	 */
	public MIRPropertyValue getPropertyValue(String propertyTypeName) {
		for (MIRPropertyValue value : propertyValues)
			if (value.getPropertyType() != null && MIRObjectCollections.sameName(value.getPropertyType().getName(), propertyTypeName))
				return value;
		return null;
	}

	/**
	 * @return the nearest model among the owners of the element (the element itself when it is a
	 *         model), or null.
	 */
	public MIRModel getRootModel() {
		for (MIRObject o = this; o != null; o = o.getParent())
			if (o instanceof MIRModel)
				return (MIRModel) o;
		return null;
	}

	/**
	 * @return the names of the owners of the element below the top one, then its own name, joined
	 *         by '/', e.g. "Sales/Reports/Orders" for a content in folder Reports of folder Sales of
	 *         a directory structure.
	 * @param physical true to use the physical names of the objects that have one
	 */
	public String getPath(boolean physical) {
		List<String> names = new ArrayList<>();
		for (MIRObject o = this; o != null && (o == this || o.getParent() != null); o = o.getParent())
			names.add(0, physical && o instanceof MIRModelObject && !((MIRModelObject) o).getPhysicalName().isEmpty()
					? ((MIRModelObject) o).getPhysicalName() : o.getName());
		return String.join("/", names); //$NON-NLS-1$
	}
}
