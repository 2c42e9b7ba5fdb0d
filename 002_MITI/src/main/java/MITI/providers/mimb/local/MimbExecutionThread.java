package MITI.providers.mimb.local;

import MITI.messages.MIMBWebServices.MBSP;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.response.MimbErrorResponse;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.providers.fileaccess.FileCleaner;
import MITI.providers.mimb.MimbSession;
import MITI.sf.common.ServiceFaultException;
import MITI.util.config.MitiLocale;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.log.XmlLogEventHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A class that processes a request on a separate thread and updates the corresponding request's session
 * with process information and results of execution. 
 */
public class MimbExecutionThread extends Thread
{
   private volatile long startTime = 0;
   private volatile long endTime = 0;
   private MimbRequest request = null;
   private MimbSession session = null;
   private boolean isSuccessful = false;
   private MimbThreadPool owner = null;
   private List<String> bridgeSyncIds = null;
   private String oemPartnerToken = null;
   private File mimbHomeDir = null;

	/**
	 * A constructor for the object.
	 * @param pool The pool the constructed thread belongs to  
	 * @param session The session the request belongs to. 
	 * @param oemPartnerToken OEM partner token.
	 * @param mimbHomeDir MIMB home directory
	 * @throws ServiceFaultException
	 */
	public MimbExecutionThread(
		MimbThreadPool pool, 
		MimbSession session, 
		String oemPartnerToken, 
		File mimbHomeDir) throws ServiceFaultException
	{
		this.owner = pool;
		this.session = session;
		this.oemPartnerToken = oemPartnerToken;
		this.mimbHomeDir = mimbHomeDir;

		// Long.MIN_VALUE marks "never started"; isCompleted treats that state as completed, so a
		// fresh thread can be started. isSuccessful stays true until a run fails.
		startTime = Long.MIN_VALUE;
		endTime = Long.MIN_VALUE;
		isSuccessful = true;
	}
   
   /**
    * Returns the session object for the request assigned to the thread.
    * @return A MimbSession object for the request.
    */
   public MimbSession getSession() 
   {
	  return session;
   }
   
   private void printEnvironmentInfo()
   		throws IOException
   	{
		Map<String, String> info = owner.getEnvironmentInfo();

		for (Map.Entry<String, String> entry: info.entrySet()) {
			if (entry.getKey().isEmpty()) {
				BLIB.MITI_COMPONENT_EMPTY_BUILD_VERSION.log(entry.getValue());
			} else {
				BLIB.MITI_COMPONENT_BUILD_VERSION.log(entry.getKey(), entry.getValue());				
			}
		}
   	}
   
   
	/**
	 * Starts a thread for the request.
	 * @param request The Request to be executed.
	 * @param threadName The name for the thread.
	 * @param bridgeSyncs List of bridge Processing Synchronization ids. 
	 */
	public void start(MimbRequest request, String threadName, List<String> bridgeSyncs) throws ServiceFaultException
	{
		// The request and sync ids are stored before start() so run() sees them. setDaemon must be
		// called before start(), and it keeps this thread from holding the JVM open.
		this.request = request;
		this.bridgeSyncIds = bridgeSyncs;
		setName(threadName);
		setDaemon(true);
		startTime = System.currentTimeMillis();
		start();
	}
   
   /**
    * Processes the request assigned to the thread.
    */
	public void run() 
	{
		// Setting startTime first makes isCompleted report "running", because endTime is still
		// older.
		startTime = System.currentTimeMillis();
		// Counted as running from here; the finally block below counts it off again.
		owner.threadExecutionHasStarted();
		
		LogEventHandler hnd = null;
		MimbResponse response = null;
		
		// The log file is opened in append mode, so lines from earlier runs are kept.
		try (FileOutputStream os = new FileOutputStream(session.getLogFile().getFile(), true))
		{
			hnd = new XmlLogEventHandler(
				new PrintStream(new BufferedOutputStream(os), false, "utf-8"));
			MIRLogger logger = MIRLogger.init(hnd);
			try
			{
			try 
			{
				// When synchronization is refused, the request is not executed. The finally block
				// still records the end time and notifies the owner.
				if (!owner.synchronizeOn(this)) 
				{
					isSuccessful = false;
					return;
				}
				response = MimbExecutable.executeRequest(request, logger, mimbHomeDir, oemPartnerToken);
				printEnvironmentInfo();
			}
			catch(Throwable t) {
				// Any Throwable, including an Error, marks the run failed. Execution then falls
				// through to the response checks.
				isSuccessful = false;
				MBSP.MIMB_ERROR_RESPONSE.log(t.toString());
			}		
		
			if(response == null) 
			{
				isSuccessful = false;					
				return;
			}
			if(response instanceof MimbErrorResponse) 
			{
				isSuccessful = false;
				// The threshold is the class name length plus 3, i.e. 17 + 3 = 20 characters. A
				// shorter log gets an empty error entry added.
				if(session.getLogFile().length() < (MimbErrorResponse.class.getSimpleName().length() + 3))
					MBSP.MIMB_ERROR_RESPONSE.log("");					
			}
			}
			finally
			{
				// The handler is closed while the file stream is still open.
				hnd.close();
				hnd = null;
			}
		}
		catch (IOException e) {
			// If the log file cannot be opened, the error is written through the session log file
			// directly, and the run is marked as failed.
			isSuccessful = false;
			session.getLogFile().printLogLines(
				Collections.singleton(
					MBSP.CANT_CREATE_LOG_FILE.generateLogEvent(e, e.getMessage())));
			return;
		}
		finally
		{
			// The handler is closed before endTime is set, so a poller sees completion only after
			// the log has been flushed.
			if(hnd != null) hnd.close();		
			endTime = System.currentTimeMillis();  
			owner.threadExecutionHasCompleted(this); 
			MitiLocale.clear();
			// 86400000 ms is 24 × 60 × 60 × 1000, one day.
			FileCleaner.garbageCollect(session.getSessionDir(), (86400000)); // one day
		}
	}


   /**
    * Stops the execution of the request associated with the thread
	 * 
	 * 
	 * @throws IllegalStateException if the thread is not in the "Running" state.
    */
   public void stopMimbExecution() 
   {
      // "Running" means endTime <= startTime. Before the first start, both values are
      // Long.MIN_VALUE, so no exception is thrown. interrupt() only sets the flag; the request
      // stops only if execution reacts to it.
      if(endTime > startTime) throw new IllegalStateException("MIMB thread is not running.");
      interrupt();
   }
   
   /**
    * @return true of the thread was completed (successfully or unsuccessfully) or has never been started.
    */
   public boolean isCompleted() 
   {
     // This is true if the thread was never started, or if endTime has caught up with the latest
     // startTime.
     return startTime == Long.MIN_VALUE || endTime >= startTime;
   }
   
   /**
    * @return Thread completion time. (Long.MIN_VALUE before the first execution of the thread is complete).
    */
   public long getEndTime()
   {
      return endTime;	  
   }
   
   /**
    * @return The starting time of the thread's execution. (Long.MIN_VALUE before the thread starts).
    */
   public long getStartTime()
   {
      return startTime;	  
   }

   /** @return true of the thread's execution was successful. (true before the thread starts). */
   public boolean isSuccessful() 
   {
      return isSuccessful;
   }

   /** 
	 * Returns a list of Bridge Processing Synchronization ids
	 * @return List of Bridge Processing Synchronization ids.  
	 */
   public List<String> getBridgeSyncIds() {
	   return bridgeSyncIds;
   }   
}
