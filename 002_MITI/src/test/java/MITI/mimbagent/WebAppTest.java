/*
 * Deploys the webapp folder in an embedded Jetty server on a free local port and points its agent,
 * through conf/agent.properties, at an AgentServerStandIn. Requests queued on that server are
 * picked up by the agent and answered through getReply, while the servlets are called over HTTP.
 * The Jetty server, the agent server and the miti.debug property are set up once and torn down
 * after all tests.
 */
package MITI.mimbagent;

import static MITI.mimbagent.AgentTestHome.attribute;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.stubs.agent.AgentServerStandIn;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The web application in a servlet container (Jetty 9.4), its agent polling the stand-in of the
 * management server: the agent runs the requests it gets (J1), the servlets answer (J2) and
 * show the status (J9) and statistics (J10) pages.
 */
class WebAppTest {

	private static AgentServerStandIn server;
	private static Server jetty;
	private static String base;

	@BeforeAll
	static void start() throws Exception {
		File home = AgentTestHome.init();
		server = new AgentServerStandIn(0, "agent-secret", 1000);
		new File(home, "conf").mkdirs();
		// Written before Jetty starts the webapp: the server URL with a trailing slash and the
		// same shared secret the server was given.
		Files.writeString(new File(home, "conf/agent.properties").toPath(), "M_SERVER_URL=" + server.getUrl() + "/\nM_AGENT_SHARED_SECRET=agent-secret\n");
		System.setProperty("miti.debug", "true");

		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/MIMB");
		// A relative path, so the tests must run from the folder that holds 002_MITI.
		webapp.setResourceBase("002_MITI/src/main/webapp");
		webapp.setParentLoaderPriority(true);
		// Port 0 lets the system pick a free port, which is read back from the connector to build
		// base.
		jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
		jetty.setHandler(webapp);
		jetty.start();
		base = "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/MIMB";
	}

	@AfterAll
	static void stop() throws Exception {
		jetty.stop();
		server.close();
		System.clearProperty("miti.debug");
	}

	private static String get(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		assertEquals(200, c.getResponseCode());
		return RestUtil.readStream(c.getInputStream(), "UTF-8");
	}

	@Test
	void agentRunsTheServerRequestsAndPostsTheResponses() throws Exception {
		// queue returns an id by which getReply waits, with a limit of 30000, for the agent's
		// answer; the reply is checked for null before use.
		long version = server.queue("license", "<GetVersionRequest major=\"5\" minor=\"2\"/>", "", "", null);
		AgentServerStandIn.Reply reply = server.getReply(version, 30000);
		assertNotNull(reply);
		assertTrue(reply.text.startsWith("<GetVersionResponse"), reply.text);
		assertEquals("11.1.0", attribute(reply.text, "mimbVersion"));

		long list = server.queue("fileaccess", "<ListTemporaryFilesRequest fileHandle=\"file://\"/>", "", "", null);
		assertTrue(server.getReply(list, 30000).text.contains("Missing OEM token"));
		// an attachment is stored as it was queued, byte for byte
		File stored = new File(AgentTestHome.init(), "data/files/mimb/polled.txt");
		stored.getParentFile().mkdirs();
		Files.writeString(stored.toPath(), "");
		File upload = Files.createTempFile("upload", ".txt").toFile();
		// The CRLF ending shows that the upload is stored with no line-ending change.
		Files.writeString(upload.toPath(), "hello\r\n");
		long uploaded = server.queue("fileaccess", "<UploadTemporaryFileRequest fileHandle=\"file://polled.txt\"/>", AgentTestHome.OEM_TOKEN,
			AgentTestHome.licenseToken(), upload);
		assertTrue(server.getReply(uploaded, 30000).text.startsWith("<UploadTemporaryFileResponse"));
		assertEquals("hello\r\n", Files.readString(stored.toPath()));
		// the agent's status page shows CONNECTED once a poll found no request
		String agent = get("/Agent");
		// Polls up to 50 times, 100 ms apart, so about five seconds in all.
		for (int i = 0; i < 50 && !agent.contains("Status: CONNECTED"); i++) {
			Thread.sleep(100);
			agent = get("/Agent");
		}
		assertTrue(agent.contains("Status: CONNECTED"), agent);
	}

	@Test
	void servletAnswersAMultipartRequest() throws Exception {
		HttpURLConnection c = RestUtil.openConnection(new URL(base + "/License"));
		// Sends GetVersionRequest as the XmlRequest part of a multipart call to the License
		// servlet.
		String xml = RestUtil.readStream(RestUtil.callRestApi(c, List.of(new RestUtil.Parameter("XmlRequest", "<GetVersionRequest major=\"5\"/>"))), "UTF-8");
		// Only the media type is compared; any charset parameter after the semicolon is dropped.
		assertEquals("text/xml", c.getContentType().split(";")[0]);
		assertEquals("5", attribute(xml, "major"));
	}

	@Test
	void statusAndStatisticsPages() throws Exception {
		String status = get("/Status");
		assertTrue(status.contains("MIMB server v.11.1.0") && status.contains("Service calls"), status);
		assertTrue(get("/Mimb").contains("Currently running MIMB threads"));
	}
}
