package MITI.providers.mimb;

import MITI.util.log.LogEvent;
import MITI.util.log.XmlLogEventHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

/**
 * The log file of a MIMB session: the run's messages, one XML Message element a line, as
 * XmlLogEventHandler writes them.
 */
public class MimbLogFile extends File {

	private static final long serialVersionUID = 1L;

	public MimbLogFile(File dir, String name) {
		super(dir, name);
	}

	public File getFile() {
		return this;
	}

	/**
	 * Appends events to the log, whatever their level. A log that cannot be written is left as it is.
	 */
	public synchronized void printLogLines(Collection<LogEvent> events) {
		try (FileOutputStream os = new FileOutputStream(this, true)) {
			XmlLogEventHandler handler = new XmlLogEventHandler(os);
			for (LogEvent event : events) {
				handler.log(event);
			}
			handler.close();
		} catch (IOException e) {
			// the log cannot be written
		}
	}
}
