/*
 * Runs an import bridge for a request and reports SUCCESS or ERROR_IMPORT through the handler. run
 * loads the bridge with the export flag false, then takes one of three paths. When
 * isMIMBIntermediateStep holds, it copies the user's File or Directory option into dir. When the
 * bridge has a Java interface, it builds options and calls that interface's run. Otherwise, only
 * on Windows, it sends MimbCpp an extended request that pairs this import with an export to the
 * MetaIntegrationMultiModelXml bridge writing into dir. Every failure, and any thrown Throwable,
 * becomes ERROR_IMPORT.
 */
package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbCpp;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.BridgeRunRequest;
import MITI.mimb.executable.requests.RunMimbExtendedRequest;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.mimb.message.mimb.request.BridgeConfig;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.os.MachineInfo;
import MITI.util.text.BridgeSpecificationLiteral;

import java.io.File;

/**
 * This class defines an import action for the <span class="mimb">MIMB</span> executable
 * @see MITI.mimb.executable.MimbExecutable.MIMBReturnCode
 */
public class ImportAction extends BridgeAction
{
	/**
	 * Log level handed to the extended native request; only the Windows fallback path reads it.
	 */
	private String logLevel;
	
	/**
	 * Creates an import action corresponding to a request to import a model to a target location based on a request.
	 * @param requestHandler the request handler using this action
	 * @param req the import request to perform an import of a model to a target location based on the request's parameter
	 * @param _validationLevel validation level
	 * @param _logLevel the Full Log Level
	 * @param _language the Language
	 */
	public ImportAction(RequestHandler<?, ?> requestHandler, BridgeRunRequest req, MIRValidationLevel.Enum _validationLevel,
			String _logLevel, String _language)
	{
		// This super call takes no language argument, so the field is assigned afterwards, whereas
		// the BridgeConfig constructor passes the language to super.
		super(requestHandler, req, _validationLevel);
		logLevel = _logLevel;
		language = _language;
	}
	
	public ImportAction(RequestHandler<?, ?> requestHandler, BridgeConfig req, MIRValidationLevel.Enum _validationLevel,
			String _logLevel, String _language)
	{
		super(requestHandler, req, _validationLevel, _language);
		logLevel = _logLevel;
	}
	
	public BridgeSpecificationLiteral getBridgeSpec()
	{
		// Always looks up the import direction, because false is passed as the export flag.
		return MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, false);
	}
	
	/**
	 * This method performs the import action.
	 */
	@Override
	public boolean run()
	{
		try(Bridge bridge = Bridge.load(env, bridgeId, false, bridgeDisplayName)) {
			if (bridge == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
			
			if (isMIMBIntermediateStep())
			{
				boolean importSuccess = false;
				
				// A File option takes precedence over a Directory option. A File is copied to the
				// model file path derived from dir, and a Directory is copied onto dir itself.
				// With neither option, importSuccess stays false and the result is ERROR_IMPORT.
				MimbOption file = userOptions.getOption("File");
				if (file != null)
				{
					File srcFile = new File(file.getValue());
					File dstFile = MIRMixManager.getModelFile(dir);
					MIMB.DBG_MOVING_FILES.log(srcFile.getPath(), dstFile.getPath()); // debug
					importSuccess = FileUtil.copy(srcFile, dstFile);
				}
				else
				{
					file = userOptions.getOption("Directory");
					if (file != null)
					{
						File srcFile = new File(file.getValue());
						File dstFile = dir;
						MIMB.DBG_MOVING_FILES.log(srcFile.getPath(), dstFile.getPath()); // debug
						importSuccess = FileUtil.copy(srcFile, dstFile);
					}
				}
				
				return handler.buildResponse(importSuccess ? MimbExecutable.MIMBReturnCode.SUCCESS : MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
			}
			else
			{
				if (bridge.getInterface() != null)
				{
					MimbOptions options = buildOptions(bridge);
					// A null result from buildOptions stops the import before displayBridgeInfo
					// and the bridge run.
					if (options == null)
						return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
	
					displayBridgeInfo(bridge, options);
		
					MIMB.CALLING_RUN_METHOD.log();
					
					// A new BridgeEnvironment carries the setup, OEM token and validation level to
					// the bridge. A false result from run falls through to the final ERROR_IMPORT.
					BridgeEnvironment env2 = new BridgeEnvironment(env.getSetup(), getOemToken(), validationLevel);
					if (bridge.getInterface().run(bridgeId, dir, options, env2, MIRLogger.getLogger()))
					{
						MIMB.TOOL_MODEL_IMPORTED.log(getCurrentDate());
						return handler.buildResponse(MimbExecutable.MIMBReturnCode.SUCCESS);
					}
				}
				else
				{
					if (MachineInfo.isWindows())
					{
						// import request
						BridgeRunRequest importRequest = new BridgeRunRequest();
						// The inner import and export requests get an empty language, while the
						// outer extended request carries the real one.
						importRequest.setLanguage("");
						importRequest.setBridgeId(bridgeId);
						importRequest.setBridgeDisplayName(bridgeDisplayName);
						importRequest.setUserOptions(userOptions);
						importRequest.setDisableLog(disableLog);
						
						// export request
						BridgeRunRequest exportRequest = new BridgeRunRequest();
						exportRequest.setLanguage("");
						// The paired export writes the imported model into dir with low verbosity
						// and textual information kept. Its own log is disabled, so only the
						// import side logs.
						exportRequest.setBridgeId("MetaIntegrationMultiModelXml");
						exportRequest.setBridgeDisplayName("MIMB Intermediate Step");
						
						MimbOptions options = new MimbOptions();
						options.addOption("Directory", dir.getPath(), "");
						options.addOption("Verboseness Level", "Low", "");
						options.addOption("Remove textual information", "False", "");
						exportRequest.setUserOptions(options);
						
						exportRequest.setDisableLog(true);
						
						RunMimbExtendedRequest mimbRequest = new RunMimbExtendedRequest();
						mimbRequest.setLanguage(language);
						mimbRequest.setImportRequest(importRequest);
						mimbRequest.setExportRequest(exportRequest);
						mimbRequest.setValidationLevel(validationLevel);
						mimbRequest.setCommandLineFile("");
						mimbRequest.setLogLevel(logLevel);

						Response response = MimbCpp.execute(mimbRequest, env.getSetup(), MIRLogger.getLogger(), getOemToken());
						
						// Only a null or ErrorResponse result counts as failure; any other
						// response type is reported as SUCCESS.
						if (response == null || response instanceof ErrorResponse)
							return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
						
						return handler.buildResponse(MimbExecutable.MIMBReturnCode.SUCCESS);
					}
					else
						MIMB.BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM.log(bridgeId, MachineInfo.getOsInfo().getName());
				}
			}
			
			// Reached when the Java bridge run returns false, or when the bridge has no Java
			// interface and the platform is not Windows.
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
		}
		catch (Throwable t)
		{
			// Catches anything thrown by loading, copying or running the bridge, or by closing the
			// bridge, and reports it as ERROR_IMPORT.
			MIMB.GENERAL_ERROR.log(t, t.getMessage());
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
		}
	}
}
