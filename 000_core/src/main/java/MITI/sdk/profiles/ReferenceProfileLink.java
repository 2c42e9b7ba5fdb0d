package MITI.sdk.profiles;

/**
 * A link from an object to an object it names, e.g. a column to its data type or a package to its
 * super package; the profile link tells which (its role name).
 */
public class ReferenceProfileLink extends ProfileLink {

	private final MIRProfileLink profileLink;

	public ReferenceProfileLink(ProfiledObject source, ProfiledObject destination, MIRProfileLink profileLink) {
		super(LINK_TYPE.REFERENCE, source, destination);
		this.profileLink = profileLink;
	}

	public MIRProfileLink getProfileLink() {
		return profileLink;
	}
}
