package MITI.bridges.OmgUml2Xmi.uml;

import java.util.Collection;

/**
 * Behavior owning the nodes, edges and groups of an activity, plus a read-only flag; tagged
 * ACTIVITY.
 */
public interface UMLActivity extends UMLBehavior {

	Collection<UMLActivityNode> getNode();
	void					addNode(UMLActivityNode value);

	Collection<UMLActivityGroup> getGroup();
	void					addGroup(UMLActivityGroup value);
	
	boolean getIsReadOnly();
	void setIsReadOnly(boolean value);
	
	Collection<UMLActivityEdge> getEdge();
	void					addEdge(UMLActivityEdge value);
	
	/**
	 * Returns the UML Element type.
	 * 
	 * @return the UML Element type, see {@link UMLElementType}.
	 */
	public static UMLElementType getUMLElementType() {
		return UMLElementType.ACTIVITY;
	}
	
}
