package MITI.bridges.Talend.Common.Wrappers;

/**
 * A component (node) of a Talend job, read through its settings.
 */
public interface INodeType {

	/**
	 * @return true when the component has a setting of that name.
	 */
	boolean isParameterExists(String name);

	/**
	 * @return the setting of that name, or null when the component has none.
	 */
	INodeParameter getParameter(String name);

	/**
	 * @return the unique name of the component in its job, such as "tMysqlInput_1".
	 */
	String getId();

	/**
	 * @return the label that the job shows for the component.
	 */
	String getLabel();

	/**
	 * @return the kind of component, such as "tMysqlInput".
	 */
	String getComponentName();

	/**
	 * @return the job that holds the component.
	 */
	IProcessType getProcess();
}
