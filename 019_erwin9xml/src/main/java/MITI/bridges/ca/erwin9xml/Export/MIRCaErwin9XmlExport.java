/*
 * Export bridge that writes a model as ERwin 9 XML, or as a native .erwin file when the target
 * path ends in "erwin". run decodes the bridge options and, when needed, probes the local ERwin
 * installation through ScriptUtils. It then maps either the detected version text or the chosen
 * version option to an ErwinVersion code and hands the model to Erwin9ModelExport. For .erwin
 * targets the XML goes to a temp file, which saveXmlAsErwin converts by running the ERwinXml.js
 * script; the temp file is deleted afterwards.
 */
package MITI.bridges.ca.erwin9xml.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.ca.erwin9xml.Common.ErwinVersion;
import MITI.bridges.ca.erwin9xml.Common.ScriptUtils;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRCaErwin9Xml.MBE_ER9;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.BufferedLogger;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Collection;

/***
 * The Main MIRCaErwin9XmlExport bridge class to intercept bridge options and export a model
 * 
 * @class MIRCaErwin9XmlExport
 * @extends JavaBridge
 * @implements ModelTest
 * @implements ModelExport
 */
public class MIRCaErwin9XmlExport extends JavaBridge implements ModelExport, ModelTest
{
	/**
	 * Target path; its ending decides between writing XML directly and converting to .erwin.
	 */
	private String bo_filePath;
	/**
	 * Version option id, compared against the MBE_ER9 enum ids; the auto-detect id triggers
	 * probing and version detection.
	 */
	private String bo_version;
	private String bo_designLevel;
	private String bo_targetDatabase;
	private boolean bo_exportDimensionalProperties;
	private String bo_xmlIndentation;
	private boolean bo_validateXml;
	/**
	 * Version text of the installed ERwin, or a fixed default when detection fails; it is set only
	 * on the auto-detect path.
	 */
	private String applicationVersion;
	private MIRLogger log;
	
	public MIRCaErwin9XmlExport() {
		this.log = MIRLogger.getLogger();
	}

	/**
	 * Copies every option into the bo_ fields. Both test and run call it first, so the code after
	 * it reads fields rather than options.
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		this.bo_filePath = options.getValue(MBE_ER9.BP_FILE, true);
		this.bo_version = options.getValue(MBE_ER9.BP_VERSION, false);
		this.bo_designLevel = options.getValue(MBE_ER9.BP_DESIGN_LEVEL, false);
		this.bo_targetDatabase = options.getValue(MBE_ER9.BP_TARGET_DATABASE, false);
		this.bo_exportDimensionalProperties = options.getBooleanValue(MBE_ER9.BP_EXPORT_DIMENSIONAL_PROPERTIES);
		this.bo_xmlIndentation = options.getValue(MBE_ER9.BP_XML_INDENTATION__PRETTY_PRINTING_, false);
		this.bo_validateXml = options.getBooleanValue(MBE_ER9.BP_VALIDATE_XML);
	}

	/**
	 * Only decodes options, so the test fails only if decoding throws.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		decodeOptions(options);
		return true;
	}

	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager manager) throws MIRException 
	{
		decodeOptions(options);
		final MIRSetup aMIRSetup = MIRSetup.getDefault();

		int ft = 0;

		int version = ErwinVersion.VERSION_ANY;
		boolean is64bitAvailable = false; //64-bit interpreter can run the ERwin API
		boolean is32bitAvailable = false; //32-bit interpreter can run the ERwin API
		// If either the bridge has been called with an auto-detect version
		// and/or the file path is .erwin, check the version.
		// First detect if 64bit is needed
		
        ScriptUtils scriptUtils = new ScriptUtils(aMIRSetup);

		// Probing runs for .erwin targets, which need the conversion script, and for auto-detect,
		// because version detection uses the interpreter found here. The check ignores case, so
		// "Model.ERWIN" matches.
		if ((this.bo_filePath.toLowerCase().endsWith("erwin")==true) || 
		        this.bo_version.equals(MBE_ER9.BP_VERSION_AUTO_DETECT.getId()) 
		    )
		{
		    MBE_ER9.DETECTING_INSTALLATION.log(log);
		    // Detection messages go to a buffer and are replayed to the real log only when neither
		    // interpreter works. A failed 64-bit attempt followed by a working 32-bit one
		    // therefore adds no messages.
		    BufferedLogger bufferedLog = new BufferedLogger();
	        
		    scriptUtils.detectInstallation(bufferedLog);
		    is64bitAvailable = scriptUtils.is64bitAvailable();
            is32bitAvailable = scriptUtils.is32bitAvailable();

            if (is64bitAvailable) {
		        MBE_ER9.FOUND_INSTALLATION.log(log, "64");
            }
   
            if (is32bitAvailable == true)
            {
		        MBE_ER9.FOUND_INSTALLATION.log(log, "32");
            }
            
            if ((is64bitAvailable == false) && (is32bitAvailable == false)) 
		    {
                for (LogEvent le : (Collection<LogEvent>) (Collection) bufferedLog.getEvents())
                {
                    log.log(le);
                }
                bufferedLog.clearEvents();
                // With no working interpreter, the export stops before any file is written.
                throw new MIRException(MBE_ER9.CANNOT_DETECT_ERWIN_INSTALLATION.getMessage());
            }
		}
			
		// Then detect the version.
		if (this.bo_version.equals(MBE_ER9.BP_VERSION_AUTO_DETECT.getId())) 
		{
			String title = null;
			if (scriptUtils.detectErwinVersion(log)) 
			{
			    title = scriptUtils.getErwinVersion();
				MBE_ER9.STARTED_ERWIN.log(log, title.trim());
				this.applicationVersion = title;
			}
			else
			{
				// Failed detection assumes the newest known version text, which the chain below
				// maps to VERSION_12_1.
				this.applicationVersion = "9.98.00.29174"; // version 12.1
				MBE_ER9.CANNOT_DETECT_ERWIN_VERSION.log(log, this.applicationVersion);
			}

			
			if (this.applicationVersion.compareTo("9.98.00.29174") >= 0) {//CA Version 12.1
				version = ErwinVersion.VERSION_12_1;
			}
			else if (this.applicationVersion.compareTo("9.97.00.28917") >= 0) {//CA Version 12.0
				version = ErwinVersion.VERSION_12_0;
			}
			else if (this.applicationVersion.compareTo("9.96.00.17667") >= 0) {//Erwin Version 2021
				version = ErwinVersion.VERSION_2021_R1;
			}
			else
			if (this.applicationVersion.compareTo("9.9.00.12215") >= 0) {//Erwin Version 2020
				version = ErwinVersion.VERSION_2020_R1;
			}
			else
			if (this.applicationVersion.compareTo("9.9") >= 0) {//Erwin Version 2019 R2
				version = ErwinVersion.VERSION_2019_R2;
			}
			else
			if (this.applicationVersion.compareTo("9.8.02.8411") >= 0) {//Erwin Version 2019
				version = ErwinVersion.VERSION_2019;
			}
			else
			if (this.applicationVersion.compareTo("9.8.01.8002") >= 0) {//Erwin Version 2018
				version = ErwinVersion.VERSION_2018;
			}
			else
			if (this.applicationVersion.compareTo("9.8") >= 0) {
				version = ErwinVersion.VERSION_980;
			}
			else
			if (this.applicationVersion.compareTo("9.7") >= 0) {
				version = ErwinVersion.VERSION_970;
			}
			else
			if (this.applicationVersion.compareTo("9.6") >= 0) {
				version = ErwinVersion.VERSION_960;
			}
			else
			if (this.applicationVersion.compareTo("9.5") >= 0) {
				// Within 9.5, the third dot-separated part sets the patch level: "9.5.02.1234"
				// gives VERSION_952 and "9.5.01.1234" gives VERSION_950.
				if (isAtLeastPatch(this.applicationVersion, 2)) {
					version = ErwinVersion.VERSION_952;
				}
				else {
					version = ErwinVersion.VERSION_950;
				}
			}
			else
			if (this.applicationVersion.compareTo("9.2") >= 0) {
				version = ErwinVersion.VERSION_920;
			}
			else
			if (this.applicationVersion.compareTo("9.1") >= 0) {
				version = ErwinVersion.VERSION_910;
			}
			else
			if (this.applicationVersion.compareTo("9.0") >= 0) {
				version = ErwinVersion.VERSION_900;
			}
			else {
				// Text sorting below "9.0", such as "8.2", falls back to the newest code.
				version = ErwinVersion.VERSION_12_1; // default to the most recent one
			}
				
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_0.getId())) {
			version = ErwinVersion.VERSION_900;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_1.getId())) {
			version = ErwinVersion.VERSION_910;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_2.getId())) {
			version = ErwinVersion.VERSION_920;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_5.getId())) {
			version = ErwinVersion.VERSION_950;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_5_2.getId())) {
			version = ErwinVersion.VERSION_952;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_6.getId())) {
			version = ErwinVersion.VERSION_960;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_7.getId())) {
			version = ErwinVersion.VERSION_970;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_9_8.getId())) {
			version = ErwinVersion.VERSION_980;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_2018.getId())) {
			version = ErwinVersion.VERSION_2018;
		}
		else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_2019.getId())) {
			version = ErwinVersion.VERSION_2019;
		} else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_2019_R2.getId())) {
			version = ErwinVersion.VERSION_2019_R2;
			
		} else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_2020_R1.getId())) {
			version = ErwinVersion.VERSION_2020_R1;
			
		} else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_2021_R1.getId())) {
			version = ErwinVersion.VERSION_2021_R1;
			
		} else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_12_0.getId())) {
			version = ErwinVersion.VERSION_12_0;
			
		} else if (this.bo_version.equals(MBE_ER9.BP_VERSION_ENUM_12_1.getId())) {
			version = ErwinVersion.VERSION_12_1;
			
		} else {
			version = ErwinVersion.VERSION_12_1;
		}

		File exportedErwinFile = new File(this.bo_filePath);
		File exportedXmlFile = null;
			
			
	    // Actually generate.
	    if (this.bo_filePath.toLowerCase().endsWith("erwin"))
	    {
	        // The XML is written to a temp file first, then any existing target is deleted so the
	        // converter creates it fresh.
	        File hiddenXmlFile = MIRBridgeLib.makeTempFile("MIR", ".xml");
	        (new Erwin9ModelExport(this.log)).exportModel(model, version, this.bo_designLevel, this.bo_targetDatabase, this.bo_exportDimensionalProperties, this.bo_xmlIndentation, hiddenXmlFile);
	        if (exportedErwinFile.exists()) {
	            exportedErwinFile.delete();
	        }
	        
	        // The finally block removes the temp XML even when the conversion throws.
	        try {
	            saveXmlAsErwin(hiddenXmlFile, exportedErwinFile, scriptUtils);
	        }
	        finally {
	            hiddenXmlFile.delete();
	        }
	    }
	    else // XML file specified.
	    {
	        exportedXmlFile = exportedErwinFile;
	        new Erwin9ModelExport(this.log).exportModel(model, version, this.bo_designLevel, this.bo_targetDatabase, this.bo_exportDimensionalProperties, this.bo_xmlIndentation, exportedXmlFile);
	    }
	}
	
	
	/**
	 * Runs ERwinXml.js to convert xmlFile into erwinFile and throws MIRException if the script
	 * fails. A non-empty error log is kept and its path is reported, while an empty one is
	 * deleted. The log is handled before the exception, so its path is reported on failure too.
	 */
	private void saveXmlAsErwin(File xmlFile, File erwinFile, ScriptUtils aScriptUtils) throws MIRException
	{
	        MBE_ER9.ERW9_E_LOADING_XML.log(this.log);
	        
	        // This has to come before the call, because the validate flag is read when the script
	        // arguments are built.
	        aScriptUtils.setValidate(this.bo_validateXml);
	        
	        
	        File errorLogFile = MIRBridgeLib.makeTempFile("MIR", ".log");
	        boolean executionSuccess = aScriptUtils.callERwinXmlUtility(xmlFile, erwinFile, errorLogFile, this.log);
	        
	        if (errorLogFile.exists()) 
	        {
	            if (errorLogFile.length() > 0L) 
	            {
	            	MBE_ER9.ERW9_E_ERROR_LOG_FILE.log(this.log);
	                MBE_ER9.ERW9_E_ERROR_LOG_FILE2.log(this.log, errorLogFile.getPath());
	            }
	            else {
	                errorLogFile.delete();
	            }
	        }
	        
	        if (!executionSuccess) {
	            throw new MIRException(MBE_ER9.ERW9_E_ERROR_WHEN_LOADING_XML.getMessage());
	        }
	}

	/**
	 * True when the third dot-separated part of version starts with digits whose value is at least
	 * patch; fewer than three parts, or no leading digit, gives false. For example, "9.5.02 SP1"
	 * yields the digits "02", which is 2. A digit run too large for int makes parseInt throw
	 * NumberFormatException.
	 */
	private static boolean isAtLeastPatch(String version, int patch)
	{
		String[] parts = version.trim().split("\\.");
		if (parts.length < 3) {
			return false;
		}
		String digits = parts[2].trim().replaceAll("\\D.*$", "");
		return !digits.isEmpty() && Integer.parseInt(digits) >= patch;
	}

}
