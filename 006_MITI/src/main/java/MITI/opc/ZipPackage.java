/*
 * Reads a zip archive in one forward pass over a single ZipInputStream. Each file entry is either
 * the content-types entry, which is parsed into contentTypeManager, or a part whose bytes are
 * copied out right away. The stream is closed when the pass ends, whether it succeeds or fails.
 */
package MITI.opc;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.file.ZipInputStream;
import MITI.util.log.MIRLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

public class ZipPackage extends OPCPackage
{
	private ZipInputStream zipInputStream;

	public ZipPackage(File file, File tmpDir, MIRLogger logger) throws MIRException
	{
		super(tmpDir, logger);
		InputStream fis = null;
		try
		{
			this.zipInputStream = openZipStream(new FileInputStream(file));
		}
		catch (FileNotFoundException e)
		{
			// The error message includes the path of the file that could not be opened.
			throw new MIRException("Exception opening file: " + file.getPath(), e);
		}
	}

	public ZipPackage(InputStream inputStream, File tmpDir, MIRLogger logger)
	{
		super(tmpDir, logger);
		// The caller's stream is wrapped, and it is closed when getPartsImpl finishes.
		this.zipInputStream = openZipStream(inputStream);
	}

	private static ZipInputStream openZipStream(InputStream inputStream)
	{
		// wrap the given input stream in a buffered stream
		return new ZipInputStream(new BufferedInputStream(inputStream));
	}

	@Override
	public PackagePartCollection getPartsImpl()
	{
		PackagePartCollection parts = new PackagePartCollection();

		try
		{
			ZipEntry ze = null;
			// Entries can only be read in order. Each part must be fully copied before
			// getNextEntry moves the stream to the next entry.
			while ((ze = zipInputStream.getNextEntry()) != null)
			{
				if (ze.isDirectory())
					continue;

				String name = ze.getName();
				// The match is exact and done before a slash is added, so only a root-level
				// "[Content_Types].xml" is treated as content types.
				if (name.equals(CONTENT_TYPES))
				{
					// Parses from the shared stream while it is positioned at this entry. This
					// entry is not added to the parts.
					this.contentTypeManager = new ContentTypeManager(zipInputStream, logger);
					continue;
				}

				PackagePartName ppn = PackagePartName.createPackagePartName(name);
				// createPartImpl reads the current entry to its end into memory or into a temp
				// file.
				parts.put(ppn, createPartImpl(ppn, zipInputStream));
			}
		}
		catch (Exception e)
		{
			// Any failure ends the pass and fails the read: the parts read so far are not the
			// package.
			BLIB.DBG_DEBUG.log(e, new Object[]{e.getMessage()});
			throw new IllegalStateException(e.getMessage(), e);
		}
		finally
		{
			// Closing here means a second pass would find the stream already closed.
			IOUtil.closeSilently(zipInputStream);
		}
		return parts;
	}

	@Override
	public void close()
	{
		super.close();
		// Closes the parts first, then the stream, which may already have been closed after
		// reading.
		IOUtil.closeSilently(zipInputStream);
	}
}
