package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A trigger, on a table or view (its classifier) or on the schema or database.
 */
public class Trigger extends DbObject {

	public enum TriggerOwnerType {
		TABLE,
		VIEW,
		SCHEMA,
		DATABASE,
	}

	public enum TriggerEventType {
		UNKNOWN,
		INSERT,
		UPDATE,
		DELETE,
	}

	private final TriggerOwnerType ownerType;
	private final String classifierCatalogName;
	private final String classifierSchemaName;
	private final String classifierName;
	/** When it fires: 0 before, 1 after, 2 instead of the event. */
	private final byte type;
	private final TriggerEventType eventType;
	private int position;
	private boolean disabled;

	public Trigger(String catalogName, String schemaName, String name, TriggerOwnerType ownerType, String classifierCatalogName,
			String classifierSchemaName, String classifierName, byte type, TriggerEventType eventType) {
		super(catalogName, schemaName, name);
		this.ownerType = ownerType;
		this.classifierCatalogName = classifierCatalogName;
		this.classifierSchemaName = classifierSchemaName;
		this.classifierName = classifierName;
		this.type = type;
		this.eventType = eventType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
