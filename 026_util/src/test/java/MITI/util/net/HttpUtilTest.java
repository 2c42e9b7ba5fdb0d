package MITI.util.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class HttpUtilTest {

	private HttpServer server;

	@BeforeEach
	void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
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
		String answer = HttpUtil.get(connection, HttpUtil.Method.POST, message);
		assertEquals("{\"type\":\"" + HttpMessage.ContentType.JSON.getType() + "\",\"got\":{\"a\":1}}", answer);
	}

	@Test
	void notFoundRaisesRemoteExceptionWithCodeAndBody() throws Exception {
		HttpURLConnection connection = HttpUtil.openConnection(url("/missing"));
		RemoteException e = assertThrows(RemoteException.class, () -> HttpUtil.get(connection, HttpUtil.Method.GET, null));
		assertTrue(e.getMessage().startsWith("404 Not Found no such thing"), e.getMessage());
	}
}
