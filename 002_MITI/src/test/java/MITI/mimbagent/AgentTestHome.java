package MITI.mimbagent;

import MITI.client.oem.OemTokenChallenge;
import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.Response;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.log.Log4jEventHandler;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one home directory of the web application for all the tests of a JVM (the file handles
 * bind file:// to its data directory once), set up as StatusServlet sets up the application, and
 * the client's side of the licence handshake.
 */
final class AgentTestHome {

	static final String OEM_TOKEN = "partner-token";

	private static File home;

	static synchronized File init() throws Exception {
		if (home == null) {
			home = Files.createTempDirectory("mimb-agent").toFile();
			new File(home, "mimb").mkdirs();
			System.setProperty("miti.home", home.getPath());
			System.setProperty("miti.mimb.dir", new File(home, "mimb").getPath());
			System.setProperty("miti.mimb.threads", "2");
			System.setProperty("miti.mimb.monitor", "20");
			MIRLogger.init(new Log4jEventHandler());
			ExtendedRequest.init();
		}
		return home;
	}

	/** Request parameters as the agent builds them from a RequestMessage. */
	static RequestParameters params(String oemToken, String licenseToken, File attachment) throws Exception {
		RequestMessage message = new RequestMessage();
		message.parseXml(XmlUtil.parseString("<RequestMessage id=\"1\" serviceName=\"\" oemPartnerToken=\"" + oemToken
			+ "\" licenseToken=\"" + licenseToken + "\"/>"));
		message.setFile(attachment);
		return RequestParameters.get(message);
	}

	/** Runs the handshake (challenge, answer, token) through the licence service. */
	static String licenseToken() throws Exception {
		LicenseServiceProvider license = new LicenseServiceProvider();
		license.init(new ServiceProviderEnvironment());
		Response challenge = ServiceProvider.execute(license, "<GetOemLicenseTokenChallengeRequest oemToken=\"" + OEM_TOKEN + "\"/>", params("", "", null));
		byte[] bytes = OemTokenChallenge.hexToBytes(attribute(challenge.toXml(), "oemChallenge"));
		byte[] token = OEM_TOKEN.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (bytes[i] ^ token[i % token.length] ^ 0x12);
		}
		Response response = ServiceProvider.execute(license, "<GetOemLicenseTokenRequest oemToken=\"" + OEM_TOKEN
			+ "\" oemChallenge=\"" + OemTokenChallenge.bytesToHex(bytes) + "\"/>", params("", "", null));
		return attribute(response.toXml(), "tempToken");
	}

	static String attribute(String xml, String name) {
		Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(xml);
		return m.find() ? m.group(1) : null;
	}
}
