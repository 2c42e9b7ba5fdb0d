package MITI.bridges.javabridgeinterface;

/**
 * The options of the default generic operation: the data quality profiling of what the import
 * bridge reads.
 */
public class DataQualityOptions extends MimbGenericOperationOptions {

	/** The name of the operation. */
	private static final String NAME = "DataQuality"; //$NON-NLS-1$

	public DataQualityOptions() {
		super(NAME);
	}
}
