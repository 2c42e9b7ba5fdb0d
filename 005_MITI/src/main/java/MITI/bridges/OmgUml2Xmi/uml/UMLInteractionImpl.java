/*
 * Holds an interaction's lifelines, messages, fragments and actions in four separate ordered
 * lists, each starting empty and returned live by its getter.
 */
package MITI.bridges.OmgUml2Xmi.uml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Concrete implementation of {@link UMLInteraction}.
 */
public class UMLInteractionImpl extends UMLBehaviorImpl implements UMLInteraction {

	/**
	 * addLifeline appends only here and does not set the lifeline's interaction field, so both
	 * links are made by separate calls.
	 */
	private Collection<UMLLifeline> lifeline = new ArrayList<UMLLifeline>();
	private Collection<UMLMessage> message = new ArrayList<UMLMessage>();
	/**
	 * Fragments added here keep their enclosingInteraction unchanged; edits through the collection
	 * from getFragment change this interaction directly.
	 */
	private Collection<UMLInteractionFragment> fragment = new ArrayList<UMLInteractionFragment>();
	private Collection<UMLAction> action = new ArrayList<UMLAction>();

	@Override
	public Collection<UMLLifeline> getLifeline() { return this.lifeline; }
	@Override
	public void addLifeline(UMLLifeline value) { this.lifeline.add(value); }

	@Override
	public Collection<UMLMessage> getMessage() { return this.message; }
	@Override
	public void addMessage(UMLMessage value) { this.message.add(value); }

	@Override
	public Collection<UMLInteractionFragment> getFragment() { return this.fragment; }
	@Override
	public void addFragment(UMLInteractionFragment value) { this.fragment.add(value); }

	@Override
	public Collection<UMLAction> getAction() { return this.action; }
	@Override
	public void addAction(UMLAction value) { this.action.add(value); }

	@Override
	public boolean isInstanceof(UMLElementType type) {
		return (UMLInteraction.getUMLElementType() == type);
	}
}
