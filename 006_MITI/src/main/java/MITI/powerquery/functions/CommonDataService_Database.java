/*
 * Builds one data source from the right side of a first argument that is a Pair, sets its server,
 * and returns it in a list; with no such argument the list is empty.
 */
package MITI.powerquery.functions;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class CommonDataService_Database extends PowerQueryHandlerBase {
	public CommonDataService_Database(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model) {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom serverArg = null;

		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			serverArg = ((Pair)args.get(0)).getRight();
		}
		if (serverArg != null) {
			PowerQueryDataSource ds = MUtil.getPowerQueryDataSource(serverArg, this, model);
			// Adding the data source before setServer has no effect on the result, because the
			// list holds the same object and so the server set below is visible to callers.
			lastRet.add(ds);
			String name = serverArg.getValue();
			if (name == null) {
				name = serverArg.getName();
			}
			ds.setServer(name);
		}

		return lastRet;
	}
}
