package MITI.bridges.javabridge;

import MITI.sdk.MIRMetadataOrigin;

/**
 * Base of the bridge classes that JavaBridgeExec runs. A bridge class implements the interfaces of
 * what it does (ModelImport, MultiModelImport, DualModelImport, ModelExport, MultiModelExport,
 * ModelTest, Browse) and has a constructor without arguments.
 */
public abstract class JavaBridge {

	private String bridgeName = getClass().getSimpleName();

	/**
	 * @param jarName the jar the bridge runs from, without ".jar"; null or empty for none.
	 */
	public void setJarName(String jarName) {
		bridgeName = getClass().getSimpleName() + (jarName != null && !jarName.isEmpty() ? "; JAR " + jarName : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return a new origin naming this bridge, as "&lt;bridge class&gt;; JAR &lt;jar&gt;", for the
	 *         model it makes.
	 */
	public MIRMetadataOrigin generateMetadataOrigin() {
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setBridgeName(bridgeName);
		return origin;
	}
}
