package MITI.util.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts a certificate whatever the name it was issued to, when the connection is to localhost.
 */
public class TrustLocalhostVerifier implements HostnameVerifier {

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return "localhost".equalsIgnoreCase(hostname); //$NON-NLS-1$
	}
}
