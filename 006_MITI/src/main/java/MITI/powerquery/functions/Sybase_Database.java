/*
 * Builds one data source from a Sybase database call, reading the server, the database and an
 * options Sequence from the first three Pair arguments. The server and database each take the
 * literal value of their atom or, failing that, its name. The optional Query option becomes the
 * SQL query. Without a server argument the list is empty.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Sybase_Database extends PowerQueryHandlerBase {
	public Sybase_Database(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model)
			throws MIRException {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom serverArg = null;
		ExecutionAtom databaseArg = null;
		ExecutionAtom optionsArg = null;

		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			serverArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			databaseArg = ((Pair)args.get(1)).getRight();
		}
		if (args.size() >= 3 && args.get(2) instanceof Pair) {
			optionsArg = ((Pair)args.get(2)).getRight();
		}

		ExecutionAtom sqlArg = null;
		// The Query option is looked up only when the options argument is a Sequence.
		if (optionsArg instanceof Sequence) {
			sqlArg = MUtil.getOption((Sequence) optionsArg, "Query");
		}

		if (serverArg != null) {
			PowerQueryDataSource ds = MUtil.getPowerQueryDataSource(serverArg, this, model);
			lastRet.add(ds);
			String name = serverArg.getValue();
			if (name == null) {
				name = serverArg.getName();
			}
			ds.setServer(name);

			// The database is set only inside the server branch, so it needs a server argument as
			// well.
			if (databaseArg != null) {
				name = databaseArg.getValue();
				if (name == null) {
					name = databaseArg.getName();
				}
				ds.setDatabase(name);
			}

			if (sqlArg != null) {
				String query = sqlArg.getValue();
				// A computed query falls back to its operation text without raising a complaint,
				// so its expression text is stored as-is.
				if (query == null) {
					query = sqlArg.getOperation();
				}
				ds.setSqlQuery(query);
			}
		}

		return lastRet;
	}
}
