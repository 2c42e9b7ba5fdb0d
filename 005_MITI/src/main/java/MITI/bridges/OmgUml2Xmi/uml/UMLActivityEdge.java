/*
 * Contract for an edge in an activity: its owning activity, source and target nodes, the groups it
 * lies in and the edges it redefines.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

public interface UMLActivityEdge extends UMLRedefinableElement {

	UMLActivity getActivity();
	void setActivity(UMLActivity value);
	
	UMLActivityNode getSource();
	void setSource(UMLActivityNode value);
	
	UMLActivityNode getTarget();
	void setTarget(UMLActivityNode value);
	
	Collection<UMLActivityGroup> getInGroup();
	void	addInGroup(UMLActivityGroup value);
	
	Collection<UMLActivityEdge> getRedefinedEdge();
	void addRedefinedEdge(UMLActivityEdge value);
	
	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		// Static interface methods are not inherited, so each implementation calls this through
		// this interface's own name.
		return UMLElementType.ACTIVITYEDGE;
	}
	
}
