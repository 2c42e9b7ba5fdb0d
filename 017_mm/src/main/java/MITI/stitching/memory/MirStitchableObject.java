package MITI.stitching.memory;

import MITI.sdk.MIRObject;

/**
 * An object of a model in memory, as an end of a stitching link.
 */
public class MirStitchableObject {

	private final MIRObject object;

	public MirStitchableObject(MIRObject object) {
		this.object = object;
	}

	public MIRObject getObject() {
		return object;
	}
}
