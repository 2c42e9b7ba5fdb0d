package MITI.sdk.profiles;

/**
 * A link a profile allows between the objects of two entities: aggregation (the start entity owns
 * the finish entity), reference (a start object names finish objects through the model field the
 * link gives) or lineage. A reference has a role name, e.g. "Super".
 */
public class MIRProfileLink {

	private final ProfileLink.LINK_TYPE linkType;
	private final MIRProfileEntity startEntity;
	private final MIRProfileEntity finishEntity;
	private final String roleName;
	private final String field;

	MIRProfileLink(ProfileLink.LINK_TYPE linkType, MIRProfileEntity startEntity, MIRProfileEntity finishEntity,
			String roleName, String field) {
		this.linkType = linkType;
		this.startEntity = startEntity;
		this.finishEntity = finishEntity;
		this.roleName = roleName;
		this.field = field;
	}

	public ProfileLink.LINK_TYPE getLinkType() {
		return linkType;
	}

	public MIRProfileEntity getStartEntity() {
		return startEntity;
	}

	public MIRProfileEntity getFinishEntity() {
		return finishEntity;
	}

	/**
	 * @return the role of a reference, "" when the link has none.
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * @return the model field of a start object that holds the objects a reference names.
	 */
	public String getField() {
		return field;
	}
}
