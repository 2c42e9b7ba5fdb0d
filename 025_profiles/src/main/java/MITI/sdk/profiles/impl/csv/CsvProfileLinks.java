package MITI.sdk.profiles.impl.csv;

import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.ProfileLink;

/**
 * The links of the profile of a model exported as CSV files, as the rows of its files name them:
 * by the entities at their ends, and for references by the destination's entity name and role.
 */
public class CsvProfileLinks {

	private final MIRProfile profile;

	public CsvProfileLinks(MIRProfile profile) {
		this.profile = profile;
	}

	/**
	 * @return the entity of that name in the profile, or null.
	 */
	public MIRProfileEntity getEntity(String name) {
		return (name != null) ? profile.getProfileEntity(name) : null;
	}

	/**
	 * @return the link of that type from the start entity to the finish entity, or null. The start
	 *         may be an entity of another profile (a content holding the model).
	 */
	public MIRProfileLink getLink(MIRProfileEntity start, MIRProfileEntity finish, ProfileLink.LINK_TYPE type) {
		if (start != null)
			for (MIRProfileLink link : start.getProfileLinks())
				if (link.getLinkType() == type && link.getFinishEntity() == finish)
					return link;
		return null;
	}

	/**
	 * @return the reference of that role from the start entity to the entity of that name, or null.
	 */
	public MIRProfileLink getReference(MIRProfileEntity start, String finish, String role) {
		for (MIRProfileLink link : start.getProfileLinks())
			if (link.getLinkType() == ProfileLink.LINK_TYPE.REFERENCE && link.getFinishEntity().getName().equals(finish) && link.getRoleName().equals(role))
				return link;
		return null;
	}
}
