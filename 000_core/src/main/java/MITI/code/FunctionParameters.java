package MITI.code;

import java.util.Objects;

/**
 * The parameters of the analysis of a function of a script, an entry point of its run: the
 * function's name (qualified by its classes and package, or its simple name), and the source of
 * a function replacing the script's definition of it, if any.
 */
public class FunctionParameters
{
	private final String name;
	private final String override;

	/**
	 * @param override the source of the function replacing the script's one, null or empty to
	 *        keep that of the script.
	 */
	public FunctionParameters(String name, String override)
	{
		this.name = name;
		this.override = override;
	}

	public String getName()
	{
		return name;
	}

	public String getOverride()
	{
		return override;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof FunctionParameters && Objects.equals(name, ((FunctionParameters) o).name)
				&& Objects.equals(override, ((FunctionParameters) o).override);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(name, override);
	}

	@Override
	public String toString()
	{
		return (override != null && !override.isEmpty()) ? name + " (overridden)" : name; //$NON-NLS-1$
	}
}
