package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.TestRequest;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.MIRLogger;

/**
 * Asks a bridge to check that it can reach what its options name, without importing or exporting.
 */
public class TestAction extends BridgeAction
{
	private boolean isExport;

	public TestAction(RequestHandler<?, ?> requestHandler, TestRequest request)
	{
		super(requestHandler, request.getBridgeRequest(), MIRValidationLevel.BASIC);
		isExport = request.isExport();
	}

	public TestAction(RequestHandler<?, ?> requestHandler, MITI.mimb.message.mimb.request.TestRequest request)
	{
		super(requestHandler, request.getBridge(), MIRValidationLevel.BASIC, request.getLanguage());
		isExport = request.getBridge().isExport();
	}

	/**
	 * A bridge without a Java interface, options that are not valid, a failed test or any error give
	 * the error code of the bridge's direction.
	 */
	@Override
	public boolean run()
	{
		MimbExecutable.MIMBReturnCode error = isExport ? MimbExecutable.MIMBReturnCode.ERROR_EXPORT : MimbExecutable.MIMBReturnCode.ERROR_IMPORT;
		try (Bridge bridge = Bridge.load(env, bridgeId, isExport, bridgeDisplayName))
		{
			if (bridge == null || bridge.getInterface() == null)
				return handler.buildResponse(error);
			MimbOptions options = buildOptions(bridge);
			if (options == null)
				return handler.buildResponse(error);
			BridgeEnvironment env2 = new BridgeEnvironment(env.getSetup(), getOemToken(), validationLevel);
			return handler.buildResponse(bridge.getInterface().test(bridgeId, options, env2, MIRLogger.getLogger())
				? MimbExecutable.MIMBReturnCode.SUCCESS : error);
		}
		catch (Throwable t)
		{
			MIMB.GENERAL_ERROR.log(t, t.getMessage());
			return handler.buildResponse(error);
		}
	}
}
