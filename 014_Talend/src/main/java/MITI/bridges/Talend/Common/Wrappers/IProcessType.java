package MITI.bridges.Talend.Common.Wrappers;

/**
 * A Talend job (process): its components and the variables of its default context.
 */
public interface IProcessType {

	/**
	 * @param uniqueName the unique name of a component of the job, such as "tJDBCConnection_1".
	 * @return the component, or null when the job has none of that name.
	 */
	INodeType getNode(String uniqueName);

	/**
	 * @param name a context variable, without its "context." prefix.
	 * @return its value in the job's default context, or null when the context has no such variable.
	 */
	String getContextValue(String name);
}
