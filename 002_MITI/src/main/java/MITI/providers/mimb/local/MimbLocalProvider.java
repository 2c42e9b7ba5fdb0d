/*
 * Runs MIMB requests locally, each session being tied to one pool thread that is found again by
 * session id. The constructor sizes the pool from environment parameters and clears old session
 * directories. startMimb gathers bridge names and processing synchronization ids from the request,
 * then starts the session's thread with them. Status polling and stopping only look up that thread
 * and read or interrupt it. runMimb bypasses the pool and executes on the caller's thread. The
 * synchronization map is filled once, lazily, under its own lock.
 */
package MITI.providers.mimb.local;

import MITI.messages.MIMBWebServices.MBSP;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.message.mimb.request.BridgeConfig;
import MITI.mimb.message.mimb.request.BrowseRequest;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.request.RunMimbExtendedRequest;
import MITI.mimb.message.mimb.request.TestRequest;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.providers.fileaccess.FileCleaner;
import MITI.providers.mimb.MimbProvider;
import MITI.providers.mimb.MimbSession;
import MITI.providers.mimb.MimbSessionStatus;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * A MimbProvider that executes MIMB requests locally on a pool of request threads.
 */
public class MimbLocalProvider extends MimbProvider
{
   /**
    * Maps a bridge specification id to its non-empty processing synchronization value; it is read
    * and filled only inside a block synchronized on this map.
    */
   private HashMap<String, String> bridgeSynchronizations = new HashMap<String, String>();
   private MimbThreadPool threadPool = null;
  
   /**
    * Creates MimbProvider with a pool for request threads.
    * @param env The service provider environment.
    */
   public MimbLocalProvider(ServiceProviderEnvironment env)
   {
      String prmMaxThreads = env.getParameter("miti.mimb.threads");
      String prmMonitoringThreads = env.getParameter("miti.mimb.monitor");
      long timeToWait = 60000;

      try
      {
         // Either value not being an integer skips pool creation, leaving threadPool null, which
         // deinit and printHtmlStatistics check for.
         int maxThreads = Integer.parseInt(prmMaxThreads);
         int maxMonThreads = Integer.parseInt(prmMonitoringThreads);
         threadPool = new MimbThreadPool(env, maxMonThreads, maxThreads, timeToWait);
         MBSP.THREAD_POOL_SIZE.log(maxThreads);
         MBSP.MONITORING_POOL_SIZE.log(maxMonThreads);
		}
      catch (NumberFormatException e)
      {
         MBSP.WRONG_POOL_PARAMS.log(MIRLogger.getLogger(), e, e.getMessage());
		}
      
      File sessionsDir = MetaIntegrationConfiguration.getDataFile("sessions");
      sessionsDir.mkdirs();
      
      // Each existing session directory is collected with an age of zero, unlike the one-day age
      // the execution thread uses after a run.
      for(File sessionDir: (Collection<File>) FileUtil.list(sessionsDir)) {
	     FileCleaner.garbageCollect(sessionDir, 0);
      }
   }
   
	/**
	 * @see MITI.providers.mimb.MimbProvider#deinit()
	 */
	public void deinit()
	{
		if(null != threadPool) {
			threadPool.terminateAll();
		}
	}

	/**
	 * @see MITI.providers.mimb.MimbProvider#createMimbSession(java.lang.String, MITI.sf.common.RequestParameters)
	 */
	public MimbSession createMimbSession(String owner, RequestParameters parameters) 
		 throws ServiceFaultException 
	{
		try {
			// The returned session is the one the new thread holds, so its id later finds this
			// same thread. A null thread, an IOException and an InterruptedException each end in a
			// distinct error.
			MimbExecutionThread thread = threadPool.createNewThread(parameters.getOemPartnerToken());
			
			if(null != thread) {
				return thread.getSession();
			}

			throw new IllegalStateException(MBSP.MIMB_THREADE_IS_LOST.getMessage(""));
		} catch (IOException e) 
		{
			throw new ServiceFaultException(MBSP.WRONG_LOG_RESPONSE.getMessage());
		}
		catch (InterruptedException e) 
		{
			throw new ServiceFaultException(MBSP.MIMB_START_TIMED_OUT.getMessage());
		}
	}

	/**
	 * @throws ServiceFaultException 
	 * @see MITI.providers.mimb.MimbProvider#getMimbSession(java.lang.String, MITI.sf.common.RequestParameters)
	 */
	public MimbSession getMimbSession(String sessionid, RequestParameters parameters) 
		throws ServiceFaultException
	{
		MimbExecutionThread thread = threadPool.getThread(sessionid);
		
		if(null == thread) {
			throw new ServiceFaultException(MBSP.MIMB_THREADE_IS_LOST.getMessage(sessionid));
		}
		
		return thread.getSession();
	}

	/**
	 * @see MITI.providers.mimb.MimbProvider#getMimbExecutionStatus(MITI.providers.mimb.MimbSession,  
	 * int, int)
	 */
	public MimbSessionStatus getMimbExecutionStatus(MimbSession session,
		int pollIntervalMS, int timeOutS) throws ServiceFaultException
	{
		MimbExecutionThread thread = threadPool.getThread(session.getSessionId());
		
		if(null == thread) {
			throw new ServiceFaultException(MBSP.MIMB_THREADE_IS_LOST.getMessage(session.getSessionId()));
		}
		
		//one iteration per second
		final int sleepPeriod = 1000;
		
		// Waits at most timeOutS seconds, one sleep per check, and returns early once the thread
		// completes. With timeOutS 5 and a run ending after 2.3 s, it returns after three sleeps;
		// zero or less returns at once. Interrupts are ignored and waiting continues.
		for(int i = 0; i < timeOutS && !thread.isCompleted(); i++)
		{
			try {
				Thread.sleep(sleepPeriod);
			} catch (InterruptedException ignore) {
			}
		}
		
		// A thread still running reports success unless it has already marked itself failed, since
		// the flag starts true.
		boolean isRunnning = !thread.isCompleted();
		boolean isSuccessful = thread.isSuccessful();
			
		return new MimbSessionStatus(thread.getSession(), isRunnning, isSuccessful);
	}

	/**
	 * @see MITI.providers.mimb.MimbProvider#startMimb(MITI.providers.mimb.MimbSession, 
	 * MITI.mimb.message.mimb.request.MimbRequest, MITI.sf.common.RequestParameters)
	 */
	public void startMimb(MimbSession session, MimbRequest request, RequestParameters parameters)
		throws ServiceFaultException
	{
		ArrayList<String> bridgeNames = new ArrayList<String>();
		ArrayList<String> bridgeSyncs = new ArrayList<String>();
		findBridgeSyncIds(request, bridgeNames, bridgeSyncs);
		MimbExecutionThread thread = threadPool.getThread(session.getSessionId());
		
		if(null == thread) 
		{
			throw new ServiceFaultException(MBSP.MIMB_THREADE_IS_LOST.getMessage(session.getSessionId()));
		}
		
		// isCompleted is also true for a thread that was never started, so a fresh session passes
		// this check.
		if(!thread.isCompleted()) 
		{
			throw new ServiceFaultException(MBSP.ERR_MIMB_THREAD_IS_STILL_RUNNING.getMessage());
		}
		
		// The thread is named after the bridge list, e.g. ids "A.1" (import) and "B" (export) give
		// "[A, BExport]".
		thread.start(request, bridgeNames.toString(), bridgeSyncs);
	}

	/**
	 * @see MITI.providers.mimb.MimbProvider#stopMimb(MITI.providers.mimb.MimbSession)
	 */
	public void stopMimb(MimbSession session) throws ServiceFaultException
	{
		MimbExecutionThread thread = threadPool.getThread(session.getSessionId());
		
		if(null == thread) 
		{
			throw new ServiceFaultException(MBSP.MIMB_THREADE_IS_LOST.getMessage(session.getSessionId()));
		}
		
		// Throws IllegalStateException when the last run has already ended; otherwise interrupts
		// the thread.
		thread.stopMimbExecution();
	}

	/**
	 * An implementation on the MimbProvider that executes the abstract MIMB request locally.
	 * @see MITI.providers.mimb.MimbProvider#runMimb(MITI.mimb.message.mimb.request.MimbRequest, MITI.sf.common.RequestParameters, MITI.util.log.MIRLogger)
	 */
	public MimbResponse runMimb(MimbRequest request, RequestParameters parameters, MIRLogger logger) throws ServiceFaultException
	{
		try {
			// Runs synchronously with the global MIMB directory, and any exception becomes a
			// ServiceFaultException carrying its message and cause.
			String mimbHomeFolder = ServiceProviderEnvironment.getGlobalValue("miti.mimb.dir");
			File mimbHomeFile = new File(mimbHomeFolder);
			return MimbExecutable.executeRequest(request, logger, mimbHomeFile, parameters.getOemPartnerToken());
		} catch(Exception e) {
			throw new ServiceFaultException(e.getMessage(), e);
		}
	}

	private void findBridgeSyncIds(MimbRequest request, List<String> bridgeNames, 
		List<String> bridgeSyncs) 
	{
		// Other request types add no names or sync ids, giving a thread name of "[]".
		if(request instanceof BrowseRequest) 
		{
			findBridgeSyncIds(((BrowseRequest)request).getBridge(), bridgeNames, bridgeSyncs);
		}
		else if(request instanceof TestRequest) 
		{
			findBridgeSyncIds(((TestRequest)request).getBridge(), bridgeNames, bridgeSyncs);
		}
		else if(request instanceof RunMimbExtendedRequest) {
			RunMimbExtendedRequest runRequest = (RunMimbExtendedRequest) request;
			findBridgeSyncIds(runRequest.getImportBridge(), bridgeNames, bridgeSyncs);
			findBridgeSyncIds(runRequest.getExportBridge(), bridgeNames, bridgeSyncs);
		}
	}
	
	private void findBridgeSyncIds(BridgeConfig bridge, List<String> bridgeNames, 
		List<String> bridgeSyncs) 
	{
		String bridgeType = bridge.isExport() ? "Export" : "Import";
		String bridgeId = bridge.getBridgeId();
		
		// A null or empty bridge id contributes neither a name nor a sync id.
		if(null == bridgeId || bridgeId.length() <= 0 || bridgeType == null) {
			return;
		}
		
		int dotPos = bridgeId.indexOf(".");
		// The name is the id up to its first dot, e.g. "Oracle.Db" gives "Oracle"; without a dot,
		// or with the dot first, the direction is appended, e.g. "Oracle" as import gives
		// "OracleImport".
		String bridgeName = dotPos > 0 ? bridgeId.substring(0, dotPos) : (bridgeId + bridgeType);
		bridgeNames.add(bridgeName);
		
		synchronized (bridgeSynchronizations) 
		{
			// While no specification has a synchronization value, the map stays empty and all
			// specifications are scanned again on every call.
			if(bridgeSynchronizations.size() == 0) {
				//initializing the cache
				Collection<BridgeSpecificationLiteral> allSpecs = (Collection<BridgeSpecificationLiteral>) MBLST.listAllSpecifications();
				
				for(BridgeSpecificationLiteral lit: allSpecs) 
				{
					String id = lit.getId();
					String sync = lit.getBridge_ProcessingSynchronization();
					
					if(null != sync && sync.length() > 0) {
						bridgeSynchronizations.put(id, sync);
					}					
				}
			}
			
			// Keys are specification ids, so a sync id is found only when the derived bridge name
			// equals one of them.
			String sync = bridgeSynchronizations.get(bridgeName);
			
			if(null != sync) {
				bridgeSyncs.add(sync);
			}
		}
	}
	
	/**
	 * @see MITI.providers.mimb.MimbProvider#printHtmlStatistics(java.io.PrintWriter)
	 */
   public void printHtmlStatistics(PrintWriter writer)
   {
	   if(null != threadPool) {
		   threadPool.printHtmlStatistics(writer);
	   }
   }
}
