package MITI.util.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that asks a delegate, unless trustAll is set, and remembers the last server
 * certificate it was shown, so that a caller can import it after a failed handshake.
 */
public class TrustAllManager implements X509TrustManager {

	private final X509TrustManager delegate;
	private X509Certificate serverCert;
	boolean trustAll;

	public TrustAllManager(X509TrustManager delegate) {
		this.delegate = delegate;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (!trustAll) {
			delegate.checkClientTrusted(chain, authType);
		}
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (chain != null && chain.length > 0) {
			serverCert = chain[0];
		}
		if (!trustAll) {
			delegate.checkServerTrusted(chain, authType);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return delegate.getAcceptedIssuers();
	}

	/**
	 * @return the last certificate a server presented, or null.
	 */
	public X509Certificate getServerCert() {
		return serverCert;
	}
}
