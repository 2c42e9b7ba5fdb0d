/*
 * Tracks MIMB execution threads keyed by a random session id, caps how many may run at once, and
 * serializes threads that share bridge synchronization ids. createNewThread admits a thread only
 * while the running count is below maxRuningThreads, waiting once for up to waitTimeout.
 * threadExecutionHasStarted and threadExecutionHasCompleted move that count, and the latter also
 * releases the thread's sync ids and notifies a waiter. The threads map is the monitor for all
 * shared state: the map itself, the running count and synchronizationSet. Completed threads stay
 * listed for monitoring until they are evicted by end time.
 */
package MITI.providers.mimb.local;

import MITI.messages.MIMBWebServices.MBSP;
import MITI.providers.mimb.MimbSession;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MimbThreadPool {

	/**
	 * Every created thread by session id, running or completed; also the lock and wait/notify
	 * monitor for all pool state.
	 */
	private HashMap<String, MimbExecutionThread> threads;
	/**
	 * Soft cap on the map size; it is exceeded only while no entry is completed.
	 */
	private int maxThreads;
	private int maxRuningThreads;
	private int runningThreadsCount;
	private long waitTimeout;
	/**
	 * Maps each claimed bridge sync id to the thread holding it; a thread claims all of its ids
	 * together or none.
	 */
	private HashMap<String, MimbExecutionThread> synchronizationSet;
	private ServiceProviderEnvironment environment;

	public MimbThreadPool(ServiceProviderEnvironment environment, int maxThreads, int maxRuningThreads, long waitTimeout) {
		this.synchronizationSet = new HashMap<String, MimbExecutionThread>();
		this.threads = new HashMap<String, MimbExecutionThread>(maxThreads);
		this.environment = environment;
		this.maxThreads = maxThreads;
		this.maxRuningThreads = maxRuningThreads;
		this.waitTimeout = waitTimeout;
		this.runningThreadsCount = 0;
	}
	
	public Map<String, String> getEnvironmentInfo() {
		return this.environment.getVersionInfos();
	}

	public int getRunningThreadCount() {
		return this.runningThreadsCount;
	}

	public synchronized MimbExecutionThread createNewThread(String name) 
		throws InterruptedException, IOException, ServiceFaultException {
		
		// Waits at most once, for up to waitTimeout ms; either a notify from a completing thread
		// or the timeout ends it, and the count is then checked again below. Because the method is
		// synchronized on the pool, only one caller waits here while the others block on entry.
		synchronized(this.threads) {
			if (this.runningThreadsCount >= this.maxRuningThreads) {
				this.threads.wait(this.waitTimeout);
			}
		}
		
		// Still full after the wait, e.g. 4 running with a limit of 4, so the caller gets a fault
		// rather than a queued slot.
		if (this.runningThreadsCount >= this.maxRuningThreads) {
			throw new ServiceFaultException(MBSP.MAX_THREAD_OVERFLOW.getMessage(runningThreadsCount,maxRuningThreads));
		}

		File mimbDir = new File(environment.getParameter("miti.mimb.dir"));
		// A fresh UUID keys both the map entry and the session folder under the data folder's
		// sessions directory.
		String sessionId = UUID.randomUUID().toString();
		File sessionFile = new File(MetaIntegrationConfiguration.getDataFile("sessions"), sessionId);
		MimbExecutionThread thread = new MimbExecutionThread(this,  
							new MimbSession(sessionId,sessionFile,"mimb.log"), name, mimbDir);
		
		synchronized (this.threads) {
			threads.put(sessionId, thread);
			// Eviction runs while this lock is still held, because checkMonitoringSize takes no
			// lock of its own.
			checkMonitoringSize();
		}
		return thread;
	}

	public void terminateAll() {
		synchronized (this.threads) {
			for(MimbExecutionThread thread : threads.values()) {
				if (!thread.isCompleted())
					thread.interrupt();
			}
		}
	}
	
	/**
	 * Blocks until the thread can claim every one of its bridge sync ids at once, returning true
	 * when they are claimed or when it has none and false when interrupted. If any one id is held
	 * by another thread, it waits and checks again every 5 s or on notify, logging the wait only
	 * the first time.
	 */
	public boolean synchronizeOn(MimbExecutionThread thread) throws IOException {
		
		if (thread.getBridgeSyncIds().isEmpty())
			return true;
		
		boolean waited = false;
		// Thread.interrupted clears the flag, so an interrupt seen here is consumed and shows only
		// through the false result.
		while (!Thread.interrupted()) {
			synchronized (this.threads) {
				boolean synchPointFound = false;
				for (String syncId : thread.getBridgeSyncIds()) {
					if (this.synchronizationSet.containsKey(syncId)) {
						synchPointFound = true;
						break;
					}
				}
				
				if (!synchPointFound) {
					for (String syncId : thread.getBridgeSyncIds()) {
						this.synchronizationSet.put(syncId,thread);
					}
					return true;
				}
				else {
					if (!waited) {
						MBSP.MSG_WAITING_FOR_OTHER_MIMB.log();
						waited = true;
					}
					try {
						this.threads.wait(5000);
					}
					catch (InterruptedException ie) {
						return false;
					}
				}
			}
		}
		return false;
	}
	
	void threadExecutionHasStarted() {
		synchronized (this.threads) {
			this.runningThreadsCount++;
		}
	}
	
	void threadExecutionHasCompleted(MimbExecutionThread thread) {
		synchronized (this.threads) {
			for (String syncId : thread.getBridgeSyncIds()) {
				// The identity check leaves alone any ids that another thread has claimed, e.g.
				// when this thread never got past synchronizeOn.
				if (this.synchronizationSet.get(syncId) == thread) {
					this.synchronizationSet.remove(syncId);
				}
			}
			this.runningThreadsCount--;
			// notify wakes a single waiter, either a creator waiting for a slot or a thread
			// polling in synchronizeOn; the latter also wakes on its own every 5 s.
			this.threads.notify();
		}
	}
	
	public MimbExecutionThread getThread(String id) {
		
		synchronized (this.threads) {
			return this.threads.get(id);
		}
	}

	/**
	 * Removes completed entries, oldest end time first, until the map fits maxThreads, and deletes
	 * each removed entry's log file. Example: with a cap of 2 and three entries, two of them
	 * completed and ending at 100 and 200, the one ending at 100 is removed. If no entry is
	 * completed, the loop stops and the map stays over the cap.
	 */
	private void checkMonitoringSize() {
		while (this.threads.size() > this.maxThreads) {
			long oldestTime = Long.MAX_VALUE;
			String oldestId = null;
			for(String id : threads.keySet()){
				MimbExecutionThread thread = threads.get(id);
				if (thread.isCompleted()) {
					long endTime = thread.getEndTime();
					if (endTime < oldestTime) {
						oldestTime = endTime;
						oldestId = id;
					}
				}
			}
			if (oldestId == null)
				break;
			if (!threads.remove(oldestId).getSession().getLogFile().delete())
				MBSP.CANT_REMOVE_LOG_FILE.log(MIRLogger.getLogger());
		}
	}
	
	/**
	 * Writes an HTML table of the entries that are not yet completed, followed by the current
	 * sync-id map.
	 */
	public void printHtmlStatistics(PrintWriter writer) {
		
		writer.println("<h3>Currently running MIMB threads:</h3>");
		writer.println("<table border='1'>" +
			"<tr><td><b>ID</b></td><td><b>Start time</b></td>" +
			"<td><b>Name</b></td>" +
			"<td><b>Log file</b></td><td><b>Synchronization</b></td></tr>");
		
		synchronized( this.threads) {
			for (Map.Entry<String,MimbExecutionThread> entry :  this.threads.entrySet()) {
				MimbExecutionThread value = entry.getValue();
				if (!value.isCompleted()) {
					writer.println("<tr>");
					writer.print("<td>"+value.getId()+"</td>");
					writer.print("<td>"+DateUtil.formatSimpleDate(value.getStartTime(),false)+"</td>");
					writer.print("<td>"+value.getName()+"</td>");
					writer.print("<td>"+value.getSession().getLogFile().getName()+"</td>");
					if (value.getBridgeSyncIds() != null)
						writer.print("<td>"+value.getBridgeSyncIds().toString()+"</td>");
					else
						writer.print("<td>&nbsp;</td>");
					writer.println("</tr>");
				}
			}
		}
		
		writer.println("</table>");
		synchronized (this.threads) {
			writer.println("<p>Active synchronization set: " + this.synchronizationSet.toString() + "</p>");
		}
	}
}
