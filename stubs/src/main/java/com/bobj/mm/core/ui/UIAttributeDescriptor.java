// Stand-in for com.bobj.mm.core.ui.UIAttributeDescriptor of the metadata management server's SDK,
// which no registry serves.
package com.bobj.mm.core.ui;

/**
 * An attribute an object type shows: its name (the column of the type's table) and the name it is
 * shown under.
 */
public class UIAttributeDescriptor {

	private final String name;
	private final String displayName;

	public UIAttributeDescriptor(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}
}
