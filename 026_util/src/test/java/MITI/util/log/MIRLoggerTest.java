/*
 * Checks that a message logged through a UTL literal reaches a handler wrapped in
 * BufferedLogEventHandler, and how the logger's local level filters it. The lambda handler is
 * given each event along with the current level and keeps it only when the event's level is at or
 * below that level. The logger's own event list is checked to grow in step with the handler.
 */
package MITI.util.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.text.UTL;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MIRLoggerTest {

	@AfterEach
	void clear() {
		// The logger is shared static state, so it is reset after each test to keep levels and
		// events from leaking into the next one.
		MIRLogger.clear();
	}

	@Test
	void messageReachesHandlersAndLevelFilters() {
		List<LogEvent> seen = new ArrayList<>();
		BufferedLogEventHandler buffer = new BufferedLogEventHandler((event, level) -> {
			if (event.getLevel() <= level) {
				seen.add(event);
			}
		});
		MIRLogger logger = MIRLogger.init(buffer);
		logger.setLocalLevel(MessageLevel.ERROR.ordinal());

		UTL.ERR_LOAD_YAML.log("conf/a.yaml");
		assertEquals(1, seen.size());
		LogEvent event = seen.get(0);
		// A literal without a code yields an empty code string, not null.
		assertEquals("", event.getCode());
		assertEquals(MessageLevel.ERROR.ordinal(), event.getLevel());
		assertTrue(event.getText().contains("conf/a.yaml"), event.getText());
		assertEquals(1, logger.getEvents().size());

		// below the ERROR level nothing passes
		logger.setLocalLevel(MessageLevel.FATAL.ordinal());
		UTL.ERR_LOAD_YAML.log(new RuntimeException("boom"), "conf/b.yaml");
		assertEquals(1, seen.size());
		assertEquals(1, logger.getEvents().size());

		// an unknown level clears the local level, and the global one (INFO at least) applies again
		logger.setLocalLevel(42);
		// 42 matches no MessageLevel, so the local level falls back to -1, meaning unset.
		assertEquals(-1, logger.getLocalLevel());
		UTL.ERR_LOAD_YAML.log(new RuntimeException("boom"), "conf/c.yaml");
		assertEquals(2, seen.size());
		// The exception passed to log is carried in the event's stack trace text.
		assertTrue(seen.get(1).getStackTrace().contains("boom"));
	}
}
