package MITI.util.config;

import java.util.EnumMap;
import java.util.Map;

/**
 * Debugging switches. Each flag starts from its environment variable (MITI_DEBUG_ followed by the
 * flag name, set to "true"), can be changed at run time, and is handed on to child processes.
 */
public class MitiDebug {

	public static enum Flag {
		/** Run the native bridges from the _Debug directory beside the home. */
		CPP_DEBUG_DIR,
		/** Native bridges wait for a debugger. */
		CPP_DEBUG_STOP,
		/** Java bridges wait for a debugger. */
		JAVA_DEBUG_STOP,
		/** Keep the temporary files of a run. */
		KEEP_TEMP_FILES;

		public String getVariable() {
			return "MITI_DEBUG_" + name(); //$NON-NLS-1$
		}
	}

	private static final Map<Flag, Boolean> flags = new EnumMap<>(Flag.class);

	static {
		for (Flag flag : Flag.values()) {
			flags.put(flag, Boolean.parseBoolean(System.getenv(flag.getVariable())));
		}
	}

	public static synchronized boolean getFlag(Flag flag) {
		return flags.get(flag);
	}

	public static synchronized void setFlag(Flag flag, boolean value) {
		flags.put(flag, value);
	}

	/**
	 * Writes the flags that are set into the environment of a child process.
	 * @param env the child's environment.
	 */
	public static synchronized void setFlags(Map<String, String> env) {
		for (Map.Entry<Flag, Boolean> e : flags.entrySet()) {
			if (e.getValue()) {
				env.put(e.getKey().getVariable(), "true"); //$NON-NLS-1$
			}
		}
	}
}
