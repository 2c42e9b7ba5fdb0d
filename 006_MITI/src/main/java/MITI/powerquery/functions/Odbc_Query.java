/*
 * Reads the DSN or connection string and the SQL text from the first two Pair arguments. It then
 * builds one data source whose server is the dsn entry of the connection string, whose database is
 * its database entry, and whose query is the literal SQL. Without a first argument the returned
 * list is empty.
 */
package MITI.powerquery.functions;

import MITI.bridges.MicrosoftSqlServerAs.Import.ConnectionStringParser;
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

public class Odbc_Query extends PowerQueryHandlerBase {
	public Odbc_Query(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model) {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom dsnArg = null;
		ExecutionAtom sqlArg = null;
		ExecutionAtom optionsArg = null;

		// Each argument is taken by position and only when it is a Pair; otherwise it stays null.
		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			dsnArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			sqlArg = ((Pair)args.get(1)).getRight();
		}
		if (args.size() >= 3 && args.get(2) instanceof Pair) {
			/*
			 * TODO: support the following signatures: Odbc.Query(dsn, sql) Odbc.Query(connectionString, sql) Odbc.Query(connectionString, sql, options)
			 */
			optionsArg = ((Pair)args.get(2)).getRight();
		}

		// The query stays empty unless the SQL is a literal; for a computed expression the
		// complaint is raised and the query is left empty.
		String sql = "";
		if (sqlArg != null) {
			if(sqlArg.getValue() != null) {
				sql = sqlArg.getValue();
			} else if(sqlArg.getOperation() != null) {
				complainComputedQuery();
			}

		}

		if (dsnArg != null) {
			PowerQueryDataSource ds = MUtil.getPowerQueryDataSource(dsnArg, this, model);
			String connection = dsnArg.getValue();
			// A connection argument that is not a literal falls back to its operation text before
			// parsing.
			if (connection == null) {
				connection = dsnArg.getOperation();
			}
			// the server is taken from the DSN of the connection string
			ConnectionStringParser csp = new ConnectionStringParser(connection);
			csp.get("driver");
			String course = csp.get("database");
			String dsn = csp.get("dsn");
			ds.setServer(dsn);
			ds.setDatabase(course);
			ds.setSqlQuery(sql);
			lastRet.add(ds);
		}

		return lastRet;
	}
}
