package MITI.bridges.OmgUml2Xmi.Common.xmi;

import MITI.bridges.OmgUml2Xmi.uml.UMLElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The xmi:XMI container of an XMI file: its documentation entries and its top-level content (the
 * UML model), both in document order.
 */
public class XMI {

	private List<XMIDocumentation> documentations = new ArrayList<XMIDocumentation>();
	private List<UMLElement> contents = new ArrayList<UMLElement>();

	public void addDocumentation(XMIDocumentation documentation) {
		this.documentations.add(documentation);
	}

	/**
	 * Returns the stored list itself, in document order; the first entry is the one that counts.
	 */
	public List<XMIDocumentation> getDocumentations() {
		return this.documentations;
	}

	public void addContent(UMLElement content) {
		this.contents.add(content);
	}

	public List<UMLElement> getContents() {
		return this.contents;
	}
}
