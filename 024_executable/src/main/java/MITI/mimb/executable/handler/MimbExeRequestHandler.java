/*
 * Maps each request of the executable to the actions that serve it and builds the executable's
 * response classes for them. RequestHandler.execute calls generateActions, then runs the actions
 * in list order in one working directory. Each action stores its answer through a buildResponse
 * overload, which calls one of the build methods here, so the last action to build one sets the
 * response. A run request therefore ends with the export's response when both parts succeed, and
 * with the first failure otherwise.
 */
package MITI.mimb.executable.handler;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.actions.Action;
import MITI.mimb.executable.actions.Bridge;
import MITI.mimb.executable.actions.BrowseAction;
import MITI.mimb.executable.actions.ExportAction;
import MITI.mimb.executable.actions.GetBridgeInformationAction;
import MITI.mimb.executable.actions.GetBridgeListAction;
import MITI.mimb.executable.actions.GetBridgeSpecsAction;
import MITI.mimb.executable.actions.ImportAction;
import MITI.mimb.executable.actions.ImportGenericOperationAction;
import MITI.mimb.executable.actions.InvalidAction;
import MITI.mimb.executable.actions.TestAction;
import MITI.mimb.executable.debug.NullResponse;
import MITI.mimb.executable.requests.BrowseRequest;
import MITI.mimb.executable.requests.DataQualityRequest;
import MITI.mimb.executable.requests.GenericOperationRequest;
import MITI.mimb.executable.requests.GetBridgeInformationRequest;
import MITI.mimb.executable.requests.GetBridgeListRequest;
import MITI.mimb.executable.requests.GetBridgeSpecsRequest;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.requests.RunMimbExtendedRequest;
import MITI.mimb.executable.requests.TestRequest;
import MITI.mimb.executable.responses.BridgeInformationResponse;
import MITI.mimb.executable.responses.BridgeListResponse;
import MITI.mimb.executable.responses.BridgeSpecsResponse;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.mimb.executable.responses.RunMimbResponse;
import MITI.mimb.log.MimbLogLevel;
import MITI.util.text.BridgeSpecificationLiteral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Handles the executable's own requests (MITI.mimb.executable.requests) and builds its own
 * responses. Subclasses choose the text forms of the request and the response.
 */
public abstract class MimbExeRequestHandler extends RequestHandler<Request, Response>
{

public MimbExeRequestHandler(MimbEnv env, Request request)
{
	super(env, request);
}

@Override
public String getLanguage()
{
	return getRequest().getLanguage();
}

/**
 * The first matching request class wins; an unknown request, and a request to save bridge
 * parameters (only the native executable saves them), give an InvalidAction.
 */
@Override
public List<Action> generateActions() throws MIRException
{
	List<Action> ret = new ArrayList<>();
	Request request = getRequest();
	if (request instanceof GetBridgeListRequest)
		ret.add(new GetBridgeListAction(this, (GetBridgeListRequest) request));
	else if (request instanceof GetBridgeSpecsRequest)
		ret.add(new GetBridgeSpecsAction(this, (GetBridgeSpecsRequest) request));
	else if (request instanceof GetBridgeInformationRequest)
		ret.add(new GetBridgeInformationAction(this, (GetBridgeInformationRequest) request));
	else if (request instanceof BrowseRequest)
		ret.add(new BrowseAction(this, (BrowseRequest) request));
	else if (request instanceof TestRequest)
		ret.add(new TestAction(this, (TestRequest) request));
	else if (request instanceof RunMimbExtendedRequest)
	{
		RunMimbExtendedRequest runRequest = (RunMimbExtendedRequest) request;
		// The level is set before the actions are built and run, so it covers both the import and
		// the export; an empty level keeps the logger's current level.
		if (!runRequest.getLogLevel().isEmpty())
			setLogLevel(MimbLogLevel.get(runRequest.getLogLevel()));
		// import before export; none of them gives no action, and a null response
		if (runRequest.getImportRequest() != null)
			ret.add(new ImportAction(this, runRequest.getImportRequest(), runRequest.getValidationLevel(), runRequest.getLogLevel(), runRequest.getLanguage()));
		// Added after the import, so it runs second in the shared directory and reads the model
		// the import wrote there.
		if (runRequest.getExportRequest() != null)
			ret.add(new ExportAction(this, runRequest.getExportRequest(), runRequest.getValidationLevel(), runRequest.getLogLevel(), runRequest.getLanguage()));
	}
	else if (request instanceof GenericOperationRequest)
	{
		GenericOperationRequest opRequest = (GenericOperationRequest) request;
		ret.add(new ImportGenericOperationAction(this, opRequest.getImportRequest(), opRequest.getOptions()));
	}
	else if (request instanceof DataQualityRequest)
	{
		DataQualityRequest dqRequest = (DataQualityRequest) request;
		// Data quality also runs as a generic operation, with the request's data quality options
		// as the operation options.
		ret.add(new ImportGenericOperationAction(this, dqRequest.getImportRequest(), dqRequest.getDataQualityOptions()));
	}
	else
		ret.add(new InvalidAction(this));
	// The list holds one action, except for a run request, which gives zero to two.
	return ret;
}

@Override
protected Response buildErrorResponse(MimbExecutable.MIMBReturnCode errorCode)
{
	// Reached through buildResponse for every code other than SUCCESS.
	return new ErrorResponse(errorCode);
}

@Override
protected Response buildMimbResponse(MimbExecutable.MIMBReturnCode returnCode)
{
	// Reached only for SUCCESS, so a RunMimbResponse always means the action succeeded.
	return new RunMimbResponse(returnCode);
}

@Override
protected Response buildBridgeSpecsResponse(Map<BridgeSpecificationLiteral, BridgeLibrary> specs)
{
	BridgeSpecsResponse ret = new BridgeSpecsResponse();
	ret.setSpecs(specs);
	return ret;
}

/**
 * Lists the enabled bridges that the caller may use, as the driver's handler does.
 */
@Override
protected Response buildBridgeListResponse(Collection<BridgeLibrary> bridges)
{
	// The cast is unchecked, so this must be reached only while handling a GetBridgeListRequest.
	GetBridgeListRequest request = (GetBridgeListRequest) getRequest();
	BridgeListResponse ret = new BridgeListResponse();
	// The response echoes the request's direction and whether specifications were asked for.
	ret.setIsExport(request.isExport());
	ret.setWithSpecification(request.withSpecification());
	for (BridgeLibrary library : bridges)
	{
		// The specification is looked up for the requested direction. A library is listed only
		// when it is enabled and the environment's OEM code accepts that specification for that
		// direction. A disabled library is therefore left out even when the OEM code allows it.
		BridgeSpecificationLiteral spec = MIRModelBridges.getBridgeSpecificationLiteral(library.getBridgeId(), request.isExport());
		if (library.isEnabled() && getEnv().getOemCode().isValidBridge(spec, request.isExport()))
			ret.addBridge(library, spec);
	}
	return ret;
}

@Override
protected Response buildBridgeInfoResponse(Bridge bridge, MITI.bridges.javabridgeinterface.BridgeSpecification spec, Parameters parameters)
{
	BridgeInformationResponse ret = new BridgeInformationResponse();
	// Identity and direction come from the loaded bridge, not from the request.
	ret.setBridgeId(bridge.getBridgeId());
	ret.setBridgeDisplayName(bridge.getDisplayName());
	ret.setIsExport(bridge.isExport());
	ret.setSpecification(spec);
	ret.setParameters(parameters);
	return ret;
}

/**
 * A request that built no response answers with the executable's null response.
 */
@Override
protected Response buildNullResponse()
{
	// Overrides RequestHandler's default, which would answer with an ERROR_EXE error response.
	return new NullResponse();
}

}
