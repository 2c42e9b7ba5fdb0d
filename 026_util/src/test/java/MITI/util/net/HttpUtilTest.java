/*
 * Runs a loopback HTTP server with an echo path and a 404 path, then checks that HttpUtil sends a
 * JSON body, reads the answer and turns an error status into a RemoteException. A third test
 * builds its own HTTPS server with a new self-signed key to test certificate checks. Each test
 * gets a fresh server from start and loses it in stop.
 */
package MITI.util.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

class HttpUtilTest {

	private HttpServer server;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system pick a free port; url reads back the actual one.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			// The request body is inserted raw into the answer, so it only stays valid JSON when
			// the request body is JSON.
			byte[] answer = ("{\"type\":\"" + type + "\",\"got\":" + body + "}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.createContext("/missing", exchange -> {
			byte[] answer = "no such thing".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(404, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.start();
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	private URL url(String path) throws Exception {
		return new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	@Test
	void jsonBodyIsSentAndAnswerRead() throws Exception {
		HttpURLConnection connection = HttpUtil.openConnection(url("/echo"));
		HttpMessage message = new HttpMessage(HttpMessage.ContentType.JSON, "{\"a\":1}");
		// The expected answer shows that the Content-Type header came from the message's content
		// type.
		String answer = HttpUtil.get(connection, HttpUtil.Method.POST, message);
		assertEquals("{\"type\":\"" + HttpMessage.ContentType.JSON.getType() + "\",\"got\":{\"a\":1}}", answer);
	}

	@Test
	void notFoundRaisesRemoteExceptionWithCodeAndBody() throws Exception {
		HttpURLConnection connection = HttpUtil.openConnection(url("/missing"));
		// GET with a null message sends no body.
		RemoteException e = assertThrows(RemoteException.class, () -> HttpUtil.get(connection, HttpUtil.Method.GET, null));
		// The message starts with the status code, the reason phrase and the response body, in
		// that order.
		assertTrue(e.getMessage().startsWith("404 Not Found no such thing"), e.getMessage());
	}

	/**
	 * A certificate that the system store does not trust (here a self-signed one) is refused,
	 * unless the host is localhost.
	 */
	@Test
	void untrustedCertificateIsAcceptedFromLocalhostOnly(@TempDir Path temp) throws Exception {
		String store = temp.resolve("server.p12").toString();
		// Runs keytool from the running JDK to make a one-day RSA key pair for CN=localhost in a
		// PKCS12 store; a non-zero exit fails the test.
		assertEquals(0, new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "server",
			"-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "1", "-storetype", "PKCS12", "-keystore", store, "-storepass", "secret")
			.inheritIO().start().waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, "secret".toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, "secret".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source select the defaults; only the key managers
		// matter to the server.
		context.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(context));
		https.createContext("/ok", exchange -> {
			exchange.sendResponseHeaders(200, 2);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write("ok".getBytes(StandardCharsets.UTF_8));
			}
		});
		https.start();
		try {
			int port = https.getAddress().getPort();
			// The handshake fails inside openConnection itself, so openConnection has to connect
			// and not just create the connection.
			assertThrows(SSLHandshakeException.class, () -> HttpUtil.openConnection(new URL("https://127.0.0.1:" + port + "/ok")));
			// The same server and certificate, reached by the name localhost, is accepted.
			assertEquals("ok", HttpUtil.get(HttpUtil.openConnection(new URL("https://localhost:" + port + "/ok")), HttpUtil.Method.GET, null));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			https.stop(0);
		}
	}
}
