package MITI;

/**
 * Checked exception raised by the bridges, the model and the executable when an operation cannot
 * be completed. The message is meant for the user; the cause, when present, keeps the original
 * failure.
 */
public class MIRException extends Exception {

	private static final long serialVersionUID = 1L;

	public MIRException(String message) {
		super(message);
	}

	public MIRException(String message, Throwable cause) {
		super(message, cause);
	}

	public MIRException(Throwable cause) {
		super(cause != null ? cause.getMessage() : null, cause);
	}
}
