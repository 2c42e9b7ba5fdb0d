// Stand-in for com.bobj.mm.sdk.SDKException of the metadata management server's SDK, which no
// registry serves.
package com.bobj.mm.sdk;

/**
 * An error of the SDK.
 */
public class SDKException extends Exception {

	private static final long serialVersionUID = 1L;

	public SDKException(String message) {
		super(message);
	}
}
