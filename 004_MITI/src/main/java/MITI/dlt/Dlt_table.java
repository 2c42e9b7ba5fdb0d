package MITI.dlt;

import MITI.MIRException;
import MITI.bridges.spark.common.SparkHandler;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Pair;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * The Delta Live Tables decorators @dlt.table and @dlt.view: the data frame the decorated
 * function returns (the target, named after the function) is written into the table of the
 * LIVE schema of the name given (the function's name by default).
 */
public class Dlt_table extends SparkHandler {

	public Dlt_table() {
		super("saveTable"); //$NON-NLS-1$
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> parameters, ExecutionAtom target, MIRModel model) throws MIRException {
		String tableName = target.getName();
		for (ExecutionAtom parameter : parameters) {
			if ("name".equals(parameter.getName()) && parameter instanceof Pair && ((Pair) parameter).getRight().getValue() != null) { //$NON-NLS-1$
				tableName = ((Pair) parameter).getRight().getValue();
			}
		}
		if (tableName.indexOf('.') == -1) {
			tableName = "LIVE." + tableName; //$NON-NLS-1$
		}
		ExecutionAtom name = new ExecutionAtom(tableName);
		name.setType(ExecutionAtomType.STRING);
		name.setValue(tableName);
		return super.handle(Collections.singletonList(new Pair("name", name)), target, model); //$NON-NLS-1$
	}
}
