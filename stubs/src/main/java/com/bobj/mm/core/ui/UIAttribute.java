// Stand-in for com.bobj.mm.core.ui.UIAttribute of the metadata management server's SDK, which no
// registry serves. Only the constructor that 017_mm uses is here.
package com.bobj.mm.core.ui;

/**
 * An attribute of a shown object: its descriptor, its label and its value.
 */
public class UIAttribute {

	private final UIAttributeDescriptor descriptor;
	private final String label;
	private final String value;

	public UIAttribute(UIAttributeDescriptor descriptor, String label, String value) {
		this.descriptor = descriptor;
		this.label = label;
		this.value = value;
	}

	public UIAttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public String getLabel() {
		return label;
	}
}
