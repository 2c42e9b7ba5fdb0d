package MITI.bridges.OmgUml2Xmi.Import;

/**
 * One open XML element on the SAX handler's tag stack. It remembers the handler chosen at the
 * start tag, so the end tag runs the end action of that same handler; the handler stays null for
 * skipped and unknown elements.
 */
class Tag {

	private TagHandler handler;

	TagHandler getHandler() {
		return this.handler;
	}

	void setHandler(TagHandler handler) {
		this.handler = handler;
	}
}
