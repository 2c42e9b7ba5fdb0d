package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRModelObject;
import MITI.util.log.MIRLogger;

import java.util.Collection;

/**
 * Base of the SQL parsers of the bridges: an expression analyzer that knows the classifier map it
 * parses and looks names up the way its database compares identifiers.
 */
public abstract class ParserBase extends MIRExpressionAnalyzer {

	/**
	 * The qualifiers of a table name: server, catalog (database) and schema, each "" when not
	 * known.
	 */
	public static class QualifiedName {
		private final String server;
		private final String catalog;
		private final String schema;
		private final boolean schemaQuoted;

		public QualifiedName(String server, String catalog, String schema, boolean schemaQuoted) {
			this.server = server != null ? server : ""; //$NON-NLS-1$
			this.catalog = catalog != null ? catalog : ""; //$NON-NLS-1$
			this.schema = schema != null ? schema : ""; //$NON-NLS-1$
			this.schemaQuoted = schemaQuoted;
		}

		public String getServer() {
			return server;
		}

		public String getCatalog() {
			return catalog;
		}

		public String getSchema() {
			return schema;
		}

		public boolean isSchemaQuoted() {
			return schemaQuoted;
		}
	}

	/** Lineage option of an element whose name is matched case-sensitively. */
	private static final int CASE_SENSITIVE_NAME = 4096;

	private final int options;

	/** The classifier map being parsed. */
	protected MIRClassifierMap cm;

	/**
	 * @param options the parsing options (see MIRParserOptions).
	 */
	public ParserBase(MIRLogger log, int databaseType, int options) {
		super(log, databaseType, options);
		this.options = options;
	}

	@Override
	public void parse(MIRClassifierMap classifierMap) throws MIRException {
		cm = classifierMap;
		super.parse(classifierMap);
	}

	/**
	 * @return how the database compares identifiers.
	 */
	protected CollationMode getCollationMode() {
		return MIRParserOptions.getCollationMode(getDatabaseType(), options);
	}

	/**
	 * @param quoted whether the name was quoted in the SQL.
	 * @return the first item (by physical name, else name) the name designates, or null.
	 */
	protected <T> T getItem(String name, boolean quoted, Collection<T> items) {
		return MIRExpressionAnalyzerHelper.getItem(name, quoted, items, getCollationMode());
	}

	/**
	 * Marks an element created from a name of the SQL as matched case-sensitively when the
	 * database compares that name so: always, or when quoted for the databases that fold
	 * unquoted names.
	 */
	protected void setCollationLineageOption(MIRModelObject element, boolean quoted) {
		CollationMode collation = getCollationMode();
		if (collation == CollationMode.CaseSensitive || (quoted && collation == CollationMode.QuotedCaseSensitive))
			element.setLineageOption(CASE_SENSITIVE_NAME);
	}
}
