/*
 * Contract for a group in an activity: the nodes and edges it contains, the activity it sits in,
 * and a tree of subgroups under a parent group.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

public interface UMLActivityGroup extends UMLElement {

	Collection<UMLActivityNode> getContainedNode();
	void	addContainedNode(UMLActivityNode value);
	
	UMLActivity getInActivity();
	void	setInActivity(UMLActivity value);
	
	Collection<UMLActivityGroup> getSubgroup();
	void	addSubgroup(UMLActivityGroup value);
	
	/**
	 * A single parent reference, while getSubgroup holds any number of children.
	 */
	UMLActivityGroup getSuperGroup();
	void	setSuperGroup(UMLActivityGroup value);
	
	Collection<UMLActivityEdge> getContainedEdge();
	void	addContainedEdge(UMLActivityEdge value);
	
	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTIVITYGROUP;
	}
	
}
