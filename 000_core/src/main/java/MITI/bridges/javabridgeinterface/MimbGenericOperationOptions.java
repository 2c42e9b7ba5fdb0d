package MITI.bridges.javabridgeinterface;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of a generic operation that an import bridge runs instead of importing a model (a
 * data profiling, say): the operation's name, the folder it writes its results into, and its own
 * options as keys and values.
 */
public abstract class MimbGenericOperationOptions {

	private final String name;
	private String outputPath = ""; //$NON-NLS-1$
	private final Map<String, String> options = new LinkedHashMap<>();

	protected MimbGenericOperationOptions(String name) {
		this.name = name;
	}

	/**
	 * @return the name of the operation.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param outputPath the folder the operation writes into; null or empty for the current
	 * directory.
	 */
	public void setOutputPath(String outputPath) {
		this.outputPath = (outputPath != null) ? outputPath : ""; //$NON-NLS-1$
	}

	/**
	 * @return the absolute folder the operation writes into, never null: the current directory
	 * when no output path is set.
	 */
	public File getOutputDir() {
		return new File(outputPath).getAbsoluteFile();
	}

	/**
	 * Replaces the operation's options with the given ones.
	 */
	public void valueOf(Map<String, String> values) {
		options.clear();
		options.putAll(values);
	}

	/**
	 * @return the operation's options, in the order they were given.
	 */
	public Map<String, String> getOptions() {
		return options;
	}
}
