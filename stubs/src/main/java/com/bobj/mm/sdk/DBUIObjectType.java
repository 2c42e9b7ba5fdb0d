// Stand-in for com.bobj.mm.sdk.DBUIObjectType of the metadata management server's SDK, which no
// registry serves. Only the constructor that 017_mm uses is here.
package com.bobj.mm.sdk;

/**
 * An object type of the repository as the user interface shows it, known by its name.
 */
public class DBUIObjectType {

	private final String name;

	protected DBUIObjectType(String name) {
		this.name = name;
	}
}
