package MITI.CloudIdentity;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.util.XmlUtil;
import MITI.util.net.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.secretsmanager.SecretsManagerClient;
import software.amazon.awssdk.services.secretsmanager.SecretsManagerClientBuilder;

/**
 * The identity of the cloud instance this process runs on: access tokens from the instance
 * metadata service (IMDS), secrets from the provider's secret store, and copies of cloud storage
 * objects, through the plain REST calls of Azure and Google. AWS Secrets Manager is read through
 * the AWS SDK (the region from the secret's ARN, the credentials from the SDK's default chain);
 * s3:// paths are refused, the copies serve the token-based Azure and Google storage.
 * <p>
 * The endpoints are Java system properties (defaults in brackets; {0} stands for the key vault or
 * storage account name):
 * <ul>
 * <li>miti.cloud.azure.imds.url [http://169.254.169.254/metadata/identity/oauth2/token]</li>
 * <li>miti.cloud.azure.keyvault.url [https://{0}.vault.azure.net]</li>
 * <li>miti.cloud.azure.blob.url [https://{0}.blob.core.windows.net]</li>
 * <li>miti.cloud.google.metadata.url [http://metadata.google.internal/computeMetadata/v1]</li>
 * <li>miti.cloud.google.secretmanager.url [https://secretmanager.googleapis.com/v1]</li>
 * <li>miti.cloud.google.storage.url [https://storage.googleapis.com/storage/v1]</li>
 * <li>miti.cloud.aws.secretsmanager.url [the SDK's endpoint of the region]</li>
 * </ul>
 * HTTPS connections use the JDK's default trust store.
 */
public class MIRCloudIdentity {

	/**
	 * The import bridge option that carries the access token of the cloud storage paths given in
	 * the File and Directory options. It is taken off the bridges before they run.
	 */
	public static final String CLOUD_TOKEN_PARAMETER_NAME = "Cloud storage access token"; //$NON-NLS-1$

	/** The most objects copied for one cloud storage path. */
	public static final int NUMBER_OF_FILES_TO_COPY_DEFAULT = 1000;

	private static final Pattern AZURE_SECRET = Pattern.compile("https://([^/.]+)\\.vault\\.azure\\.net/(secrets/[^/]+(?:/[^/]+)?)/?"); //$NON-NLS-1$
	private static final Pattern AZURE_BLOB = Pattern.compile("https://([^/.]+)\\.blob\\.core\\.windows\\.net/([^/]+)/?(.*)"); //$NON-NLS-1$
	private static final Pattern GOOGLE_STORAGE = Pattern.compile("gs://([^/]+)/?(.*)"); //$NON-NLS-1$
	private static final String AZURE_STORAGE_VERSION = "2021-08-06"; //$NON-NLS-1$
	private static final int TIMEOUT = 30000;

	/**
	 * Gets an access token of the instance's identity from the metadata service of its cloud.
	 * 
	 * @param setup the MIMB setup.
	 * @param provider the cloud the instance runs in.
	 * @param resourceId a {@link CloudProviderResource} identifier of the provider, whose resource the
	 * token is for, or else the resource itself (Azure; Google gives tokens for the instance's scopes).
	 * @return the access token.
	 */
	public static String getImdsAccessToken(MIRSetup setup, CloudProviderType provider, String resourceId) throws MIRException {
		String resource = resourceId;
		for (CloudProviderResource r : CloudProviderResource.values()) {
			if (r.getProvider() == provider && r.getResourceId().equals(resourceId)) {
				resource = r.getTokenResource();
			}
		}
		String url;
		HttpURLConnection connection;
		try {
			if (provider == CloudProviderType.AZURE) {
				url = setting("miti.cloud.azure.imds.url", "http://169.254.169.254/metadata/identity/oauth2/token") //$NON-NLS-1$ //$NON-NLS-2$
					+ "?api-version=2018-02-01&resource=" + encode(resource); //$NON-NLS-1$
				connection = connect(url, Proxy.NO_PROXY, "Metadata", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (provider == CloudProviderType.GOOGLE) {
				url = setting("miti.cloud.google.metadata.url", "http://metadata.google.internal/computeMetadata/v1") //$NON-NLS-1$ //$NON-NLS-2$
					+ "/instance/service-accounts/default/token"; //$NON-NLS-1$
				connection = connect(url, Proxy.NO_PROXY, "Metadata-Flavor", "Google"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				throw new MIRException(provider + " gives no access token from its metadata service."); //$NON-NLS-1$
			}
			return required(string(json(HttpUtil.get(connection, HttpUtil.Method.GET, null)), "access_token"), "access_token", url); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			throw new MIRException("Failed to get an access token for " + resource + " from the " + provider + " metadata service: " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Reads a secret from the secret store of a cloud provider.
	 * 
	 * @param setup the MIMB setup.
	 * @param provider the provider, as {@link CloudProviderType#get(String)} finds it for the reference.
	 * @param service the service whose token is requested.
	 * @param reference the secret reference: a Key Vault secret URL, a Secret Manager version name
	 * or a Secrets Manager ARN.
	 * @param accessToken the access token to use (Azure, Google), or null to get one from the
	 * metadata service.
	 * @return the value of the secret.
	 * @throws IllegalStateException when the secret cannot be read.
	 */
	public static String getSecret(MIRSetup setup, CloudProviderType provider, CloudProvider.Service service, String reference, String accessToken) {
		try {
			String ref = reference.trim();
			if (provider == CloudProviderType.AMAZON) {
				return getAwsSecret(ref);
			}
			String token = accessToken != null ? accessToken : getImdsAccessToken(setup, provider, service.getAzureResource());
			if (provider == CloudProviderType.AZURE) {
				Matcher m = AZURE_SECRET.matcher(ref);
				if (!m.matches()) {
					throw new MIRException("Not an Azure Key Vault secret URL: " + ref); //$NON-NLS-1$
				}
				String url = setting("miti.cloud.azure.keyvault.url", "https://{0}.vault.azure.net").replace("{0}", m.group(1)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ "/" + m.group(2) + "?api-version=7.4"; //$NON-NLS-1$ //$NON-NLS-2$
				return required(string(json(get(url, token)), "value"), "value", url); //$NON-NLS-1$ //$NON-NLS-2$
			}
			String url = setting("miti.cloud.google.secretmanager.url", "https://secretmanager.googleapis.com/v1") + "/" + ref + ":access"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			Object payload = json(get(url, token)).get("payload"); //$NON-NLS-1$
			String data = required(payload instanceof JSONObject ? string((JSONObject) payload, "data") : null, "payload.data", url); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-2$
			return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
		} catch (IOException | MIRException | IllegalArgumentException | SdkException e) {
			throw new IllegalStateException("Failed to read the " + provider + " secret " + reference + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Copies the objects of a cloud storage path (gs://bucket/path or
	 * https://account.blob.core.windows.net/container/path) into a local folder, keeping their
	 * paths below the given one. The path may name one object, or a folder whose objects are copied.
	 * 
	 * @param setup the MIMB setup.
	 * @param token the access token of the storage.
	 * @param skipChildren true to skip the sub-folders of a folder.
	 * @param cloudPath the cloud storage path; any other path is left alone.
	 * @param localPath the local folder.
	 * @param maxFiles the most objects copied; the others are left out.
	 * @return the local file when the path named one object, else the local folder; "" when nothing was copied.
	 */
	public static String copyCloudStorageObjects(MIRSetup setup, String token, boolean skipChildren, String cloudPath, String localPath, int maxFiles) throws MIRException {
		String path = cloudPath == null ? "" : cloudPath.trim(); //$NON-NLS-1$
		Matcher azure = AZURE_BLOB.matcher(path);
		Matcher google = GOOGLE_STORAGE.matcher(path);
		String base;
		String prefix;
		if (azure.matches()) {
			base = setting("miti.cloud.azure.blob.url", "https://{0}.blob.core.windows.net").replace("{0}", azure.group(1)) + "/" + azure.group(2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			prefix = azure.group(3);
		} else if (google.matches()) {
			base = setting("miti.cloud.google.storage.url", "https://storage.googleapis.com/storage/v1") + "/b/" + encode(google.group(1)) + "/o"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			prefix = google.group(2);
		} else if (path.startsWith("s3://")) { //$NON-NLS-1$
			throw new MIRException("s3:// paths are not supported: cloud storage is copied from Azure Blob storage and Google Cloud Storage only."); //$NON-NLS-1$
		} else {
			return ""; //$NON-NLS-1$
		}
		prefix = prefix.replaceAll("/+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String folder = prefix.isEmpty() ? "" : prefix + "/"; //$NON-NLS-1$ //$NON-NLS-2$
		try {
			// list, page by page, the objects named by the path or below it
			List<String> names = new ArrayList<>();
			String page = null;
			do {
				String answer;
				if (azure.matches()) {
					answer = get(base + "?restype=container&comp=list&prefix=" + encode(prefix) + (page != null ? "&marker=" + encode(page) : ""), token); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					Element results = XmlUtil.parseString(answer);
					Element marker = XmlUtil.getFirstElement(results, "NextMarker"); //$NON-NLS-1$
					page = (marker != null && !marker.getTextContent().isEmpty()) ? marker.getTextContent() : null;
					NodeList blobs = results.getElementsByTagName("Blob"); //$NON-NLS-1$
					for (int i = 0; i < blobs.getLength(); i++) {
						Element name = XmlUtil.getFirstElement((Element) blobs.item(i), "Name"); //$NON-NLS-1$
						if (name != null) {
							select(names, name.getTextContent(), prefix, folder, skipChildren, maxFiles);
						}
					}
				} else {
					answer = get(base + "?fields=items(name),nextPageToken&prefix=" + encode(prefix) + (page != null ? "&pageToken=" + encode(page) : ""), token); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					JSONObject list = json(answer);
					page = string(list, "nextPageToken"); //$NON-NLS-1$
					Object items = list.get("items"); //$NON-NLS-1$
					if (items instanceof JSONArray) {
						for (Object item : (JSONArray) items) {
							String name = (item instanceof JSONObject) ? string((JSONObject) item, "name") : null; //$NON-NLS-1$
							if (name != null) {
								select(names, name, prefix, folder, skipChildren, maxFiles);
							}
						}
					}
				}
			} while (page != null && names.size() < maxFiles);

			// download them
			Path local = new File(localPath).getAbsoluteFile().toPath().normalize();
			File last = null;
			for (String name : names) {
				String relative = name.equals(prefix) ? name.substring(name.lastIndexOf('/') + 1) : name.substring(folder.length());
				Path target = local.resolve(relative).normalize();
				if (!target.startsWith(local)) {
					throw new MIRException("Object name out of the target folder: " + name); //$NON-NLS-1$
				}
				String url = azure.matches() ? base + "/" + encodePath(name) : base + "/" + encode(name) + "?alt=media"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				last = target.toFile();
				HttpUtil.download(last, connect(url, null, "Authorization", "Bearer " + token), HttpUtil.Method.GET, null); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (names.isEmpty()) {
				return ""; //$NON-NLS-1$
			}
			return names.size() == 1 && names.get(0).equals(prefix) ? last.getPath() : local.toString();
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new MIRException("Failed to copy " + cloudPath + " to " + localPath + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Adds an object name when it is the path itself or below it (directly below it when children
	 * are skipped), is no folder placeholder, and the list is not full.
	 */
	private static void select(List<String> names, String name, String prefix, String folder, boolean skipChildren, int maxFiles) {
		boolean below = name.startsWith(folder) && !name.endsWith("/") //$NON-NLS-1$
			&& (!skipChildren || name.indexOf('/', folder.length()) < 0);
		if ((name.equals(prefix) || below) && names.size() < maxFiles) {
			names.add(name);
		}
	}

	/**
	 * Reads a secret of AWS Secrets Manager through the AWS SDK: the region is the ARN's, the
	 * credentials are those of the SDK's default chain.
	 * 
	 * @return the secret's SecretString.
	 */
	private static String getAwsSecret(String arn) throws MIRException {
		SecretsManagerClientBuilder builder = SecretsManagerClient.builder().region(Region.of(arn.split(":")[3])); //$NON-NLS-1$
		String endpoint = System.getProperty("miti.cloud.aws.secretsmanager.url"); //$NON-NLS-1$
		if (endpoint != null) {
			builder.endpointOverride(URI.create(endpoint));
		}
		try (SecretsManagerClient client = builder.build()) {
			return required(client.getSecretValue(r -> r.secretId(arn)).secretString(), "SecretString", arn); //$NON-NLS-1$
		}
	}

	/**
	 * @return the system property, or the default, without a trailing slash.
	 */
	private static String setting(String name, String defaultValue) {
		return System.getProperty(name, defaultValue).replaceAll("/+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static HttpURLConnection connect(String url, Proxy proxy, String header, String value) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) (proxy != null ? URI.create(url).toURL().openConnection(proxy) : URI.create(url).toURL().openConnection());
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setRequestProperty(header, value);
		// the version of Azure Storage's API (bearer tokens need one); other services ignore it
		connection.setRequestProperty("x-ms-version", AZURE_STORAGE_VERSION); //$NON-NLS-1$
		return connection;
	}

	/**
	 * @return the answer of a GET with a bearer token.
	 */
	private static String get(String url, String token) throws IOException {
		return HttpUtil.get(connect(url, null, "Authorization", "Bearer " + token), HttpUtil.Method.GET, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String required(String value, String field, String url) throws MIRException {
		if (value == null) {
			throw new MIRException("No " + field + " in the answer of " + url.replaceAll("\\?.*", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return value;
	}

	private static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the path with each of its segments encoded.
	 */
	private static String encodePath(String path) {
		List<String> segments = new ArrayList<>();
		for (String segment : path.split("/", -1)) { //$NON-NLS-1$
			segments.add(encode(segment));
		}
		return String.join("/", segments); //$NON-NLS-1$
	}

	/**
	 * @return the JSON object of an answer.
	 */
	private static JSONObject json(String text) throws MIRException {
		try {
			Object value = new JSONParser().parse(text);
			if (value instanceof JSONObject) {
				return (JSONObject) value;
			}
		} catch (ParseException e) {
			throw new MIRException("Not a JSON answer: " + e, e); //$NON-NLS-1$
		}
		throw new MIRException("Not a JSON object: " + text); //$NON-NLS-1$
	}

	/**
	 * @return the string value of a field of a JSON object, or null.
	 */
	private static String string(JSONObject object, String field) {
		Object value = object.get(field);
		return (value instanceof String) ? (String) value : null;
	}
}
