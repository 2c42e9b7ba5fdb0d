package MITI.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Runs an outside program to its end, copying its standard output and error to the given streams.
 */
public class Exec {

	private Exec() {
	}

	/**
	 * Starts the command and waits for it.
	 * @param args Program path followed by its arguments.
	 * @param env Variables added to (or replacing those of) the inherited environment; null keeps it as is.
	 * @param dir Working directory; null for the current one.
	 * @param out Receives the program's standard output (decoded with cs); may be null to drop it.
	 * @param err Receives the program's standard error (decoded with cs); may be null to drop it.
	 * @param cs Character set of the program's output.
	 * @return The program's exit code.
	 * @throws IOException The program could not be started, or the wait was interrupted.
	 */
	public static int exec(String[] args, Map<String, String> env, File dir, PrintStream out, PrintStream err, Charset cs) throws IOException {
		// Named in full: MITI.util.ProcessBuilder (024) is another class of this package.
		java.lang.ProcessBuilder builder = new java.lang.ProcessBuilder(args);
		if (env != null)
			builder.environment().putAll(env);
		if (dir != null)
			builder.directory(dir);
		Process process = builder.start();
		process.getOutputStream().close();
		// Both pipes are drained at once, so a program filling one of them cannot block.
		Thread errPump = new Thread(() -> pump(process.getErrorStream(), err, cs), "exec-stderr"); //$NON-NLS-1$
		errPump.start();
		pump(process.getInputStream(), out, cs);
		try {
			int status = process.waitFor();
			errPump.join();
			return status;
		} catch (InterruptedException e) {
			process.destroy();
			Thread.currentThread().interrupt();
			throw new InterruptedIOException(e.getMessage());
		} finally {
			if (out != null)
				out.flush();
			if (err != null)
				err.flush();
		}
	}

	private static void pump(InputStream in, PrintStream target, Charset cs) {
		char[] buffer = new char[4096];
		try (Reader reader = new InputStreamReader(in, cs)) {
			int n;
			while ((n = reader.read(buffer)) > 0) {
				if (target != null)
					target.print(new String(buffer, 0, n));
			}
		} catch (IOException e) {
			// the program closed its end: nothing more to copy
		}
	}
}
