package MITI.mimb.executable;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeLoader;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.mimb.executable.debug.TroubleshootingPackage;
import MITI.mimb.executable.oem.OEMCode;
import MITI.util.log.MIRLogger;

/**
 * MimbEnv is a container class for shared objects.  It also loads "late binding" objects on first use
 * in order to avoid delaying startup for unneeded info.
 *
 */
public class MimbEnv {

  /**
   * Setup, logger and OEM code are fixed at construction. Model bridges and the bridge loader are
   * created on first request. The troubleshooting package stays null until set.
   */
  private MIRSetup       setup;
  private MIRLogger      logger;
  private OEMCode        oemCode;
  private MIRModelBridges modelBridges;
  private BridgeLoader   bridgeLoader;
  private TroubleshootingPackage tsPackage;

  /**
   * Constructor
   *
   * @param setup
   * @param logger
   * @param oemCode
   */
  public MimbEnv(MIRSetup setup, MIRLogger logger, OEMCode oemCode) {
    this.setup = setup;
    this.logger = logger;
    this.oemCode = oemCode;
  }

  /**
   * Retrieves MIRSetup object
   *
   * @return
   */
  public MIRSetup getSetup() {
    return setup;
  }

  /**
   * Retrieves MIRLogger object
   *
   * @return
   */
  public MIRLogger getLogger() {
    return logger;
  }

  /**
   * Retrieves OEMCode
   *
   * @return
   */
  public OEMCode getOemCode() {
    return oemCode;
  }

  /**
   * Retrieves MIRModelBridges object
   *
   * @return
   * @throws MIRException
   */
  public MIRModelBridges getModelBridges() throws MIRException {
    // "late binding" initialization
    if (modelBridges == null) {
      // Loaded on the first call and reused afterwards. A failed load throws and leaves the field
      // null, so the next call tries again.
      modelBridges = MIRModelBridges.load(setup.getHomeDirectory());
    }
    return modelBridges;
  }

  /**
   * Retrieves BridgeLoader object
   *
   * @return
   */
  public BridgeLoader getBridgeLoader() {
    // "late binding" initialization
    if (bridgeLoader == null) {
      bridgeLoader = new BridgeLoader(setup.getJavaDirectory());
    }
    return bridgeLoader;
  }

  /**
   * Returns a reference to the currently active TroubleshootingPackage builder object
   *
   * @return
   */
  public TroubleshootingPackage getTroubleshootingPackage() {
    // May be null when no troubleshooting package is active. BridgeAction checks for null before
    // using it.
    return tsPackage;
  }

  /**
   * Sets reference to TroubleshootingPackage object
   *
   * @param tsPackage
   */
  public void setTroubleshootingPackage(TroubleshootingPackage tsPackage) {
    this.tsPackage = tsPackage;
  }

}
