/*
 * Builds an insertion-ordered map from bridge specification literals to their loaded bridge
 * libraries and passes it to the handler. With no bridge id, every listed specification is
 * checked, and only those whose library loads and is enabled are kept. With an id, only the one
 * specification matching that id and the requested direction is looked up. Library loading goes
 * through getBridgeLibrary, which takes the direction from the literal itself.
 */
package MITI.mimb.executable.actions;

import MITI.MIRException;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.GetBridgeSpecsRequest;
import MITI.util.text.BridgeSpecificationLiteral;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class GetBridgeSpecsAction extends Action
{
	private String bridgeId;
	private boolean isExport;

	/**
	 * Creates an action corresponding to a request to get bridge specifications.
	 * @param requestHandler the request handler using this action
	 * @param req the request to get bridge specifications
	 */
	public GetBridgeSpecsAction(RequestHandler<?, ?> requestHandler, GetBridgeSpecsRequest req)
	{
		super(requestHandler);
		this.bridgeId = req.getBridgeId();
		this.isExport = req.isExport();
	}
	
	public GetBridgeSpecsAction(RequestHandler<?, ?> requestHandler, MITI.mimb.message.mimb.request.GetBridgeSpecsRequest req)
	{
		super(requestHandler);
		this.bridgeId = req.getBridgeId();
		this.isExport = req.isExport();
	}

	@Override
	public boolean run()
	{
		Map<BridgeSpecificationLiteral, BridgeLibrary> rc = new LinkedHashMap<>();
		
		// A null id and an empty id both select the full listing.
		if (bridgeId == null || bridgeId.isEmpty())
		{
			for (BridgeSpecificationLiteral literal : (Collection<BridgeSpecificationLiteral>) (Collection) MBLST.listAllSpecifications())
			{
				BridgeLibrary lib = getBridgeLibrary(literal);
				if (lib != null && lib.isEnabled())
					rc.put(literal, lib);
			}
		}
		else
		{
			// Here the library is stored even when it is null or disabled, unlike in the listing
			// branch; an unknown id leaves the map empty.
			BridgeSpecificationLiteral literal = MBLST.getBridgeSpecification(bridgeId, isExport);
			if (literal != null)
				rc.put(literal, getBridgeLibrary(literal));
		}

		return handler.buildResponse(rc);
	}
	
	/**
	 * Returns null for a null literal, for a direction other than Export or Import (case ignored),
	 * or when loading throws MIRException.
	 */
	private BridgeLibrary getBridgeLibrary(BridgeSpecificationLiteral literal)
	{
		BridgeLibrary lib = null;
		if (literal != null)
		{
			try
			{
				if (literal.getBridge_Direction().equalsIgnoreCase("Export"))
					lib = env.getModelBridges().loadBridgeLibrary(literal.getBridge_Id(), true);
				else if (literal.getBridge_Direction().equalsIgnoreCase("Import"))
					lib = env.getModelBridges().loadBridgeLibrary(literal.getBridge_Id(), false);
			}
			catch (MIRException e)
			{
				// ignore
			}
		}
		return lib;
	}
}
