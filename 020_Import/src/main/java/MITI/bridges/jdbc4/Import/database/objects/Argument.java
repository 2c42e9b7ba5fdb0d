package MITI.bridges.jdbc4.Import.database.objects;

/**
 * An argument of a procedure, or a field of an argument of a complex type (then it names the
 * argument it belongs to).
 */
public class Argument extends DbObject {

	public enum ArgumentType {
		UNKNOWN,
		IN,
		INOUT,
		OUT,
		RETURN,
		RESULT,
	}

	/** The argument this field belongs to, null for an argument of the procedure itself. */
	private final Argument parent;
	private ArgumentType kind = ArgumentType.UNKNOWN;
	private int procedurePosition;
	private String procedureId;
	private String typeName;
	private String typeDisplayName;
	private long size;
	private int scale;
	private int position;
	private String defaultValue;

	public Argument(String catalogName, String schemaName, String classifierName, String procedureName, String name, Argument parent) {
		super(catalogName, schemaName, classifierName, procedureName, name);
		this.parent = parent;
	}

	public void setKind(ArgumentType kind) {
		this.kind = kind;
	}

	/**
	 * @param procedurePosition the position of the overloaded procedure it belongs to.
	 */
	public void setProcedurePosition(int procedurePosition) {
		this.procedurePosition = procedurePosition;
	}

	public void setProcedureId(String procedureId) {
		this.procedureId = procedureId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeDisplayName(String typeDisplayName) {
		this.typeDisplayName = typeDisplayName;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
