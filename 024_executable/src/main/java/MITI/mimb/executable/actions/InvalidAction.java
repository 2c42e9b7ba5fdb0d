package MITI.mimb.executable.actions;

import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;

/**
 * Answers a request that this executable does not run with an error.
 */
public class InvalidAction extends Action
{
	public InvalidAction(RequestHandler<?, ?> requestHandler)
	{
		super(requestHandler);
	}

	@Override
	protected boolean run()
	{
		Object request = handler.getRequest();
		MIMB.GENERAL_ERROR.log("Unsupported request: " + (request != null ? request.getClass().getSimpleName() : null));
		return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
	}
}
