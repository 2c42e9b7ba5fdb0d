package MITI.mimb.driver;

/**
 * An error of the bridge driver: a request it cannot read, or a driver it cannot reach or start.
 */
public class DriverError extends Exception {

	private static final long serialVersionUID = 1L;

	public DriverError(String message) {
		super(message);
	}

	public DriverError(String message, Throwable cause) {
		super(message, cause);
	}
}
