/*
 * Lists the available bridges for one direction, import or export, and hands that collection to
 * the request handler to build the response.
 */
package MITI.mimb.executable.actions;

import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.GetBridgeListRequest;
import MITI.util.log.MIRLogger;

import java.util.Collection;

public class GetBridgeListAction extends Action
{
	protected boolean isExport = false;
	protected boolean withSpecification = false;
	
	/**
	 * Both constructors copy the same two flags from their respective request types.
	 */
	public GetBridgeListAction(RequestHandler<?, ?> requestHandler, GetBridgeListRequest request)
	{
		super(requestHandler);
		this.isExport = request.isExport();
		this.withSpecification = request.withSpecification();
	}
	
	public GetBridgeListAction(RequestHandler<?, ?> requestHandler,
			MITI.mimb.message.mimb.request.GetBridgeListRequest request)
	{
		super(requestHandler);
		this.isExport = request.isExport();
		this.withSpecification = request.withSpecification();
	}

	@Override
	public boolean run()
	{
		// retrieve bridges
		
		MIRLogger logger = MIRLogger.getLogger();
		
		try
		{
			// isExport selects which direction's bridges are returned. Any Throwable is logged
			// through the logger fetched above and becomes ERROR_EXE.
			Collection bridges = env.getModelBridges().getBridges(isExport);
			return handler.buildResponse(bridges);
		}
		catch (Throwable t)
		{
			MIMB.GENERAL_ERROR.log(logger, t, t.getMessage());
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
		}
	}
}
