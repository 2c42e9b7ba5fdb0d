package MITI.bridges.MicrosoftPowerBI.Common;

import MITI.MIRException;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.util.file.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * GET requests to a Power BI REST service, each response body written to a file. Authentication
 * is left to the JVM's default authenticator (which answers the server's challenge) or to the
 * headers given, e.g. a bearer token.
 */
public class RestClient
{
	protected static final Charset UTF8 = StandardCharsets.UTF_8;

	private final String baseUrl;
	private final Map<String, String> headers;

	/**
	 * @param baseUrl the URL of the service, to which the services' paths are appended.
	 * @param headers headers sent with every request, null for none.
	 */
	public RestClient(String baseUrl, Map<String, String> headers) throws MIRException
	{
		if (baseUrl == null || baseUrl.trim().isEmpty())
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage("", "", "no URL")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		String url = baseUrl.trim();
		while (url.endsWith("/")) //$NON-NLS-1$
		{
			url = url.substring(0, url.length() - 1);
		}
		this.baseUrl = url;
		this.headers = headers;
	}

	/**
	 * @param service the path of the service, e.g. "/api/v2.0/System".
	 * @return the URL of the service.
	 */
	protected String prepareUrl(String service) throws MIRException
	{
		String url = baseUrl + (service.startsWith("/") ? service : "/" + service); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			new URL(url);
		}
		catch (MalformedURLException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, "", e.getMessage()), e); //$NON-NLS-1$
		}
		return url;
	}

	/**
	 * Writes the body of the response to a GET of the URL into the file. An error response is
	 * written too when the file is a JSON one and the body is not empty (the error it describes is
	 * then read from the file); otherwise it fails.
	 */
	protected void executeGetRequest(String url, File file) throws MIRException
	{
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET"); //$NON-NLS-1$
			connection.setRequestProperty("Accept", "application/json, */*"); //$NON-NLS-1$ //$NON-NLS-2$
			if (headers != null)
			{
				for (Map.Entry<String, String> header : headers.entrySet())
				{
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			int status = connection.getResponseCode();
			if (file.getParentFile() != null)
			{
				file.getParentFile().mkdirs();
			}
			if (status < 400)
			{
				try (InputStream in = connection.getInputStream())
				{
					FileUtil.copy(in, file);
				}
				return;
			}
			byte[] body = read(connection.getErrorStream());
			if (body.length > 0 && file.getName().endsWith(".json")) //$NON-NLS-1$
			{
				FileUtil.writeContent(file, body);
				return;
			}
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, String.valueOf(status),
				connection.getResponseMessage() + " " + new String(body, UTF8))); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(url, e.getClass().getSimpleName(), e.getMessage()), e);
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}

	private static byte[] read(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null)
		{
			try (InputStream is = in)
			{
				is.transferTo(out);
			}
		}
		return out.toByteArray();
	}
}
