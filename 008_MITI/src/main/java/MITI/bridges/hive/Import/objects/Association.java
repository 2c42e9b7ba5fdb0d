/*
 * Represents one column pairing of a foreign-key relationship: a primary-side KeyColumn and a
 * foreign-side KeyColumn, plus update and delete rules, a deferrability value and a disabled flag.
 * The CSV header row joins both KeyColumn header lists with this class's own rule columns and ends
 * with the shared Properties column from DbObject. The rules, deferrability and flag start at
 * UNSPECIFIED, 0 and false until their setters are called.
 */
package MITI.bridges.hive.Import.objects;

public class Association extends DbObject
{
	
	public static final String CSV_HEADER_UPDATERULE = "UpdateRule";
	public static final String CSV_HEADER_DELETERULE = "DeleteRule";
	public static final String CSV_HEADER_DEFERRABILITY = "Deferrability";
	public static final String CSV_HEADER_ISDISABLED = "IsDisabled";
	
	/**
	 * Column order is the primary-side key fields, then the Fk-prefixed foreign-side fields, then
	 * the four association fields, then Properties, for 23 names in total.
	 */
	public static final String[] CSV_HEADER = {
		KeyColumn.CSV_HEADER_CATALOGNAME,
		KeyColumn.CSV_HEADER_SCHEMANAME,
		KeyColumn.CSV_HEADER_CLASSIFIERNAME,
		KeyColumn.CSV_HEADER_KEYNAME,
		KeyColumn.CSV_HEADER_POSITION,
		KeyColumn.CSV_HEADER_PRIMARY,
		KeyColumn.CSV_HEADER_UNIQUE,
		KeyColumn.CSV_HEADER_ISDISABLED,
		KeyColumn.CSV_HEADER_COLUMNNAME,
		KeyColumn.CSV_HEADER_FKCATALOGNAME,
		KeyColumn.CSV_HEADER_FKSCHEMANAME,
		KeyColumn.CSV_HEADER_FKCLASSIFIERNAME,
		KeyColumn.CSV_HEADER_FKKEYNAME,
		KeyColumn.CSV_HEADER_FKPOSITION,
		KeyColumn.CSV_HEADER_FKPRIMARY,
		KeyColumn.CSV_HEADER_FKUNIQUE,
		KeyColumn.CSV_HEADER_FKISDISABLED,
		KeyColumn.CSV_HEADER_FKCOLUMNNAME,
		CSV_HEADER_UPDATERULE,
		CSV_HEADER_DELETERULE,
		CSV_HEADER_DEFERRABILITY,
		CSV_HEADER_ISDISABLED,
		CSV_HEADER_PROPERTIES
	};
	
	/**
	 * UNSPECIFIED is the starting value of both rule fields, so a rule that was never set can be
	 * told apart from an explicit NONE.
	 */
	public enum RuleType 
	{
		UNSPECIFIED,
		NONE,
		CASCADE,
		RESTRICT,
		SET_NULL,
		SET_DEFAULT,
	};

	private KeyColumn pkColumn = null;
	private KeyColumn fkColumn = null;
	private RuleType  updateRule = RuleType.UNSPECIFIED;	
	private RuleType  deleteRule = RuleType.UNSPECIFIED;	
	private short deferrability = 0;
	private boolean isDisabled = false;
	
	/**
	 * Both sides go through the setters and neither argument is checked, so a null side is kept as
	 * null.
	 */
	public Association(KeyColumn pkColumn, KeyColumn fkColumn)
	{
		setPkColumn(pkColumn);
		setFkColumn(fkColumn);
	}
	
	public KeyColumn getPkColumn() {
		return this.pkColumn;
	}

	public void setPkColumn(KeyColumn col) {
		pkColumn = col;
	}
	
	public void setFkColumn(KeyColumn col) {
		fkColumn = col;
	}
	
	public KeyColumn getFkColumn()
	{
		return fkColumn;
	}
	
	public RuleType getUpdateRule() {
		return updateRule;
	}

	public void setUpdateRule(RuleType updateRule) {
		this.updateRule = updateRule;
	}

	public RuleType getDeleteRule() {
		return deleteRule;
	}

	public void setDeleteRule(RuleType deleteRule) {
		this.deleteRule = deleteRule;
	}

	public short getDeferrability() {
		return deferrability;
	}

	public void setDeferrability(short deferrability) {
		this.deferrability = deferrability;
	}
	
	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;		
	}

	public boolean isDisabled() {
		return isDisabled;
	}
	
}
