package MITI.sdk;

/**
 * An object of a model or of a directory structure.
 */
public abstract class MIRElement extends MIRObject {
}
