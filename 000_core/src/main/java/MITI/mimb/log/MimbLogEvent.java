package MITI.mimb.log;

/**
 * One message of a driver run's log: its level and its text.
 */
public class MimbLogEvent {

	private final MimbLogLevel level;
	private final String text;

	public MimbLogEvent(MimbLogLevel level, String text) {
		this.level = level;
		this.text = text;
	}

	public MimbLogLevel getLevel() {
		return level;
	}

	public String getText() {
		return text;
	}
}
