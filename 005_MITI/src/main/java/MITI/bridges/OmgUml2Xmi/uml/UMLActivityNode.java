/*
 * Contract for a node in an activity: its owning activity, the groups that hold it, its incoming
 * and outgoing edges and the nodes it redefines.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

public interface UMLActivityNode extends UMLRedefinableElement {

	UMLActivity getActivity();
	void setActivity(UMLActivity value);
	
	Collection<UMLActivityGroup> getInGroup();
	void	addInGroup(UMLActivityGroup value);
	
	Collection<UMLActivityEdge> getOutgoing();
	void	addOutgoing(UMLActivityEdge value);
	
	Collection<UMLActivityEdge> getIncoming();
	void	addIncoming(UMLActivityEdge value);
	
	/**
	 * Redefinition here links node to node, in the same way that getRedefinedEdge links edge to
	 * edge.
	 */
	Collection<UMLActivityNode> getRedefinedNode();
	void	addRedefinedNode(UMLActivityNode value);
	
	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTIVITYNODE;
	}
	
}
