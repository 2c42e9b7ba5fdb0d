package MITI.sdk.profiles;

/**
 * One link a profiler reports while it walks a model: an aggregation (owner to owned object), a
 * reference (an object naming another one), or a lineage link (data or control flowing from a
 * source object to a destination object).
 */
public abstract class ProfileLink {

	/**
	 * The kinds of links. The names are those of the Type column of the lineage file of a model
	 * exported as CSV files.
	 */
	public static enum LINK_TYPE {
		AGGREGATION,
		REFERENCE,
		DATA_LINEAGE,
		CONTROL_LINEAGE
	}

	private final LINK_TYPE linkType;
	private final ProfiledObject source;
	private final ProfiledObject destination;

	protected ProfileLink(LINK_TYPE linkType, ProfiledObject source, ProfiledObject destination) {
		this.linkType = linkType;
		this.source = source;
		this.destination = destination;
	}

	public LINK_TYPE getLinkType() {
		return linkType;
	}

	/**
	 * @return the owner, the referring object or the lineage source; null for the aggregation link
	 *         that reports the root object of a walk.
	 */
	public ProfiledObject getSourceNode() {
		return source;
	}

	/**
	 * @return the owned object, the referred object or the lineage destination.
	 */
	public ProfiledObject getDestinationNode() {
		return destination;
	}

	@Override
	public String toString() {
		return linkType + " " + source + " -> " + destination; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
