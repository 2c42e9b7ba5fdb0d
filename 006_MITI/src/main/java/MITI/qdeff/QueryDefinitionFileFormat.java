package MITI.qdeff;

import MITI.MIRException;
import MITI.opc.IOUtil;
import MITI.qdeff.metadata.Metadata;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reader of a query definition file (the DataMashup part of a Power BI or Excel file, format
 * MS-QDEFF): a version (0), then length-prefixed sections, each length a 32-bit little-endian
 * integer: the package parts (an OPC package holding the Power Query formulas), the permissions,
 * the metadata and the permission bindings.
 */
public class QueryDefinitionFileFormat
{
	private final PackageParts packageParts;
	private final Metadata metadata;

	private QueryDefinitionFileFormat(PackageParts packageParts, Metadata metadata)
	{
		this.packageParts = packageParts;
		this.metadata = metadata;
	}

	/**
	 * Reads the stream to its end.
	 *
	 * @param tmpDir the directory where large parts of the packages are kept, null to keep them
	 *        in memory.
	 * @throws MIRException when the content is not a query definition file.
	 */
	public static QueryDefinitionFileFormat open(InputStream inputStream, File tmpDir, MIRLogger logger) throws MIRException, IOException
	{
		byte[] content = IOUtil.read(inputStream);
		int[] offset = { 0 };
		long version = readInt(content, offset);
		if (version != 0)
		{
			throw new MIRException("Unsupported query definition file version " + version); //$NON-NLS-1$
		}
		byte[] packagePartsBytes = readSection(content, offset);
		readSection(content, offset); // permissions
		byte[] metadataBytes = readSection(content, offset);
		PackageParts packageParts = new PackageParts(new ByteArrayInputStream(packagePartsBytes), tmpDir, logger);
		Metadata metadata = (metadataBytes.length > 0) ? new Metadata(metadataBytes) : null;
		return new QueryDefinitionFileFormat(packageParts, metadata);
	}

	/**
	 * @return the next section: its 32-bit little-endian length, then its bytes.
	 */
	public static byte[] readSection(byte[] content, int[] offset) throws MIRException
	{
		long length = readInt(content, offset);
		if (length < 0 || offset[0] + length > content.length)
		{
			throw new MIRException("Invalid query definition file: a section of " + length + " bytes at " + offset[0]); //$NON-NLS-1$ //$NON-NLS-2$
		}
		byte[] section = new byte[(int) length];
		System.arraycopy(content, offset[0], section, 0, section.length);
		offset[0] += section.length;
		return section;
	}

	/**
	 * @return the 32-bit little-endian unsigned integer at the offset, which moves past it.
	 */
	public static long readInt(byte[] content, int[] offset) throws MIRException
	{
		if (offset[0] + 4 > content.length)
		{
			throw new MIRException("Invalid query definition file: it ends at " + offset[0]); //$NON-NLS-1$
		}
		long value = 0;
		for (int i = 3; i >= 0; i--)
		{
			value = (value << 8) | (content[offset[0] + i] & 0xFF);
		}
		offset[0] += 4;
		return value;
	}

	public PackageParts getPackageParts()
	{
		return packageParts;
	}

	/**
	 * @return the metadata of the queries, null when the file has none.
	 */
	public Metadata getMetadata()
	{
		return metadata;
	}
}
