package MITI.providers.mimb.cloud;

import MITI.messages.MimbCloudProvider.MCP;
import MITI.mimb.bridge.BridgeId;
import MITI.mimb.bridge.BridgeParameter;
import MITI.mimb.message.mimb.response.BridgeInformationResponse;
import MITI.mimb.message.mimb.response.BridgeSpecsResponse;
import MITI.sf.common.RequestParameters;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores the BridgeSpecs and the BridgeInformationResponse in the cache
 */
public class BridgeInfoCache
{
	// ------------------------------------------------------------------------
	// Methods
	// ------------------------------------------------------------------------	

	/**
	 * Constructor
	 */
	private BridgeInfoCache() {
		
	}
	
	/**
	 * Builds the cache key from the given bridge ID and direction
	 */
	private String getBridgeId(String bridgeId, boolean isExport) {
		// The key is the id followed by the direction, so bridge "abc" is stored as "abcExport" or
		// "abcImport" and one id can hold both an export and an import entry.
		return bridgeId + ( isExport ? "Export" : "Import" );
	}
	
	/**
	 * Looks for the given bridge information in the cache
	 * @param bridgeId BridgeId of the bridge
	 * @param isExport True if it is an export bridge
	 * @return The bridge information if found, else null.
	 */
	private BridgeInformationResponse getBridgeInfo(String bridgeId, boolean isExport)
	{
		// Builds the key the same way putBridgeInfo does; a lookup only matches an entry stored
		// under the same id and direction.
		bridgeId = getBridgeId(bridgeId, isExport);
		MCP.DEBUG.log("Looking for bridgeid " + bridgeId);
		
		// Returns null when nothing has been stored under this key.
		return bridgeInfos.get(bridgeId);
	}
	
	/** ConcurrentHashmap containg bridge information responses for export and import by using key in BridgeID + Direction format */
	private ConcurrentHashMap<String, BridgeInformationResponse> bridgeInfos = new ConcurrentHashMap<>();
	
	/**
	 * Puts the BridgeInformationResponse in the cache
	 * @param bridgeInformationResponse BridgeInformationResponse to put in the cache
	 */
	private void putBridgeInfo( BridgeInformationResponse bridgeInformationResponse )
	{
		// Any direction other than EXPORT is stored under the Import suffix.
		String bridgeId = getBridgeId( bridgeInformationResponse.getBridge().getBridgeId().getId(),
					( bridgeInformationResponse.getBridge().getBridgeId().getDirection() == BridgeId.Direction.EXPORT
				      ? true
				      : false ) );
		
		// Replaces any earlier response stored for the same id and direction.
		bridgeInfos.put( bridgeId, bridgeInformationResponse );
		MCP.DEBUG.log("Put bridge info for " + bridgeId);
	}
	
	/** Bridgespecs instance stored in cache */
	private BridgeSpecsResponse bridgeSpecs;
	
	/**
	 * Puts the BridgeSpecsResponse in the cache
	 */
	private void putBridgeSpecs( BridgeSpecsResponse bridgeSpecs )
	{
		// Only one specs response is kept per version; each call overwrites the previous one.
		this.bridgeSpecs = bridgeSpecs;
		MCP.DEBUG.log("Set bridge specs");
	}
	
	/**
	 * Retrieves the bridgeSpecs from the cache
	 * @return The bridgeSpecs if set i.e putBridgeSpecs is called previously, else null.
	 */
	private BridgeSpecsResponse getBridgeSpecs()
	{
		return bridgeSpecs;
	}
	
	/** ConcurrentHashmap to store instance of BridgeInfoCache by version key */
	private static ConcurrentHashMap<String, BridgeInfoCache> cache = new ConcurrentHashMap<>();
	
	/**
	 * Get the cache for the given version
	 */
	private static BridgeInfoCache getBridgeInfoCache( String version ) {
		// computeIfAbsent creates at most one cache per version, even under concurrent calls.
		// Entries are never removed from this map.
		return cache.computeIfAbsent(version, v -> new BridgeInfoCache());
	}
	
	/**
	 * Puts the BridgeInformationResponse in the cache
	 * @param params RequestParameters providing the version
	 * @param bridgeInformationResponse BridgeInformationResponse instance
	 */
	public static void putBridgeInformation( RequestParameters params,
			                                 BridgeInformationResponse bridgeInformationResponse )
	{
		// The version passed through getVersion keeps only its first two parts, so "11.1.3" and
		// "11.1" share one cache.
		getBridgeInfoCache(CloudMimbSession.getVersion( params )).putBridgeInfo( bridgeInformationResponse );
	}
	
	/**
	 * Puts the BridgeSpecsResponse in the cache
	 * @param params RequestParameters providing the version
	 * @param bridgeSpecs BridgeSpecsResponse instance
	 */
	public static void putBridgeSpecs( RequestParameters params,
			                           BridgeSpecsResponse bridgeSpecs )
	{
		getBridgeInfoCache(CloudMimbSession.getVersion( params )).putBridgeSpecs( bridgeSpecs );
	}
	
	/**
	 * Fetches the BridgeSpecsResponse from the cache
	 * @param params RequestParameters providing the version
	 * @return BridgeSpecsResponse instance if found, else null.
	 */
	public static BridgeSpecsResponse getBridgeSpecs( RequestParameters params )
	{
		return  getBridgeInfoCache(CloudMimbSession.getVersion( params )).getBridgeSpecs();
	}
	
	/**
	 * Fetches the BridgeInformationResponse from the cache
	 * @param version version
	 * @param bridgeId Bridge ID
	 * @param isExport True if export, false if import
	 * @return BridgeInformationResponse if found, else null.
	 */
	public static BridgeInformationResponse getBridgeInformation( String version,
			                                                      String bridgeId,
			                                                      boolean isExport )
	{
		// The version is used exactly as given, without the two-part normalization of
		// getVersion(params). It must already be in that form to find entries stored by the put
		// methods.
		return getBridgeInfoCache(version).getBridgeInfo(bridgeId, isExport);
	}
	
	/**
	 * Fetches all the bridge parameters from the cache for the given bridge details
	 * @param version version
	 * @param bridgeId Bridge ID
	 * @param isExport True if export, false if import
	 * @return Collections.emptyList() if the matching bridge is not available in cache,
	 *         else the bridge parameters associated with the matching bridge instance
	 */
	public static Collection<BridgeParameter> getBridgeParameters( String version,
			                                                       String bridgeId,
			                                                       boolean isExport )
	{
		BridgeInformationResponse bridgeInformation = getBridgeInformation(version, bridgeId, isExport);
		// An uncached bridge yields an empty collection rather than null, so callers can iterate
		// over the result directly.
		return bridgeInformation != null ?
			   bridgeInformation.getBridge().getBridgeParameters() :
			   Collections.emptyList();
	}
}
