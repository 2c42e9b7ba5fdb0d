/*
 * Runs an import bridge through its Java interface for an operation, using the operation's output
 * folder in place of the handler's working directory. A true run gives SUCCESS. A missing bridge
 * or interface, options that fail to build, a false run or any thrown error give ERROR_IMPORT.
 */
package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbGenericOperationOptions;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.BridgeRunRequest;
import MITI.mimb.message.mimb.request.RunMimbGenericOperationRequest;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Map;

/**
 * Runs an import bridge for a generic operation, such as data profiling: the bridge writes its
 * files into the operation's output folder. The operation's name and options are logged with
 * the bridge's parameters.
 */
public class ImportGenericOperationAction extends BridgeAction
{
	/**
	 * The operation's name, output folder and extra options. Only the output folder reaches the
	 * bridge; the name and the extra options are just logged.
	 */
	private MimbGenericOperationOptions options;

	public ImportGenericOperationAction(RequestHandler<?, ?> requestHandler, BridgeRunRequest importRequest, MimbGenericOperationOptions options)
	{
		super(requestHandler, importRequest, MIRValidationLevel.BASIC);
		this.options = options;
	}

	/**
	 * Same as above, but reads the bridge, options and language from the message request.
	 */
	public ImportGenericOperationAction(RequestHandler<?, ?> requestHandler, RunMimbGenericOperationRequest request)
	{
		super(requestHandler, request.getImportBridge(), MIRValidationLevel.BASIC, request.getLanguage());
		this.options = request.getOptions();
	}

	@Override
	public boolean run()
	{
		try (Bridge bridge = Bridge.load(env, bridgeId, false, bridgeDisplayName))
		{
			if (bridge == null || bridge.getInterface() == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
			MimbOptions bridgeOptions = buildOptions(bridge);
			if (bridgeOptions == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
			displayBridgeInfo(bridge, bridgeOptions);
			// The folder comes from the operation options rather than from dir; mkdirs also makes
			// any missing parent folders.
			File output = options.getOutputDir();
			output.mkdirs();
			// The first logged pair is the operation's name against the output path; the option
			// pairs follow in the map's iteration order.
			MIMB.TOOL_BRIDGE_PARAMETER.log(options.getName(), output.getPath());
			for (Map.Entry<String, String> option : options.getOptions().entrySet())
				MIMB.TOOL_BRIDGE_PARAMETER.log(option.getKey(), option.getValue());
			BridgeEnvironment env2 = new BridgeEnvironment(env.getSetup(), getOemToken(), validationLevel);
			return handler.buildResponse(bridge.getInterface().run(bridgeId, output, bridgeOptions, env2, MIRLogger.getLogger())
				? MimbExecutable.MIMBReturnCode.SUCCESS : MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
		}
		catch (Throwable t)
		{
			MIMB.GENERAL_ERROR.log(t, t.getMessage());
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
		}
	}
}
