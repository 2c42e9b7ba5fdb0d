/*
 * Builds a bridge's description text from four parts separated by blank lines: the common
 * specification message filled from the specification and internal id, an optional disclaimer, an
 * overview heading, and then the bridge tooltip.
 */
package MITI.mimb.executable.handler;

import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.messages.MIRModelBridge.BLIB;

public class BridgeDescription
{

public static String build(String internalId, BridgeSpecification specifications)
{
	String ret="";
	ret+=BLIB.BRIDGE_SPEC_COMMON_SPECIFICATIONS.getMessage(
			specifications.getProductCompany(),
			specifications.getProductName(),
			specifications.getProductVersion(),
			specifications.getProductInterface(),
			specifications.getProductWeb(),
			specifications.getProductCategory(),
			specifications.getProductCoverage(),
			internalId,
			specifications.getBridgeVersion())+"\n";
	
	// The disclaimer appears only for bridges that have live driver download enabled.
	if (specifications.getDriverLiveDownloadEnabled())
	{
		ret+="\n";
		ret+=BLIB.BRIDGE_SPEC_COMMON_DISCLAIMER.getMessage()+"\n";
	}
	
	ret+="\n";
	ret+=BLIB.BRIDGE_SPEC_COMMON_OVERVIEW.getMessage()+"\n";
	
	ret+=specifications.getBridgeToolTip();
	
	return ret;
}

}
