/*
 * Maps a call whose first argument is a Pair to one data source: the right side of that Pair is
 * resolved through MUtil and becomes the server. The returned list holds that data source, or is
 * empty when the first argument is absent or is not a Pair.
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

public class ActiveDirectory_Domains extends PowerQueryHandlerBase {
	public ActiveDirectory_Domains(PowerQueryParseContext ctx) {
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
			String name = serverArg.getValue();
			// With no literal value, the atom's name is used as the server instead.
			if (name == null) {
				name = serverArg.getName();
			}
			ds.setServer(name);
			lastRet.add(ds);
		}

		return lastRet;
	}
}
