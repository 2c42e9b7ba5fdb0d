package MITI.server.services.common.mir;

/**
 * An object identifier that also knows the element type code of the object (see
 * MITI.sdk.MIRElementType); -1 when the type is not known, as for the ends of a lineage link read
 * back from a file. Equality and order are those of the identifier.
 */
public class ObjectDefinition extends ObjectIdentifier {

	private final short objectType;

	public ObjectDefinition(int modelId, int objectId, short objectType) {
		super(modelId, objectId);
		this.objectType = objectType;
	}

	public short getObjectType() {
		return objectType;
	}
}
