/*
 * Answers a request for one bridge's specification and parameters. The constructor copies the
 * bridge id, display name, direction and language from the request into fields, and run resolves
 * them later. The bridge is loaded with Bridge.load inside try-with-resources. When it exposes a
 * Java interface, the specification and parameters come from that interface; otherwise, only on
 * Windows, the same request is rebuilt and sent through MimbCpp.execute. Each failure path,
 * including any Throwable, ends in an ERROR_EXE response built by the handler instead of
 * propagating.
 */
package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.MimbCpp;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.oem.OEMCode;
import MITI.mimb.executable.requests.GetBridgeInformationRequest;
import MITI.mimb.executable.responses.BridgeInformationResponse;
import MITI.mimb.executable.responses.Response;
import MITI.util.log.MIRLogger;
import MITI.util.os.MachineInfo;

import java.util.Iterator;

public class GetBridgeInformationAction extends Action
{
	protected String bridgeId;
	protected String bridgeDisplayName;
	protected boolean isExport;
	protected String language;
	
	/**
	 * Both constructors copy the same four values from two different request types, and run reads
	 * only these fields, so the two constructors must stay in step.
	 */
	public GetBridgeInformationAction(RequestHandler<?, ?> requestHandler,
			GetBridgeInformationRequest request)
	{
		super(requestHandler);
		this.bridgeId = request.getBridgeId();
		this.bridgeDisplayName = request.getBridgeDisplayName();
		this.isExport = request.isExport();
		this.language = request.getLanguage();
	}
	
	public GetBridgeInformationAction(RequestHandler<?, ?> requestHandler,
			MITI.mimb.message.mimb.request.GetBridgeInformationRequest request)
	{
		super(requestHandler);
		this.bridgeId = request.getBridgeId();
		this.bridgeDisplayName = request.getBridgeDisplayName();
		this.isExport = request.isExport();
		this.language = request.getLanguage();
	}
	
	@Override
	public boolean run()
	{
		// Try-with-resources closes the loaded bridge on every return below, including the early
		// error ones, and a null bridge is treated as a load failure.
		try(Bridge bridge = Bridge.load(env, bridgeId, isExport, bridgeDisplayName)) {
			if (bridge == null)
				return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
			
			if (bridge.getInterface() != null)
			{
				BridgeSpecification spec;
				// Specification and parameter retrieval are guarded separately, so each failure
				// logs its own message with the bridge id before returning ERROR_EXE.
				try
				{
					spec = bridge.getInterface().getSpecification(bridgeId);
				}
				catch (Throwable t)
				{
					MIMB.TOOL_CANNOT_GET_SPECS.log(t, bridgeId, t.getMessage());
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
				}
				
				Parameters parameters;
				try
				{
					parameters = bridge.getInterface().getParameters();
				}
				catch (Throwable t)
				{
					MIMB.TOOL_CANNOT_GET_OPTS.log(t, bridgeId, t.getMessage());
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
				}
				
				// Only the MIR_WEB OEM code keeps parameters whose name starts with two
				// underscores. For any other code they are removed in place through the iterator,
				// so "__x" is dropped while "File" stays.
				if (env.getOemCode() != OEMCode.MIR_WEB)
				{
					// remove internal parameters with '__' prefix
					for (Iterator<Parameter> iter = parameters.iterator() ; iter.hasNext() ; )
						if (iter.next().getName().startsWith("__"))
							iter.remove();
				}
				
				return handler.buildResponse(bridge, spec, parameters);
			}
			else
			{
				// Without a Java interface, the answer can only come from the native MimbCpp path,
				// which is tried only on Windows. Any response other than a
				// BridgeInformationResponse, including null, gives ERROR_EXE.
				if (MachineInfo.isWindows())
				{
					GetBridgeInformationRequest gbiRequest = new GetBridgeInformationRequest();
					gbiRequest.setLanguage(language);
					gbiRequest.setBridgeId(bridgeId);
					gbiRequest.setBridgeDisplayName(bridgeDisplayName);
					gbiRequest.setIsExport(isExport);
					
					Response response = MimbCpp.execute(gbiRequest, env.getSetup(), MIRLogger.getLogger(), getOemToken());
					if (response instanceof BridgeInformationResponse)
					{
						BridgeInformationResponse bres = (BridgeInformationResponse) response;
						return handler.buildResponse(bridge, bres.getSpecification(), bres.getParameters());
					}
					
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
				}
				else
				{
					MIMB.BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM.log(bridgeId, MachineInfo.getOsInfo().getName());
					return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
				}
			}
		}
		catch (Throwable t)
		{
			// Catches anything thrown while loading or closing the bridge or building a response,
			// and turns it into ERROR_EXE.
			MIMB.GENERAL_ERROR.log(t, t.getMessage());
			return handler.buildResponse(MimbExecutable.MIMBReturnCode.ERROR_EXE);
		}
	}
}
