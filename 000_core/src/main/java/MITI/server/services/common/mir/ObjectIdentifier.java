package MITI.server.services.common.mir;

/**
 * The identity of an object among the models of a run: the id of its model and its id in that
 * model. Identifiers are equal, and sort, by these two numbers alone, so an ObjectDefinition finds
 * the entry an identifier of the same object keyed, and the other way round.
 */
public class ObjectIdentifier implements Comparable<ObjectIdentifier> {

	private final int modelId;
	private final int objectId;

	public ObjectIdentifier(int modelId, int objectId) {
		this.modelId = modelId;
		this.objectId = objectId;
	}

	/**
	 * @param definition the object whose identity is copied.
	 */
	public ObjectIdentifier(ObjectDefinition definition) {
		this(definition.getModelId(), definition.getObjectId());
	}

	public int getModelId() {
		return modelId;
	}

	public int getObjectId() {
		return objectId;
	}

	@Override
	public int compareTo(ObjectIdentifier other) {
		int c = Integer.compare(modelId, other.modelId);
		return (c != 0) ? c : Integer.compare(objectId, other.objectId);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ObjectIdentifier && ((ObjectIdentifier) other).modelId == modelId
				&& ((ObjectIdentifier) other).objectId == objectId;
	}

	@Override
	public int hashCode() {
		return 31 * modelId + objectId;
	}

	/**
	 * @return "modelId:objectId", e.g. "1:42".
	 */
	@Override
	public String toString() {
		return modelId + ":" + objectId; //$NON-NLS-1$
	}
}
