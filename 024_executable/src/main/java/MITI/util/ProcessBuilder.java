package MITI.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Starts a program, feeds it a text on its standard input, copies its output to a stream and
 * waits for its exit code.
 */
public class ProcessBuilder
{
	private String[] arguments;
	private Map<String, String> environment;
	private File baseDirectory;
	private String input;
	private PrintStream output;
	private boolean errToOut;
	private Charset charset = StandardCharsets.UTF_8;

	/**
	 * @param arguments the program and its arguments
	 */
	public ProcessBuilder setArguments(String[] arguments)
	{
		this.arguments = arguments;
		return this;
	}

	/**
	 * @param environment variables added to this process's environment; a null value removes one
	 */
	public ProcessBuilder setEnvironmentVariables(Map<String, String> environment)
	{
		this.environment = environment;
		return this;
	}

	public ProcessBuilder setBaseDirectory(File baseDirectory)
	{
		this.baseDirectory = baseDirectory;
		return this;
	}

	/**
	 * @param input the text written to the program's standard input
	 */
	public ProcessBuilder setInputStream(String input)
	{
		this.input = input;
		return this;
	}

	/**
	 * @param output where the program's output goes; without it, it is dropped
	 */
	public ProcessBuilder setOutputStream(PrintStream output)
	{
		this.output = output;
		return this;
	}

	public ProcessBuilder redirectErrToOut(boolean errToOut)
	{
		this.errToOut = errToOut;
		return this;
	}

	/**
	 * @param charset the encoding of the input text
	 */
	public ProcessBuilder setCharset(Charset charset)
	{
		this.charset = charset;
		return this;
	}

	/**
	 * Runs the program to its end.
	 *
	 * @return its exit code
	 */
	public int exec() throws IOException
	{
		java.lang.ProcessBuilder pb = new java.lang.ProcessBuilder(arguments);
		if (environment != null)
			for (Map.Entry<String, String> e : environment.entrySet())
			{
				if (e.getValue() != null)
					pb.environment().put(e.getKey(), e.getValue());
				else
					pb.environment().remove(e.getKey());
			}
		if (baseDirectory != null)
			pb.directory(baseDirectory);
		pb.redirectErrorStream(errToOut);
		if (!errToOut)
			pb.redirectError(java.lang.ProcessBuilder.Redirect.DISCARD);
		Process process = pb.start();
		IOException[] writeError = new IOException[1];
		Thread writer = new Thread(() -> {
			try (OutputStream stdin = process.getOutputStream())
			{
				if (input != null)
					stdin.write(input.getBytes(charset));
			}
			catch (IOException e)
			{
				writeError[0] = e;
			}
		});
		writer.start();
		try (InputStream stdout = process.getInputStream())
		{
			stdout.transferTo(output != null ? output : OutputStream.nullOutputStream());
		}
		if (output != null)
			output.flush();
		try
		{
			writer.join();
			if (writeError[0] != null)
				throw writeError[0];
			return process.waitFor();
		}
		catch (InterruptedException e)
		{
			process.destroy();
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}
}
