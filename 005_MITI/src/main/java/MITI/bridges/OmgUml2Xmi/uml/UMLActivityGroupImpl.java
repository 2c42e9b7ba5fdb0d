/*
 * Stores a group's contents and its place in the group tree as plain fields and lists. Parent and
 * child links are separate: addSubgroup does not set the child's superGroup, and setSuperGroup
 * does not add this group to the parent's subgroup list. Both must be set for the tree to read the
 * same from either side.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public abstract class UMLActivityGroupImpl extends UMLElementImpl implements UMLActivityGroup {

	private Collection<UMLActivityNode>		containedNode = new ArrayList<>();
	private UMLActivity 					inActivity;
	private Collection<UMLActivityGroup> 	subgroup = new ArrayList<>();
	private UMLActivityGroup 				superGroup;
	private Collection<UMLActivityEdge> 	containedEdge = new ArrayList<>();
	
	@Override
	public Collection<UMLActivityNode> getContainedNode() {
		return this.containedNode;
	}
	
	@Override
	public void addContainedNode(UMLActivityNode value) {
		// Does not record this group in the node's inGroup list; that link is added on the node's
		// side.
		this.containedNode.add(value);
	}
	
	@Override
	public UMLActivity getInActivity() {
		return this.inActivity;
	}
	
	@Override
	public void setInActivity(UMLActivity value) {
		this.inActivity = value;
	}

	@Override
	public Collection<UMLActivityGroup> getSubgroup() {
		return this.subgroup;
	}
	
	@Override
	public void addSubgroup(UMLActivityGroup value) {
		this.subgroup.add(value);
	}
	
	@Override
	public UMLActivityGroup getSuperGroup() {
		return this.superGroup;
	}
	
	@Override
	public void setSuperGroup(UMLActivityGroup value) {
		this.superGroup = value;
	}
	
	@Override
	public Collection<UMLActivityEdge> getContainedEdge() {
		return this.containedEdge;
	}
	
	@Override
	public void addContainedEdge(UMLActivityEdge value) {
		this.containedEdge.add(value);
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Matches only ACTIVITYGROUP.
		return (UMLActivityGroup.getUMLElementType() == type);
	}
	
}
