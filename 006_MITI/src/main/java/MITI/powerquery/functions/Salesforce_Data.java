/*
 * Creates one data source for a Salesforce login and returns it in a list. The URL is the literal
 * value of the first Pair argument, or a fixed login URL when that argument is absent.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

public class Salesforce_Data extends PowerQueryHandlerBase {
	public Salesforce_Data(PowerQueryParseContext powerQueryFileParser) {
		super(powerQueryFileParser);
	}

	/**
	 * Returns a new two-element array of column names on each call, so a caller may change it
	 * without affecting other callers.
	 */
	public static String[] getOutputColumns() {
		return new String[] { "Name", "Value" }; 
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom target, MIRModel model) throws MIRException {
		List<MIRObject> lastRet = new LinkedList<>();
		ExecutionAtom urlArg = null;
		ExecutionAtom optionsArg = null;

		if (args.size() >= 1 && args.get(0) instanceof Pair) {
			urlArg = ((Pair)args.get(0)).getRight();
		}
		if (args.size() >= 2 && args.get(1) instanceof Pair) {
			optionsArg = ((Pair)args.get(1)).getRight();
		}

		String url = "https://login.salesforce.com";
		if (urlArg != null) {
			url = urlArg.getValue();
		}
		// The data source is constructed directly rather than through MUtil, so each call yields a
		// new data source.
		PowerQueryDataSource ds = new PowerQueryDataSource(this, model);
		ds.setUrl(url);
		lastRet.add(ds);
		return lastRet;
	}
}
