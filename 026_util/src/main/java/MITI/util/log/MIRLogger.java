package MITI.util.log;

import MITI.util.text.MessageLiteral.MessageLevel;
import MITI.util.thread.ThreadVariable;

import java.util.ArrayList;
import java.util.Collection;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class MIRLogger {

	/**
	 * Thread-specific variable.
	 */
	private static ThreadVariable<MIRLogger> loggers = new ThreadVariable<MIRLogger>() {
		@Override
		protected synchronized MIRLogger initialValue() {
			// Runs once per thread that has no logger set yet. It falls back to the first logger
			// created by init(), or to standard output before any init() call.
			return (DEFAULT_LOGGER != null) ? DEFAULT_LOGGER : STD_OUT;
		}
	};
	
    public static void setLogger(MIRLogger logger) {
    	loggers.set(logger);
    }
    
    /**
     * Returns the current thread's logger. Other threads keep their own.
     */
    public static MIRLogger getLogger() {
        return loggers.get();
    }
    
	public static void clear() {
		loggers.remove();
	}
	
    /**
     * Default standard output logger.
     */
	private static MIRLogger STD_OUT = new MIRLogger(PrintStreamLogEventHandler.STD_OUT);
	
	/**
	 * Default thread logger, initially set to the first logger that was created.
	 */
	private static volatile MIRLogger DEFAULT_LOGGER = null;
	
	/**
	 * Returns a logger that doesn't do anything.
	 * 
	 * @return the null-logger.
	 */
	public static MIRLogger getNullLogger() {
		// A new instance with no handlers each time, so log() does nothing.
		return new MIRLogger();
	}
	
	/**
	 * Return and initialize a new logger with the given list of event handlers.
	 * 
	 * Example usage BufferedLogEventHandler:
	 * 
	 * MIRLogger.init(new BufferedLogEventHandler(new PrintStreamLogEventHandler(System.out, true) {
	 * 			..public String getMessage(MessageLiteral message) { ...}  // optionally override messages.
	 *		..public boolean isValid(MessageLiteral message, int level) {...} // optionally limit to certain message types 
	 * }));
	 * 
	 * @param handlers   the handlers.    
	 * @return the logger.
	 */
    public static MIRLogger init(LogEventHandler... handlers) {
    	MIRLogger logger = new MIRLogger(handlers);
    	// Only the first init() sets the default for threads that never set a logger. Later calls
    	// change only the calling thread.
    	synchronized (MIRLogger.class) {
    		if (DEFAULT_LOGGER == null) {
    			DEFAULT_LOGGER = logger;
    		}
    	}
    	setLogger(logger);
        return logger;
    }
    
	public static final String ENV_MIR_LOG_LEVEL = "MIR_LOG_LEVEL";
	/**
	 * Read once, when the class loads. Later changes to the environment are ignored; use
	 * setGlobalLevel() instead.
	 */
	private static MessageLevel globalLevel = getEnvGlobalLogLevel();
	
	/**
	 * Return logging level from MIR_LOG_LEVEL environment. Example: export MIR_LOG_LEVEL=INFO
	 * @return   the level.
	 */
	private static MessageLevel getEnvGlobalLogLevel() {
		String str = null;
		// The JNDI entry takes precedence. A NamingException, for example when no naming context
		// exists, falls through to the environment variable.
		try {
			InitialContext ic = new InitialContext();
			str = (String) ic.lookup("java:comp/env/miti.log.level");
		} catch (NamingException e) {
			// missing
		}
		if (str == null || str.isEmpty()) {
			str = System.getenv(ENV_MIR_LOG_LEVEL);
		}
		int num;
		try {
			// Accepts a number or a level name. Integer.parseInt throws NumberFormatException on
			// null too, so an unset value is also looked up by name.
			num = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			num = MessageLevel.getId(str);
		}
		MessageLevel level = MessageLevel.getById(num);
		// An unknown level or NONE falls back to INFO.
		if (level == null || level == MessageLevel.NONE) {
			level = MessageLevel.INFO;
		}
		return level;
	}
	
	private ArrayList<LogEventHandler> handlers;
    private MessageLevel localLevel;
    
    protected MIRLogger(LogEventHandler... handlers) {
    	this.handlers = new ArrayList<LogEventHandler>();
    	// Filter out any null handlers passed in:
    	if (handlers != null) {
    		for (LogEventHandler handler : handlers) {
    			if (handler != null) {
    				this.handlers.add(handler);
    			}
    		}
    	}
    }
    
    public synchronized void log(LogEvent event) {
    	for (LogEventHandler handler : handlers) {
    		// Each handler receives the thread's effective level and does its own filtering.
    		handler.log(event, getLevel());
    	}
    }

    public synchronized Collection<LogEvent> getEvents() {
    	// Only the first buffered handler is read. Returns null when no handler buffers events.
    	for (LogEventHandler handler : handlers) {
    		if (handler instanceof BufferedLogEventHandler) {
    			return ((BufferedLogEventHandler) handler).getEvents();
    		}
    	}
    	return null;
    }
    
    public static boolean isDebug() {
    	return getLogger().getLevel() >= 6;
    }
    
    public static int getGlobalLevel() {
    	return globalLevel.ordinal();
    }
    
    public static void setGlobalLevel(int level) {
    	MessageLevel mlevel = MessageLevel.getById(level);
    	if (mlevel != null) {
    		globalLevel = mlevel;
    	}
    }
    
    public int getLocalLevel() {
    	// Returns -1 when no local level is set; getLevel() then uses the global level.
    	return (localLevel != null) ? localLevel.ordinal() : -1;
    }
    
    public void setLocalLevel(int level) {
    	// An id that getById() does not know clears the local level, so the global level applies
    	// again.
    	localLevel = MessageLevel.getById(level);
    }
    
    public int getLevel() {
    	return (localLevel != null) ? localLevel.ordinal() : globalLevel.ordinal();
    }
}
