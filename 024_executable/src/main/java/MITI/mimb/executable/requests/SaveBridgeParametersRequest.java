package MITI.mimb.executable.requests;

/**
 * Asks to keep the options of a bridge run for later runs. Only the native executable does it;
 * the request keeps the Import or Export element it carries so that it can be written back.
 */
public class SaveBridgeParametersRequest extends BridgeOperationRequest
{
	public SaveBridgeParametersRequest()
	{
		super("SaveBridgeParametersRequest");
	}
}
