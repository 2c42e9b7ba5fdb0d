/*
 * Opens a package file through OPCPackage and gives typed readers for its named parts: version,
 * metadata, connections, data model, schema, mashup, diagram state and layout, and report layout.
 * Each getter builds a part name and returns null when the part is absent. Otherwise it opens the
 * part's stream, hands it to the matching parser and closes the stream in a finally block. Nothing
 * is cached, so each call reads the part again. Create the archive with open, call the getters,
 * then call close.
 */
package MITI.bridges.MicrosoftPowerBI.File.Archive;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ReportLayout;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema;
import MITI.opc.ContentTypeManager;
import MITI.opc.IOUtil;
import MITI.opc.OPCPackage;
import MITI.opc.PackagePart;
import MITI.opc.PackagePartName;
import MITI.opc.TempFilePackagePart;
import MITI.qdeff.QueryDefinitionFileFormat;
import MITI.util.log.MIRLogger;
import MITI.xldm.SpreadsheetDataModelFileFormat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;

public class PBIXArchive
{
	/**
	 * Passed to the parsers the getters call.
	 */
	private MIRLogger logger;
	private OPCPackage opcPackage;
	
	public static PBIXArchive open(File file, File bridgeWorkFolder, MIRLogger logger) throws MIRException
	{
		return new PBIXArchive(file, bridgeWorkFolder, logger);
	}
	
	/**
	 * Private, so instances come only from open; OPCPackage.open receives the work folder and may
	 * throw MIRException.
	 */
	private PBIXArchive(File file, File bridgeWorkFolder, MIRLogger logger) throws MIRException
	{
		this.logger = logger;
		opcPackage = OPCPackage.open(file, bridgeWorkFolder, logger);
	}

	public ContentTypeManager getContentTypeManager()
	{
		return opcPackage.getContentTypeManager();
	}
	
	public PackagePart getPackagePart(String partName)
	{
		PackagePartName name = PackagePartName.createPackagePartName(partName);
		return opcPackage.getPart(name);
	}
	
	/**
	 * Version.parse decodes the part as UTF-16LE; the result is null when the part is missing or
	 * reading throws IOException.
	 */
	public Version getVersion()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/Version");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				return Version.parse(inputStream);
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	public Metadata getMetadata()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/Metadata");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				return Metadata.parse(inputStream, logger);
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	/**
	 * Connections.parse decodes this part as UTF-8, unlike the parts this class reads as UTF-16LE.
	 */
	public Connections getConnections()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/Connections");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				return Connections.parse(inputStream, logger);
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	/**
	 * SpreadsheetDataModelFileFormat is built from a File, so a result comes only when the part is
	 * a TempFilePackagePart. A part held any other way yields null, as does a missing one.
	 */
	public SpreadsheetDataModelFileFormat getDataModel()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/DataModel");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			if (part instanceof TempFilePackagePart) {
				File file = ((TempFilePackagePart)part).getFile();
				return new SpreadsheetDataModelFileFormat(file);
			}
		}
		return null;
	}
	
	/**
	 * Parse problems can surface as MIRException, while an IOException leads to null.
	 */
	public DataModelSchema getDataModelSchema() throws MIRException
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/DataModelSchema");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				return DataModelSchema.parse(inputStream, StandardCharsets.UTF_16LE, logger);
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	public QueryDefinitionFileFormat getDataMashup() throws MIRException
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/DataMashup");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				return QueryDefinitionFileFormat.open(inputStream, null, logger);
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	public DiagramState getDiagramState()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/DiagramState");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				// A null parse result gives null rather than an empty DiagramState.
				JSONObject diagramState = JsonUtil.parseJson(inputStream, StandardCharsets.UTF_16LE, logger);
				if (diagramState != null) {
					return new DiagramState(diagramState);
				}
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	/**
	 * Parsed straight into DiagramLayout, the same type that DiagramStateMigration.migrate builds
	 * from a DiagramState.
	 */
	public DiagramLayout getDiagramLayout()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/DiagramLayout");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				JSONObject diagramState = JsonUtil.parseJson(inputStream, StandardCharsets.UTF_16LE, logger);
				if (diagramState != null) {
					return new DiagramLayout(diagramState);
				}
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	public ReportLayout getReportLayout()
	{
		PackagePartName partName = PackagePartName.createPackagePartName("/Report/Layout");
		PackagePart part = opcPackage.getPart(partName);
		if (part != null) {
			InputStream inputStream = null;
			try {
				inputStream = part.getInputStream();
				JSONObject diagramState = JsonUtil.parseJson(inputStream, StandardCharsets.UTF_16LE, logger);
				if (diagramState != null) {
					return new ReportLayout(diagramState);
				}
			} catch (IOException e) {
			} finally {
				IOUtil.closeSilently(inputStream);
			}
		}
		return null;
	}
	
	/**
	 * Releases the package opened in the constructor; call it once all getters are done, and a
	 * second call is harmless only as far as OPCPackage.close allows.
	 */
	public void close()
	{
		if (opcPackage != null) {
			opcPackage.close();
		}
	}
}
