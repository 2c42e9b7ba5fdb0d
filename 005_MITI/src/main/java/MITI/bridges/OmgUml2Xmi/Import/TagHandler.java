package MITI.bridges.OmgUml2Xmi.Import;

import MITI.bridges.OmgUml2Xmi.uml.UMLElementType;

/**
 * One entry of the SAX handler's tables: the tag (or xmi:type) it serves, the names of the start
 * and end actions (or one of the THV_ markers) and, for a link handler, the type of the element
 * that owns the feature. The action names are mutable: the model start action turns a no-op end
 * into a pop.
 */
class TagHandler {

	final String name;
	String tagStartHandler;
	String tagEndHandler;
	/**
	 * Owner type for a link handler; null for type and other handlers.
	 */
	final UMLElementType parentElementType;

	TagHandler(String name, String tagStartHandler, String tagEndHandler, UMLElementType parentElementType) {
		this.name = name;
		this.tagStartHandler = tagStartHandler;
		this.tagEndHandler = tagEndHandler;
		this.parentElementType = parentElementType;
	}
}
