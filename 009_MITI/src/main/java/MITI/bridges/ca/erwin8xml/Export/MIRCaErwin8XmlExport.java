/*
 * Exports a model to ERwin 8 form, either writing XML directly or, for a target path ending in
 * "erwin", writing XML to a temporary file and converting it with ScriptUtils. Both run and test
 * first call decodeOptions, which fills the bo_ fields that every later step reads, so it must run
 * before them. Erwin8ModelExport produces the XML from the decoded version, design level,
 * database, dimensional and indentation options. saveXmlAsErwin then drives the conversion script
 * and turns its failure into a MIRException.
 */
package MITI.bridges.ca.erwin8xml.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.ca.erwin8xml.Common.ScriptUtils;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRCaErwin8Xml.MBE_ER8;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRCaErwin8XmlExport
extends JavaBridge
implements
		ModelExport,
		ModelTest
{
	//	Bridge parameters
	private String bo_filePath;
	private String bo_version;
	private String bo_designLevel;
	private String bo_targetDatabase;
	private boolean bo_exportDimensionalProperties;
	private String bo_xmlIndentation;
	private boolean bo_validateXml;

	//	MIRLogger log.
	private MIRLogger log = MIRLogger.getLogger();

	/*
	 * 	Bridge options
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException {
		bo_filePath = options.getValue(MBE_ER8.BP_FILE, true);
		bo_version = options.getValue(MBE_ER8.BP_VERSION, false);
		bo_designLevel = options.getValue(MBE_ER8.BP_DESIGN_LEVEL, false);
		bo_targetDatabase = options.getValue(MBE_ER8.BP_TARGET_DATABASE, false);
		bo_exportDimensionalProperties = options.getBooleanValue(MBE_ER8.BP_EXPORT_DIMENSIONAL_PROPERTIES);
		bo_xmlIndentation = options.getValue(MBE_ER8.BP_XML_INDENTATION__PRETTY_PRINTING_, false);
		bo_validateXml = options.getBooleanValue(MBE_ER8.BP_VALIDATE_XML);
	}

	/*
	 * (non-Javadoc)
	 * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions)
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {

		// Testing only checks that the options decode; no model is written.
		decodeOptions(options);

		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see MITI.bridges.javabridge.ModelExport#run(MITI.sdk.MIRStoreModel, MITI.bridges.javabridge.BridgeOptions, MITI.sdk.mix.MIRMixManager)
	 */
	@Override
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mix) throws MIRException {

		// Only the 8.0 id maps to 80; the 8.2 id and any other value both map to 82.
		int version;

		decodeOptions(options);

		//	Decode version:
		if (bo_version.equals(MBE_ER8.BP_VERSION_ENUM_8_0.getId()))
			version 			= 80;
		else if 		(bo_version.equals(MBE_ER8.BP_VERSION_ENUM_8_2.getId()))
			version = 82;
		else
			//	Default
			version = 82;

		final File file = new File (bo_filePath);
		File tempXml = null;

		//	It is necessary to first create standard xml file and after this standard xml will be converted into erwin file.
		if (bo_filePath.toLowerCase().endsWith("erwin")) {
			//	.erwin file:
			tempXml = MIRBridgeLib.makeTempFile("MIR", ".xml");
			// The extension check ignores case, so Model.ERWIN also takes this branch, and the XML
			// goes to a temporary .xml file rather than to the target.
			Erwin8ModelExport exportModel = new Erwin8ModelExport(log);
			exportModel.exportModel(model, version, bo_designLevel, bo_targetDatabase, bo_exportDimensionalProperties, bo_xmlIndentation, tempXml);
			//	Remove Erwin file if it already exist:
			if (file.exists()) {
				file.delete();
			}
			try {
				saveXmlAsErwin(tempXml, file);
			} finally {
				// The temporary XML is deleted whether or not the conversion throws.
				tempXml.delete();
			}
		}
		else {
			//	.xml file:
			Erwin8ModelExport exportModel = new Erwin8ModelExport(log);
			exportModel.exportModel(model, version, bo_designLevel, bo_targetDatabase, bo_exportDimensionalProperties, bo_xmlIndentation, file);
		}
	}

	/**
	 * Builds a fresh ScriptUtils per call, applies the validate option, and passes the script its
	 * own temporary log file through -log.
	 */
	private void saveXmlAsErwin(File tempXml, File file) throws MIRException {
		MBE_ER8.ERW8_E_LOADING_XML.log(log);
		File logFile = MIRBridgeLib.makeTempFile("MIR", ".log");
		ScriptUtils scriptUtils = new ScriptUtils(MIRSetup.getDefault());
		scriptUtils.setValidate(bo_validateXml);
		boolean result = scriptUtils.callERwinXmlUtility(tempXml, file, logFile, log);
		// The log file is handled before the failure check, so its location is still reported, and
		// the file kept, when conversion fails.
		if (logFile.exists()) {
			//	If the log file is not empty, report its location and keep it.
			//	If the log file is empty just delete it.
			if (logFile.length() > 0) {
				MBE_ER8.ERW8_E_ERROR_LOG_FILE.log(log);
				MBE_ER8.ERW8_E_ERROR_LOG_FILE2.log(log, logFile.getPath());
			} else {
				logFile.delete();
			}
		}		
		// A false result covers a missing script or interpreter, a non-zero exit and a spawn
		// failure, each of which ScriptUtils has already logged.
		if (!result ) {
			throw new MIRException(MBE_ER8.ERW8_E_ERROR_WHEN_LOADING_XML.getMessage());
		}
	}
}
