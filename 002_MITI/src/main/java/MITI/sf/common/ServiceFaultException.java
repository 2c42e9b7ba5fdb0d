/*
 * Checked exception with a message and an optional cause, declared by service provider calls.
 */
package MITI.sf.common;

public class ServiceFaultException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceFaultException(String message) {
		super(message);
	}

	public ServiceFaultException(String message, Throwable cause) {
		super(message, cause);
	}
}
