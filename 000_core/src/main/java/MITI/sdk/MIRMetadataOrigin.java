package MITI.sdk;

/**
 * Where a model comes from: the bridge that made it, the format and encoding it read, the source
 * (a file, a server), the name and version of the tool, and the profile of the model's objects.
 */
public class MIRMetadataOrigin extends MIRObject {

	MIRModel model;
	private String bridgeName;
	private String formatName;
	private String encoding;
	private String source;
	private String toolName;
	private String toolVersion;
	private int profileId;

	@Override
	public short getElementType() {
		return 1017;
	}

	@Override
	public MIRObject getParent() {
		return model;
	}

	public MIRModel getModel() {
		return model;
	}

	/**
	 * @return the bridge that made the model, as "&lt;bridge class&gt;; JAR &lt;jar&gt;".
	 */
	public String getBridgeName() {
		return text(bridgeName);
	}

	public void setBridgeName(String bridgeName) {
		this.bridgeName = bridgeName;
	}

	public void setFormatName(String formatName) {
		this.formatName = formatName;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the name of the tool the model was read from, "" when not known.
	 */
	public String getToolName() {
		return text(toolName);
	}

	public void setToolName(String toolName) {
		this.toolName = toolName;
	}

	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}
}
