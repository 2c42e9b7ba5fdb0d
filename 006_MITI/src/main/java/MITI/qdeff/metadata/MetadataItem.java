package MITI.qdeff.metadata;

import MITI.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A structured way to hold metadata information.
 */
public class MetadataItem {
	
	private String type;
	
	private String path;
	
	//entries that are considered 'stable'
	private Map<String, String> stableEntries;
	
	// format used by PowerBI to store dates in metadata items
    private static final String POWERBI_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	
	public MetadataItem(){
		stableEntries = new HashMap<String, String>();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Map<String, String> getStableEntries() {
		return stableEntries;
	}

	/**
	 * The map is kept as given, so later addEntry calls write into the caller's map.
	 */
	public void setStableEntries(Map<String, String> stableEntries) {
		this.stableEntries = stableEntries;
	}
	
	public void addEntry(final String key, final String value){
		stableEntries.put(key, value);
	}
	
	public boolean hasStableEntries(){
		return !stableEntries.isEmpty();
	}
	
	/**
	 * Gets a boolean value as encoded in a metadata item. It encoded as "l1" or "l0".
	 * 
	 * @param key - name of the entry to get
	 * @return a boolean value as encoded in a metadata item
	 */
	public boolean getBooleanEntry(final String key){
		String value = stableEntries.get(key);
		// Only "l1" yields true. "l0", any other "l" value, a missing key or another prefix all
		// yield false.
		if(value != null && value.startsWith("l"))
			return value.equals("l1");
		return false;
	}
	
	/**
	 * Gets a long value as encoded in a metadata item. It encoded as "l12345".
	 * 
	 * @param key - name of the entry to get
	 * @return a long value as encoded in a metadata item
	 */
	public long getLongEntry(final String key){
		String value = stableEntries.get(key);
		// Example: "l12345" gives 12345. A bare "l", non-digits, a number outside long range, a
		// missing key and other prefixes all give 0, so 0 cannot tell an absent entry from a
		// stored zero.
		if(value != null && value.startsWith("l")){
			String digits = value.substring(1);
			long result = 0;
			try{ result = Long.parseLong(digits); }catch(NumberFormatException e){}
			return result;
		}
		return 0;
	}
	
	/**
	 * Gets a string value as encoded in a metadata item. It encoded as "sbla bla bla".
	 * 
	 * @param key - name of the entry to get
	 * @return a string value as encoded in a metadata item
	 */
	public String getStringEntry(final String key){
		String value = stableEntries.get(key);
		// A missing key or a non-"s" value gives "", the same result as a stored "s".
		if(value != null && value.startsWith("s"))
			return value.substring(1);
		return "";
	}
	
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(POWERBI_DATE_FORMAT);

	/**
	 * Gets a date value as encoded in a metadata item. It encoded as "d bla bla bla".
	 * The date is expected to be in ISO format: "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
	 * 
	 * @param key - name of the entry to get
	 * @return a date as encoded in a metadata item
	 */
	public Date getDateEntry(final String key){
		String value = stableEntries.get(key);
		// The leading "d" is stripped before parsing with the shared POWERBI_DATE_FORMAT
		// formatter. A missing key or another prefix gives null.
		if(value != null && value.startsWith("d"))
			return DateUtil.parseDate(value.substring(1), dateFormat);
		return null;
		
	}
}
