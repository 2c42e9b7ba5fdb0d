/*
 * Package part that copies its content to a temp file when it is built and deletes that file on
 * close.
 */
package MITI.opc;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TempFilePackagePart extends PackagePart
{
	private File tmpFile;

	public TempFilePackagePart(PackagePartName name, InputStream inputStream, File tmpDir) throws MIRException
	{
		super(name);
		// Slashes are replaced to keep the file name flat. For example, "/word/a.xml" gives the
		// prefix "_word_a.xml_" and the suffix ".tmp".
		this.tmpFile = MIRBridgeLib.makeTempFile(tmpDir, name.getName().replace('/', '_') + "_", ".tmp");
		try
		{
			RestUtil.downloadFile(inputStream, tmpFile);
		}
		catch (IOException e)
		{
			// The partly written file is removed before the error is rethrown.
			tmpFile.delete();
			throw new MIRException(e.getMessage(), e);
		}
	}

	public File getFile()
	{
		return tmpFile;
	}

	@Override
	protected InputStream getInputStreamImpl() throws IOException
	{
		// Opens a new stream on each call, which the caller closes. After close() deletes the
		// file, this call fails.
		return new FileInputStream(tmpFile);
	}

	@Override
	public void close()
	{
		// The return value of delete is ignored.
		tmpFile.delete();
	}
}
