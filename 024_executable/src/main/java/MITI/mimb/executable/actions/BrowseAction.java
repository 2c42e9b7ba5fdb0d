/*
 * Runs a browse for one import bridge and turns the bridge's boolean answer into the handler's
 * response. A true answer gives SUCCESS. A missing bridge or Java interface, options that fail to
 * build, a false answer or any thrown error give ERROR_IMPORT. Only the first constructor can set
 * an output folder; the second leaves it empty, so the answer lands in the working directory.
 */
package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.BrowseRequest;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Asks an import bridge what its source holds below a node. The bridge writes its answer, a
 * model of the source's folders, into the request's output folder, or else the working directory.
 */
public class BrowseAction extends BridgeAction
{
	private String parentNode;
	private String outputPath = "";

	public BrowseAction(RequestHandler<?, ?> requestHandler, BrowseRequest request)
	{
		super(requestHandler, request.getBridgeRequest(), MIRValidationLevel.BASIC);
		parentNode = request.getParentNode();
		outputPath = request.getOutputPath();
	}

	public BrowseAction(RequestHandler<?, ?> requestHandler, MITI.mimb.message.mimb.request.BrowseRequest request, MIRValidationLevel.Enum validationLevel)
	{
		super(requestHandler, request.getBridge(), validationLevel, request.getLanguage());
		parentNode = request.getParentNode();
	}

	@Override
	public boolean run()
	{
		// false loads the bridge for import; try-with-resources closes it on every return,
		// including the error paths.
		try (Bridge bridge = Bridge.load(env, bridgeId, false, bridgeDisplayName))
		{
			// Browsing needs the Java interface; unlike ExportAction, there is no native fallback
			// here.
			if (bridge == null || bridge.getInterface() == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
			MimbOptions options = buildOptions(bridge);
			if (options == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
			// An empty path, the default, falls back to dir, the working directory the handler set
			// before the run.
			File output = outputPath.isEmpty() ? dir : new File(outputPath);
			output.mkdirs();
			BridgeEnvironment env2 = new BridgeEnvironment(env.getSetup(), getOemToken(), validationLevel);
			return handler.buildResponse(bridge.getInterface().browse(bridgeId, output, parentNode, options, env2, MIRLogger.getLogger())
				? MimbExecutable.MIMBReturnCode.SUCCESS : MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
		}
		catch (Throwable t)
		{
			MIMB.GENERAL_ERROR.log(t, t.getMessage());
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_IMPORT);
		}
	}
}
