package MITI.bridges.mimb;

/**
 * One installed bridge library, in one direction: its id, the name shown to users, whether it is
 * enabled and whether it runs on Windows only, and the classes that run it. The list of installed
 * bridges (MIRModelBridges) holds one instance per bridge and direction, so instances are compared
 * by identity.
 */
public class BridgeLibrary {

	private final String bridgeId;
	private final String displayName;
	private final boolean isEnabled;
	private final boolean isWindowsOnly;
	private final String interfaceClassName;
	private final String bridgeClassName;
	private final String options;

	public BridgeLibrary(String bridgeId, String displayName, boolean isEnabled, boolean isWindowsOnly) {
		this(bridgeId, displayName, isEnabled, isWindowsOnly, null, null, null);
	}

	/**
	 * @param interfaceClassName the class implementing MITI.bridges.javabridgeinterface.BridgeInterface
	 *        for this bridge, null when none.
	 * @param bridgeClassName the bridge class itself (a JavaBridge), for a bridge without an
	 *        interface class of its own, null when none.
	 * @param options the option literals of the parameters of such a bridge class (see
	 *        MITI.bridges.javabridgeinterface.JavaBridgeInterface), null when none.
	 */
	public BridgeLibrary(String bridgeId, String displayName, boolean isEnabled, boolean isWindowsOnly,
			String interfaceClassName, String bridgeClassName, String options) {
		this.bridgeId = bridgeId;
		this.displayName = displayName;
		this.isEnabled = isEnabled;
		this.isWindowsOnly = isWindowsOnly;
		this.interfaceClassName = interfaceClassName;
		this.bridgeClassName = bridgeClassName;
		this.options = options;
	}

	public String getBridgeId() {
		return bridgeId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	/**
	 * @return the fully qualified name of the class implementing
	 *         MITI.bridges.javabridgeinterface.BridgeInterface for this bridge, null when it has none.
	 */
	public String getInterfaceClassName() {
		return interfaceClassName;
	}

	/**
	 * @return the fully qualified name of the bridge class run through a generic interface, for a
	 *         bridge that has no interface class of its own; null when none.
	 */
	public String getBridgeClassName() {
		return bridgeClassName;
	}

	/**
	 * @return the option literals of the parameters of the bridge class run through a generic
	 *         interface (see MITI.bridges.javabridgeinterface.JavaBridgeInterface); null when none.
	 */
	public String getOptions() {
		return options;
	}
}
