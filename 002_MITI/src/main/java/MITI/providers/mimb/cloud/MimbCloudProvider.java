/*
 * Runs bridge requests on cloud worker sessions through a multi-tenant provider, as a single
 * instance created only when a cloud type is configured. A session is made per request (read-only
 * bridge queries may reuse a cached worker session for the tenant and version) and kept in a
 * time-tracked map by id. It is then started with a StartSessionRequest built from the request's
 * miscellaneous options. Completion is polled once a second from the session's own flag or the
 * director's status reply. startMimb returns at once for later polling, while runMimb blocks and
 * parses the worker's response XML from the session folder.
 */
package MITI.providers.mimb.cloud;

import MITI.MIRException;
import MITI.messages.MIMBWebServices.AGNT;
import MITI.messages.MIMBWebServices.MBSP;
import MITI.messages.MimbCloudProvider.MCP;
import MITI.mimb.cloud.configuration.Configuration;
import MITI.mimb.cloud.session.MultiTenantProvider;
import MITI.mimb.cloud.session.TimeMap;
import MITI.mimb.cloud.session.request.GetSessionStatusRequest;
import MITI.mimb.cloud.session.request.StartSessionRequest;
import MITI.mimb.cloud.session.request.TerminateSessionRequest;
import MITI.mimb.cloud.session.response.ErrorResponse;
import MITI.mimb.cloud.session.response.GetSessionStateResponse;
import MITI.mimb.cloud.session.response.SessionResponse;
import MITI.mimb.executable.oem.OEM;
import MITI.mimb.message.mimb.request.BridgeOption;
import MITI.mimb.message.mimb.request.BrowseRequest;
import MITI.mimb.message.mimb.request.GetBridgeInformationRequest;
import MITI.mimb.message.mimb.request.GetBridgeListRequest;
import MITI.mimb.message.mimb.request.GetBridgeSpecsRequest;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.request.RunMimbExtendedRequest;
import MITI.mimb.message.mimb.request.TestRequest;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.providers.mimb.MimbProvider;
import MITI.providers.mimb.MimbSession;
import MITI.providers.mimb.MimbSessionStatus;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.util.MiscParams;
import MITI.util.file.FileUtil;
import MITI.util.log.BufferedLogger;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.log.PrintStreamLogEventHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MimbCloudProvider extends MimbProvider {

    /**
     * Option keys read from the import bridge's "Miscellaneous" option by parseMiscParameters and
     * looked up again in executeRequestEx; a key that is absent reaches StartSessionRequest as
     * null.
     */
    private static final String MISC_LIMIT_CPU_SIZE = "-cpu.number.limit";
    private static final String MISC_LIMIT_MEMORY_SIZE = "-memory.size.limit";
    private static final String MISC_REQUEST_JAVA_MEMORY_SIZE = "-java.memory";
    private static final String MISC_REQUEST_CPU_SIZE = "-cpu.number";
    private static final String MISC_REQUEST_MEMORY_SIZE = "-memory.size";
    private static final String MISC_DOCKER_IMAGE = "-docker.image";
    private static final String MISC_TARGET_NODE = "-target.node";

//#GoServerless.Start
    private static final String USE_FARGATE = "--use-fargate";
    /**
     * executeRequestEx checks this key first and falls back to USE_FARGATE only when it is
     * missing; parseMiscParameters never copies USE_FARGATE, so that key works only when a caller
     * puts it in the map directly.
     */
    private static final String GO_SERVERLESS = "-go-serverless";
//#GoServerless.End

    private static final String USE_LOCAL = "-use-local";

    /**
     * Set by the constructor and nulled by deinit; the session, status and stop calls all use it,
     * so they must not run after deinit.
     */
    MultiTenantProvider multiTenantProvider = null;

    /**
     * Holds every session created here, keyed by session id, so getMimbSession and
     * getSessionFolder can find it; inserts take the map's own monitor.
     */
    private TimeMap<String, CloudMimbSession> sessions = new TimeMap<>();

    protected String defaultWorkerImageUrl = "";
    protected String dbgWorkerImageUrl = "";
    /**
     * Counted in seconds: waitSessionСompleted sleeps one second per step, so runMimb waits about
     * this many seconds. The constructor replaces the default of 120 with the configured request
     * timeout.
     */
    private int runMimbSessionTimeout = 120;

    // Helper fields:
    private static MimbCloudProvider instance = null;

    /**
     * Returns null while no cloud type is configured. Being synchronized, concurrent first calls
     * build one instance, and a failed constructor leaves it null so the next call tries again.
     */
    public static synchronized MimbCloudProvider get() throws ServiceFaultException {
        if (isCloudSetup() && null == instance) {
            instance = new MimbCloudProvider();
        }
        return instance;
    }

    public static boolean isCloudSetup() {
        return Configuration.CloudType.NONE != Configuration.getCloudType();
    }

    public static boolean isMultiTenantSetup() {
        return Configuration.isMultitenant();
    }
 
    /**
     * Any failure reading configuration or creating the multi-tenant provider is printed and
     * rethrown as ServiceFaultException, so no half-built provider is returned.
     */
    public MimbCloudProvider() throws ServiceFaultException {
        super();
        try {
            this.defaultWorkerImageUrl = Configuration.getWorkerImage();
            this.dbgWorkerImageUrl = Configuration.getDBGWorkerImage();
            this.runMimbSessionTimeout = Configuration.getRequestTimeOut();
            multiTenantProvider = new MultiTenantProvider();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServiceFaultException(e.getMessage(), e);
        }
    }

    /**
     * Safe to call twice: the provider is released once and the field nulled.
     */
    @Override
    public void deinit() {
        if (null != multiTenantProvider) {
            multiTenantProvider.deinit();
            multiTenantProvider = null;
        }
    }

    /**
     * With useCache, asks the multi-tenant provider for a cached session id for the tenant and
     * version. If one exists, the new session takes that id and is flagged so executeRequestEx
     * asks for a cached worker. Either way the session goes into the map before it is returned.
     */
    private MimbSession createMimbSession(RequestParameters parameters, boolean useCache, String reqType) throws ServiceFaultException {
        String cachedSessionId = null;
        if (useCache) {
            cachedSessionId = multiTenantProvider.getCachedSessionId(parameters.getTenantId(), parameters.getVersion());
        }

        CloudMimbSession session = (null != cachedSessionId ? CloudMimbSession.create(parameters, cachedSessionId) : CloudMimbSession.create(parameters));
        if (null != cachedSessionId) {
            session.setCachedSession(true);
        }
        MCP.DEBUG.log(String.format("Created cloud session with sessionid: %s for request: %s", session.getSessionId(), ""));
        synchronized (sessions) {
            this.sessions.put(session.getSessionId(), session);
        }
        return session;
    }

    public MimbSession createMimbSession(RequestParameters parameters, MimbRequest req) throws ServiceFaultException {
        boolean useCache = false;
        String reqType = "";
        if (null != req) {
            reqType = req.getRequestType();

            // Only these four read-only query types may reuse a cached worker; any other request,
            // or a null one, gets a fresh session.
            useCache = req instanceof BrowseRequest
                    || req instanceof GetBridgeListRequest
                    || req instanceof GetBridgeSpecsRequest
                    || req instanceof GetBridgeInformationRequest;
        }
        return createMimbSession(parameters, useCache, reqType);

    }

    /**
     * The given id does not become the new session's id; it is passed on only as the request-type
     * argument, and the session gets its id from CloudMimbSession.create.
     */
    @Override
    public MimbSession createMimbSession(String sessionId, RequestParameters parameters) throws ServiceFaultException {
        return createMimbSession(parameters, false, sessionId);
    }

    /**
     * Unknown ids raise a fault instead of returning null. A hit refreshes the entry's last-access
     * time in the TimeMap. The parameters are not read, which is why getSessionFolder can pass
     * null.
     */
    @Override
    public MimbSession getMimbSession(String sessionId, RequestParameters parameters) throws ServiceFaultException {
        CloudMimbSession session = sessions.get(sessionId);
        if (null == session) {
            throw new ServiceFaultException("Session " + sessionId + " not found.");
        }
        this.sessions.updateLastAccess(sessionId);
        return session;
    }

    /**
     * Blocks for up to timeout seconds. The status reports still running when not completed, and
     * success is checked only after completion, so a timed-out session reads as running and
     * unsuccessful; age is not read.
     */
    @Override
    public MimbSessionStatus getMimbExecutionStatus(MimbSession session, int age, int timeout) throws ServiceFaultException {
        CloudMimbSession cloudSession = (CloudMimbSession) session;
        boolean completed = waitSessionСompleted(cloudSession, timeout);
        boolean success = false;
        if (completed) {
            try {
                success = cloudSession.isSuccessful(new StringBuilder());
            } catch (MIRException e) {
                throw new ServiceFaultException("Failed to check execution status for sessionId " + session.getSessionId(), e);
            }
        }
        return new MimbSessionStatus((CloudMimbSession) session, !completed, success);
    }

    /**
     * The preprocessor runs and the request XML is saved before the worker is started. Extended
     * runs take their container options from the misc parameters, while browse and test requests
     * are forced to run locally. Any other type is rejected, and that fault is rewrapped by the
     * catch below. Does not wait for completion; if the start fails, the buffered log events go to
     * the session log file.
     */
    @Override
    public void startMimb(MimbSession session, MimbRequest request, RequestParameters parameters) throws ServiceFaultException {
        MimbRequestPreprocessor.preprocessRequest(this, session, request, parameters);

        CloudMimbSession cloudSession = ((CloudMimbSession) session);
        cloudSession.saveSessionRequest(request.toXml());

        try {
            String token = parameters.getOemPartnerToken();
            BufferedLogger logger = new BufferedLogger();

            boolean execResult = false;
            Map<String, String> miscRequestParams = new HashMap<>();

            if (request instanceof RunMimbExtendedRequest) {
                RunMimbExtendedRequest run = (RunMimbExtendedRequest) request;
                miscRequestParams = parseMiscParameters(run);
            } else if (request instanceof BrowseRequest || request instanceof TestRequest) {
                miscRequestParams.put(USE_LOCAL, "true");
            } else {
                throw new ServiceFaultException(request.getClass().getSimpleName() + " is not supported");
            }
            execResult = executeRequestEx(cloudSession, token, logger, miscRequestParams);
            if (false == execResult) {
                cloudSession.getLogFile().printLogLines(logger.getEvents());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AGNT.ERR_GENERAL_FAILURE.log(e.toString());
            throw new ServiceFaultException(e.getMessage(), e);
        }
    }

    /**
     * Inputs live in the "inputs" subfolder of the session's folder.
     */
    public File getTempPath(MimbSession session) {
        return new File(((CloudMimbSession) session).getSessionFolder(), "inputs");
    }

    @Override
    public void stopMimb(MimbSession session) throws ServiceFaultException {
        stopExecution(session.getSessionId());
    }

    /**
     * Merges a default and a requested image reference, cutting each at the first ':' or '@'. A
     * requested value with nothing before that sign keeps the default's name and swaps only the
     * tag or digest. Example: "repo/app:1.0" then ":2.0" gives name "repo/app", delimiter ':' and
     * tag "2.0", so "repo/app:2.0". A requested value with neither sign replaces the whole result
     * with no tag.
     */
    private static String parseImageString(String defImage, String reqImage) {
        String[] tagTokens = new String[]{":", "@"};
        String registry = "";
        String delim = "";
        String tagdigest = "";

        for (String line : Arrays.asList(defImage.trim(), reqImage.trim())) {
            int idx = Arrays.stream(tagTokens).map(t -> line.indexOf(t)).filter(i -> i >= 0).min(Integer::compare).orElse(-1);
            if (idx < 0) {
                // Docker image version is not present
                registry = line;
                delim = "";
                tagdigest = "";
                continue;
            }

            registry = idx > 0 ? line.substring(0, idx) : registry;
            delim = line.substring(idx, idx + 1);
            tagdigest = line.substring(idx + 1);
        }
        String pattern = registry + delim + tagdigest;
        return pattern;
    }

    /**
     * Synchronous path. Bridge information and specs come from BridgeInfoCache when it has them.
     * Otherwise a session is created and run without serverless, waited on for
     * runMimbSessionTimeout seconds, checked for success, and its response file parsed and
     * postprocessed. Every failure, including the faults raised inside, is rewrapped by the catch.
     */
    @Override
    public MimbResponse runMimb(MimbRequest request, RequestParameters parameters, MIRLogger log) throws ServiceFaultException {
        MimbResponse response = null;
        // The version keys the bridge-info cache lookup.
        String version = CloudMimbSession.getVersion(parameters);
        
        // Use cached bridge info.
        if (request instanceof GetBridgeInformationRequest) {
            GetBridgeInformationRequest bridgeInfoReq = (GetBridgeInformationRequest) request;
            response = BridgeInfoCache.getBridgeInformation(version, bridgeInfoReq.getBridgeId(), bridgeInfoReq.isExport());
        } else if (request instanceof GetBridgeSpecsRequest) {
            response = BridgeInfoCache.getBridgeSpecs(parameters);
        }

        if (null == response) {
            try {
                CloudMimbSession session = (CloudMimbSession) createMimbSession(parameters, request);
                session.saveSessionRequest(request.toXml());

                Map<String, String> miscParams = new HashMap<>();
                // Run without serverless
                miscParams.put(GO_SERVERLESS, "false");

                // False here means the director replied with an ErrorResponse; transport errors
                // arrive as exceptions instead.
                if (!executeRequestEx(session, parameters.getOemPartnerToken(), log, miscParams)) {
                    throw new ServiceFaultException("Execution failed. ");
                }

                // A timeout is reported as a failure even though the worker may still finish
                // later.
                if (false == waitSessionСompleted(session, runMimbSessionTimeout)) {
                    throw new ServiceFaultException("Execution failed. Operation timed out.");
                }

                StringBuilder reason = new StringBuilder();
                if (!session.isSuccessful(reason)) {
                    throw new ServiceFaultException("Execution failed. " + reason.toString());
                }

                // Parse response from file.
                File respFile = session.getResponseFile();
                if (!respFile.exists()) {
                    throw new ServiceFaultException("Execution failed. No response file found at: " + respFile.toString());
                }
                // The response file is read as UTF-8 text and parsed as MimbResponse XML.
                response = MimbResponse.fromXml(FileUtil.readContent(respFile, FileUtil.UTF8));

                if (null == response) {
                    throw new ServiceFaultException("Could not read/parse response object from file: " + respFile.toString());
                }

                MimbRequestPreprocessor.postprocessResponse(request, response, parameters);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ServiceFaultException(e.getMessage(), e);
            }
        }
        return response;
    }

    @Override
    public void printHtmlStatistics(PrintWriter out) {
    }

    /**
     * Maps the partner token to its OEM token and builds one StartSessionRequest from the misc
     * map, then sends it. The serverless value is matched case-insensitively: "true" or "false"
     * choose an option and any other value keeps DEFAULT. USE_LOCAL must be exactly "true" and
     * then wins. Example: {"-go-serverless":"TRUE","-use-local":"true"} first picks GO_SERVERLESS
     * and ends as NO_SERVERLESS. Returns false only for an ErrorResponse.
     */
    protected boolean executeRequestEx(CloudMimbSession session, String oemPartnerToken, MIRLogger log, Map<String, String> miscParams) throws ServiceFaultException {
        String token = OEM.getOemToken(OEM.getOemCode(oemPartnerToken));
        String dockerImageUrl = miscParams.get(MISC_DOCKER_IMAGE);
        String containerCPUsLimit = miscParams.get(MISC_LIMIT_CPU_SIZE);
        String containerMemLimit = miscParams.get(MISC_LIMIT_MEMORY_SIZE);
        String containerCPUs = miscParams.get(MISC_REQUEST_CPU_SIZE);
        String containerMem = miscParams.get(MISC_REQUEST_MEMORY_SIZE);

        String javaMemSize = miscParams.get(MISC_REQUEST_JAVA_MEMORY_SIZE);
        StartSessionRequest.GoServerlessOption goServerless = StartSessionRequest.GoServerlessOption.DEFAULT;
        String goServerlessStr = miscParams.get(GO_SERVERLESS);
        if (null == goServerlessStr) {
            goServerlessStr = miscParams.get(USE_FARGATE);
        }
        if (goServerlessStr != null) {
            if ("true".equals(goServerlessStr.toLowerCase())) {
                goServerless = StartSessionRequest.GoServerlessOption.GO_SERVERLESS;
            } else if ("false".equals(goServerlessStr.toLowerCase())) {
                goServerless = StartSessionRequest.GoServerlessOption.NO_SERVERLESS;
            }
        }

        String useLocalStr = miscParams.get(USE_LOCAL);
        if (null != useLocalStr && "true".equals(useLocalStr)) {
            goServerless = StartSessionRequest.GoServerlessOption.NO_SERVERLESS;
        }

        // An absent target node is sent as an empty string, not null.
        String targetNode = "";
        if (miscParams.containsKey(MISC_TARGET_NODE)) {
            targetNode = miscParams.get(MISC_TARGET_NODE);
        }

        StartSessionRequest workerRequest = new StartSessionRequest(
                session.getTenantId(), session.getVersion(), session.getSessionId(), token,
                dockerImageUrl, containerCPUsLimit, containerMemLimit, containerCPUs, javaMemSize, goServerless, targetNode,
                session.isCachedSession() ? StartSessionRequest.UseWorkerCache.USE_CACHED : StartSessionRequest.UseWorkerCache.NO);

        try {
            SessionResponse response = multiTenantProvider.executeRequest(workerRequest);
            return (!(response instanceof ErrorResponse));
        } catch (Exception e) {
            throw new ServiceFaultException("Failed to execute request.", e);
        }
    }

    /**
     * Replays the events through a PrintStreamLogEventHandler into memory and decodes the bytes
     * with the platform default charset.
     */
    protected String printLogEvent(Collection<LogEvent> events) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(out);
        PrintStreamLogEventHandler logEventHandler = new PrintStreamLogEventHandler(printStream);
        events.stream().forEach(event -> logEventHandler.log(event));
        return (out.toString());
    }

    /**
     * Checks once before waiting, then sleeps and rechecks once a second. Example: timeout 3 on a
     * session that never finishes gives three sleeps and four checks, about three seconds. A
     * timeout of zero or less gives one check and no wait. An interrupt ends the wait with the
     * last known state.
     */
    protected boolean waitSessionСompleted(CloudMimbSession session, int timeout) {
        boolean finished = isSessionCompleted(session);
        while (!finished && timeout > 0 && Thread.currentThread().isInterrupted() == false) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return finished;
            }
            finished = isSessionCompleted(session);
            if (--timeout <= 0) {
                break;
            }
        }

        return finished;
    }

    /**
     * The session's local flag is consulted first, so the director is queried only while it reads
     * incomplete. FAILED counts as done so the wait stops. A failed status query is printed and
     * counted as not complete, so polling goes on until the timeout.
     */
    private boolean isSessionCompleted(CloudMimbSession session) {
        boolean complete = session.isCompleted();
        if (!complete) {
            try {
                JobStatus status = checkJobStatus(session);
                complete = status == JobStatus.COMPLETED || status == JobStatus.FAILED;
            } catch (ServiceFaultException e) {
                e.printStackTrace();
            }
        }
        return complete;
    }

    /**
     * Null or empty values are skipped, so the key stays absent and executeRequestEx sees null and
     * uses its default.
     */
    private static void copyValue(MiscParams srcMisc, Map<String, String> destMiscParams, String param) {
        String val = srcMisc.getValue(param);
        if (null != val && !val.isEmpty()) {
            destMiscParams.put(param, val);
        }
    }

    /**
     * Only the import bridge's "Miscellaneous" option is read. If it is missing the map is empty,
     * and executeRequestEx then uses defaults for every container setting.
     */
    Map<String, String> parseMiscParameters(RunMimbExtendedRequest req) {
        Map<String, String> miscRequestParams = new HashMap<>();
        BridgeOption miscInfo = req.getImportBridge().getBridgeOption("Miscellaneous");
        if (null != miscInfo) {
            MiscParams misc = MiscParams.parse(miscInfo.getValue());
            copyValue(misc, miscRequestParams, MISC_LIMIT_CPU_SIZE);
            copyValue(misc, miscRequestParams, MISC_REQUEST_CPU_SIZE);
            copyValue(misc, miscRequestParams, MISC_LIMIT_MEMORY_SIZE);
            copyValue(misc, miscRequestParams, MISC_REQUEST_MEMORY_SIZE);
            copyValue(misc, miscRequestParams, MISC_REQUEST_JAVA_MEMORY_SIZE);
            copyValue(misc, miscRequestParams, MISC_DOCKER_IMAGE);
//#GoServerless.Start
            copyValue(misc, miscRequestParams, GO_SERVERLESS);
//#GoServerless.End
            copyValue(misc, miscRequestParams, MISC_TARGET_NODE);
        }
        return miscRequestParams;
    }

    /**
     * Throws when the id is not in the session map.
     */
    public File getSessionFolder(String sessionId) throws ServiceFaultException {
        CloudMimbSession cloudSession = (CloudMimbSession) getMimbSession(sessionId, null);

        return cloudSession.getSessionFolder();
    }

    /**
     * COMPLETED means finished successfully. FAILED covers unsuccessful sessions, director error
     * replies and unrecognized reply types. PENDING means still running.
     */
    public enum JobStatus {
        COMPLETED,
        FAILED,
        PENDING,
    };

    /**
     * Starts as FAILED, so an unrecognized reply type yields FAILED with an empty reason. Whenever
     * the result is FAILED, the finally block writes a MIMB error event with the reason into the
     * session log. This also runs when the query throws, leaving an entry with an empty reason
     * before the wrapped fault propagates. Errors while writing that log are printed and swallowed
     * so they cannot replace the result.
     */
    public JobStatus checkJobStatus(CloudMimbSession session) throws ServiceFaultException {
        JobStatus status = JobStatus.FAILED;
        String reason = "";
        try {
            SessionResponse response = multiTenantProvider.executeRequest(new GetSessionStatusRequest(session.getTenantId(), session.getSessionId()));
            if (response instanceof ErrorResponse) {
                status = JobStatus.FAILED;
                reason = "Session status check failed: " + response.toString();
            } else if (response instanceof GetSessionStateResponse) {
                GetSessionStateResponse stateResponse = (GetSessionStateResponse) response;

                if (stateResponse.isSessionCompleted()) {
                    if (stateResponse.isSessionSuccessful()) {
                        status = JobStatus.COMPLETED;
                    } else {
                        status = JobStatus.FAILED;
                        reason = stateResponse.getReason();
                    }
                } else {
                    status = JobStatus.PENDING;
                }
            } else {
                MBSP.DBG_MSG.log("Unsupported status response:" + response.getClass());
            }
        } catch (Exception e) {
            throw new ServiceFaultException("Failed to check job status for session id " + session.getSessionId(), e);
        } finally {
            if (status == JobStatus.FAILED) {
                try {
                    LogEvent mimbError = MBSP.MIMB_ERROR_RESPONSE.generateLogEvent(null, reason);
                    session.getLogFile().printLogLines(Collections.singleton(mimbError));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return status;
    }

    /**
     * Writes -10 into operation_completed.txt in the session folder, then asks the director to
     * terminate the session with an empty tenant id. Both steps share one try: an unknown session
     * id or a file error means no terminate request is sent. All exceptions are printed and
     * swallowed.
     */
    public void stopExecution(String sessionId) {

        // Create operation_completed.txt file.
        try (FileOutputStream fos = new FileOutputStream(new File(getSessionFolder(sessionId), "operation_completed.txt")); OutputStreamWriter osWriter = new OutputStreamWriter(fos, StandardCharsets.UTF_8);) {
            // try-with-resources closes the writer only after the terminate request has been sent,
            // so the file stays open during that call.
            osWriter.write("-10" + System.lineSeparator());

            // Send director terminate session request.
            multiTenantProvider.executeRequest(new TerminateSessionRequest("", sessionId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Postprocesses with a null request, so only the parameters can steer the postprocessing.
     */
    @Override
    public void processResponse(MimbResponse response, RequestParameters parameters) {
        MimbRequestPreprocessor.postprocessResponse(null, response, parameters);
    }
}
