package MITI.sdk.profiles;

/**
 * An owner to owned object link. Profilers report the objects of a model depth first, each by the
 * aggregation link from its owner, so an owner is always reported before what it owns.
 */
public class AggregationProfileLink extends ProfileLink {

	private final MIRProfileLink profileLink;
	private final Long sequence;

	/**
	 * @param source the owner, null for the root of a walk.
	 * @param destination the owned object.
	 * @param profileLink the profile link the two objects follow, null when not known.
	 * @param sequence the rank of the destination in the depth-first order of its model (0 for the
	 *            model itself), null when not known.
	 */
	public AggregationProfileLink(ProfiledObject source, ProfiledObject destination, MIRProfileLink profileLink, Long sequence) {
		super(LINK_TYPE.AGGREGATION, source, destination);
		this.profileLink = profileLink;
		this.sequence = sequence;
	}

	public MIRProfileLink getProfileLink() {
		return profileLink;
	}

	/**
	 * @return the rank of the destination in the depth-first order of its model, null when not
	 *         known.
	 */
	public Long getSequence() {
		return sequence;
	}
}
