package MITI.sdk;

/**
 * A package of the model's own design (as opposed to a package seen through a store connection):
 * a design package, a database schema, a file directory.
 */
public abstract class MIRNamespace extends MIRDataPackage {
}
