/*
 * Exports a model from the working directory dir by one of three paths. In the intermediate step
 * it is a plain file copy; a bridge with a Java interface runs that interface; otherwise, on
 * Windows, the native executable first re-imports dir and then exports. Each path ends in
 * handler.buildResponse, so SUCCESS or ERROR_EXPORT becomes the stored response. A false run, an
 * error response, another operating system or any thrown error all give ERROR_EXPORT.
 */
package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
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

import java.io.File;

/**
 * Exports the model that the import of the same request left in the working directory, the
 * mirror of {@link ImportAction}.
 */
public class ExportAction extends BridgeAction
{
	/**
	 * Used only by the native path, where it becomes the log level of the nested run request.
	 */
	private String logLevel;

	public ExportAction(RequestHandler<?, ?> requestHandler, BridgeRunRequest req, MIRValidationLevel.Enum _validationLevel,
			String _logLevel, String _language)
	{
		super(requestHandler, req, _validationLevel);
		logLevel = _logLevel;
		// Set after super, so the given language is the one this action keeps.
		language = _language;
	}

	public ExportAction(RequestHandler<?, ?> requestHandler, BridgeConfig req, MIRValidationLevel.Enum _validationLevel,
			String _logLevel, String _language)
	{
		super(requestHandler, req, _validationLevel, _language);
		logLevel = _logLevel;
	}

	/**
	 * Exports the model of the working directory; any failure gives ERROR_EXPORT.
	 */
	@Override
	public boolean run()
	{
		// true loads the bridge for export; try-with-resources closes it on every return.
		try (Bridge bridge = Bridge.load(env, bridgeId, true, bridgeDisplayName))
		{
			if (bridge == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXPORT);

			// In the intermediate step no bridge runs: the model file of dir goes to the "File"
			// option's file, or the content of dir to the "Directory" option's folder.
			if (isMIMBIntermediateStep())
			{
				boolean exportSuccess;
				// A File option wins over Directory: then only the single model file is copied,
				// otherwise the whole directory.
				MimbOption file = userOptions.getOption(BO_FILE);
				if (file != null)
					exportSuccess = FileUtil.copy(MIRMixManager.getModelFile(dir), new File(file.getValue()));
				else
					exportSuccess = FileUtil.copy(dir, new File(userOptions.getOption(BO_DIRECTORY).getValue()));
				return handler.buildResponse(exportSuccess ? MimbExecutable.MIMBReturnCode.SUCCESS : MimbExecutable.MIMBReturnCode.ERROR_EXPORT);
			}

			if (bridge.getInterface() != null)
			{
				MimbOptions options = buildOptions(bridge);
				if (options == null)
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXPORT);

				displayBridgeInfo(bridge, options);

				MIMB.CALLING_RUN_METHOD.log();

				BridgeEnvironment env2 = new BridgeEnvironment(env.getSetup(), getOemToken(), validationLevel);
				// Here dir is the input, holding the model the import of the same request wrote
				// there; a false return falls through to ERROR_EXPORT below.
				if (bridge.getInterface().run(bridgeId, dir, options, env2, MIRLogger.getLogger()))
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.SUCCESS);
			}
			else if (MachineInfo.isWindows())
			{
				// Without a Java interface the native executable imports the model of dir as its
				// intermediate step, then runs the requested export.
				BridgeRunRequest importRequest = new BridgeRunRequest();
				importRequest.setLanguage("");
				// This bridge reads the model back from dir through its Directory option; its log
				// is kept back unless it fails.
				importRequest.setBridgeId("MetaIntegrationMultiModelXml");
				importRequest.setBridgeDisplayName("MIMB Intermediate Step");
				MimbOptions options = new MimbOptions();
				options.addOption(BO_DIRECTORY, dir.getPath(), "");
				importRequest.setUserOptions(options);
				importRequest.setDisableLog(true);

				BridgeRunRequest exportRequest = new BridgeRunRequest();
				exportRequest.setLanguage("");
				exportRequest.setBridgeId(bridgeId);
				exportRequest.setBridgeDisplayName(bridgeDisplayName);
				// The export keeps this action's bridge, options and log setting unchanged.
				exportRequest.setUserOptions(userOptions);
				exportRequest.setDisableLog(disableLog);

				RunMimbExtendedRequest mimbRequest = new RunMimbExtendedRequest();
				// Language, validation and log level go on the outer request. The inner requests
				// carry an empty language, which BridgeRunRequest.serialize leaves out of their
				// XML.
				mimbRequest.setLanguage(language);
				mimbRequest.setImportRequest(importRequest);
				mimbRequest.setExportRequest(exportRequest);
				mimbRequest.setValidationLevel(validationLevel);
				mimbRequest.setCommandLineFile("");
				mimbRequest.setLogLevel(logLevel);

				Response response = MimbCpp.execute(mimbRequest, env.getSetup(), MIRLogger.getLogger(), getOemToken());
				// A null response or an ErrorResponse counts as failure and falls through to
				// ERROR_EXPORT.
				if (response != null && !(response instanceof ErrorResponse))
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.SUCCESS);
			}
			else
				MIMB.BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM.log(bridgeId, MachineInfo.getOsInfo().getName());

			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXPORT);
		}
		catch (Throwable t)
		{
			MIMB.GENERAL_ERROR.log(t, t.getMessage());
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXPORT);
		}
	}
}
