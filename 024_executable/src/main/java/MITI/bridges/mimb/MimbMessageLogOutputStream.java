package MITI.bridges.mimb;

import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the lines a child program prints into log events of a logger. A line of the form
 * "LEVEL CODE: text" (as the executable prints its log) keeps its level and code; any other line
 * is logged at INFO level with no code.
 */
public class MimbMessageLogOutputStream extends OutputStream
{
	private static final Pattern LINE = Pattern.compile("^(NONE|FATAL|ERROR|WARNING|STATUS|INFO|DEBUG)(?: (\\S+))?: (.*)$");

	private final MIRLogger logger;
	private final ByteArrayOutputStream line = new ByteArrayOutputStream();

	public MimbMessageLogOutputStream(MIRLogger logger)
	{
		this.logger = logger;
	}

	@Override
	public synchronized void write(int b)
	{
		if (b == '\n')
			flushLine();
		else if (b != '\r')
			line.write(b);
	}

	@Override
	public synchronized void flush()
	{
		if (line.size() > 0)
			flushLine();
	}

	@Override
	public void close()
	{
		flush();
	}

	private void flushLine()
	{
		String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
		line.reset();
		Matcher m = LINE.matcher(text);
		if (m.matches())
			logger.log(new LogEvent(m.group(2) != null ? m.group(2) : "", MessageLiteral.MessageLevel.valueOf(m.group(1)).ordinal(), m.group(3), null));
		else
			logger.log(new LogEvent("", MessageLiteral.MessageLevel.INFO.ordinal(), text, null));
	}
}
