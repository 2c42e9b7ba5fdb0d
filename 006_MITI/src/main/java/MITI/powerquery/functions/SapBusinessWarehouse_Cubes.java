/*
 * Reads up to five positional Pair arguments of a cube call but builds its result from the first
 * alone: a data source, resolved through MUtil, whose server is the literal value of that argument
 * or its name. The returned list is empty when the first argument is missing or is not a Pair.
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

public class SapBusinessWarehouse_Cubes extends PowerQueryHandlerBase {
	public SapBusinessWarehouse_Cubes(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model) {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom serverArg = null;
		ExecutionAtom protocolArg = null;
		ExecutionAtom systemNumberArg = null;
		ExecutionAtom cubeArg = null;
		ExecutionAtom optionsArg = null;

		// Each later position is filled only if the list is long enough and the entry is a Pair,
		// so a short call leaves the trailing arguments null.
		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			serverArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			protocolArg = ((Pair)args.get(1)).getRight();
		}
		if (args.size() >= 3 && args.get(2) instanceof Pair) {
			systemNumberArg = ((Pair)args.get(2)).getRight();
		}
		if (args.size() >= 4 && args.get(3) instanceof Pair) {
			cubeArg = ((Pair)args.get(3)).getRight();
		}
		if (args.size() >= 5 && args.get(4) instanceof Pair) {
			optionsArg = ((Pair)args.get(4)).getRight();
		}

		if (serverArg != null) {
			PowerQueryDataSource ds = MUtil.getPowerQueryDataSource(serverArg, this, model);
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
