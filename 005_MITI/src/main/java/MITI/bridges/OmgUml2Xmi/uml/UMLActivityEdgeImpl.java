/*
 * Plain holder for an activity edge's links, each set or appended by the caller; nothing here
 * keeps the opposite side in step. Being abstract, it is extended by concrete edge kinds that
 * supply their own type.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public abstract class UMLActivityEdgeImpl extends UMLRedefinableElementImpl implements UMLActivityEdge {

	private UMLActivity							activity;
	private UMLActivityNode						source;
	private UMLActivityNode						target;
	/**
	 * Created empty for each instance, so getInGroup never returns null.
	 */
	private Collection<UMLActivityGroup>		inGroup = new ArrayList<>();
	private Collection<UMLActivityEdge>			redefinedEdge = new ArrayList<>();
	
	
	@Override
	public UMLActivity getActivity() {
		return this.activity;
	}
	
	@Override
	public void setActivity(UMLActivity value) {
		this.activity = value;
	}
	
	@Override
	public UMLActivityNode getSource() {
		return this.source;
	}
	
	@Override
	public void setSource(UMLActivityNode value) {
		// Only stores the node and leaves that node's outgoing list unchanged, so both ends must
		// be set separately.
		this.source = value;
	}
	
	@Override
	public UMLActivityNode getTarget() {
		return this.target;
	}
	
	@Override
	public void setTarget(UMLActivityNode value) {
		// Likewise leaves the target node's incoming list untouched.
		this.target = value;
	}
	
	@Override
	public Collection<UMLActivityGroup> getInGroup() {
		return this.inGroup;
	}
	
	@Override
	public void addInGroup(UMLActivityGroup value) {
		this.inGroup.add(value);
	}

	@Override
	public Collection<UMLActivityEdge> getRedefinedEdge() {
		return this.redefinedEdge;
	}
	
	@Override
	public void addRedefinedEdge(UMLActivityEdge value) {
		this.redefinedEdge.add(value);
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Matches only ACTIVITYEDGE; a subclass that does not override this reports the base type.
		return (UMLActivityEdge.getUMLElementType() == type);
	}
	
}
