/*
 * Small stream helpers that read a whole stream into memory or close a stream while ignoring
 * errors.
 */
package MITI.opc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class IOUtil
{
	/**
	 * Does nothing for null, and drops any IOException raised by close.
	 */
	public static void closeSilently(InputStream is)
	{
		if (is == null)
			return;

		try
		{
			is.close();
		}
		catch (IOException e)
		{}
	}

	/**
	 * Reads one byte at a time until -1 and leaves the stream open. An empty stream yields a
	 * zero-length array.
	 */
	public static byte[] read(InputStream is) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int b = is.read();
		while (b != -1)
		{
			baos.write(b);
			b = is.read();
		}
		return baos.toByteArray();
	}

	/**
	 * Decodes the complete stream contents in one step.
	 */
	public static String read(InputStream is, Charset charset) throws IOException
	{
		byte[] bytes = IOUtil.read(is);
		return new String(bytes, charset);
	}
}
