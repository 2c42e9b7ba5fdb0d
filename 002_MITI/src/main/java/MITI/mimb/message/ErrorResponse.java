/*
 * Adds a failed call's MimbError to the base Response message, written and read after the base
 * part.
 */
package MITI.mimb.message;

import MITI.mimb.driver.MimbError;

import org.w3c.dom.Element;

/**
 * Tells that a service call failed: &lt;ErrorResponse&gt;&lt;MimbError .../&gt;&lt;/ErrorResponse&gt;.
 */
public class ErrorResponse extends Response {

	private MimbError error;

	public void setError(MimbError error) {
		this.error = error;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		// Null when read found no MimbError child; then none is written.
		if (error != null) {
			error.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		error = MimbError.read(root);
	}
}
