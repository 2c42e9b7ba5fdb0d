package MITI.providers.mimb.cloud;

import MITI.CloudIdentity.CloudProviderResource;
import MITI.CloudIdentity.CloudProviderType;
import MITI.CloudIdentity.MIRCloudIdentity;
import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MimbCloudProvider.MCP;
import MITI.mimb.bridge.BridgeParameter;
import MITI.mimb.cloud.configuration.Configuration;
import MITI.mimb.log.MimbLogLevel;
import MITI.mimb.message.mimb.request.BridgeConfig;
import MITI.mimb.message.mimb.request.BridgeOption;
import MITI.mimb.message.mimb.request.BrowseRequest;
import MITI.mimb.message.mimb.request.GetBridgeInformationRequest;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.request.RunMimbExtendedRequest;
import MITI.mimb.message.mimb.response.BridgeInformationResponse;
import MITI.mimb.message.mimb.response.BridgeSpecsResponse;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.providers.mimb.MimbProvider;
import MITI.providers.mimb.MimbSession;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.util.log.BufferedLogger;

import java.io.File;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Class detects if current MIMB request is compatible with the cloud. 
 * If yes then the controller updates it to match the cloud environment settings.
 */
public class MimbRequestPreprocessor
{
    /**
     * The method analyzes the MIMB response and caches the bridge information or specifications it contains.
     * @param request The MIMB request for the response to be postprocessed.
     * @param response The response to be processed. 
     * @param parameters Parameters associated with the request.
     */
    public static void postprocessResponse(MimbRequest request, MimbResponse response, RequestParameters parameters)
    {
        // Only bridge information and bridge specification responses are cached; any other
        // response type, or null, is ignored.
        if (response instanceof BridgeInformationResponse)
            BridgeInfoCache.putBridgeInformation(parameters, (BridgeInformationResponse)response);
        else if (response instanceof BridgeSpecsResponse)
            BridgeInfoCache.putBridgeSpecs(parameters, (BridgeSpecsResponse)response);
    }
    
    /**
     * Updates MIMB log level if such has been configured 
     * @param request the MIMB request to be updated.
     */
    private static void setLogLevel(MimbRequest request)
    {
    
        // A null setting means no worker log level is configured, and the request keeps its own
        // level.
        String wll = Configuration.getWorkerLogLevel();
        if (wll == null)
            return;
        try 
        {
            
            // The setting is an ordinal into MimbLogLevel, e.g. "0" selects the first constant. A
            // non-numeric, negative or too large value is swallowed and changes nothing. Only a
            // BrowseRequest receives the level.
            MimbLogLevel level = MimbLogLevel.values()[Integer.parseInt(wll)];
            if (request instanceof BrowseRequest)
            {
                BrowseRequest br = (BrowseRequest) request;
                br.setLogLevel(level);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e)
        {
            // Very bad format or value;
        }
    }
    
    /**
     * Returns the import bridge of a run request, or null for any other request type, which
     * callers read as "nothing to patch".
     */
    private static BridgeConfig getBridgeRunRequest(MimbRequest request)
    {
        if (request instanceof RunMimbExtendedRequest)
        {
            RunMimbExtendedRequest runRequest = (RunMimbExtendedRequest) request;
            return runRequest.getImportBridge();
        }

        return null;
    }
    
    /**
     * Maps CloudType and CloudProviderType
     * @param type 
     * @return matching CloudProviderType value, or null if the cloud type has none. 
     */
    private static CloudProviderType getProviderType(Configuration.CloudType type) {
        // Cloud types other than GCP, AZURE and AWSEKS map to null, which checkSecretParameter
        // reads as "not a cloud environment".
        CloudProviderType providerType = null;
        
        switch (type)
        {
            case GCP:
                providerType = CloudProviderType.GOOGLE;
                break;
            case AZURE:
                providerType = CloudProviderType.AZURE;
                break;
            case AWSEKS:
                providerType = CloudProviderType.AMAZON;
                break;
            default: 
                providerType = null;
        }
        return providerType;
    }
    
    /**
     * Detects if bridge has a cloud specific bridge parameter and if the parameter is set with an empty value.
     * If parameter is recognized then it is updated with the access token related to current cloud type. 
     * 
     * @param provider active MimbProvider
     * @param request Request that will be send to bridge.
     * @param parameters Cloud related parameters
     */
    private static void checkSecretParameter(
        MimbProvider provider, MimbRequest request, RequestParameters parameters) 
    {
        // Collects comma-separated "key: value," pairs that are written once, at debug level,
        // after the checks. The early returns below leave it unwritten.
        String log = "";
        Configuration.CloudType cloudType = Configuration.getCloudType();
        CloudProviderType providerType = getProviderType(cloudType);
       
        log += String.format("%s: %s,", "CloudType", cloudType);
        log += String.format("%s: %s,", "CloudProviderType", providerType);

        if (providerType == null)
            // Not cloud environment
            return;
            
        //Get list of cloud provider resource only for current cloud.
        List<CloudProviderResource> allResources  = Arrays.asList(CloudProviderResource.values()).stream()
            .filter((CloudProviderResource a) -> a.getProvider() == providerType).collect(Collectors.toList());
        CloudProviderResource resourceFound = null;
        BridgeParameter bpFound = null;

        // The run request is checked only after the provider type, so a non-cloud setup returns
        // before any bridge lookup.
        BridgeConfig br = getBridgeRunRequest(request);
        if (br == null)
            // Not a bridge run request
            return;
        
        String label = CloudMimbSession.getVersion(parameters);
        String bridgeId = br.getBridgeId();
       
        log += String.format("%s: %s,", "version", label);
        log += String.format("%s: %s,", "bridgeId", bridgeId);

        try
        {
            // These are the import-side parameter definitions, read from the cache or loaded on a
            // miss.
            Map<String, BridgeParameter> bridgeParameters = getBridgeOptions(provider, label, bridgeId, false, parameters);

            for (Map.Entry<String, BridgeParameter> entry : bridgeParameters.entrySet()) 
            {
                BridgeParameter value = entry.getValue();
             
                // The first parameter whose identifier equals a resource ID of the current
                // provider is taken. HashMap order decides which one wins when several match.
                resourceFound = allResources.stream().filter((CloudProviderResource a) -> a.getResourceId().equals(value.getBridgeParameterIdentifier())).findAny().orElse(null);
                if (resourceFound != null)
                {   // Secret parameter was found, stop further checking.
                    bpFound = value;
                    log += String.format("%s: %s,", "secretParameter", bpFound.getBridgeParameterIdentifier());
                    break;
                }
            }

            if (bpFound != null)
            {   // Cloud specific secret parameter was found, let's check if the parameter value has been set.
                // Get the related parameter value from bridge
                // Bridge run configuration. 
                BridgeOption bo = br.getBridgeOption(bpFound.getBridgeParameterIdentifier());
                // A missing option is added with an empty value so that the empty-value branch
                // below fills it in.
                if (bo == null)
                {    // If bridge run configuration does not have the parameter, add it with an empty value
                     // so the section below sets the actual value. 
                    br.addBridgeOption(bpFound.getBridgeParameterIdentifier(), "", "");
                    bo = br.getBridgeOption(bpFound.getBridgeParameterIdentifier());
                    log += String.format("%s: %s,", "secretParameterAction", "'not exists - created...'");
                }

                // Only an empty value is replaced; a value supplied with the request is kept. The
                // token itself is masked in the log.
                if (bo.getValue().isEmpty()) 
                {
                    log += String.format("%s: %s,", "AccessTokenAction", "empty - Creating.");
                    String accessToken = MIRCloudIdentity.getImdsAccessToken(MIRSetup.getDefault(),
                        providerType, bpFound.getBridgeParameterIdentifier());
                    bo.setValue(accessToken);                  
                    log += String.format("%s: %s,", "AccessToken", "***");
                }
            }

            BLIB.DBG_DEBUG.log(log);
        } catch (ServiceFaultException e)
        {
            // A failure to load bridge information or the token is printed and swallowed, so the
            // request goes on without the injected token.
            e.printStackTrace();
        } catch (MIRException e)
        {
            e.printStackTrace();
        }
    }

		   
    /**
     * @param provider A MIMB provider for the operation is executed.
     * @param session A MIMB session for which the operation is executed.
     * @param request MimBRequest.
     * @param parameters parameters structure representing request parameters.
     * @throws ServiceFaultException 
     */
    public static void preprocessRequest(MimbProvider provider, MimbSession session, MimbRequest request, RequestParameters parameters) throws ServiceFaultException 
    {
			
        // Order matters: the log level is set first, then the secret parameter is injected, and
        // only then is the cloud token stripped and used for copying.
        setLogLevel(request);
        checkSecretParameter(provider, request, parameters);
        
        if (request instanceof RunMimbExtendedRequest)
        {
            RunMimbExtendedRequest runMimbExtReq = (RunMimbExtendedRequest) request;
            // The cloud token is removed from both bridges so it is not passed on to them.
            String tokenName = MIRCloudIdentity.CLOUD_TOKEN_PARAMETER_NAME;
            // The token is removed from both bridges so neither receives it as an option. Only the
            // value removed from the import bridge is used.
            BridgeOption boImportBridge = runMimbExtReq.getImportBridge().removeBridgeOption(tokenName);
            runMimbExtReq.getExportBridge().removeBridgeOption(tokenName);

            if (boImportBridge != null)
            {	// Only the import bridge token triggers copying of File/Directory parameters.

                String azureTokenValue = boImportBridge.getValue();
                MCP.DEBUG.log(tokenName + " token found. Processing File/Directory parameters");

                // With an empty token, no option is rewritten.
                if (!azureTokenValue.isEmpty()) 
                {
                    // The provider must be a MimbCloudProvider here; any other type fails with a
                    // ClassCastException.
                    File sessionDir = ((MimbCloudProvider) provider).getTempPath(session);
                    // Each copied parameter gets its own folder under the session temp path, e.g.
                    // the third match goes to <sessionDir>/param3.
                    int paramIndex = 1;
                    // Get the parameter definitions from bridge information.
                    Map <String, BridgeParameter> bridgeParameters = getBridgeOptions(provider,
                        CloudMimbSession.getVersion(parameters), runMimbExtReq.getImportBridge().getBridgeId(), false, parameters);

                    // Options that the bridge does not define are skipped.
                    for (BridgeOption bo : (Collection<BridgeOption>) runMimbExtReq.getImportBridge().getBridgeOptions()) {
                        String parameterId = bo.getName();
                        BridgeParameter bp = bridgeParameters.get(parameterId);
                        if (bp == null)
                            // The option is not defined in bridge configuration -> ignore
                            continue;
                       
                        BridgeParameter.ParameterType paramType = bp.getType();
                        String azurePath = bo.getValue();
                        // "Project directory" is copied even when its type is neither DIRECTORY
                        // nor FILE.
                        if (paramType == BridgeParameter.ParameterType.DIRECTORY
                            || paramType == BridgeParameter.ParameterType.FILE
                            || parameterId.equals("Project directory")) {
								
                            String azureDownloadPath = Paths.get(sessionDir.getPath(),
                                "param" +  String.valueOf(paramIndex ++)).toString();
									
                            MCP.DEBUG.log(String.format("Call copyCloudStorageObjects to %s", azureDownloadPath));
                            // A FILE copies only the object itself. A directory is copied with its
                            // children, up to the default file count.
                            boolean skipChildren = paramType == BridgeParameter.ParameterType.FILE;
									
                            try 
                            {
                                String driverPath = MIRCloudIdentity.copyCloudStorageObjects(MIRSetup.getDefault(),
                                    azureTokenValue, skipChildren, azurePath, azureDownloadPath, 
                                    MIRCloudIdentity.NUMBER_OF_FILES_TO_COPY_DEFAULT);

                                // The option gets the local path only when the copy returns a
                                // non-empty one; otherwise it keeps the cloud path.
                                if (!driverPath.isEmpty())
                                {                                        
                                    MCP.DEBUG.log(String.format("Updating parameter %s with value %s", parameterId, driverPath));
                                    bo.setValue(driverPath);
                                } 
                            } catch (MIRException e) 
                            {
                                // Unlike a failure in checkSecretParameter, a copy failure aborts
                                // the whole request.
                                throw new ServiceFaultException("Failed to process copyCloudStorageObjects", e);
                            }
                        } // paramType
                     }// for bridge options
               } // if (!azureTokenValue.isEmpty())
            } // if (boImportBridge != null)
        }
    }

    /**
     * Returns the bridge parameters keyed by identifier. On a cache miss, the information is
     * loaded and cached through postprocessResponse, then read back from the cache. A later
     * parameter with the same identifier overwrites an earlier one.
     */
    protected static HashMap<String, BridgeParameter> getBridgeOptions(MimbProvider provider, String version, String bridgeId, boolean isExport, RequestParameters parameters) 
        throws ServiceFaultException
    {
        BridgeInformationResponse bridgeInformation = BridgeInfoCache.getBridgeInformation(version, bridgeId,
            isExport);
            
        MCP.DEBUG.log(String.format("Checking bridge information for BridgeId=%s, IsExport=%s, Version=%s", 
            bridgeId, String.valueOf(isExport), version));
        
        if (bridgeInformation == null)
        {
            MCP.DEBUG.log("Information not available. Loading...");
            GetBridgeInformationRequest getBridgeInfo = new GetBridgeInformationRequest();
            getBridgeInfo.setBridgeId(bridgeId);
            getBridgeInfo.setIsExport(isExport);
            
            // The load runs synchronously with a BufferedLogger, so its log lines do not go to any
            // session log.
            MimbResponse response = provider.runMimb(getBridgeInfo, parameters, new BufferedLogger());
            postprocessResponse(getBridgeInfo, response, parameters);
            
        } else
        {
            MCP.DEBUG.log("Information available.");
        }
        
        HashMap<String, BridgeParameter> map = new HashMap<String, BridgeParameter>();
         
        for (BridgeParameter bridgeParameter : BridgeInfoCache.getBridgeParameters(version, bridgeId, isExport))
        {
            map.put(bridgeParameter.getBridgeParameterIdentifier(), bridgeParameter);
        }
        
        return map;
    }
    
}
