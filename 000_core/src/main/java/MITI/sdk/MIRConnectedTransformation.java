package MITI.sdk;

/**
 * A transformation that reads or writes a data store through a named connection.
 */
public class MIRConnectedTransformation extends MIRTransformation {

	private String connectionName;

	@Override
	public short getElementType() {
		return 1048;
	}

	/**
	 * @return the name of the connection, "" when not known.
	 */
	public String getConnectionName() {
		return text(connectionName);
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}
}
