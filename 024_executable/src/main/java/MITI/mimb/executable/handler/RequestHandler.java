package MITI.mimb.executable.handler;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.mimb.executable.LicenseKey;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.actions.Action;
import MITI.mimb.executable.actions.Bridge;
import MITI.mimb.executable.actions.BridgeAction;
import MITI.mimb.executable.actions.ExportAction;
import MITI.mimb.log.MimbLogLevel;
import MITI.util.config.MitiDebug;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Handles one request: turns it into actions, runs them, and keeps the response the actions build.
 * Subclasses map their own request and response classes.
 *
 * @param <Req> the request class
 * @param <Resp> the response class
 */
public abstract class RequestHandler<Req, Resp>
{
	private MimbEnv env;
	private Req request;
	private Resp response;

	protected RequestHandler(MimbEnv env, Req request)
	{
		this.env = env;
		this.request = request;
	}

	public MimbEnv getEnv()
	{
		return env;
	}

	public Req getRequest()
	{
		return request;
	}

	public Resp getResponse()
	{
		return response;
	}

	/**
	 * @return the language of the request
	 */
	public abstract String getLanguage();

	/**
	 * @return the request as text, for the troubleshooting files
	 */
	public abstract String getRequestText();

	/**
	 * @return the response as text, for the troubleshooting files
	 */
	public abstract String getResponseText();

	/**
	 * @return the actions the request asks for, in the order they run
	 */
	public abstract List<Action> generateActions() throws MIRException;

	/**
	 * Sets the level of the current thread's logger; null leaves it as it is.
	 */
	public void setLogLevel(MimbLogLevel level)
	{
		if (level != null)
			MIRLogger.getLogger().setLocalLevel(MessageLiteral.MessageLevel.getId(level.name()));
	}

	/**
	 * Runs the request's actions in one new working directory under the temporary folder: in order,
	 * each bridge checked against the licence, the Java memory setting of one bridge handed on to
	 * the next, stopping at the first that fails. When no action built a response, the response
	 * is {@link #buildNullResponse()}.
	 *
	 * @return true when every action succeeded
	 */
	public boolean execute() throws MIRException
	{
		File dir;
		try
		{
			dir = Files.createTempDirectory(env.getSetup().getTempDirectory().toPath(), "run").toFile();
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		boolean success = true;
		try
		{
			Action previous = null;
			for (Action action : generateActions())
			{
				if (action instanceof BridgeAction)
					LicenseKey.isValidBridge(env.getOemCode(), MimbExecutable.getLicenseFile(env.getSetup()),
						((BridgeAction) action).getBridgeId(), action instanceof ExportAction);
				action.setDirectory(dir);
				if (previous != null && previous.getMiscParams() != null)
					action.setMiscParams(previous.getMiscParams());
				success = action.execute();
				if (!success)
					break;
				previous = action;
			}
		}
		finally
		{
			if (response == null)
				response = buildNullResponse();
			if (!MitiDebug.getFlag(MitiDebug.Flag.KEEP_TEMP_FILES))
				FileUtil.delete(dir);
		}
		return success;
	}

	/**
	 * Stores the response of a run.
	 *
	 * @return true for SUCCESS
	 */
	public boolean buildResponse(MimbExecutable.MIMBReturnCode returnCode)
	{
		boolean success = (returnCode == MimbExecutable.MIMBReturnCode.SUCCESS);
		response = success ? buildMimbResponse(returnCode) : buildErrorResponse(returnCode);
		return success;
	}

	/**
	 * Stores the list of the bridges.
	 */
	@SuppressWarnings("unchecked")
	public boolean buildResponse(@SuppressWarnings("rawtypes") Collection bridges)
	{
		response = buildBridgeListResponse((Collection<BridgeLibrary>) bridges);
		return true;
	}

	/**
	 * Stores the specifications of the bridges.
	 */
	public boolean buildResponse(Map<BridgeSpecificationLiteral, BridgeLibrary> specs)
	{
		response = buildBridgeSpecsResponse(specs);
		return true;
	}

	/**
	 * Stores the description of one bridge.
	 */
	public boolean buildResponse(Bridge bridge, MITI.bridges.javabridgeinterface.BridgeSpecification spec, Parameters parameters)
	{
		response = buildBridgeInfoResponse(bridge, spec, parameters);
		return true;
	}

	protected abstract Resp buildErrorResponse(MimbExecutable.MIMBReturnCode errorCode);

	protected abstract Resp buildMimbResponse(MimbExecutable.MIMBReturnCode returnCode);

	protected abstract Resp buildBridgeSpecsResponse(Map<BridgeSpecificationLiteral, BridgeLibrary> specs);

	protected abstract Resp buildBridgeListResponse(Collection<BridgeLibrary> bridges);

	protected abstract Resp buildBridgeInfoResponse(Bridge bridge, MITI.bridges.javabridgeinterface.BridgeSpecification spec, Parameters parameters);

	/**
	 * @return the response of a request that built none, an error by default
	 */
	protected Resp buildNullResponse()
	{
		return buildErrorResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
	}
}
