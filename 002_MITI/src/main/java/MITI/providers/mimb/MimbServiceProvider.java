package MITI.providers.mimb;

import MITI.messages.MIMBWebServices.MBSP;
import MITI.messages.MIMBWebServices.SVLT;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.request.StartMimbRequest;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.mimb.message.session.request.GetMimbSessionStatusRequest;
import MITI.mimb.message.session.request.StopMimbSessionRequest;
import MITI.mimb.message.session.response.GetMimbSessionStatusResponse;
import MITI.mimb.message.session.response.StartMimbSessionResponse;
import MITI.mimb.message.session.response.StopMimbSessionResponse;
import MITI.providers.mimb.cloud.MimbCloudProvider;
import MITI.providers.mimb.local.MimbLocalProvider;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.log.MIRLogger;

import java.io.PrintWriter;

/**
 * The MIMB service: it runs the driver's requests on a back end, in this JVM or, in a cloud
 * setup, on cloud workers. A bridge run (a StartMimbRequest: RunMimbExtendedRequest,
 * BrowseRequest, TestRequest) starts a session and answers with its id at once; the client then
 * asks for its status (GetMimbSessionStatusRequest), may stop it (StopMimbSessionRequest), and
 * reads its files through the file access service. The other requests (GetBridgeListRequest,
 * GetBridgeSpecsRequest, GetBridgeInformationRequest) answer with the driver's response.
 */
public class MimbServiceProvider extends ServiceProvider {

	/** The parameter and global value that name the MIMB home directory. */
	public static final String MIMB_DIR = "miti.mimb.dir"; //$NON-NLS-1$

	private static final int STATUS_POLL_INTERVAL = 1000;

	private MimbProvider provider;

	/**
	 * A service whose back end is chosen when it starts: the cloud one in a cloud setup, else the
	 * local one.
	 */
	public MimbServiceProvider() {
	}

	/**
	 * A service on the given back end.
	 */
	public MimbServiceProvider(MimbProvider provider) {
		this.provider = provider;
	}

	@Override
	protected void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {
		String mimbDir = environment.getParameter(MIMB_DIR);
		if (mimbDir == null || mimbDir.isEmpty()) {
			MBSP.MIMB_PATH_ISNT_DEFINED.log();
			mimbDir = ""; //$NON-NLS-1$
		} else {
			MBSP.MIMB_PATH.log(mimbDir);
		}
		ServiceProviderEnvironment.setGlobalValue(MIMB_DIR, mimbDir);

		if (provider == null) {
			provider = MimbCloudProvider.isCloudSetup() ? MimbCloudProvider.get() : new MimbLocalProvider(environment);
		}
	}

	@Override
	public void deinit() {
		if (provider != null) {
			provider.deinit();
		}
	}

	@Override
	public Response executeServiceCall(Request request, RequestParameters parameters) throws ServiceFaultException {
		checkProvider();
		if (request instanceof StartMimbRequest) {
			return startSession((StartMimbRequest) request, parameters);
		} else if (request instanceof MimbRequest) {
			MimbResponse response = provider.runMimb((MimbRequest) request, parameters, MIRLogger.getLogger());
			provider.processResponse(response, parameters);
			return response;
		} else if (request instanceof GetMimbSessionStatusRequest) {
			GetMimbSessionStatusRequest statusRequest = (GetMimbSessionStatusRequest) request;
			MimbSession session = provider.getMimbSession(statusRequest.getSessionId(), parameters);
			MimbSessionStatus status = provider.getMimbExecutionStatus(session, STATUS_POLL_INTERVAL, (int) statusRequest.getTimeOut());
			GetMimbSessionStatusResponse response = new GetMimbSessionStatusResponse();
			response.setSessionId(status.getSession().getSessionId());
			response.setRunning(status.isRunning());
			response.setSuccessful(status.isSuccessful());
			return response;
		} else if (request instanceof StopMimbSessionRequest) {
			provider.stopMimb(provider.getMimbSession(((StopMimbSessionRequest) request).getSessionId(), parameters));
			return new StopMimbSessionResponse();
		}
		return null;
	}

	/**
	 * Creates a session for the run of a request and starts it.
	 */
	private Response startSession(StartMimbRequest request, RequestParameters parameters) throws ServiceFaultException {
		MimbSession session = (provider instanceof MimbCloudProvider)
			? ((MimbCloudProvider) provider).createMimbSession(parameters, request)
			: provider.createMimbSession(request.getRequestType(), parameters);
		provider.startMimb(session, request, parameters);
		StartMimbSessionResponse response = new StartMimbSessionResponse();
		response.setSessionId(session.getSessionId());
		return response;
	}

	/**
	 * @return the session of the given id, or null when the back end knows none.
	 */
	public MimbSession getSession(String sessionId, RequestParameters parameters) throws ServiceFaultException {
		checkProvider();
		try {
			return provider.getMimbSession(sessionId, parameters);
		} catch (ServiceFaultException e) {
			return null;
		}
	}

	/**
	 * Prints the runs of the back end as HTML.
	 */
	public void printHtmlStatistics(PrintWriter out) {
		if (provider != null) {
			provider.printHtmlStatistics(out);
		}
	}

	private void checkProvider() throws ServiceFaultException {
		if (provider == null) {
			throw new ServiceFaultException(SVLT.SERVICE_ISNT_INITIALIZED.getMessage());
		}
	}
}
