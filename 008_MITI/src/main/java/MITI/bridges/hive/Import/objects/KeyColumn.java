/*
 * Represents one column of a primary or unique key, identified by catalog, schema, classifier, key
 * and column name, with its position in the key and primary, unique and disabled flags. CSV_HEADER
 * lists only the key-side columns. The Fk-prefixed constants are not used in this class;
 * Association places them after the key-side names to describe the referencing column. getFeature
 * maps the key column back to the table column it names.
 */
package MITI.bridges.hive.Import.objects;

public class KeyColumn extends DbObject
{
	public static final String CSV_HEADER_CATALOGNAME = "CatalogName";
	public static final String CSV_HEADER_SCHEMANAME = "SchemaName";
	public static final String CSV_HEADER_CLASSIFIERNAME = "ClassifierName";
	public static final String CSV_HEADER_KEYNAME = "KeyName";
	public static final String CSV_HEADER_POSITION = "Position";
	public static final String CSV_HEADER_PRIMARY = "Primary";
    public static final String CSV_HEADER_UNIQUE = "Unique";
    public static final String CSV_HEADER_ISDISABLED = "IsDisabled";
	public static final String CSV_HEADER_COLUMNNAME = "ColumnName";

	/**
	 * Nine names; the trailing comma after the last element is allowed by Java and adds no entry.
	 */
	public static final String[] CSV_HEADER = {
		CSV_HEADER_CATALOGNAME,
		CSV_HEADER_SCHEMANAME,
		CSV_HEADER_CLASSIFIERNAME,
		CSV_HEADER_KEYNAME,
		CSV_HEADER_POSITION,
		CSV_HEADER_PRIMARY,
		CSV_HEADER_UNIQUE,
		CSV_HEADER_ISDISABLED,
		CSV_HEADER_COLUMNNAME,
	};

	public static final String CSV_HEADER_FKCATALOGNAME = "FkCatalogName";
	public static final String CSV_HEADER_FKSCHEMANAME = "FkSchemaName";
	public static final String CSV_HEADER_FKCLASSIFIERNAME = "FkClassifierName";
	public static final String CSV_HEADER_FKKEYNAME = "FkKeyName";
	public static final String CSV_HEADER_FKPOSITION = "FkPosition";
	public static final String CSV_HEADER_FKPRIMARY = "FkPrimary";
    public static final String CSV_HEADER_FKUNIQUE = "FkUnique";
    public static final String CSV_HEADER_FKISDISABLED = "FkIsDisabled";
    public static final String CSV_HEADER_FKCOLUMNNAME = "FkColumnName";
	
	private String catalogName = null; 
	private String schemaName = null; 
	private String classifierName = null; 
	private String keyName = null; 
	private short position = 0;
	private boolean primary = false;
    private boolean unique = false;
    /**
     * Starts false as an unassigned boolean field.
     */
    private boolean isDisabled;
    private String columnName;

	public KeyColumn(String catalogName, String schemaName, String classifierName, String keyName, String columnName)
	{
	    // Unlike the other four names, columnName is stored without getNameString, so truncate
	    // mode neither trims nor interns it.
	    this.columnName = columnName;
		this.catalogName = getNameString(catalogName);
		this.schemaName = getNameString(schemaName);
		this.classifierName = getNameString(classifierName);
		this.keyName = getNameString(keyName);
	}
	
	public String getCatalogName() 
	{
		return catalogName;
	}
	
	public String getSchemaName() 
	{
		return schemaName;
	}
	
	public String getClassifierName() 
	{
		return classifierName;
	}
	
	public String getKeyName()
	{
		return keyName;
	}

	public String getColumnName() 
	{
		return columnName;
	}

	public short getPosition()
	{
		return position;
	}
	
	public void setPosition(short position)
	{
		this.position = position;
	}
	
	public boolean getPrimary()
	{
		return primary;
	}
	
	public void setPrimary(boolean primary)
	{
		this.primary = primary;
	}
	
    public boolean getUnique()
    {
        return unique;
    }
    
    public void setUnique(boolean unique)
    {
        this.unique = unique;
    }

	public Feature getFeature()
	{
		// The catalog and key names are dropped and the Feature is built from schema, classifier
		// and column name, so key columns from different catalogs with the same schema, table and
		// column give Features with equal names.
		return new Feature(schemaName, classifierName, getColumnName());
	}

    public void setDisabled(boolean isDisabled)
    {
        this.isDisabled = isDisabled;
    }

    public boolean isDisabled() 
    {
        return isDisabled;
    }

}
