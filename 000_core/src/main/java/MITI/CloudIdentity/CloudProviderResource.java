package MITI.CloudIdentity;

/**
 * The bridge parameters that, run in a cloud, take an access token of the instance's identity
 * when left empty. Each names its provider, the bridge parameter identifier, and the resource
 * (Azure) the token is requested for.
 */
public enum CloudProviderResource {
	/** The Databricks access token of the Hive metastore and Impala imports: Azure Databricks' application id. */
	AZURE_DATABRICKS(CloudProviderType.AZURE, "Azure Databricks access token", "2ff814a6-3304-4ab8-85cb-cd0e6f879c1d"); //$NON-NLS-1$ //$NON-NLS-2$

	private final CloudProviderType provider;
	private final String resourceId;
	private final String tokenResource;

	private CloudProviderResource(CloudProviderType provider, String resourceId, String tokenResource) {
		this.provider = provider;
		this.resourceId = resourceId;
		this.tokenResource = tokenResource;
	}

	public CloudProviderType getProvider() {
		return provider;
	}

	/**
	 * @return the identifier of the bridge parameter.
	 */
	public String getResourceId() {
		return resourceId;
	}

	String getTokenResource() {
		return tokenResource;
	}
}
