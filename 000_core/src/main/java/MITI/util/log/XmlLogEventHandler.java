package MITI.util.log;

import MITI.util.text.MessageLiteral;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

/**
 * Writes each event that passes the logger's level as one XML element per line:
 * &lt;Message type="ERROR" code="..." timestamp="..." threadId="..."&gt;text&lt;/Message&gt;,
 * the form of the messages of a response's Log element.
 */
public class XmlLogEventHandler implements LogEventHandler {

	private final PrintWriter out;

	public XmlLogEventHandler(OutputStream os) {
		this.out = new PrintWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
	}

	@Override
	public synchronized void log(LogEvent event, int level) {
		if (event.getLevel() > level) {
			return;
		}
		out.print("<Message type=\"" + MessageLiteral.convertLevelToText(event.getLevel()) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		out.print(" code=\"" + escape(event.getCode()) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		out.print(" timestamp=\"" + Instant.ofEpochMilli(event.getTime()) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		if (event.getThreadId() != null) {
			out.print(" threadId=\"" + escape(event.getThreadId()) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (event.getStackTrace() != null) {
			out.print(" stackTrace=\"" + escape(event.getStackTrace()) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		out.println(">" + escape(event.getText()) + "</Message>"); //$NON-NLS-1$ //$NON-NLS-2$
		out.flush();
	}

	@Override
	public synchronized void close() {
		out.close();
	}

	private static String escape(String text) {
		if (text == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': sb.append("&lt;"); break; //$NON-NLS-1$
			case '>': sb.append("&gt;"); break; //$NON-NLS-1$
			case '&': sb.append("&amp;"); break; //$NON-NLS-1$
			case '"': sb.append("&quot;"); break; //$NON-NLS-1$
			case '\n': sb.append("&#10;"); break; //$NON-NLS-1$
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
