package MITI.CloudIdentity;

/**
 * The services of a cloud provider that a cloud identity calls.
 */
public class CloudProvider {

	/**
	 * A service, with the Azure resource its access tokens are requested for (Google's metadata
	 * server gives tokens for the scopes of the instance).
	 */
	public enum Service {
		/** The secret store: Azure Key Vault, Google Secret Manager, AWS Secrets Manager. */
		SECRET("https://vault.azure.net"); //$NON-NLS-1$

		private final String azureResource;

		private Service(String azureResource) {
			this.azureResource = azureResource;
		}

		String getAzureResource() {
			return azureResource;
		}
	}
}
