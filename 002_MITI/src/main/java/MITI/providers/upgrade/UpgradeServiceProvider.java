/*
 * Accepts an uploaded patch file, places it in the data folder's upgrade directory and asks the
 * local Tomcat manager over HTTP to apply it. initProvider must run first so that upgradeDir is
 * set. The patch runs on a background thread, so the response is returned before the patch is
 * applied and reports nothing about its outcome.
 */
package MITI.providers.upgrade;

import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.mimb.message.miti.request.UpgradeRequest;
import MITI.mimb.message.miti.response.UpgradeResponse;
import MITI.providers.fileaccess.FileHandles;
import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.file.FileUtil;
import MITI.util.rest.RestUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.common.config.TomcatConfiguration;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpgradeServiceProvider extends ServiceProvider {

	private File upgradeDir;

	@Override
	public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {

		// Only the first call sets up the directory; later calls reuse it.
		if (upgradeDir != null)
			return;

		upgradeDir = MetaIntegrationConfiguration.getDataFile("upgrade");
		upgradeDir.mkdirs();
	}

	@Override
	public Response executeServiceCall(Request request, RequestParameters args) throws ServiceFaultException {
		
		if (request instanceof UpgradeRequest)
			return upgrade((UpgradeRequest) request);

		// Any other request type yields null, which ServiceProvider.execute turns into an Invalid
		// request fault.
		return null;
	}

	protected UpgradeResponse upgrade(UpgradeRequest request) throws ServiceFaultException {

		File file = FileHandles.getFile(request.getFileHandle(), null, FileHandles.FileType.FILE);
		File target = new File(upgradeDir, file.getName());

		// If a file with that name is already in the upgrade directory, that file is used and the
		// uploaded one is left where it is.
		if (!target.isFile())
			FileUtil.move(file, target);

		URL url;
		try {
			url = new URL(TomcatConfiguration.getProtocol(), "localhost", TomcatConfiguration.getPort(),
				 		  "/TomcatManager?patch=mimb&file=" + target.getName());

			// Ask the local Tomcat manager to apply the patch in the background
			new Thread() {

				@Override
				public void run() {

					try {
						HttpURLConnection c = RestUtil.openConnection(url);
						try {
							RestUtil.execRestApi(c, "application/x-www-form-urlencoded", null);
							// Reading the response code waits for the manager's answer before the
							// version is reloaded.
							c.getResponseCode();
						}
						finally {
							c.disconnect();
						}
						LicenseServiceProvider.loadVersion();
					}
					catch (Exception e) {
						// Ignored
					}
				}
			}.start();
		}
		catch (MalformedURLException e) {
			// Ignored
		}

		return new UpgradeResponse();
	}
}
