/*
 * Message-only checked exception that ServiceProvider.execute reports without stack trace lines.
 */
package MITI.sf.common;

public class GenericFaultException extends Exception {

	private static final long serialVersionUID = 1L;

	public GenericFaultException(String message) {
		super(message);
	}

}
