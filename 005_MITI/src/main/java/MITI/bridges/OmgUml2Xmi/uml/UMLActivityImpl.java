/*
 * Concrete activity that keeps its nodes, edges and groups in lists, plus a read-only flag. Adding
 * an element here does not set that element's activity field, so both links must be set
 * separately.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

public class UMLActivityImpl extends UMLBehaviorImpl implements UMLActivity {

	private Collection<UMLActivityNode>		node = new ArrayList<>();
	private Collection<UMLActivityGroup>	group = new ArrayList<>();
	/**
	 * Stays false until setIsReadOnly is called.
	 */
	private boolean							isReadOnly;
	private Collection<UMLActivityEdge>		edge = new ArrayList<>();
	
	@Override
	public Collection<UMLActivityNode> getNode() {
		// Returns the live list rather than a copy, so callers can change it directly.
		return this.node;
	}
	
	@Override
	public void addNode(UMLActivityNode value) {
		this.node.add(value);
	}
	
	@Override
	public Collection<UMLActivityGroup> getGroup() {
		return this.group;
	}
	
	@Override
	public void addGroup(UMLActivityGroup value) {
		this.group.add(value);
	}
	
	@Override
	public boolean getIsReadOnly() {
		return this.isReadOnly;
	}
	
	@Override
	public void setIsReadOnly(boolean value) {
		this.isReadOnly = value;
	}
	
	@Override
	public Collection<UMLActivityEdge> getEdge() {
		return this.edge;
	}
	
	@Override
	public void addEdge(UMLActivityEdge value) {
		this.edge.add(value);
	}
	
	@Override
	public boolean isInstanceof(UMLElementType type) {
		// Only the ACTIVITY type matches, not BEHAVIOR.
		return (UMLActivity.getUMLElementType() == type);
	}
	
}
