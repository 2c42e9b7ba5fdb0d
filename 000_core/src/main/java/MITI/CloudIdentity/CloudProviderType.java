package MITI.CloudIdentity;

import java.util.regex.Pattern;

/**
 * The cloud providers, each with the form of a reference to a secret in its secret store.
 */
public enum CloudProviderType {
	/** Google Secret Manager version name: projects/&lt;p&gt;/secrets/&lt;s&gt;/versions/&lt;v&gt; */
	GOOGLE("projects/[^/\\s]+/secrets/[^/\\s]+/versions/[^/\\s]+"), //$NON-NLS-1$
	/** Azure Key Vault secret URL: https://&lt;vault&gt;.vault.azure.net/secrets/&lt;name&gt;[/&lt;version&gt;] */
	AZURE("https://[^/.\\s]+\\.vault\\.azure\\.net/secrets/[^/\\s]+(/[^/\\s]+)?/?"), //$NON-NLS-1$
	/** AWS Secrets Manager ARN: arn:aws:secretsmanager:&lt;region&gt;:&lt;account&gt;:secret:&lt;name&gt; */
	AMAZON("arn:aws[\\w-]*:secretsmanager:[\\w-]+:\\d{12}:secret:\\S+"); //$NON-NLS-1$

	private final Pattern secretReference;

	private CloudProviderType(String secretReference) {
		this.secretReference = Pattern.compile(secretReference);
	}

	/**
	 * @param value a password value.
	 * @return the provider whose secret reference the value is, or null for a plain password.
	 */
	public static CloudProviderType get(String value) {
		if (value != null) {
			for (CloudProviderType type : values()) {
				if (type.secretReference.matcher(value.trim()).matches()) {
					return type;
				}
			}
		}
		return null;
	}
}
