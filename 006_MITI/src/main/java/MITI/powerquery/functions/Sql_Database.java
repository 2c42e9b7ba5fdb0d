/*
 * Builds one data source from a database call: the server comes from the first argument, the
 * database from the second, and an optional SQL query from the Query field of a third argument.
 * Nothing is produced without a server argument, and in that case the database and query are
 * ignored.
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

public class Sql_Database extends PowerQueryHandlerBase {
	public Sql_Database(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model) throws MIRException {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom serverArg = null;
		ExecutionAtom dbArg = null;
		ExecutionAtom optionsArg = null;

		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			serverArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			dbArg = ((Pair)args.get(1)).getRight();
		}
		if (args.size() >= 3 && args.get(2) instanceof Pair) {
			optionsArg = ((Pair)args.get(2)).getRight();
		}

		ExecutionAtom sqlArg = null;
		// The query is looked up only when the options argument is a Sequence; any other shape
		// leaves it null.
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

			if (dbArg != null) {
				name = dbArg.getValue();
				if (name == null) {
					name = dbArg.getName();
				}
				ds.setDatabase(name);
			}

			if (sqlArg != null) {
				// The query stays empty when the Query atom has neither a literal value nor an
				// operation.
				String query = "";
				if(sqlArg.getValue() != null) {
					query = sqlArg.getValue();
				} else if(sqlArg.getOperation() != null) {
					// A computed query is reported, yet its operation text is still stored so the
					// expression is kept.
					complainComputedQuery();
					query = sqlArg.getOperation();
				}
				ds.setSqlQuery(query);
			}
		}

		return lastRet;
	}
}
