package MITI.util.log;

/**
 * A logger that keeps its events in memory instead of printing them; read them with
 * {@link #getEvents()}.
 */
public class BufferedLogger extends MIRLogger {

	private final BufferedLogEventHandler buffer;

	public BufferedLogger() {
		this(new BufferedLogEventHandler());
	}

	private BufferedLogger(BufferedLogEventHandler buffer) {
		super(buffer);
		this.buffer = buffer;
	}

	public void clearEvents() {
		buffer.clearEvents();
	}
}
