package MITI.providers.mimb;

import MITI.sf.common.ServiceFaultException;

import java.io.File;
import java.io.IOException;

/**
 * A MIMB session: the directory in which a bridge run works, and the run's log file in it. The
 * directory and the (empty) log file are made when the session is.
 */
public class MimbSession {

	private final String sessionId;
	private final File sessionDir;
	private final MimbLogFile logFile;

	/**
	 * @param logFileName the name of the log file in the session directory.
	 * @throws ServiceFaultException when the directory or the log file cannot be made.
	 */
	public MimbSession(String sessionId, File sessionDir, String logFileName) throws ServiceFaultException {
		this.sessionId = sessionId;
		this.sessionDir = sessionDir;
		this.logFile = new MimbLogFile(sessionDir, logFileName);
		sessionDir.mkdirs();
		try {
			logFile.createNewFile();
		} catch (IOException e) {
			throw new ServiceFaultException(e.getMessage(), e);
		}
	}

	public String getSessionId() {
		return sessionId;
	}

	public File getSessionDir() {
		return sessionDir;
	}

	public MimbLogFile getLogFile() {
		return logFile;
	}
}
