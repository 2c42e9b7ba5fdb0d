package MITI.sdk;

/**
 * A schema of a database model, holding its tables, views and procedures.
 */
public class MIRDatabaseSchema extends MIRNamespace {

	@Override
	public short getElementType() {
		return 1022;
	}
}
