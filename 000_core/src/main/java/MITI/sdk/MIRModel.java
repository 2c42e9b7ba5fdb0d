package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A model: the unit a model file holds. In a directory structure a content holds it. It owns its
 * top-level packages (the store connections among them), its types and the property types of its
 * user-defined properties.
 */
public abstract class MIRModel extends MIRModelObject {

	MIRContent content;
	MIRMetadataOrigin metadataOrigin;
	final SortedSet<MIRDataPackage> dataPackages = newSet();
	final SortedSet<MIRType> types = newSet();
	final SortedSet<MIRPropertyType> propertyTypes = newSet();
	private String systemType;
	private String systemTypeOld;
	private String author;
	private String modifier;
	private MIRDate creationTime;
	private MIRDate modificationTime;
	private String stereotype;

	@Override
	public MIRObject getParent() {
		return content;
	}

	/**
	 * @return the content holding the model, or null.
	 */
	public MIRContent getContent() {
		return content;
	}

	/**
	 * @return where the model comes from, null when it is not known.
	 */
	public MIRMetadataOrigin getMetadataOrigin() {
		return metadataOrigin;
	}

	/**
	 * @return false, changing nothing, when the model or the origin is already paired.
	 */
	public boolean addMetadataOrigin(MIRMetadataOrigin value) {
		if (value == null || metadataOrigin != null || value.model != null)
			return false;
		metadataOrigin = value;
		value.model = this;
		return true;
	}

	/**
	 * @return false, changing nothing, when the package already has an owner.
	 */
	public boolean addDataPackage(MIRDataPackage value) {
		if (value == null || value.model != null || value.namespace != null)
			return false;
		value.model = this;
		dataPackages.add(value);
		return true;
	}

	public SortedSet<MIRStoreConnection> getStoreConnections() {
		return select(dataPackages, MIRStoreConnection.class);
	}

	public boolean addStoreConnection(MIRStoreConnection value) {
		return addDataPackage(value);
	}

	/**
	 * Adds the connection, renamed first when another connection of the model has its name (see
	 * MIRObjectCollections).
	 */
	public boolean addStoreConnectionUniqueName(MIRStoreConnection value) {
		if (value == null || value.model != null || value.namespace != null)
			return false;
		MIRObjectCollections.makeUniqueName(getStoreConnections(), value, '_');
		return addDataPackage(value);
	}

	/**
	 * @return false, changing nothing, when the type already belongs to a model.
	 */
	public boolean addType(MIRType value) {
		if (value == null || value.model != null)
			return false;
		value.model = this;
		types.add(value);
		return true;
	}

	public SortedSet<MIRType> getTypes() {
		return Collections.unmodifiableSortedSet(types);
	}

	/**
	 * @return false, changing nothing, when the property type already belongs to a model.
	 */
	public boolean addPropertyType(MIRPropertyType value) {
		if (value == null || value.model != null)
			return false;
		value.model = this;
		propertyTypes.add(value);
		return true;
	}

	public SortedSet<MIRPropertyType> getPropertyTypes() {
		return Collections.unmodifiableSortedSet(propertyTypes);
	}

	/**
	 * @return the type of the source system, e.g. "ORACLE".
	 */
	public String getSystemType() {
		return text(systemType);
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	/**
	 * @return the system type in the naming of earlier versions.
	 */
	public String getSystemTypeOld() {
		return text(systemTypeOld);
	}

	public void setSystemTypeOld(String systemTypeOld) {
		this.systemTypeOld = systemTypeOld;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public void setCreationTime(MIRDate creationTime) {
		this.creationTime = creationTime;
	}

	public void setModificationTime(MIRDate modificationTime) {
		this.modificationTime = modificationTime;
	}

	public void setStereotype(String stereotype) {
		this.stereotype = stereotype;
	}

	/**
	 * Deletes every object the model owns, at any depth, then the model itself.
	 */
	public void recursiveDelete() {
		ArrayList<MIRObject> objects = new ArrayList<>();
		depthTraversal(objects::add);
		Collections.reverse(objects);
		for (MIRObject object : objects)
			object.delete();
	}

	/**
	 * @return a read-only set of the items of that class, in creation order.
	 */
	static <T extends MIRObject> SortedSet<T> select(SortedSet<? super T> items, Class<T> type) {
		SortedSet<T> result = new TreeSet<>(ORDER);
		for (Object item : items)
			if (type.isInstance(item))
				result.add(type.cast(item));
		return Collections.unmodifiableSortedSet(result);
	}
}
