package MITI.mimb.driver;

import MITI.MIRException;
import MITI.mimb.bridge.Bridge;
import MITI.mimb.bridge.BridgeId;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.log.MimbLog;
import MITI.mimb.log.MimbLogEvent;
import MITI.mimb.log.MimbLogLevel;
import MITI.mimb.message.mimb.request.GetBridgeInformationRequest;
import MITI.mimb.message.mimb.request.GetBridgeListRequest;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.request.RunMimbExtendedRequest;
import MITI.mimb.message.mimb.response.BridgeInformationResponse;
import MITI.mimb.message.mimb.response.BridgeListResponse;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.mimb.message.mimb.response.RunMimbResponse;
import MITI.util.log.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The client side of the bridge driver: it lists and describes the bridges and runs an import
 * bridge into an export bridge, as MimbRequest messages answered by a MimbResponse. The local
 * driver ({@link #createLocalDriver(File, String)}) has the executable run them in this JVM, on an
 * installation's home, for the caller whose OEM token the environment variable MITI_OEM_CALLER_ID
 * holds (none: the caller needs a licence).
 */
public abstract class MimbDriver {

	private final String clientName;

	/**
	 * @param clientName the name of the client, put in the driver's errors.
	 */
	protected MimbDriver(String clientName) {
		this.clientName = clientName;
	}

	/**
	 * @param mimbHome the installation's home directory.
	 * @param clientName the name of the client.
	 * @throws DriverError when the home is not a directory.
	 */
	public static MimbDriver createLocalDriver(File mimbHome, String clientName) throws DriverError {
		if (!mimbHome.isDirectory()) {
			throw new DriverError(clientName + ": the MIMB home " + mimbHome + " is not a directory."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new MimbDriver(clientName) {
			@Override
			protected MimbResponse execute(MimbRequest request, MIRLogger logger) throws DriverError {
				try {
					return MimbExecutable.executeRequest(request, logger, mimbHome, System.getenv(MimbExecutable.ENV_OEM_CALLER_ID));
				} catch (MIRException e) {
					throw new DriverError(e.getMessage(), e);
				}
			}
		};
	}

	/**
	 * Has the executable answer a request, logging to the given logger.
	 * @return the response.
	 * @throws DriverError when the executable refuses the request (the licence check, say).
	 */
	protected abstract MimbResponse execute(MimbRequest request, MIRLogger logger) throws DriverError;

	/**
	 * The options play no part in a description or a list; only runs use them.
	 * @return the bridge with its description and its parameters.
	 * @throws DriverError when the executable does not know the bridge, with its errors.
	 */
	public Bridge getBridge(BridgeId id, RequestOptions options) throws DriverError {
		GetBridgeInformationRequest request = new GetBridgeInformationRequest();
		request.setBridgeId(id.getId());
		request.setIsExport(id.getDirection() == BridgeId.Direction.EXPORT);
		return ((BridgeInformationResponse) send(request, BridgeInformationResponse.class)).getBridge();
	}

	/**
	 * @return the import or export bridges the caller may use, without their descriptions and
	 *         parameters.
	 */
	public Collection<Bridge> getBridgeList(BridgeId.Direction direction, RequestOptions options) throws DriverError {
		GetBridgeListRequest request = new GetBridgeListRequest();
		request.setIsExport(direction == BridgeId.Direction.EXPORT);
		return ((BridgeListResponse) send(request, BridgeListResponse.class)).getBridges();
	}

	/**
	 * Runs the source bridge as the import and the target bridge as the export, whatever the
	 * directions of their ids, with the validation of the options. The run's events of the log's
	 * level go to the log as they are logged.
	 * @return true when both bridges succeeded.
	 * @throws DriverError when the executable refuses the run.
	 */
	public boolean run(BridgeConfiguration source, BridgeConfiguration target, RequestOptions options, MimbLog log) throws DriverError {
		RunMimbExtendedRequest request = new RunMimbExtendedRequest(source.toBridgeConfig(false), target.toBridgeConfig(true));
		request.setValidationLevel(options.getValidationLevel());
		request.setLogLevel(log.getLevel());
		LogEventHandler handler = (event, level) -> {
			if (event.getLevel() <= level) {
				log.printEvent(new MimbLogEvent(MimbLogLevel.values()[event.getLevel()], event.getText()));
			}
		};
		return execute(request, handler) instanceof RunMimbResponse;
	}

	/**
	 * Sends a request whose response must be of the given type.
	 * @throws DriverError with the errors the executable logged, when it answers otherwise.
	 */
	private MimbResponse send(MimbRequest request, Class<? extends MimbResponse> expected) throws DriverError {
		List<String> errors = new ArrayList<>();
		MimbResponse response = execute(request, (event, level) -> {
			if (event.getLevel() <= MimbLogLevel.ERROR.ordinal()) {
				errors.add(event.getText());
			}
		});
		if (!expected.isInstance(response)) {
			throw new DriverError(clientName + ": " + request.getRequestType() + " failed. " + String.join(" ", errors)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return response;
	}

	/**
	 * Runs a request with a logger of the given handler, the thread's logger set back after it.
	 */
	private MimbResponse execute(MimbRequest request, LogEventHandler handler) throws DriverError {
		MIRLogger previous = MIRLogger.getLogger();
		try {
			return execute(request, new MIRLogger(handler) {
				// a logger of this handler alone
			});
		} finally {
			MIRLogger.setLogger(previous);
		}
	}
}
