package MITI.mimb.executable.actions;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.mimb.executable.MimbEnv;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * Represents a MIMB bridge, to be used for one operation.
 */
public class Bridge implements AutoCloseable {

  private MimbEnv env;
  private String bridgeId;
  private boolean isExport;
  private String displayName;
  private BridgeInterface bridgeInterface;
  private BridgeSpecificationLiteral spec;

  /**
   * Private constructor
   *
   * @param env
   * @param bridgeId
   * @param isExport
   * @param displayName
   * @param bridgeInterface
   */
  private Bridge(MimbEnv env, String bridgeId, boolean isExport, String displayName, BridgeInterface bridgeInterface) {
    this.env = env;
    this.bridgeId = bridgeId;
    this.isExport = isExport;
    this.displayName = displayName;
    this.bridgeInterface = bridgeInterface;
  }

  /**
   * Loads the bridge.
   *
   * @param env
   * @param bridgeId
   * @param isExport
   * @param displayName name of bridge to display (optional)
   * @return a Bridge, or null if not found
   * @throws MIRException if an error occurs while attempting to load the bridge
   */
  public static Bridge load(MimbEnv env, String bridgeId, boolean isExport, String displayName) throws MIRException {
    // Returns null without touching the bridge loader when no library exists for this ID and
    // direction.
    BridgeLibrary lib = env.getModelBridges().loadBridgeLibrary(bridgeId, isExport);
    // displayName must be non-null. An empty name falls back to the library's display name.
    return (lib != null)
      ? new Bridge(
      env,
      bridgeId, isExport,
      (displayName.isEmpty() ? lib.getDisplayName() : displayName),
      env.getBridgeLoader().loadBridge(bridgeId, isExport))
      : null;
  }

  /**
   * @return the bridge ID
   */
  public String getBridgeId() {
    return bridgeId;
  }

  /**
   * @return the isExport value
   */
  public boolean isExport() {
    return isExport;
  }

  /**
   * @return display name
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return BridgeInterface of this bridge
   */
  public BridgeInterface getInterface() {
    return bridgeInterface;
  }

  /**
   * @return specification literal for this bridge
   */
  public BridgeSpecificationLiteral getBridgeSpecs() {
    if (spec == null) {
      // Fetched on first use and cached for the life of this object.
      spec = MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, isExport);
    }
    return spec;
  }

  @Override
  public void close() {
    // if we have a bridge interface, unload it
    if (bridgeInterface != null) {
      // Unloads through the same environment's loader that loaded the interface. Use Bridge in
      // try-with-resources so this runs.
      env.getBridgeLoader().unloadBridge(bridgeInterface);
    }
  }

}
