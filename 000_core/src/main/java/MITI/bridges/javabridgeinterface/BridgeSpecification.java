package MITI.bridges.javabridgeinterface;

/**
 * What a bridge tells of itself and of the tool it works with: the tool's vendor, name, version
 * and web site, the formats it reads or writes, the kind of metadata, the bridge's version and
 * description.
 */
public class BridgeSpecification {

	private final String productWeb;
	private final String productCompany;
	private final String productName;
	private final String productVersion;
	private final String productSchema;
	private final String productSchemaVersion;
	private final String productExtension;
	private final String productMethodology;
	private final String bridgeVersion;
	private final String bridgeName;
	private final String bridgeToolTip;
	private final boolean multiModel;
	private final boolean driverLiveDownloadEnabled;

	public BridgeSpecification(String productWeb, String productCompany, String productName, String productVersion,
			String productSchema, String productSchemaVersion, String productExtension, String productMethodology,
			String bridgeVersion, String bridgeName, String bridgeToolTip, boolean multiModel, boolean driverLiveDownloadEnabled) {
		this.productWeb = productWeb;
		this.productCompany = productCompany;
		this.productName = productName;
		this.productVersion = productVersion;
		this.productSchema = productSchema;
		this.productSchemaVersion = productSchemaVersion;
		this.productExtension = productExtension;
		this.productMethodology = (productMethodology != null) ? productMethodology : ""; //$NON-NLS-1$
		this.bridgeVersion = bridgeVersion;
		this.bridgeName = bridgeName;
		this.bridgeToolTip = bridgeToolTip;
		this.multiModel = multiModel;
		this.driverLiveDownloadEnabled = driverLiveDownloadEnabled;
	}

	public String getProductWeb() {
		return productWeb;
	}

	public String getProductCompany() {
		return productCompany;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductVersion() {
		return productVersion;
	}

	/**
	 * @return how the bridge reaches the tool: the file format (schema and version) or the API.
	 */
	public String getProductInterface() {
		String itf = (productSchema != null) ? productSchema : ""; //$NON-NLS-1$
		if (productSchemaVersion != null && !productSchemaVersion.isEmpty()) {
			itf += " " + productSchemaVersion; //$NON-NLS-1$
		}
		if (productExtension != null && !productExtension.isEmpty()) {
			itf += " (" + productExtension + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return itf;
	}

	/**
	 * @return the tool's category, the first part of the methodology ("Data Modeling" of
	 *         "Data Modeling: Physical data model").
	 */
	public String getProductCategory() {
		int colon = productMethodology.indexOf(':');
		return (colon >= 0) ? productMethodology.substring(0, colon).trim() : productMethodology;
	}

	/**
	 * @return the metadata the bridge covers, the rest of the methodology.
	 */
	public String getProductCoverage() {
		int colon = productMethodology.indexOf(':');
		return (colon >= 0) ? productMethodology.substring(colon + 1).trim() : ""; //$NON-NLS-1$
	}

	public String getProductMethodology() {
		return productMethodology;
	}

	public String getBridgeVersion() {
		return bridgeVersion;
	}

	/**
	 * @return the id the bridge runs under, which is also the name of its jar.
	 */
	public String getBridgeName() {
		return bridgeName;
	}

	public String getBridgeToolTip() {
		return bridgeToolTip;
	}

	public boolean getMultiModel() {
		return multiModel;
	}

	public boolean getDriverLiveDownloadEnabled() {
		return driverLiveDownloadEnabled;
	}
}
