/*
 * Models selecting one column from a table as a new step classifier that receives only that column
 * from the resolved source step. The step is returned even when the table or column cannot be
 * resolved, in which case no column is propagated.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Table_Column extends PowerQueryHandlerBase {
	public Table_Column(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model)
			throws MIRException {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom tableArg = null;
		ExecutionAtom columnArg = null;

		// Arguments are taken by position and only when they are Pairs.
		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			tableArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			columnArg = ((Pair)args.get(1)).getRight();
		}

		MIRNamespace stepsNamespace = getStepsNamespace();
		MIRDataSet table = Util.createStepClassifier(this, stepsNamespace);
		lastRet.add(table);

		// Only a literal column name is used; a computed column argument gives null and skips
		// propagation.
		String column = columnArg != null ? columnArg.getValue() : null;

		if (tableArg != null && column != null) {
			MIRDataSet sourceTable = MUtil.getResolvedStepAttachment(tableArg, stepsNamespace);
			if (sourceTable != null) {
				Util.propagateColumn(sourceTable, table, column);
			}
		}

		return lastRet;
	}

}
