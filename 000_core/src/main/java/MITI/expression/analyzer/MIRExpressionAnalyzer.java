package MITI.expression.analyzer;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The SQL lineage analyzer: it reads the SQL text of a classifier map (its operation) and builds
 * the map's lineage. The tables the queries read become the map's source classifiers; each column
 * of the query becomes a feature map, from the columns its expression names to the destination
 * feature; the columns named in the conditions (join, WHERE, HAVING) feed the destination's
 * condition feature.
 * <p>
 * The analyzer knows the syntax; a subclass knows the model. It resolves each table name (an
 * element node of type 75) and each column name (type 77, with the candidate classifiers it may
 * belong to) in getSrcElements, and names the destination features in getDstFeature and
 * getDstCondition.
 * <p>
 * Read: SELECT queries with joins, sub-queries (in FROM, in expressions, correlated), WITH,
 * UNION/INTERSECT/EXCEPT, "*" and "t.*"; a query may follow INSERT INTO t (columns) or CREATE
 * VIEW/TABLE ... AS, the columns listed naming the destination features. Statements are
 * separated by ';'; those that hold no query add nothing. Identifiers may be quoted with "",
 * [] or ``; comments are skipped.
 */
public abstract class MIRExpressionAnalyzer {

	// Database types, see getExpressionDatabaseType
	public static final int DB_GENERIC = 0;
	public static final int DB_ORACLE = 1;
	public static final int DB_SQL_SERVER = 2;
	public static final int DB_DB2 = 3;
	public static final int DB_TERADATA = 4;
	public static final int DB_HIVE = 5;
	public static final int DB_POSTGRESQL = 6;
	public static final int DB_SNOWFLAKE = 7;
	public static final int DB_SYBASE = 8;
	public static final int DB_NETEZZA = 9;
	/** MySQL and MariaDB, where "..." is a string. */
	public static final int DB_MYSQL = 10;
	public static final int DB_SAP_HANA = 11;
	public static final int DB_ACCESS = 12;
	public static final int DB_BIGQUERY = 13;
	public static final int DB_REDSHIFT = 14;
	public static final int DB_VERTICA = 15;
	public static final int DB_PRESTO = 16;
	public static final int DB_DENODO = 17;
	public static final int DB_CASSANDRA = 18;
	public static final int DB_SALESFORCE = 19;
	public static final int DB_VECTORWISE = 20;

	/** Names found in a system type, in the order they are tried, and their database type. */
	private static final Object[][] SYSTEM_TYPES = {
			{ "MYSQL", DB_MYSQL }, { "MARIADB", DB_MYSQL }, { "ORACLE", DB_ORACLE }, { "DB2", DB_DB2 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "TERADATA", DB_TERADATA }, { "HIVE", DB_HIVE }, { "IMPALA", DB_HIVE }, { "DATABRICKS", DB_HIVE }, { "SPARK", DB_HIVE }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			{ "REDSHIFT", DB_REDSHIFT }, { "GREENPLUM", DB_POSTGRESQL }, { "POSTGRE", DB_POSTGRESQL }, { "SNOWFLAKE", DB_SNOWFLAKE }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "SYBASE", DB_SYBASE }, { "NETEZZA", DB_NETEZZA }, { "HANA", DB_SAP_HANA }, { "ACCESS", DB_ACCESS }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "BIGQUERY", DB_BIGQUERY }, { "VERTICA", DB_VERTICA }, { "PRESTO", DB_PRESTO }, { "TRINO", DB_PRESTO }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "DENODO", DB_DENODO }, { "CASSANDRA", DB_CASSANDRA }, { "SALESFORCE", DB_SALESFORCE }, { "VECTORWISE", DB_VECTORWISE }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "SQL SERVER", DB_SQL_SERVER }, { "SQLSERVER", DB_SQL_SERVER }, { "MSSQL", DB_SQL_SERVER }, { "AZURE SQL", DB_SQL_SERVER }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "AZURE SYNAPSE", DB_SQL_SERVER } }; //$NON-NLS-1$

	private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(("SELECT FROM WHERE AND OR NOT NULL IS IN LIKE ILIKE RLIKE " //$NON-NLS-1$
			+ "REGEXP BETWEEN CASE WHEN THEN ELSE END AS ON JOIN INNER LEFT RIGHT FULL OUTER CROSS NATURAL USING GROUP BY ORDER " //$NON-NLS-1$
			+ "HAVING UNION INTERSECT EXCEPT MINUS ALL ANY SOME DISTINCT TOP PERCENT LIMIT OFFSET FETCH FIRST NEXT ROWS ROW ONLY " //$NON-NLS-1$
			+ "ASC DESC NULLS LAST EXISTS TRUE FALSE INTERVAL OVER PARTITION WITHIN WITH RECURSIVE INTO VALUES DEFAULT COLLATE " //$NON-NLS-1$
			+ "ESCAPE LATERAL APPLY QUALIFY WINDOW PRECEDING FOLLOWING UNBOUNDED CURRENT RANGE YEAR MONTH DAY HOUR MINUTE " //$NON-NLS-1$
			+ "SECOND WEEK QUARTER CURRENT_DATE CURRENT_TIME CURRENT_TIMESTAMP CURRENT_USER SESSION_USER SYSTEM_USER " //$NON-NLS-1$
			+ "SYSDATE SYSTIMESTAMP ROWNUM").split(" "))); //$NON-NLS-1$ //$NON-NLS-2$
	/** The keywords that end the select list or a clause of a query. */
	private static final Set<String> CLAUSES = new HashSet<>(Arrays.asList("FROM", "WHERE", "GROUP", "HAVING", "ORDER", "LIMIT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"OFFSET", "FETCH", "QUALIFY", "WINDOW", "INTO", "UNION", "INTERSECT", "EXCEPT", "MINUS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
	private static final Set<String> SET_OPERATORS = new HashSet<>(Arrays.asList("UNION", "INTERSECT", "EXCEPT", "MINUS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final Set<String> JOIN_WORDS = new HashSet<>(Arrays.asList("JOIN", "INNER", "LEFT", "RIGHT", "FULL", "OUTER", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"CROSS", "NATURAL", "LATERAL", "APPLY")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final MIRLogger log;
	private int databaseType;
	private final int options;

	/**
	 * @param log the log of the analyzer's subclasses.
	 * @param databaseType the database type of the SQL (see getExpressionDatabaseType).
	 * @param options the parsing options (see MIRParserOptions).
	 */
	public MIRExpressionAnalyzer(MIRLogger log, int databaseType, int options) {
		this.log = log;
		this.databaseType = databaseType;
		this.options = options;
	}

	/**
	 * @return the database type of a system type (the system type of a model or a connection,
	 *         e.g. "Microsoft SQL Server", "ORACLE"), DB_GENERIC when not known.
	 */
	public static int getExpressionDatabaseType(String systemType) {
		String upper = systemType != null ? systemType.toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		for (Object[] type : SYSTEM_TYPES)
			if (upper.contains((String) type[0]))
				return (Integer) type[1];
		return DB_GENERIC;
	}

	/**
	 * @return true for the databases whose objects are named by schema alone (the database is
	 *         the server, or a schema is a database): Oracle, DB2, Teradata, Hive, MySQL, SAP
	 *         HANA...; false for those that name a catalog (a database) above the schemas.
	 */
	public static boolean isSchemaBasedDatabase(int databaseType) {
		switch (databaseType) {
			case DB_ORACLE:
			case DB_DB2:
			case DB_TERADATA:
			case DB_HIVE:
			case DB_MYSQL:
			case DB_SAP_HANA:
			case DB_ACCESS:
			case DB_CASSANDRA:
			case DB_SALESFORCE:
				return true;
			default:
				return false;
		}
	}

	public int getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(int databaseType) {
		this.databaseType = databaseType;
	}

	public MIRLogger getLog() {
		return log;
	}

	/**
	 * @return true when "..." is a string rather than a quoted identifier (MySQL).
	 */
	public boolean supportDoubleQuoteStrings() {
		return databaseType == DB_MYSQL;
	}

	/**
	 * Called before the columns of a table are listed for a "*": returns whether the table's
	 * columns are known (a subclass may first add a feature standing for all of them).
	 */
	public boolean isClassifierDefined(MIRClassifier classifier) {
		return classifier != null;
	}

	/**
	 * @return whether a column of a table is one that "*" stands for.
	 */
	public boolean isStarCandidate(MIRFeature feature, boolean inCondition) {
		return true;
	}

	/**
	 * Resolves a name of the SQL against the model.
	 *
	 * @param node the name: its parts, the text it was read from and what it names (75 a table,
	 *            77 a column).
	 * @param candidates for a column, the tables it may belong to (those its qualifier names, or
	 *            all the tables of its query); empty for a table.
	 * @param elements where to add what the name stands for: the classifier of a table, the
	 *            features of a column.
	 */
	public abstract void getSrcElements(MIRElementNode node, Collection<MIRClassifier> candidates, Collection<MIRElement> elements);

	/**
	 * @return the feature of the destination classifier that a column of the query computes, null
	 *         to leave the column out.
	 */
	public abstract MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options);

	/**
	 * @return the feature of the destination classifier that stands for the conditions of the
	 *         query.
	 */
	public abstract MIRFeature getDstCondition(MIRClassifier classifier);

	/**
	 * Builds the lineage of the classifier map from the SQL of its operation, into its
	 * destination classifier. A map without destination or operation is left as it is.
	 *
	 * @throws MIRException when the SQL cannot be read.
	 */
	public void parse(MIRClassifierMap classifierMap) throws MIRException {
		MIRClassifier destination = classifierMap.getDestinationClassifier();
		String sql = classifierMap.getOperation();
		if (destination == null || sql.trim().isEmpty())
			return;
		try {
			List<Token> tokens = tokenize(sql);
			int start = 0;
			for (int i = 0; i <= tokens.size(); i++) {
				if (i == tokens.size() || tokens.get(i).isSymbol(";")) { //$NON-NLS-1$
					if (i > start)
						new Statement(sql, tokens.subList(start, i)).analyze(classifierMap, destination);
					start = i + 1;
				}
			}
		} catch (RuntimeException e) {
			throw new MIRException("Cannot analyze the SQL of " + destination.getName() + ": " + e, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	// ------------------------------------------------------------------ tokens

	private static final class Token {
		/** 'i' identifier, 's' string, 'n' number, 'v' variable, 'p' punctuation or operator */
		final char kind;
		final String text;
		final boolean quoted;
		final int start;
		final int end;

		Token(char kind, String text, boolean quoted, int start, int end) {
			this.kind = kind;
			this.text = text;
			this.quoted = quoted;
			this.start = start;
			this.end = end;
		}

		boolean isSymbol(String symbol) {
			return kind == 'p' && text.equals(symbol);
		}

		boolean isWord(String word) {
			return kind == 'i' && !quoted && text.equalsIgnoreCase(word);
		}

		boolean isKeyword() {
			return kind == 'i' && !quoted && KEYWORDS.contains(text.toUpperCase(Locale.ROOT));
		}

		boolean isName() {
			return kind == 'i' && !isKeyword();
		}

		String upper() {
			return kind == 'i' && !quoted ? text.toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
		}
	}

	private List<Token> tokenize(String sql) {
		List<Token> tokens = new ArrayList<>();
		int n = sql.length();
		int i = 0;
		while (i < n) {
			char c = sql.charAt(i);
			int start = i;
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '-' && sql.startsWith("--", i)) { //$NON-NLS-1$
				while (i < n && sql.charAt(i) != '\n')
					i++;
			} else if (c == '/' && sql.startsWith("/*", i)) { //$NON-NLS-1$
				int close = sql.indexOf("*/", i + 2); //$NON-NLS-1$
				i = close < 0 ? n : close + 2;
			} else if (c == '\'' || c == '"' && supportDoubleQuoteStrings()) {
				i = quotedEnd(sql, i, c, c);
				tokens.add(new Token('s', sql.substring(start, i), false, start, i));
			} else if (c == '"' || c == '`' || c == '[' && !isSubscript(sql, i)) {
				char close = c == '[' ? ']' : c;
				i = quotedEnd(sql, i, c, close);
				String text = sql.substring(start + 1, Math.max(start + 1, i - 1));
				tokens.add(new Token('i', text.replace("" + close + close, "" + close), true, start, i)); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (Character.isDigit(c) || c == '.' && i + 1 < n && Character.isDigit(sql.charAt(i + 1))) {
				while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '.'))
					i++;
				tokens.add(new Token('n', sql.substring(start, i), false, start, i));
			} else if (Character.isLetter(c) || c == '_' || c == '#' || c == '$') {
				while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || "_#$".indexOf(sql.charAt(i)) >= 0)) //$NON-NLS-1$
					i++;
				tokens.add(new Token('i', sql.substring(start, i), false, start, i));
			} else if ((c == '@' || c == ':') && i + 1 < n && (Character.isLetter(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_' || sql.charAt(i + 1) == '@')) {
				i += 2;
				while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '_'))
					i++;
				tokens.add(new Token('v', sql.substring(start, i), false, start, i));
			} else if (c == '?') {
				i++;
				tokens.add(new Token('v', "?", false, start, i)); //$NON-NLS-1$
			} else {
				String two = i + 1 < n ? sql.substring(i, i + 2) : ""; //$NON-NLS-1$
				boolean pair = Arrays.asList("<=", ">=", "<>", "!=", "||", "::", ":=", "=>", "->").contains(two); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
				i += pair ? 2 : 1;
				tokens.add(new Token('p', sql.substring(start, i), false, start, i));
			}
		}
		return tokens;
	}

	/**
	 * @return the end of the quoted text starting at i: past its closing character; a doubled
	 *         closing character (and, in strings, a backslash) escapes it.
	 */
	private static int quotedEnd(String sql, int i, char open, char close) {
		int n = sql.length();
		i++;
		while (i < n) {
			char c = sql.charAt(i);
			if (c == '\\' && open == '\'' && i + 1 < n) {
				i += 2;
			} else if (c == close) {
				if (i + 1 < n && sql.charAt(i + 1) == close)
					i += 2;
				else
					return i + 1;
			} else {
				i++;
			}
		}
		return n;
	}

	/**
	 * @return true when the '[' at i follows a name or a closing bracket, as an array subscript
	 *         does.
	 */
	private static boolean isSubscript(String sql, int i) {
		if (i == 0)
			return false;
		char p = sql.charAt(i - 1);
		return Character.isLetterOrDigit(p) || p == '_' || p == ')' || p == ']';
	}

	/**
	 * @return the index of the parenthesis closing the one at open, or to when there is none.
	 */
	private static int closing(List<Token> tokens, int open, int to) {
		int depth = 0;
		for (int i = open; i < to; i++) {
			if (tokens.get(i).isSymbol("(")) //$NON-NLS-1$
				depth++;
			else if (tokens.get(i).isSymbol(")") && --depth == 0) //$NON-NLS-1$
				return i;
		}
		return to;
	}

	/**
	 * @return the index of the first token at parenthesis depth 0 in [from, to) that is one of
	 *         the words (unquoted, upper case) or symbols, or to.
	 */
	private static int find(List<Token> tokens, int from, int to, Set<String> words, String... symbols) {
		int depth = 0;
		for (int i = from; i < to; i++) {
			Token t = tokens.get(i);
			if (t.isSymbol("(")) //$NON-NLS-1$
				depth++;
			else if (t.isSymbol(")")) //$NON-NLS-1$
				depth--;
			else if (depth == 0 && (words.contains(t.upper()) || t.kind == 'p' && Arrays.asList(symbols).contains(t.text)))
				return i;
		}
		return to;
	}

	private static boolean startsQuery(List<Token> tokens, int i, int to) {
		return i < to && (tokens.get(i).isWord("SELECT") || tokens.get(i).isWord("WITH")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// ------------------------------------------------------------------ queries

	/**
	 * A column of a query: its name ("" for an expression without alias), what it is computed
	 * from and its text.
	 */
	private static final class Column {
		String name;
		final Set<MIRFeature> sources = new LinkedHashSet<>();
		String text;
		boolean star;

		Column(String name, String text, boolean star) {
			this.name = name;
			this.text = text;
			this.star = star;
		}
	}

	/**
	 * What a query reads and computes: its columns, the tables it reads (at any depth) and the
	 * columns its conditions name, with their texts.
	 */
	private static final class Query {
		final List<Column> columns = new ArrayList<>();
		final Set<MIRClassifier> classifiers = new LinkedHashSet<>();
		final Set<MIRFeature> conditionSources = new LinkedHashSet<>();
		final List<String> conditions = new ArrayList<>();

		/**
		 * Adds what a query read in FROM (a sub-query or WITH query) reads and filters on.
		 */
		void addNested(Query nested) {
			classifiers.addAll(nested.classifiers);
			conditionSources.addAll(nested.conditionSources);
			conditions.addAll(nested.conditions);
		}
	}

	/**
	 * A table of a FROM clause: a classifier of the model, or a sub-query or WITH query.
	 */
	private static final class Source {
		String alias;
		List<Token> name;
		MIRClassifier classifier;
		Query derived;
	}

	/**
	 * The tables a query can name: those of its FROM clause, the WITH queries, and those of the
	 * enclosing queries (correlated sub-queries).
	 */
	private static final class Scope {
		final Scope parent;
		final List<Source> sources = new ArrayList<>();
		final Map<String, Query> with = new LinkedHashMap<>();

		Scope(Scope parent) {
			this.parent = parent;
		}
	}

	/**
	 * One statement of the SQL text.
	 */
	private final class Statement {
		private final String sql;
		private final List<Token> tokens;
		private final CollationMode collation = MIRParserOptions.getCollationMode(databaseType, options);

		Statement(String sql, List<Token> tokens) {
			this.sql = sql;
			this.tokens = tokens;
		}

		private String text(int from, int to) {
			return from < to ? sql.substring(tokens.get(from).start, tokens.get(to - 1).end) : ""; //$NON-NLS-1$
		}

		private boolean same(String a, String b) {
			return collation == CollationMode.CaseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
		}

		/**
		 * Finds the statement's query and builds its lineage into the destination.
		 */
		void analyze(MIRClassifierMap map, MIRClassifier destination) {
			int to = tokens.size();
			int i = 0;
			List<String> names = null;
			Token first = tokens.get(0);
			if (first.isWord("INSERT") || first.isWord("CREATE")) { //$NON-NLS-1$ //$NON-NLS-2$
				// INSERT INTO|OVERWRITE [TABLE] t [PARTITION (...)] [(columns)] query
				// CREATE [OR REPLACE] ... VIEW|TABLE t [(columns)] AS query
				i = 1;
				while (i < to && !tokens.get(i).isSymbol("(") && !startsQuery(tokens, i, to) && !tokens.get(i).isWord("AS")) //$NON-NLS-1$ //$NON-NLS-2$
					i++;
				while (i < to && tokens.get(i).isSymbol("(")) { //$NON-NLS-1$
					int close = closing(tokens, i, to);
					if (startsQuery(tokens, i + 1, close))
						break;
					if (!tokens.get(i - 1).isWord("PARTITION")) { //$NON-NLS-1$
						names = new ArrayList<>();
						for (int k = i + 1; k < close; k++)
							if (tokens.get(k).kind == 'i')
								names.add(tokens.get(k).text);
					}
					i = close + 1;
				}
				if (i < to && tokens.get(i).isWord("AS")) //$NON-NLS-1$
					i++;
			}
			while (i < to && !startsQuery(tokens, i, to) && !(tokens.get(i).isSymbol("(") && startsQuery(tokens, i + 1, to)) && !tokens.get(i).isWord("WHERE")) //$NON-NLS-1$ //$NON-NLS-2$
				i++;
			if (i >= to || tokens.get(i).isWord("WHERE")) //$NON-NLS-1$
				return;
			Query query = query(i, to, null);
			for (MIRClassifier source : query.classifiers)
				if (source != destination)
					MIRBridgeLib.addSourceClassifier(map, source);
			int position = 1;
			for (Column column : query.columns) {
				String name = names != null && position <= names.size() ? names.get(position - 1) : column.name;
				MIRFeature feature = getDstFeature(destination, new LookupOptions(name, position++, column.star));
				if (feature != null)
					addSources(map, feature, column.text, column.sources);
			}
			if (!query.conditionSources.isEmpty()) {
				MIRFeature condition = getDstCondition(destination);
				if (condition != null)
					addSources(map, condition, String.join(" AND ", query.conditions), query.conditionSources); //$NON-NLS-1$
			}
		}

		private void addSources(MIRClassifierMap map, MIRFeature destination, String operation, Collection<MIRFeature> sources) {
			MIRFeatureMap featureMap = null;
			for (MIRFeatureMap m : destination.getDestinationOfFeatureMaps())
				if (m.getClassifierMap() == map)
					featureMap = m;
			if (featureMap == null) {
				featureMap = new MIRFeatureMap();
				featureMap.setName(destination.getName());
				featureMap.addDestinationFeature(destination);
				featureMap.addClassifierMap(map);
			}
			if (featureMap.getOperation().isEmpty())
				featureMap.setOperation(operation);
			for (MIRFeature source : sources)
				if (source != destination)
					MIRBridgeLib.addSourceFeature(featureMap, source);
		}

		/**
		 * Reads [WITH ...] select {UNION|INTERSECT|EXCEPT|MINUS [ALL] select}.
		 */
		private Query query(int from, int to, Scope parent) {
			Scope scope = new Scope(parent);
			int i = from;
			if (tokens.get(i).isWord("WITH")) { //$NON-NLS-1$
				i++;
				if (i < to && tokens.get(i).isWord("RECURSIVE")) //$NON-NLS-1$
					i++;
				// name [(columns)] AS (query), ...
				while (i < to && tokens.get(i).kind == 'i' && !tokens.get(i).isWord("SELECT")) { //$NON-NLS-1$
					String name = tokens.get(i++).text;
					List<String> columnNames = new ArrayList<>();
					if (i < to && tokens.get(i).isSymbol("(")) { //$NON-NLS-1$
						int close = closing(tokens, i, to);
						for (int k = i + 1; k < close; k++)
							if (tokens.get(k).kind == 'i')
								columnNames.add(tokens.get(k).text);
						i = close + 1;
					}
					if (i < to && tokens.get(i).isWord("AS")) //$NON-NLS-1$
						i++;
					if (i >= to || !tokens.get(i).isSymbol("(")) //$NON-NLS-1$
						break;
					int close = closing(tokens, i, to);
					Query with = query(i + 1, close, scope);
					for (int k = 0; k < columnNames.size() && k < with.columns.size(); k++)
						with.columns.get(k).name = columnNames.get(k);
					scope.with.put(name, with);
					i = close + 1;
					if (i >= to || !tokens.get(i).isSymbol(",")) //$NON-NLS-1$
						break;
					i++;
				}
			}
			Query result = null;
			while (i < to) {
				int end = find(tokens, i, to, SET_OPERATORS);
				Query branch = select(i, end, scope);
				if (result == null) {
					result = branch;
				} else {
					result.addNested(branch);
					for (int k = 0; k < result.columns.size() && k < branch.columns.size(); k++)
						result.columns.get(k).sources.addAll(branch.columns.get(k).sources);
				}
				i = end + 1;
				while (i < to && (tokens.get(i).isWord("ALL") || tokens.get(i).isWord("DISTINCT"))) //$NON-NLS-1$ //$NON-NLS-2$
					i++;
			}
			return result != null ? result : new Query();
		}

		/**
		 * Reads SELECT [DISTINCT|TOP n] columns [INTO ...] [FROM tables] [WHERE ...] [GROUP BY
		 * ...] [HAVING ...] [ORDER BY ...] ..., or a parenthesized query.
		 */
		private Query select(int from, int to, Scope scope) {
			Query query = new Query();
			if (from >= to)
				return query;
			if (tokens.get(from).isSymbol("(")) { //$NON-NLS-1$
				int close = closing(tokens, from, to);
				return startsQuery(tokens, from + 1, close) ? query(from + 1, close, scope) : query;
			}
			if (!tokens.get(from).isWord("SELECT")) //$NON-NLS-1$
				return query;
			Scope own = new Scope(scope);
			int i = from + 1;
			while (i < to && (tokens.get(i).isWord("DISTINCT") || tokens.get(i).isWord("ALL") || tokens.get(i).isWord("UNIQUE"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				i++;
			if (i < to && tokens.get(i).isWord("TOP")) { //$NON-NLS-1$
				i++;
				i = i < to && tokens.get(i).isSymbol("(") ? closing(tokens, i, to) + 1 : i + 1; //$NON-NLS-1$
				if (i < to && tokens.get(i).isWord("PERCENT")) //$NON-NLS-1$
					i++;
			}
			int listEnd = find(tokens, i, to, CLAUSES);
			int fromStart = find(tokens, listEnd, to, Collections.singleton("FROM")); //$NON-NLS-1$
			List<int[]> conditionRanges = new ArrayList<>();
			if (fromStart < to) {
				int fromEnd = find(tokens, fromStart + 1, to, CLAUSES);
				tables(fromStart + 1, fromEnd, own, query, conditionRanges);
			}
			for (String clause : new String[] { "WHERE", "HAVING", "QUALIFY" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				int start = find(tokens, listEnd, to, Collections.singleton(clause));
				if (start < to)
					conditionRanges.add(new int[] { start + 1, find(tokens, start + 1, to, CLAUSES) });
			}
			for (int[] range : conditionRanges) {
				references(range[0], range[1], own, query.conditionSources, query);
				query.conditions.add(text(range[0], range[1]));
			}
			// the columns
			int start = i;
			while (start < listEnd) {
				int end = find(tokens, start, listEnd, Collections.emptySet(), ","); //$NON-NLS-1$
				column(start, end, own, query);
				start = end + 1;
			}
			return query;
		}

		/**
		 * Reads a column of a select list: "*", "t.*", or an expression with or without alias.
		 */
		private void column(int from, int to, Scope scope, Query query) {
			if (from >= to)
				return;
			Token last = tokens.get(to - 1);
			if (last.isSymbol("*") && (to - from == 1 || tokens.get(to - 2).isSymbol("."))) { //$NON-NLS-1$ //$NON-NLS-2$
				List<Token> qualifier = new ArrayList<>();
				for (int k = from; k < to - 2; k++)
					if (tokens.get(k).kind == 'i')
						qualifier.add(tokens.get(k));
				for (Source source : scope.sources)
					if (qualifier.isEmpty() || matches(source, qualifier))
						star(source, query);
				return;
			}
			String alias = null;
			int end = to;
			if (to - from >= 2 && last.kind == 'i' && (!last.isKeyword() || tokens.get(to - 2).isWord("AS"))) { //$NON-NLS-1$
				Token before = tokens.get(to - 2);
				if (before.isWord("AS")) { //$NON-NLS-1$
					alias = last.text;
					end = to - 2;
				} else if (!before.isSymbol(".") && (before.kind == 'i' || before.kind == 'n' || before.kind == 's' || before.isSymbol(")"))) { //$NON-NLS-1$
					alias = last.text;
					end = to - 1;
				}
			} else if (to - from >= 3 && last.kind == 's' && tokens.get(to - 2).isWord("AS")) { //$NON-NLS-1$
				alias = last.text.substring(1, last.text.length() - 1);
				end = to - 2;
			}
			Column column = new Column("", text(from, end), false); //$NON-NLS-1$
			references(from, end, scope, column.sources, query);
			if (alias != null) {
				column.name = alias;
			} else if (tokens.get(end - 1).kind == 'i' && (end - from == 1 || tokens.get(end - 2).isSymbol("."))) { //$NON-NLS-1$
				column.name = tokens.get(end - 1).text;
			}
			query.columns.add(column);
		}

		/**
		 * Adds the columns of a table as those of a "*".
		 */
		private void star(Source source, Query query) {
			if (source.derived != null) {
				for (Column derived : source.derived.columns) {
					Column column = new Column(derived.name, derived.text, true);
					column.sources.addAll(derived.sources);
					query.columns.add(column);
				}
			} else if (source.classifier != null && isClassifierDefined(source.classifier)) {
				for (MIRFeature feature : source.classifier.getFeatureByPosition()) {
					if (!isStarCandidate(feature, false))
						continue;
					Column column = new Column(MIRBridgeLib.getPhysicalName(feature), "*", true); //$NON-NLS-1$
					column.sources.add(feature);
					query.columns.add(column);
				}
			}
		}

		/**
		 * Reads the tables of a FROM clause with their joins; the ON conditions go to the ranges.
		 */
		private void tables(int from, int to, Scope scope, Query query, List<int[]> conditions) {
			int i = from;
			while (i < to) {
				Token t = tokens.get(i);
				if (t.isSymbol(",") || JOIN_WORDS.contains(t.upper())) { //$NON-NLS-1$
					i++;
					continue;
				}
				Source source = null;
				if (t.isSymbol("(")) { //$NON-NLS-1$
					int close = closing(tokens, i, to);
					if (startsQuery(tokens, i + 1, close)) {
						source = new Source();
						source.derived = query(i + 1, close, scope.parent);
						query.addNested(source.derived);
					} else {
						// a parenthesized join
						tables(i + 1, close, scope, query, conditions);
					}
					i = close + 1;
				} else if (t.kind == 'i' && !t.isKeyword()) {
					List<Token> name = new ArrayList<>();
					int start = i;
					name.add(t);
					i++;
					while (i + 1 < to && tokens.get(i).isSymbol(".") && tokens.get(i + 1).kind == 'i') { //$NON-NLS-1$
						name.add(tokens.get(i + 1));
						i += 2;
					}
					if (i < to && tokens.get(i).isSymbol("(")) { //$NON-NLS-1$
						// a table function: its arguments may name columns of the tables before
						int close = closing(tokens, i, to);
						references(i + 1, close, scope, query.conditionSources, query);
						i = close + 1;
						source = new Source();
						source.derived = new Query();
					} else {
						source = table(name, text(start, i), scope, query);
					}
				} else {
					i++;
					continue;
				}
				// [AS] alias [(columns)], then hints, ON condition or USING (columns)
				if (i < to && tokens.get(i).isWord("AS")) //$NON-NLS-1$
					i++;
				if (i < to && tokens.get(i).isName() && !JOIN_WORDS.contains(tokens.get(i).upper())) {
					source.alias = tokens.get(i).text;
					i++;
					if (i < to && tokens.get(i).isSymbol("(")) //$NON-NLS-1$
						i = closing(tokens, i, to) + 1;
				}
				if (i < to && tokens.get(i).isWord("WITH") && i + 1 < to && tokens.get(i + 1).isSymbol("(")) //$NON-NLS-1$ //$NON-NLS-2$
					i = closing(tokens, i + 1, to) + 1;
				if (source != null)
					scope.sources.add(source);
				if (i < to && (tokens.get(i).isWord("ON") || tokens.get(i).isWord("USING"))) { //$NON-NLS-1$ //$NON-NLS-2$
					int end = find(tokens, i + 1, to, JOIN_WORDS, ","); //$NON-NLS-1$
					conditions.add(new int[] { i + 1, end });
					i = end;
				}
			}
		}

		/**
		 * Resolves a table name: a WITH query of its name, else the classifier the subclass finds.
		 */
		private Source table(List<Token> name, String text, Scope scope, Query query) {
			Source source = new Source();
			source.name = name;
			if (name.size() == 1)
				for (Scope s = scope; s != null && source.derived == null; s = s.parent)
					for (Map.Entry<String, Query> with : s.with.entrySet())
						if (same(with.getKey(), name.get(0).text)) {
							source.derived = with.getValue();
							break;
						}
			if (source.derived != null) {
				query.addNested(source.derived);
				return source;
			}
			MIRElementNode node = node(name, text, (short) 75);
			List<MIRElement> elements = new ArrayList<>();
			getSrcElements(node, Collections.emptyList(), elements);
			for (MIRElement element : elements)
				if (element instanceof MIRClassifier) {
					source.classifier = (MIRClassifier) element;
					node.addClassifier(source.classifier);
					query.classifiers.add(source.classifier);
					break;
				}
			return source;
		}

		private MIRElementNode node(List<Token> name, String text, short elementType) {
			MIRElementNode node = new MIRElementNode();
			node.setName(text);
			node.setOriginalText(text);
			node.setDestinationElementType(elementType);
			short position = 1;
			for (Token t : name) {
				MIRElementNamePart part = new MIRElementNamePart();
				part.setName(t.text);
				part.setPosition(position++);
				part.setQuoted(t.quoted);
				node.addElementNamePart(part);
			}
			return node;
		}

		/**
		 * @return true when the qualifier of a column (or of "t.*") names the table: its alias,
		 *         or the last parts of its name.
		 */
		private boolean matches(Source source, List<Token> qualifier) {
			if (source.alias != null)
				return qualifier.size() == 1 && same(source.alias, qualifier.get(0).text);
			if (source.name == null || qualifier.size() > source.name.size())
				return false;
			int offset = source.name.size() - qualifier.size();
			for (int k = 0; k < qualifier.size(); k++)
				if (!same(source.name.get(offset + k).text, qualifier.get(k).text))
					return false;
			return true;
		}

		/**
		 * Adds the columns that the expression in [from, to) names, those of its sub-queries
		 * included, to the features; the tables of the sub-queries go to the query.
		 */
		private void references(int from, int to, Scope scope, Set<MIRFeature> features, Query query) {
			int i = from;
			while (i < to) {
				Token t = tokens.get(i);
				if (t.isSymbol("(") && startsQuery(tokens, i + 1, to)) { //$NON-NLS-1$
					int close = closing(tokens, i, to);
					// a value or a test computed from the sub-query's columns and conditions
					Query nested = query(i + 1, close, scope);
					query.classifiers.addAll(nested.classifiers);
					for (Column column : nested.columns)
						features.addAll(column.sources);
					features.addAll(nested.conditionSources);
					i = close + 1;
				} else if ((t.isWord("AS") || t.isSymbol("::")) && i + 1 < to && tokens.get(i + 1).kind == 'i') { //$NON-NLS-1$ //$NON-NLS-2$
					// the type of a CAST
					i += 2;
				} else if (t.kind == 'i' && !t.isKeyword()) {
					List<Token> name = new ArrayList<>();
					int start = i;
					name.add(t);
					i++;
					while (i + 1 < to && tokens.get(i).isSymbol(".") && tokens.get(i + 1).kind == 'i') { //$NON-NLS-1$
						name.add(tokens.get(i + 1));
						i += 2;
					}
					boolean function = i < to && tokens.get(i).isSymbol("("); //$NON-NLS-1$
					boolean typedLiteral = i < to && tokens.get(i).kind == 's' && name.size() == 1;
					boolean starred = i + 1 < to && tokens.get(i).isSymbol(".") && tokens.get(i + 1).isSymbol("*"); //$NON-NLS-1$ //$NON-NLS-2$
					if (!function && !typedLiteral && !starred)
						column(name, text(start, i), scope, features);
				} else {
					i++;
				}
			}
		}

		/**
		 * Resolves a column name: a column of a sub-query or WITH query its qualifier names (or
		 * that has its name), else the features the subclass finds among the candidate tables.
		 */
		private void column(List<Token> name, String text, Scope scope, Set<MIRFeature> features) {
			List<Token> qualifier = name.subList(0, name.size() - 1);
			String columnName = name.get(name.size() - 1).text;
			for (Scope s = scope; s != null; s = s.parent) {
				List<MIRClassifier> candidates = new ArrayList<>();
				for (Source source : s.sources) {
					if (!qualifier.isEmpty() && !matches(source, qualifier))
						continue;
					if (source.derived != null) {
						for (Column column : source.derived.columns)
							if (same(column.name, columnName)) {
								features.addAll(column.sources);
								return;
							}
					} else if (source.classifier != null) {
						candidates.add(source.classifier);
					}
					if (!qualifier.isEmpty())
						break;
				}
				if (!candidates.isEmpty() || s.parent == null) {
					List<MIRElement> elements = new ArrayList<>();
					getSrcElements(node(name, text, (short) 77), candidates, elements);
					for (MIRElement element : elements)
						if (element instanceof MIRFeature)
							features.add((MIRFeature) element);
					return;
				}
			}
		}
	}
}
