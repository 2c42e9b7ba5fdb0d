/*
 * Base for the imported metadata objects: it normalizes names and keeps an insertion-ordered map
 * of named property values used by every subclass.
 */
package MITI.bridges.hive.Import.objects;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class DbObject
{
	public static final String CSV_HEADER_PROPERTIES = "Properties";

	// When set, names are trimmed before being interned.
	public static boolean isTruncateMode = false;  
	
	// String internment.
	protected String getNameString(final String value) {
        if (value!=null) {
	        if (isTruncateMode) {
	            return value.trim().intern();
	        }
	        return value.intern();
        }
        return value;
    }
	
	private HashMap<String,String> properties = new LinkedHashMap<>();
	
	public void addUDP(String name, String value) 
	{
		// A repeated name replaces the earlier value but keeps its original place in iteration
		// order.
		properties.put(name, value);
	}

	public Set<Map.Entry<String, String>> getUDPs()
	{
		return properties.entrySet();	
	}

	public String getPropertyValue(final String key)
	{
		return properties.get(key);
	}

}
