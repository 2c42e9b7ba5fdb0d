/*
 * Abstract base that stores a node's links to its activity, groups, edges and redefined nodes.
 * Each list starts empty for each instance and grows only by appending, with no checks for
 * duplicates or nulls. None of the add methods touch the other object, so an edge appended to
 * outgoing keeps whatever source it already had.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public abstract class UMLActivityNodeImpl extends UMLRedefinableElementImpl implements UMLActivityNode {

	private UMLActivity						activity;
	private Collection<UMLActivityGroup>	inGroup = new ArrayList<>();
	private Collection<UMLActivityEdge>		outgoing = new ArrayList<>();
	private Collection<UMLActivityEdge>		incoming = new ArrayList<>();
	private Collection<UMLActivityNode>		redefinedNode = new ArrayList<>();
	
	@Override
	public UMLActivity getActivity() {
		return this.activity;
	}
	
	@Override
	public void setActivity(UMLActivity value) {
		this.activity = value;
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
	public Collection<UMLActivityEdge> getOutgoing() {
		// Returns the backing list itself, not a copy.
		return this.outgoing;
	}
	
	@Override
	public void addOutgoing(UMLActivityEdge value) {
		this.outgoing.add(value);
	}
	
	@Override
	public Collection<UMLActivityEdge> getIncoming() {
		return this.incoming;
	}

	@Override
	public void addIncoming(UMLActivityEdge value) {
		// Does not set the edge's target; that link is stored on the edge.
		this.incoming.add(value);
	}
	
	@Override
	public Collection<UMLActivityNode> getRedefinedNode() {
		return this.redefinedNode;
	}

	@Override
	public void addRedefinedNode(UMLActivityNode value) {
		this.redefinedNode.add(value);
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Exact match on ACTIVITYNODE; UMLActionImpl, for one, overrides this to report ACTION
		// instead.
		return (UMLActivityNode.getUMLElementType() == type);
	}
	
}
