package MITI.mimbagent;

import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.DateUtil;

import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Counts the calls of each service provider: successful and failed calls, their total and
 * longest times and the last client.
 */
public class ExecutionStatistics {

	private static class Counter {
		private long successCalls;
		private long failedCalls;
		private long totalTime;
		private long maxTime;
		private String lastClient = ""; //$NON-NLS-1$
	}

	private final Map<String, Counter> counters = new TreeMap<>();

	public synchronized void registerSuccessCall(ServiceProvider provider, HttpServletRequest request, long time) {
		register(provider, request, time).successCalls++;
	}

	public synchronized void registerFailedCall(ServiceProvider provider, HttpServletRequest request, long time) {
		register(provider, request, time).failedCalls++;
	}

	private Counter register(ServiceProvider provider, HttpServletRequest request, long time) {
		Counter counter = counters.computeIfAbsent(provider.getName(), name -> new Counter());
		counter.totalTime += time;
		counter.maxTime = Math.max(counter.maxTime, time);
		counter.lastClient = request.getRemoteAddr();
		return counter;
	}

	/**
	 * Prints the counts as an HTML table, one row a provider.
	 */
	public synchronized void printHtmlStatistics(PrintWriter out) {
		long last = ServiceProviderEnvironment.getLastRequestTime();
		out.println("<h3>Service calls</h3>"); //$NON-NLS-1$
		out.println("<p>Last request: " + (last > 0 ? DateUtil.formatSimpleDate(last, false) : "none") + "</p>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		out.println("<table border='1'><tr><td><b>Service</b></td><td><b>Successful</b></td><td><b>Failed</b></td>" //$NON-NLS-1$
			+ "<td><b>Average time (ms)</b></td><td><b>Longest time (ms)</b></td><td><b>Last client</b></td></tr>"); //$NON-NLS-1$
		for (Map.Entry<String, Counter> entry : counters.entrySet()) {
			Counter c = entry.getValue();
			long calls = c.successCalls + c.failedCalls;
			out.println("<tr><td>" + entry.getKey() + "</td><td>" + c.successCalls + "</td><td>" + c.failedCalls + "</td><td>" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ (calls > 0 ? c.totalTime / calls : 0) + "</td><td>" + c.maxTime + "</td><td>" + c.lastClient + "</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		out.println("</table>"); //$NON-NLS-1$
	}
}
