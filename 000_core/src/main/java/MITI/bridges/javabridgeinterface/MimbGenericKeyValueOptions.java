package MITI.bridges.javabridgeinterface;

/**
 * The options of a generic operation named by the request, held as keys and values only.
 */
public class MimbGenericKeyValueOptions extends MimbGenericOperationOptions {

	public MimbGenericKeyValueOptions(String name) {
		super(name);
	}
}
