package MITI.mimb.executable.requests;

/**
 * Asks a bridge to check that it can reach what its options name, without running it:
 * &lt;TestMimbRequest&gt;&lt;Import bridgeIdentifier="..."&gt;...&lt;/Import&gt;&lt;/TestMimbRequest&gt;, or an Export element.
 */
public class TestRequest extends BridgeOperationRequest
{
	public TestRequest()
	{
		super("TestMimbRequest");
	}

	/**
	 * @return the bridge to test with its options, null when the request names none
	 */
	public BridgeRunRequest getBridgeRequest()
	{
		return bridgeRequest;
	}

	public boolean isExport()
	{
		return isExport;
	}
}
