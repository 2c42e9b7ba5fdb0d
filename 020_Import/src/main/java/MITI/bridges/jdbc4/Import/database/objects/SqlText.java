package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A piece of SQL that defines an object: a view, a procedure, a trigger. Long texts come in
 * several pieces, in the order of their position.
 */
public class SqlText extends DbObject {

	public enum ObjectType {
		UNKNOWN,
		VIEW,
		MATERIALIZED_VIEW,
		PROCEDURE,
		FUNCTION,
		TRIGGER,
	}

	private final String parentSchemaName;
	private final String parentObjectName;
	private ObjectType objectType = ObjectType.UNKNOWN;
	private int position;
	private String classifierName;
	private String procedureId;
	private String sqlText;

	public SqlText(String catalogName, String schemaName, String name, String parentSchemaName, String parentObjectName) {
		super(catalogName, schemaName, name);
		this.parentSchemaName = parentSchemaName;
		this.parentObjectName = parentObjectName;
	}

	public void setObjectType(ObjectType objectType) {
		this.objectType = objectType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setClassifierName(String classifierName) {
		this.classifierName = classifierName;
	}

	public void setProcedureId(String procedureId) {
		this.procedureId = procedureId;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}
}
