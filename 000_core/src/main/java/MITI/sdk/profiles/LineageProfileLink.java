package MITI.sdk.profiles;

/**
 * Data or control flowing from a source object to a destination object, e.g. from a table column
 * to a view column. It may name the database operation (a view, a stored procedure, a DI
 * operation) and the transformation that carry it, and the expressions of the mapping.
 */
public class LineageProfileLink extends ProfileLink {

	private final ProfiledObject databaseOperation;
	private final ProfiledObject transformation;
	private final String[] parentLinkExpressions;

	/**
	 * @param type DATA_LINEAGE or CONTROL_LINEAGE.
	 */
	public LineageProfileLink(ProfiledObject source, ProfiledObject destination, LINK_TYPE type, ProfiledObject databaseOperation,
			ProfiledObject transformation, String[] parentLinkExpressions) {
		super(type, source, destination);
		this.databaseOperation = databaseOperation;
		this.transformation = transformation;
		this.parentLinkExpressions = parentLinkExpressions;
	}

	/**
	 * @return the object whose operation moves the data, or null.
	 */
	public ProfiledObject getDatabaseOperation() {
		return databaseOperation;
	}

	/**
	 * @return the transformation of the mapping, or null.
	 */
	public ProfiledObject getTransformation() {
		return transformation;
	}

	/**
	 * @return the expressions of the mapping the link belongs to, or null.
	 */
	public String[] getParentLinkExpressions() {
		return parentLinkExpressions;
	}
}
