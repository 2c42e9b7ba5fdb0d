package MITI.bridges.Talend.Common.Wrappers;

/**
 * One setting of a component in a Talend job.
 */
public interface INodeParameter {

	/**
	 * @return the value as stored: text fields hold a Java expression, quotes included.
	 */
	String getValue();

	/**
	 * @return the value of a check box: true when the stored value is "true".
	 */
	boolean asBool();
}
