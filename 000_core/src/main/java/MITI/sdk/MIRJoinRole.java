package MITI.sdk;

/**
 * A side of a join. It belongs to the join.
 */
public class MIRJoinRole extends MIRModelObject {

	MIRJoin join;

	@Override
	public short getElementType() {
		return 1063;
	}

	@Override
	public MIRObject getParent() {
		return join;
	}

	/**
	 * @return false, changing nothing, when the role already belongs to a join.
	 */
	public boolean addJoin(MIRJoin value) {
		if (value == null || join != null)
			return false;
		join = value;
		value.joinRoles.add(this);
		return true;
	}
}
