package MITI.sdk.profiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A kind of object of a profile, e.g. "Table": the model objects of an element type (and its
 * subtypes), optionally only those of a native type (e.g. a class whose native type is VIEW), with
 * the properties the profile shows for them and the links that start from them. An entity for
 * contents names the profile of the models they hold.
 */
public class MIRProfileEntity {

	private final MIRProfile profile;
	private final String name;
	private final short elementType;
	private final String nativeType;
	private final int modelProfileId;
	final List<MIRProfileProperty> properties = new ArrayList<>();
	final List<MIRProfileLink> links = new ArrayList<>();

	MIRProfileEntity(MIRProfile profile, String name, short elementType, String nativeType, int modelProfileId) {
		this.profile = profile;
		this.name = name;
		this.elementType = elementType;
		this.nativeType = nativeType;
		this.modelProfileId = modelProfileId;
	}

	public MIRProfile getProfile() {
		return profile;
	}

	public String getName() {
		return name;
	}

	public short getElementType() {
		return elementType;
	}

	/**
	 * @return the native type the objects must have (case ignored), null for any.
	 */
	public String getNativeType() {
		return nativeType;
	}

	/**
	 * @return for an entity of contents, the profile of the models they hold; 0 for that of the
	 *         model's own origin, else this profile.
	 */
	public int getModelProfileId() {
		return modelProfileId;
	}

	public List<MIRProfileProperty> getProperties() {
		return Collections.unmodifiableList(properties);
	}

	/**
	 * @return the links that start from this entity.
	 */
	public List<MIRProfileLink> getProfileLinks() {
		return Collections.unmodifiableList(links);
	}

	@Override
	public String toString() {
		return profile.getName() + "/" + name; //$NON-NLS-1$
	}
}
