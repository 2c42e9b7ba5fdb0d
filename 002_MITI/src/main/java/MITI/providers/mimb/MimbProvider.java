package MITI.providers.mimb;

import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.util.log.MIRLogger;

import java.io.PrintWriter;

/**
 * A back end that runs MIMB requests for the MIMB service: in this JVM (MimbLocalProvider) or on
 * cloud workers (MimbCloudProvider). A bridge run (browse, test, import/export) goes on in a
 * session, which is created, started, polled and may be stopped; the other requests (bridge
 * list, specifications, information) run at once with runMimb.
 */
public abstract class MimbProvider {

	/**
	 * Releases what the back end holds; running sessions are stopped.
	 */
	public abstract void deinit();

	/**
	 * Creates a session for a run.
	 * @param owner what the session is for (the caller, or the request type).
	 */
	public abstract MimbSession createMimbSession(String owner, RequestParameters parameters) throws ServiceFaultException;

	/**
	 * @throws ServiceFaultException when the back end knows no session of this id.
	 */
	public abstract MimbSession getMimbSession(String sessionId, RequestParameters parameters) throws ServiceFaultException;

	/**
	 * Waits at most timeOutS seconds for the run of a session to end, checking every pollIntervalMS
	 * milliseconds, and tells how it stands.
	 */
	public abstract MimbSessionStatus getMimbExecutionStatus(MimbSession session, int pollIntervalMS, int timeOutS) throws ServiceFaultException;

	/**
	 * Starts the run of a request in a session; it goes on after this returns.
	 */
	public abstract void startMimb(MimbSession session, MimbRequest request, RequestParameters parameters) throws ServiceFaultException;

	public abstract void stopMimb(MimbSession session) throws ServiceFaultException;

	/**
	 * Runs a request and waits for its response.
	 * @param logger the logger of the run.
	 */
	public abstract MimbResponse runMimb(MimbRequest request, RequestParameters parameters, MIRLogger logger) throws ServiceFaultException;

	/**
	 * Prints the back end's runs as HTML.
	 */
	public abstract void printHtmlStatistics(PrintWriter writer);

	/**
	 * Lets the back end see a response of runMimb before it goes to the client (the cloud back end
	 * caches bridge information); this one does nothing.
	 */
	public void processResponse(MimbResponse response, RequestParameters parameters) {
		// nothing to do
	}
}
