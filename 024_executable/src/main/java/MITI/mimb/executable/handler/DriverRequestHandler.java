/*
 * Serves requests that arrive as driver MimbRequest messages. generateActions turns one request
 * into the actions that carry it out. The protected build methods override RequestHandler hooks
 * and turn bridge libraries, specifications and parameters into the matching MimbResponse objects.
 * The request and response texts are their XML forms. buildBridgeListResponse reads the request
 * again, so it assumes the request is a GetBridgeListRequest.
 */
package MITI.mimb.executable.handler;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.mimb.bridge.Bridge;
import MITI.mimb.bridge.BridgeId;
import MITI.mimb.bridge.BridgeInfo;
import MITI.mimb.bridge.BridgeParameter;
import MITI.mimb.bridge.BridgeParameterValue;
import MITI.mimb.bridge.BridgeSpecification;
import MITI.mimb.driver.ValidationLevel;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.MimbExecutable;
import MITI.mimb.executable.actions.Action;
import MITI.mimb.executable.actions.BrowseAction;
import MITI.mimb.executable.actions.ExportAction;
import MITI.mimb.executable.actions.GetBridgeInformationAction;
import MITI.mimb.executable.actions.GetBridgeListAction;
import MITI.mimb.executable.actions.GetBridgeSpecsAction;
import MITI.mimb.executable.actions.ImportAction;
import MITI.mimb.executable.actions.ImportGenericOperationAction;
import MITI.mimb.executable.actions.InvalidAction;
import MITI.mimb.executable.actions.TestAction;
import MITI.mimb.message.mimb.request.BridgeConfig;
import MITI.mimb.message.mimb.request.BrowseRequest;
import MITI.mimb.message.mimb.request.GetBridgeInformationRequest;
import MITI.mimb.message.mimb.request.GetBridgeListRequest;
import MITI.mimb.message.mimb.request.GetBridgeSpecsRequest;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.request.RunMimbExtendedRequest;
import MITI.mimb.message.mimb.request.RunMimbGenericOperationRequest;
import MITI.mimb.message.mimb.request.StartMimbRequest;
import MITI.mimb.message.mimb.request.TestRequest;
import MITI.mimb.message.mimb.response.BridgeInformationResponse;
import MITI.mimb.message.mimb.response.BridgeListResponse;
import MITI.mimb.message.mimb.response.BridgeSpecsResponse;
import MITI.mimb.message.mimb.response.MimbErrorResponse;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.mimb.message.mimb.response.RunMimbResponse;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.text.BridgeSpecificationLiteral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DriverRequestHandler extends RequestHandler<MimbRequest,MimbResponse>
{

public DriverRequestHandler(MimbEnv env, MimbRequest request)
{
	super(env,request);
}

/**
 * This XML is the text that Conversation records and scans for password-bearing BridgeParameter
 * elements.
 */
@Override
public String getRequestText()
{
	return getRequest().toXml();
}

@Override
public String getLanguage()
{
	return getRequest().getLanguage();
}

@Override
public String getResponseText()
{
	return getResponse().toXml();
}

/**
 * Returns an empty list for a null request, one action for most request types, and zero to two
 * actions for an extended run.
 */
@SuppressWarnings("deprecation")
@Override
public List<Action> generateActions() throws MIRException
{
	List<Action> ret=new ArrayList<>();
	MimbRequest mimbRequest=getRequest();
	if (mimbRequest!=null)
	{
		// This check is separate from the dispatch below, so a StartMimbRequest that is also one
		// of the listed types gets its log level set and is still dispatched.
		if (mimbRequest instanceof StartMimbRequest)
			setLogLevel(((StartMimbRequest)mimbRequest).getLogLevel());

		// Each recognised type adds one action; BrowseAction is given the default validation level
		// rather than a level taken from the request.
		if (mimbRequest instanceof GetBridgeListRequest)
			ret.add(new GetBridgeListAction(this,(GetBridgeListRequest)mimbRequest));
		else if (mimbRequest instanceof GetBridgeSpecsRequest)
			ret.add(new GetBridgeSpecsAction(this,(GetBridgeSpecsRequest)mimbRequest));
		else if (mimbRequest instanceof GetBridgeInformationRequest)
			ret.add(new GetBridgeInformationAction(this,(GetBridgeInformationRequest)mimbRequest));
		else if (mimbRequest instanceof BrowseRequest)
			ret.add(new BrowseAction(this,(BrowseRequest)mimbRequest,MIRValidationLevel.getDefaultLevel()));
		else if (mimbRequest instanceof TestRequest)
			ret.add(new TestAction(this,(TestRequest)mimbRequest));
		else if (mimbRequest instanceof RunMimbExtendedRequest)
		{
			RunMimbExtendedRequest extRequest=(RunMimbExtendedRequest)mimbRequest;
			String logLevel=String.valueOf(extRequest.getLogLevel());
			String language=extRequest.getLanguage();

			// Import is added before export, so an extended run that configures both bridges
			// yields [ImportAction, ExportAction]; an action is left out when its configuration is
			// null, and with both absent the list stays empty.
			BridgeConfig importConfig=extRequest.getImportBridge();
			if (importConfig!=null)
			{
				ret.add(new ImportAction(this,importConfig,convert(extRequest.getValidationLevel()),String.valueOf(logLevel),language));
			}
			BridgeConfig exportConfig=extRequest.getExportBridge();
			if (exportConfig!=null)
			{
				ret.add(new ExportAction(this,exportConfig,convert(extRequest.getValidationLevel()),String.valueOf(logLevel),language));
			}
		}
		else if (mimbRequest instanceof RunMimbGenericOperationRequest)
		{
			ret.add(new ImportGenericOperationAction(this,(RunMimbGenericOperationRequest)mimbRequest));
		}
		else
		{
			// Any unrecognised request type yields an InvalidAction instead of an exception or an
			// empty list.
			ret.add(new InvalidAction(this));
		}
	}
	
	return ret;
}

/**
 * Maps the driver's validation level to the SDK level; anything other than ADVANCED or NONE,
 * including null, becomes BASIC.
 */
private MIRValidationLevel.Enum convert(ValidationLevel level)
{
	if (level==ValidationLevel.ADVANCED) return MIRValidationLevel.ADVANCED;
	else if (level==ValidationLevel.NONE) return MIRValidationLevel.NONE;
	else return MIRValidationLevel.BASIC;
}

/**
 * Only the numeric value of the return code is kept in the error response.
 */
@Override
protected MimbResponse buildErrorResponse(MimbExecutable.MIMBReturnCode errorCode)
{
	MimbErrorResponse ret=new MimbErrorResponse();
	ret.setErrorCode(errorCode.getValue());
	return ret;
}

/**
 * The return code is not used; each run answers with a new, empty RunMimbResponse.
 */
@Override
protected MimbResponse buildMimbResponse(MimbExecutable.MIMBReturnCode returnCode)
{
	return new RunMimbResponse();
}

/**
 * Builds one specification entry per map entry. A null library still yields an entry, marked
 * disabled with an empty display name, so bridges that have no loaded library remain listed.
 */
@Override
protected MimbResponse buildBridgeSpecsResponse(Map<BridgeSpecificationLiteral,BridgeLibrary> specs)
{
	BridgeSpecsResponse ret=new BridgeSpecsResponse();
	for (Map.Entry<BridgeSpecificationLiteral,BridgeLibrary> currentSpecEntry : specs.entrySet())
	{
		BridgeSpecificationLiteral currentSpec=currentSpecEntry.getKey();
		BridgeLibrary currentBridge=currentSpecEntry.getValue();
		BridgeSpecification bridgeSpec=new BridgeSpecification();

		// Only the exact text "Export" gives the export direction; "export", null or any other
		// value falls back to import.
		BridgeId bridgeId=new BridgeId(currentSpec.getBridge_Id(),"Export".equals(currentSpec.getBridge_Direction())?BridgeId.Direction.EXPORT:BridgeId.Direction.IMPORT);
		bridgeSpec.setBridgeId(bridgeId);
		bridgeSpec.setDisplayName(currentBridge!=null?currentBridge.getDisplayName():"");
		bridgeSpec.setEnabled(currentBridge!=null);
		
		bridgeSpec.setWindowsOnly(currentSpec.isBridge_IsWindowsOnly());
		bridgeSpec.setAlias(currentSpec.isBridge_IsAlias());
		bridgeSpec.setToolRequired(currentSpec.isBridge_IsToolRequired());
		bridgeSpec.setRepositoryMultiModel(currentSpec.isBridge_IsRepositoryMultiModel());
		bridgeSpec.setRepositoryBrowsable(currentSpec.isBridge_IsRepositoryBrowsable());
		bridgeSpec.setIncrementallyHarvestable(currentSpec.isBridge_IsIncrementallyHarvestable());
		bridgeSpec.setDataProfile(currentSpec.isBridge_IsDataProfile());
		bridgeSpec.setMimbOemEnabled(currentSpec.isBridge_IsMimbOemEnabled());
		bridgeSpec.setPartnershipLevel(currentSpec.getBridge_PartnershipLevel());
		
		BridgeSpecification.Vendor vendor=new BridgeSpecification.Vendor(currentSpec.getVendor_Id(),currentSpec.getVendor_Name(),currentSpec.getVendor_Web());
		bridgeSpec.setVendor(vendor);
		
		BridgeSpecification.Tool tool=new BridgeSpecification.Tool(currentSpec.getTool_Name(),currentSpec.getTool_PreviousName(),currentSpec.getTool_Versions(),currentSpec.getTool_Web());
		bridgeSpec.setTool(tool);
		
		BridgeSpecification.Methodology methodology=new BridgeSpecification.Methodology(currentSpec.getMethodology_Summary(),currentSpec.getMethodology_ToolCategory());
		bridgeSpec.setMethodology(methodology);
		
		BridgeSpecification.ToolInterface toolInterface=new BridgeSpecification.ToolInterface(
				currentSpec.getToolInterface_Summary(),
				currentSpec.getToolInterface_Api(),
				currentSpec.getToolInterface_File());
		bridgeSpec.setToolInterface(toolInterface);

		ret.addBridgeSpec(bridgeSpec);
	}
	return ret;
}

/**
 * Reads flags from the request, so this method must only be called when the request is a
 * GetBridgeListRequest; any other type fails the cast with a ClassCastException.
 */
@Override
protected MimbResponse buildBridgeListResponse(Collection<BridgeLibrary> bridgeLibraryList)
{
	// export picks the direction used both to look up the public specification and to check it
	// against the OEM code.
	boolean export=((GetBridgeListRequest)getRequest()).isExport();
	boolean withSpecification=((GetBridgeListRequest)getRequest()).withSpecification();
	
	BridgeListResponse ret=new BridgeListResponse();
	ret.setIsExport(((GetBridgeListRequest)getRequest()).isExport());
	
	for (BridgeLibrary currentLibrary : bridgeLibraryList)
	{
		// A library is listed only if it is enabled and the OEM code accepts its public
		// specification for this direction; e.g. an enabled import bridge that the OEM code
		// rejects is left out.
		if (currentLibrary.isEnabled())
		{
			BridgeSpecificationLiteral publicSpec=MIRModelBridges.getBridgeSpecificationLiteral(currentLibrary.getBridgeId(),export);
			if (getEnv().getOemCode().isValidBridge(publicSpec,export))
			{
				Bridge bridge=new Bridge(new BridgeId(currentLibrary.getBridgeId(),export?BridgeId.Direction.EXPORT:BridgeId.Direction.IMPORT));
				bridge.setDisplayName(currentLibrary.getDisplayName());
				// The description stays empty in the list; only buildBridgeInfoResponse fills in
				// the full text.
				bridge.setDescription("");
				
				if (withSpecification)
				{
					BridgeInfo bridgeInfo=new BridgeInfo();
					// Both the bridge version and the product version come from the tool versions
					// field of the public specification.
					bridgeInfo.setVersion(publicSpec.getTool_Versions());
					bridgeInfo.setMethodology(publicSpec.getMethodology_Summary());
					bridgeInfo.setProductName(publicSpec.getTool_Name());
					bridgeInfo.setProductVersion(publicSpec.getTool_Versions());
					bridgeInfo.setProductCompany(publicSpec.getVendor_Name());
					bridgeInfo.setProductWeb(publicSpec.getTool_Web());
					bridgeInfo.setMultiModel(publicSpec.isBridge_IsRepositoryMultiModel());
					bridge.setInfo(bridgeInfo);
				}
				ret.addBridge(bridge);
			}
		}
	}
	
	return ret;
}

/**
 * Builds a response for a single bridge. With a null specification the bridge carries no
 * description or info, but its parameters are converted either way.
 */
@Override
protected MimbResponse buildBridgeInfoResponse(MITI.mimb.executable.actions.Bridge mimbBridge, MITI.bridges.javabridgeinterface.BridgeSpecification spec, Parameters bridgeParameters)
{
	Bridge bridge=new Bridge(new BridgeId(mimbBridge.getBridgeId(),mimbBridge.isExport()?BridgeId.Direction.EXPORT:BridgeId.Direction.IMPORT));
	bridge.setDisplayName(mimbBridge.getDisplayName());
	
	if (spec!=null)
	{
		// The description text comes from BridgeDescription.build, with the bridge id passed as
		// the internal id.
		bridge.setDescription(BridgeDescription.build(mimbBridge.getBridgeId(),spec));
		BridgeInfo bridgeInfo=new BridgeInfo();
		bridgeInfo.setVersion(spec.getBridgeVersion());
		bridgeInfo.setMethodology(spec.getProductMethodology());
		bridgeInfo.setProductName(spec.getProductName());
		bridgeInfo.setProductVersion(spec.getProductVersion());
		bridgeInfo.setProductCompany(spec.getProductCompany());
		bridgeInfo.setProductWeb(spec.getProductWeb());
		bridgeInfo.setMultiModel(spec.getMultiModel());
		bridge.setInfo(bridgeInfo);
	}
	
	List<BridgeParameter> allParams=new ArrayList<>();
	for (Parameter currentParam : bridgeParameters)
	{
		BridgeParameter currentBridgeParameter=new BridgeParameter();
		currentBridgeParameter.setBridgeParameterIdentifier(currentParam.getName());
		currentBridgeParameter.setDisplayName(currentParam.getDisplayName());
		currentBridgeParameter.setDescription(currentParam.getDescription());
		// Type and open mode are mapped by enum constant name, so each name used by the bridge
		// interface must also exist in BridgeParameter's enums, or valueOf throws
		// IllegalArgumentException.
		currentBridgeParameter.setType(BridgeParameter.ParameterType.valueOf(currentParam.getType().name()));
		currentBridgeParameter.setMandatory(currentParam.isMandatory());
		currentBridgeParameter.setTransferable(currentParam.isTransferable());
		currentBridgeParameter.setOpenMode(BridgeParameter.OpenMode.valueOf(currentParam.getOpenMode().name()));
		currentBridgeParameter.setFileExtensions(currentParam.getFileExtensions());
		// The default value is wrapped with a single argument, unlike the possible values, which
		// carry both key and value.
		currentBridgeParameter.setDefaultValue(new BridgeParameterValue(currentParam.getDefaultValue()));
		List<BridgeParameterValue> possibleValues=new ArrayList<>();
		// Each map entry becomes one value holding its key and value, listed in the map's
		// iteration order.
		for (Map.Entry<String,String> currentEntry : currentParam.getPossibleValues().entrySet())
		{
			possibleValues.add(new BridgeParameterValue(currentEntry.getKey(),currentEntry.getValue()));
		}
		currentBridgeParameter.setPossibleValues(possibleValues);
		allParams.add(currentBridgeParameter);
	}
	bridge.setBridgeParameters(allParams);

	BridgeInformationResponse ret=new BridgeInformationResponse();
	ret.setBridge(bridge);
	return ret;
}

}
