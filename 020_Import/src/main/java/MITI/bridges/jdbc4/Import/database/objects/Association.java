package MITI.bridges.jdbc4.Import.database.objects;

/**
 * One column pair of a foreign key: the key column referenced and the column referencing it, with
 * the rules of the key.
 */
public class Association extends DbObject {

	public enum RuleType {
		UNSPECIFIED,
		NONE,
		CASCADE,
		RESTRICT,
		SET_NULL,
		SET_DEFAULT,
	}

	private final KeyColumn pkColumn;
	private final KeyColumn fkColumn;
	private RuleType updateRule = RuleType.UNSPECIFIED;
	private RuleType deleteRule = RuleType.UNSPECIFIED;
	private short deferrability;
	private boolean disabled;

	public Association(KeyColumn pkColumn, KeyColumn fkColumn) {
		super(String.valueOf(fkColumn), String.valueOf(pkColumn));
		this.pkColumn = pkColumn;
		this.fkColumn = fkColumn;
	}

	public void setUpdateRule(RuleType updateRule) {
		this.updateRule = updateRule;
	}

	public void setDeleteRule(RuleType deleteRule) {
		this.deleteRule = deleteRule;
	}

	public void setDeferrability(short deferrability) {
		this.deferrability = deferrability;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
