package MITI.sdk;

/**
 * A model: the unit a model file holds. In a directory structure a content holds it.
 */
public abstract class MIRModel extends MIRModelObject {

	MIRContent content;
	MIRMetadataOrigin metadataOrigin;

	@Override
	public MIRObject getParent() {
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
}
