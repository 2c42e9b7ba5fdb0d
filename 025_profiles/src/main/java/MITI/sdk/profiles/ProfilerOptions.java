package MITI.sdk.profiles;

/**
 * Optional configuration for analysis or export
 */
public class ProfilerOptions {

	/**
	 * If set to non-null date-time values in models should be processed using given format.
	 */
	private String alternateDateFormat = null;

	/**
	 * If set to true external connections from different models will be merged to shared nodes with same identity.
	 */
	private boolean mergeExternalConnections = false;

	/**
	 * If set to true topology traversal will skip over OLAP models.
	 */
	private boolean skipOlapModels = false;

	/**
	 * If set to true lineage information is skipped.
	 */
	private boolean skipLineage = false;
	
	/**
	 * The cache size
	 */
	private int cacheSize = 10;

	/**
	 * Setter for alternateDateFormat
	 *
	 * @param dateFormat
	 */
	public void setDateFormat(String dateFormat) {
		// Null keeps the default date-time handling; any non-null string is used as the format.
		this.alternateDateFormat = dateFormat;
	}

	/**
	 * Getter for alternateDateFormat
	 *
	 * @return alternateDateFormat.
	 */
	public String getDateFormat() {
		return alternateDateFormat;
	}

	/**
	 * Sets merge external connections property. If input has value true all external connections with equal identity
	 * will be merged into same node in the enhanced model instance of the direct model.
	 *
	 * @param mergeExternal
	 */
	public void setMergeExternalConnections(boolean mergeExternal) {
		this.mergeExternalConnections = mergeExternal;
	}

	/**
	 * Returns value of the merge external connections property. If the value is true all external
	 * connections with equal identity will be merged into same node in the enhanced model instance of
	 * the direct model.
	 *
	 * @return true if external connections should be merged to same node in the enhanced model instance
	 */
	public boolean isMergeExternalConnections() {
		return mergeExternalConnections;
	}

	/**
	 * Setter for skipOverOlapModels flag
	 *
	 * @param skip
	 */
	public void setSkipOverOlapModels(boolean skip) {
		// The flag is stored in skipOlapModels, although the setter and getter use the
		// SkipOverOlapModels name.
		this.skipOlapModels = skip;
	}

	/**
	 * Return skipOlapModels flag.
	 *
	 * @return skipOlapModels
	 */
	public boolean isSkipOverOlapModels() {
		return skipOlapModels;
	}

	/**
	 * Setter for skipLineage flag
	 *
	 * @param skipLineage
	 */
	public void setSkipLineage(boolean skipLineage) {
		// CsvModelProfiler reads this flag once in its constructor, so changing it afterwards does
		// not affect a profiler that already exists.
		this.skipLineage = skipLineage;
	}

	/**
	 * Return skipLineage flag.
	 *
	 * @return skipLineage
	 */
	public boolean isSkipLineage() {
		return skipLineage;
	}
	
	/**
	 * Return the cache size
	 *
	 */
	public int getCacheSize() {
		return cacheSize;
	}

	/**
	 * Sets the cache size.
	 *
	 * @param size
	 */
	public void setCacheSize(int size) {
		// Stored as given with no range check; the default is 10.
		this.cacheSize=size;
	}

	
}
