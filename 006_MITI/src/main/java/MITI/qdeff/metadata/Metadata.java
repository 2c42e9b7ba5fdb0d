package MITI.qdeff.metadata;

import MITI.MIRException;
import MITI.qdeff.QueryDefinitionFileFormat;

import java.nio.charset.StandardCharsets;

/**
 * The metadata section of a query definition file: a version (0), then the length-prefixed
 * metadata XML (LocalPackageMetadataFile, UTF-8) and the length-prefixed content (an OPC
 * package, not read here).
 */
public class Metadata
{
	private LocalPackageMetadata metadataXml;

	public Metadata(byte[] content) throws MIRException
	{
		int[] offset = { 0 };
		QueryDefinitionFileFormat.readInt(content, offset);
		byte[] xml = QueryDefinitionFileFormat.readSection(content, offset);
		if (xml.length > 0)
		{
			String text = new String(xml, StandardCharsets.UTF_8);
			metadataXml = LocalPackageMetadata.parse(text.startsWith("\uFEFF") ? text.substring(1) : text); //$NON-NLS-1$
		}
	}

	/**
	 * @return the metadata of the queries, null when the section has none.
	 */
	public LocalPackageMetadata getMetadataXml()
	{
		return metadataXml;
	}
}
