package MITI.sdk;

/**
 * A set of records that is not stored as such: the result or the parameters of a procedure, the
 * output of a step of a query or a job. As the parameters or the result of a stored procedure it
 * belongs to the procedure.
 */
public class MIRDataSet extends MIRClassifier {

	MIRStoredProcedure parametersOfStoredProcedure;
	MIRStoredProcedure resultOfStoredProcedure;

	@Override
	public short getElementType() {
		return 106;
	}

	@Override
	public MIRObject getParent() {
		if (parametersOfStoredProcedure != null)
			return parametersOfStoredProcedure;
		if (resultOfStoredProcedure != null)
			return resultOfStoredProcedure;
		return super.getParent();
	}
}
