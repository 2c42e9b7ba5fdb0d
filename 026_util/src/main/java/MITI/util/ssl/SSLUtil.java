package MITI.util.ssl;

import MITI.util.CollectionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Utility class for SSL context and certificate validation.
 */
public class SSLUtil {
	
	/**
	 * Password to be used for the keystore.
	 */
	private static final char[] PASSWORD = "changeit".toCharArray();

	/**
	 * Data type representing the SSL context.
	 */
	private static class TrustContext {
		SSLContext ctx;
		KeyStore ks;
	}

	/**
	 * Get the default SSL context when no custom certificate is required.
	 * @return SSLContext to use.
	 * @throws GeneralSecurityException Any error creating the SSL context.
	 */
	public static SSLContext getDefaultContext() throws GeneralSecurityException {
		return SSLContext.getDefault();
	}

	/**
	 * Create an SSL context to access a given URL.<br>
	 * The URL allow to determine if the connection is secure (https).<br>
	 * The {@code useSystemStore} parameter allow to load the default Java or system certificates, if the default
	 * Java or system certificate are not aligned with the custom certificate we will connect to, strict
	 * certificate validation must be disabled. This allows to distinguish between using the system certificates
	 * or enabling the strict validation.
	 * In any case, if the certificate of the server to access is unknown, then it will be added to the context truststore.
	 * @param url URL to access.
	 * @param useSystemStore Use the default Java or system certificates, the context already trust this certificates so there is no need to add them again in the truststore.
	 * @param strict If the certificates of server is not known by the context truststore, then an exception will be thrown.
	 * @return Initialized SSL context, with the certificate truststore.
	 * @throws SSLHandshakeException When {@code strict == true} and the context does not trust the server certificate.
	 * @throws IOException Unable to read the system certificates or establish a network connection to the server.
	 * @throws GeneralSecurityException Any error creating the SSL context.
	 */
	public static SSLContext getSslContext(URL url, boolean useSystemStore, boolean strict) throws SSLHandshakeException, IOException, GeneralSecurityException {
		if("https".equalsIgnoreCase(url.getProtocol()))
			return getTrustContext(url, null, useSystemStore, strict).ctx;
		else
			return null;
	}

	/**
	 * Create an SSL context to access a given URL.<br>
	 * The URL allow to determine if the connection is secure (https).<br>
	 * The {@code useSystemStore} parameter allow to load the default Java or system certificates, if the default
	 * Java or system certificate are not aligned with the custom certificate we will connect to, strict
	 * certificate validation must be disabled. This allows to distinguish between using the system certificates
	 * or enabling the strict validation.
	 * In any case, if the certificate of the server to access is unknown, then it will be added to the context truststore.
	 * @param url URL to access.
	 * @param proxy Proxy used to reach the server, or null to use the default proxy selector.
	 * @param useSystemStore Use the default Java or system certificates, the context already trust this certificates so there is no need to add them again in the truststore.
	 * It should be set {@code true}.
	 * @param strict If the certificates of server is not known by the context truststore, then an exception will be thrown.
	 * Use {@code false} when the URL points to a local host, otherwise set to {@code true}.
	 * @return Initialized SSL context, with the certificate truststore.
	 * @throws SSLHandshakeException When {@code strict == true} and the context does not trust the server certificate.
	 * @throws IOException Unable to read the system certificates or establish a network connection to the server.
	 * @throws GeneralSecurityException Any error creating the SSL context.
	 */
	public static SSLContext getSslContext(URL url, Proxy proxy, boolean useSystemStore, boolean strict) throws SSLHandshakeException, IOException, GeneralSecurityException {
		if("https".equalsIgnoreCase(url.getProtocol()))
			return getTrustContext(url, proxy, useSystemStore, strict).ctx;
		else
			return null;
	}

	/**
	 * Get the certificate truststore.<br>
	 * The {@code useSystemStore} parameter allow to load the default Java or system certificates, if the default
	 * Java or system certificate are not aligned with the custom certificate we will connect to, strict
	 * certificate validation must be disabled. This allows to distinguish between using the system certificates
	 * or enabling the strict validation.
	 * In any case, if the certificate of the server to access is unknown, then it will be added to the context truststore.
	 * @param url URL to access.
	 * @param useSystemStore Use the default Java or system certificates, the context already trust this certificates so there is no need to add them again in the truststore.
	 * It should be set {@code true}.
	 * @param strict If the certificates of server is not known by the keystore, then an exception will be thrown.
	 * Use {@code false} when the URL points to a local host, otherwise set to {@code true}.
	 * @return Truststore (context is not needed).
	 * @throws SSLHandshakeException When {@code strict == true} and the context does not trust the server certificate.
	 * @throws IOException Unable to read the system certificates or establish a network connection to the server.
	 * @throws GeneralSecurityException Any error creating the SSL context.
	 */
	public static KeyStore getKeyStore(URL url, boolean useSystemStore, boolean strict) throws SSLHandshakeException, IOException, GeneralSecurityException {
		return getTrustContext(url, null, useSystemStore, strict).ks;
	}

	/**
	 * Create an SSL context to access a given URL.<br>
	 * The {@code useSystemStore} parameter allow to load the default Java or system certificates, if the default
	 * Java or system certificate are not aligned with the custom certificate we will connect to, strict
	 * certificate validation must be disabled. This allows to distinguish between using the system certificates
	 * or enabling the strict validation.
	 * In any case, if the certificate of the server to access is unknown, then it will be added to the context truststore.
	 * @param url URL to access.
	 * @param proxy Proxy used to reach the server, or null to use the default proxy selector.
	 * @param useSystemStore Use the default Java or system certificates, the context already trust this certificates so there is no need to add them again in the truststore.
	 * @param strict If the certificates of server is not known by the context truststore, then an exception will be thrown.
	 * @return Initialized SSL context together with the certificate truststore.
	 * @throws SSLHandshakeException When {@code strict == true} and the context does not trust the server certificate.
	 * @throws IOException Unable to read the system certificates or establish a network connection to the server.
	 * @throws GeneralSecurityException Any error creating the SSL context.
	 */
	private static TrustContext getTrustContext(URL url, Proxy proxy, boolean useSystemStore, boolean strict) throws SSLHandshakeException, IOException, GeneralSecurityException {
		TrustContext context = new TrustContext();
		context.ctx = SSLContext.getInstance("TLS");
		context.ks = KeyStore.getInstance(KeyStore.getDefaultType());

		if(useSystemStore) {
			File securityDir = new File(System.getProperty("java.home"), "lib/security");
			File certFile = new File(securityDir, "jssecacerts"); //$NON-NLS-1$
			if(!certFile.exists() || !certFile.isFile())
				certFile = new File(securityDir, "cacerts");

			try (FileInputStream is = new FileInputStream(certFile)) {
				context.ks.load(is, PASSWORD);
			} catch(IOException ex) {
				if(strict)
					throw ex;
				
				context.ks.load(null);
			}
		} else
			context.ks.load(null);
		
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(context.ks);
		X509TrustManager trustManager = (X509TrustManager)tmf.getTrustManagers()[0];
		TrustAllManager trustAllManager = new TrustAllManager(trustManager);
		trustAllManager.trustAll = !strict;
		
		if("localhost".equalsIgnoreCase(url.getHost())) //$NON-NLS-1$
			trustAllManager.trustAll = true;
		
		context.ctx.init(null, new TrustManager[]{trustAllManager}, null);
		if(proxy == null)
			try {
				proxy = CollectionUtil.first(ProxySelector.getDefault().select(url.toURI()));
			} catch (URISyntaxException e) {}
		try (SSLSocket socket = (SSLSocket)createSocket(context.ctx.getSocketFactory(), url, proxy)) {
			socket.setSoTimeout(10000);
			socket.startHandshake();
		} catch(SSLHandshakeException ex) {
			if(strict || (trustAllManager.getServerCert() == null)) throw ex;
			X509Certificate serverCert = trustAllManager.getServerCert();
			context.ks.setCertificateEntry(serverCert.getSubjectDN().getName(), serverCert);
			tmf.init(context.ks);
			context.ctx.init(null, tmf.getTrustManagers(), null);
		} catch(IOException ex) {
			if(useSystemStore || strict) throw ex;
			trustAllManager.trustAll = true;
		}

		return context;
	}

	private static Socket createSocket(SSLSocketFactory factory, URL url, Proxy proxy) throws IOException {
		int port = url.getPort() == -1 ? 443 : url.getPort();
		if((proxy != null) && (proxy.address() instanceof InetSocketAddress)) {
			Socket socket = new Socket(proxy);
			try {
				socket.connect(InetSocketAddress.createUnresolved(url.getHost(), port));
				return factory.createSocket(socket, url.getHost(), port, true);
			} catch (IOException e) {
				// proxy not reachable, fall back to a direct connection
				socket.close();
			}
		}
		return factory.createSocket(url.getHost(), port);
	}

}
