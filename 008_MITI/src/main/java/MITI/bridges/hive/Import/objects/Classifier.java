/*
 * Models a table-like object named by schema and name, holding its type, comment and partition
 * data and, through DbObject, its free-form properties. Names are normalized by
 * DbObject.getNameString at construction and cannot be changed afterwards. Partition locations and
 * samples are kept in insertion-ordered sets that drop duplicates. Whether the classifier is
 * external is derived from its type together with a location read from the properties, so
 * properties must be added before isExternal or getDefaultLocation give a useful answer.
 */
package MITI.bridges.hive.Import.objects;

import java.util.LinkedHashSet;
import java.util.Set;

public class Classifier extends DbObject
{
	public static final String CSV_HEADER_SCHEMANAME = "SchemaName";
	public static final String CSV_HEADER_NAME = "Name";
	public static final String CSV_HEADER_COMMENT = "Comment";
	public static final String CSV_HEADER_TYPE = "Type";
	public static final String CSV_HEADER_PARTITIONMERGEDLOCATIONS = "PartitionMergedLocations";
	public static final String CSV_HEADER_PARTITIONLOCATIONSAMPLES = "PartitionLocationSamples";
	public static final String CSV_HEADER_ISPARTITIONED = "IsPartitioned";

	public static final String[] CSV_HEADER = {      
		CSV_HEADER_SCHEMANAME, 
        CSV_HEADER_NAME, 
        CSV_HEADER_COMMENT, 
        CSV_HEADER_TYPE,
        CSV_HEADER_PARTITIONMERGEDLOCATIONS,
        CSV_HEADER_PARTITIONLOCATIONSAMPLES,
        CSV_HEADER_ISPARTITIONED,
        CSV_HEADER_PROPERTIES		
	};

	/**
	 * Property keys searched for the location: the colon-suffixed key is checked first and the
	 * bare key is used only as a fallback.
	 */
	public static final String Location = "Location:";
	public static final String Location_Azure = "Location";
	
	public enum ClassifierType 
	{
		UNKNOWN,
		TABLE,
		VIEW,
		MATERIALIZED_VIEW,
		PACKAGE,
		TYPE,
		EXTERNAL_TABLE,
	};
		
	private String schemaName = null;
	private String name = null; 
	private String comment = null;
	private ClassifierType type = ClassifierType.UNKNOWN;
	private Set<String> partitionMergedLocations;
	private Set<String> partitionLocationSamples;
	private boolean isPartitioned;

	public Classifier(String schemaName, String name)
	{
		this.partitionMergedLocations = new LinkedHashSet<>();
		this.partitionLocationSamples = new LinkedHashSet<>();

		this.schemaName = getNameString(schemaName);
		this.name = getNameString(name);
	}
	
	public String getSchemaName() 
	{
		return schemaName;
	}
	
	public String getName()
	{
		return name;
	}
	
	public ClassifierType getType() 
	{
		return type;
	}

	public void setType(ClassifierType type) 
	{
		this.type = type;
	}

	public String getComment() 
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}
	
	/**
	 * Builds a fresh Schema from the stored schema name on each call rather than returning a
	 * shared instance.
	 */
	public Schema getSchema()
	{
		return new Schema(schemaName);
	}

	// Constraints (i.e. name, expression) are currently not stored.
	public void addConstraint(String name, String expression) {
	}
	
	public boolean isPartitioned() {
		return isPartitioned;
	}

	public void setPartitioned(boolean isPartitioned) {
		this.isPartitioned = isPartitioned;
	}

	public void addPartitionMergedLocation(String location)
	{
		partitionMergedLocations.add(location);
	}

	/**
	 * Returns the live set, so changes made by the caller alter this classifier.
	 */
	public Set<String> getPartitionMergedLocations()
	{
		return partitionMergedLocations;
	}
	
	
	public void addPartitionLocationSample(String sample) 
	{
		partitionLocationSamples.add(sample);
	}
	
	public Set<String> getPartitionLocationSamples()
	{
		return partitionLocationSamples;
	}

	// Check if the classifier is an external table or not.
	public boolean isExternal() {
		// Both conditions must hold: the type must be EXTERNAL_TABLE and the location must be
		// non-null and not blank after trimming, so an EXTERNAL_TABLE whose location is "   "
		// gives false.
		final String defaultLocation = getDefaultLocation();
		return (this.type == ClassifierType.EXTERNAL_TABLE && defaultLocation != null
				&& !defaultLocation.trim().isEmpty());
	}

	// retrieve the default Folder/Directory Location path of the classifier.
	public String getDefaultLocation() {
		String loc = getPropertyValue(Location);
		// Only a missing key, or one mapped to null, triggers the fallback; a blank "Location:"
		// value is returned as is without consulting the bare key, and isExternal then reports
		// false.
		if (loc == null) {
			// fall back to the Azure location property
			loc = getPropertyValue(Location_Azure);
		}
		return loc;
	}
}
