package MITI.sdk;

/**
 * A package standing for a system the model is connected to (see MIRStoreConnection).
 */
public abstract class MIRSystemPackage extends MIRDataPackage {
}
