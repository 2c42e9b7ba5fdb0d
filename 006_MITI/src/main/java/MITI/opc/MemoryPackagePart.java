/*
 * Package part whose content is copied into a byte array when it is built, so it can be read any
 * number of times without the source stream.
 */
package MITI.opc;

import MITI.MIRException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MemoryPackagePart extends PackagePart
{
	private byte[] bytes;

	public MemoryPackagePart(PackagePartName name, InputStream inputStream) throws MIRException
	{
		super(name);

		try
		{
			// Reads the stream to its end, which for a zip stream means the current entry. The
			// IOException is rethrown as MIRException.
			this.bytes = IOUtil.read(inputStream);
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}

	@Override
	protected InputStream getInputStreamImpl()
	{
		if (bytes == null)
			bytes = new byte[0];
		// Returns a new stream over the same bytes on each call.
		return new ByteArrayInputStream(bytes);
	}

	@Override
	public void close()
	{}
}
