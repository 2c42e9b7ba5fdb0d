package MITI.bridges.bo.mm.common;

/**
 * The version of an MIMB installation, as its jars' manifests give it.
 */
public class MitiVersionInfo {

	private final String mitiVersion;

	public MitiVersionInfo(String mitiVersion) {
		this.mitiVersion = mitiVersion;
	}

	public String getMitiVersion() {
		return mitiVersion;
	}
}
