package MITI.bridges.spark.common;

import MITI.MIRException;
import MITI.code.SparkSqlParser;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.interpreter.ScriptInterpreter;
import MITI.messages.MIRApacheSpark.MBI_SPRK;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The handler of the Spark API calls that the module descriptions of the Python and Scala
 * parsers name ("@ MITI.bridges.spark.common.SparkHandler(operation)"), the same for both
 * languages. A data frame is a value whose attachments hold the data set of the transformation
 * making it (see Transformations); a reader or writer carries those of its data frame and of its
 * options; a column carries the features it reads (see ScriptInterpreter).
 * <p>
 * The operations: reading a table (table, jdbc), a file (file), or what the options of a reader
 * name (load), an option (option); spark.sql (sql); the columns of a data frame (column), named
 * (col), constant (lit), computed by a function (function) or renamed (alias); the
 * transformations select, selectExpr, filter, withColumn, withColumnRenamed, drop, join, union,
 * groupBy, agg, "aggregate:function" (GroupedData.sum...); writing into a table (saveTable), a
 * file (saveFile), a JDBC table (saveJdbc), or a temporary view (view).
 */
public class SparkHandler extends TransformationHandlerBase {

	/** The catalog of the files data frames are read from or written to. */
	static final String FILES = "files"; //$NON-NLS-1$
	private static final Pattern IDENTIFIER = Pattern.compile("`([^`]+)`|([A-Za-z_][\\w.]*)(\\s*\\()?"); //$NON-NLS-1$
	private static final Set<String> SQL_WORDS = new HashSet<>(Arrays.asList("AND", "OR", "NOT", "NULL", "IS", "IN", "LIKE", "BETWEEN", "CASE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
			"WHEN", "THEN", "ELSE", "END", "AS", "TRUE", "FALSE", "DISTINCT", "INTERVAL", "CAST", "RLIKE", "ASC", "DESC")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$

	private final String operation;
	private final String argument;

	/**
	 * @param operation the operation, "aggregate:function" for a function of grouped data.
	 */
	public SparkHandler(String operation) {
		int colon = operation.indexOf(':');
		this.operation = (colon < 0) ? operation : operation.substring(0, colon);
		this.argument = (colon < 0) ? null : operation.substring(colon + 1);
	}

	/** A column of a data frame being made: its name, its expression, the columns it reads. */
	private static final class Column {
		final String name;
		final String expression;
		final List<MIRFeature> sources;

		Column(String name, String expression, List<MIRFeature> sources) {
			this.name = name;
			this.expression = expression;
			this.sources = sources;
		}
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> parameters, ExecutionAtom target, MIRModel model) throws MIRException {
		MIRDiModel di = (MIRDiModel) model;
		MIRDataSet input = (target != null) ? input(target) : null;
		switch (operation) {
			case "table": //$NON-NLS-1$
				return read(text(arg(parameters, "tableName", 0)), di); //$NON-NLS-1$
			case "jdbc": //$NON-NLS-1$
				return read(text(arg(parameters, "table", 1)), di); //$NON-NLS-1$
			case "file": //$NON-NLS-1$
				return read(file(text(arg(parameters, "path", 0))), di); //$NON-NLS-1$
			case "load": //$NON-NLS-1$
				return load(parameters, target, di);
			case "option": //$NON-NLS-1$
				return option(parameters, target);
			case "sql": //$NON-NLS-1$
				return sql(text(arg(parameters, "sqlQuery", 0)), di); //$NON-NLS-1$
			case "column": //$NON-NLS-1$
				String name = text(arg(parameters, "name", 0)); //$NON-NLS-1$
				return Collections.singletonList(input != null ? SparkSqlParser.getColumn(input, name, true) : reference(name));
			case "col": //$NON-NLS-1$
				return Collections.singletonList(reference(text(arg(parameters, "col", 0)))); //$NON-NLS-1$
			case "lit": //$NON-NLS-1$
				String value = text(arg(parameters, "col", 0)); //$NON-NLS-1$
				return Collections.singletonList(ScriptInterpreter.expression(value, value));
			case "function": //$NON-NLS-1$
				return function(parameters);
			case "alias": //$NON-NLS-1$
				return alias(text(arg(parameters, "alias", 0)), target); //$NON-NLS-1$
			case "expr": //$NON-NLS-1$
				return expression(text(arg(parameters, "str", 0))); //$NON-NLS-1$
			default:
				return transform(parameters, target, input, di);
		}
	}

	/**
	 * The operations of data frames and writers.
	 */
	private List<MIRObject> transform(List<? extends ExecutionAtom> parameters, ExecutionAtom target, MIRDataSet input, MIRDiModel model) {
		List<Column> columns = new ArrayList<>();
		switch (operation) {
			case "select": //$NON-NLS-1$
			case "selectExpr": //$NON-NLS-1$
				for (ExecutionAtom value : values(parameters, 0))
					columns.addAll(columns(value, input));
				return step("Select", input, Collections.<MIRClassifier> emptyList(), false, columns, null, model); //$NON-NLS-1$
			case "filter": //$NON-NLS-1$
				Column condition = condition(arg(parameters, "condition", 0), input); //$NON-NLS-1$
				return step("Filter", input, Collections.<MIRClassifier> emptyList(), true, columns, "filter " + condition.expression, model); //$NON-NLS-1$ //$NON-NLS-2$
			case "withColumn": //$NON-NLS-1$
				for (Column c : columns(arg(parameters, "col", 1), input)) //$NON-NLS-1$
					columns.add(new Column(text(arg(parameters, "colName", 0)), c.expression, c.sources)); //$NON-NLS-1$
				return step("WithColumn", input, Collections.<MIRClassifier> emptyList(), true, columns, null, model); //$NON-NLS-1$
			case "withColumnRenamed": //$NON-NLS-1$
				String existing = text(arg(parameters, "existing", 0)); //$NON-NLS-1$
				MIRFeature renamed = (input != null) ? SparkSqlParser.getColumn(input, existing, true) : reference(existing);
				Column renaming = new Column(text(arg(parameters, "new", 1)), existing, Collections.singletonList(renamed)); //$NON-NLS-1$
				if (input != null)
					for (MIRFeature column : input.getFeatureByPosition())
						columns.add(column.getName().equalsIgnoreCase(existing) ? renaming : new Column(column.getName(), column.getName(), Collections.singletonList(column)));
				if (!columns.contains(renaming))
					columns.add(renaming);
				return step("WithColumnRenamed", input, Collections.<MIRClassifier> emptyList(), false, columns, null, model); //$NON-NLS-1$
			case "drop": //$NON-NLS-1$
				Set<String> dropped = new HashSet<>();
				for (ExecutionAtom value : values(parameters, 0))
					dropped.add(ScriptInterpreter.columnName(value).toLowerCase(Locale.ROOT));
				if (input != null)
					for (MIRFeature column : input.getFeatureByPosition())
						if (!dropped.contains(column.getName().toLowerCase(Locale.ROOT)))
							columns.add(new Column(column.getName(), column.getName(), Collections.singletonList(column)));
				return step("Drop", input, Collections.<MIRClassifier> emptyList(), false, columns, null, model); //$NON-NLS-1$
			case "join": //$NON-NLS-1$
				return join(parameters, input, model);
			case "union": //$NON-NLS-1$
				MIRDataSet other = input(arg(parameters, "other", 0)); //$NON-NLS-1$
				List<MIRObject> union = step("Union", input, other != null ? Collections.singletonList(other) : Collections.emptyList(), true, columns, null, model); //$NON-NLS-1$
				if (other != null && input != null)
					for (MIRFeature column : input.getFeatureByPosition())
						Transformations.map((MIRDataSet) union.get(0), column.getName(), column.getName(),
								Collections.singletonList(SparkSqlParser.getColumn(other, column.getName(), true)));
				return union;
			case "groupBy": //$NON-NLS-1$
				for (ExecutionAtom value : values(parameters, 0))
					columns.addAll(columns(value, input));
				return step("GroupBy", input, Collections.<MIRClassifier> emptyList(), false, columns, null, model); //$NON-NLS-1$
			case "agg": //$NON-NLS-1$
				columns.addAll(keys(input));
				for (ExecutionAtom value : values(parameters, 0))
					columns.addAll(columns(value, input));
				return step("Aggregate", input, Collections.<MIRClassifier> emptyList(), false, columns, null, model); //$NON-NLS-1$
			case "aggregate": //$NON-NLS-1$
				// count(), sum("a", "b")... of grouped data
				columns.addAll(keys(input));
				List<ExecutionAtom> aggregated = values(parameters, 0);
				if (aggregated.isEmpty())
					columns.add(new Column(argument, argument + "(1)", Collections.<MIRFeature> emptyList())); //$NON-NLS-1$
				for (ExecutionAtom value : aggregated)
					for (Column c : columns(value, input))
						columns.add(new Column(argument + "(" + c.name + ")", argument + "(" + c.name + ")", c.sources)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				return step("Aggregate", input, Collections.<MIRClassifier> emptyList(), false, columns, null, model); //$NON-NLS-1$
			case "saveTable": //$NON-NLS-1$
				return write(text(arg(parameters, "name", 0)), target, "Write", model); //$NON-NLS-1$ //$NON-NLS-2$
			case "saveJdbc": //$NON-NLS-1$
				return write(text(arg(parameters, "table", 1)), target, "Write", model); //$NON-NLS-1$ //$NON-NLS-2$
			case "saveFile": //$NON-NLS-1$
				String path = text(arg(parameters, "path", 0)); //$NON-NLS-1$
				return write(path != null ? file(path) : option(target, "path"), target, "Write", model); //$NON-NLS-1$ //$NON-NLS-2$
			case "view": //$NON-NLS-1$
				return write(text(arg(parameters, "name", 0)), target, "View", model); //$NON-NLS-1$ //$NON-NLS-2$
			default:
				throw new IllegalArgumentException("Unknown Spark operation " + operation); //$NON-NLS-1$
		}
	}

	/**
	 * @return the data set of a new step from the input (and other sources): the columns given,
	 *         after those of the input when it keeps them.
	 */
	private static List<MIRObject> step(String label, MIRDataSet input, List<? extends MIRClassifier> others, boolean keep, List<Column> columns,
			String operation, MIRDiModel model) {
		Set<MIRClassifier> sources = new LinkedHashSet<>();
		if (input != null)
			sources.add(input);
		sources.addAll(others);
		MIRDataSet step = Transformations.step(model, label, sources, operation != null ? operation : label);
		Set<String> replaced = new HashSet<>();
		for (Column column : columns)
			replaced.add(column.name.toLowerCase(Locale.ROOT));
		if (keep && input != null)
			for (MIRFeature column : new ArrayList<>(input.getFeatureByPosition()))
				if (!replaced.contains(column.getName().toLowerCase(Locale.ROOT)))
					Transformations.map(step, column.getName(), column.getName(), Collections.singletonList(column));
		for (Column column : columns)
			Transformations.map(step, column.name, column.expression, column.sources);
		return Collections.singletonList(step);
	}

	private static List<MIRObject> read(String table, MIRDiModel model) {
		if (table == null)
			return Collections.emptyList();
		return Transformations.loadTable(table, "Read", model); //$NON-NLS-1$
	}

	/**
	 * @return the qualified table name of a file: in the files catalog, its directory as schema.
	 */
	private static String file(String path) {
		if (path == null)
			return null;
		File file = new File(path);
		String directory = (file.getParent() != null) ? file.getParent() : ""; //$NON-NLS-1$
		return "`" + FILES + "`.`" + directory + "`.`" + file.getName() + "`"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * load([path]): the file of the path, else the table or file the options of the reader name.
	 */
	private List<MIRObject> load(List<? extends ExecutionAtom> parameters, ExecutionAtom reader, MIRDiModel model) {
		String path = text(arg(parameters, "path", 0)); //$NON-NLS-1$
		if (path != null)
			return read(file(path), model);
		String table = option(reader, "dbtable"); //$NON-NLS-1$
		if (table == null)
			table = option(reader, "table"); //$NON-NLS-1$
		return read(table != null ? table : file(option(reader, "path")), model); //$NON-NLS-1$
	}

	/**
	 * option(key, value), options(key=value, ...): the reader or writer with the tables and files
	 * they name, as free classes named after them whose native type is the option.
	 */
	private static List<MIRObject> option(List<? extends ExecutionAtom> parameters, ExecutionAtom owner) {
		List<MIRObject> result = new ArrayList<>(owner.getAttachments());
		Map<String, String> options = new LinkedHashMap<>();
		String key = text(arg(parameters, "key", Integer.MAX_VALUE)); //$NON-NLS-1$
		if (key != null)
			options.put(key, text(arg(parameters, "value", Integer.MAX_VALUE))); //$NON-NLS-1$
		else
			for (ExecutionAtom p : parameters)
				options.put(p.getName(), text(p));
		for (Map.Entry<String, String> option : options.entrySet()) {
			String name = option.getKey().toLowerCase(Locale.ROOT);
			if (option.getValue() != null && Arrays.asList("dbtable", "table", "path").contains(name)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				MIRClass named = new MIRClass();
				named.setName(option.getValue());
				named.setNativeType(name);
				result.add(named);
			}
		}
		return result;
	}

	/**
	 * @return the value of the last option of a reader or writer, null when none is set.
	 */
	private static String option(ExecutionAtom owner, String key) {
		String value = null;
		for (MIRObject o : owner.getAttachments())
			if (o instanceof MIRClass && ((MIRClass) o).getNamespace() == null && key.equals(((MIRClass) o).getNativeType()))
				value = o.getName();
		return value;
	}

	/**
	 * spark.sql(query): the lineage of the tables its statements write, or the data set of the
	 * data frame of its query.
	 */
	private static List<MIRObject> sql(String query, MIRDiModel model) throws MIRException {
		if (query == null)
			return Collections.emptyList();
		SparkSqlParser parser = new SparkSqlParser(MIRLogger.getLogger(), model);
		MIRClassifierMap map = new MIRClassifierMap();
		map.setOperation(query);
		try {
			if (SparkSqlParser.getTarget(query) != null) {
				model.addClassifierMap(map);
				parser.parse(map);
				return Collections.emptyList();
			}
			MIRDataSet step = Transformations.step(model, "Sql", Collections.<MIRClassifier> emptyList(), query); //$NON-NLS-1$
			MIRClassifierMap stepMap = step.getDestinationOfClassifierMap();
			parser.parse(stepMap);
			return Collections.singletonList(step);
		} catch (MIRException e) {
			MBI_SPRK.WARN_FAILED_PARSING_SQL.log(query);
			MBI_SPRK.DBG_ERROR.log(query, e.getMessage());
			return Collections.emptyList();
		}
	}

	/**
	 * join(other, on, how): the columns of both, those the condition (or the names of on)
	 * compares taken once.
	 */
	private List<MIRObject> join(List<? extends ExecutionAtom> parameters, MIRDataSet input, MIRDiModel model) {
		MIRDataSet other = input(arg(parameters, "other", 0)); //$NON-NLS-1$
		ExecutionAtom on = arg(parameters, "on", 1); //$NON-NLS-1$
		List<Column> keys = new ArrayList<>();
		String condition = ""; //$NON-NLS-1$
		if (on != null && (on instanceof Sequence || text(on) != null)) {
			// the names of the columns both have
			for (ExecutionAtom key : values(Collections.singletonList(on), 0)) {
				String name = text(key);
				List<MIRFeature> sources = new ArrayList<>();
				if (input != null)
					sources.add(SparkSqlParser.getColumn(input, name, true));
				if (other != null)
					sources.add(SparkSqlParser.getColumn(other, name, true));
				keys.add(new Column(name, name, sources));
				condition += (condition.isEmpty() ? "" : ", ") + name; //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (on != null) {
			condition = condition(on, input).expression;
		}
		List<Column> columns = new ArrayList<>(keys);
		if (other != null)
			for (MIRFeature column : other.getFeatureByPosition())
				if (keys.stream().noneMatch(k -> k.name.equalsIgnoreCase(column.getName())))
					columns.add(new Column(column.getName(), column.getName(), Collections.singletonList(column)));
		return step("Join", input, other != null ? Collections.singletonList(other) : Collections.<MIRClassifier> emptyList(), true, columns, //$NON-NLS-1$
				"join " + condition, model); //$NON-NLS-1$
	}

	/**
	 * Writes the data frame of a writer into a table.
	 */
	private static List<MIRObject> write(String table, ExecutionAtom writer, String label, MIRDiModel model) {
		if (table == null || writer == null)
			return Collections.emptyList();
		List<MIRDataSet> inputs = new ArrayList<>();
		for (MIRObject o : writer.getAttachments())
			if (o instanceof MIRDataSet)
				inputs.add((MIRDataSet) o);
		if (inputs.isEmpty())
			MBI_SPRK.WRN_CANNOT_FIND_SOURCE.log(table);
		Transformations.write(model, label, SparkSqlParser.getTable(model, table), inputs, label + " " + table); //$NON-NLS-1$
		return Collections.emptyList();
	}

	/**
	 * @return the columns a value of select stands for: a name ("*" for all those of the
	 *         input), a column, an expression, or a SQL expression (selectExpr).
	 */
	private List<Column> columns(ExecutionAtom value, MIRDataSet input) {
		String text = (value.getType() == ExecutionAtomType.STRING) ? value.getValue() : null;
		if ("*".equals(text)) { //$NON-NLS-1$
			List<Column> all = new ArrayList<>();
			if (input != null)
				for (MIRFeature column : input.getFeatureByPosition())
					all.add(new Column(column.getName(), column.getName(), Collections.singletonList(column)));
			return all;
		}
		if (text != null)
			return Collections.singletonList("selectExpr".equals(operation) ? sqlColumn(text, input) //$NON-NLS-1$
					: new Column(text, text, Collections.singletonList(resolve(reference(text), input))));
		String expression = null;
		for (MIRObject o : value.getAttachments())
			if (ScriptInterpreter.isExpression(o) && expression == null)
				expression = ((MIRFeature) o).getDescription();
		List<MIRFeature> sources = new ArrayList<>();
		for (MIRFeature feature : ScriptInterpreter.sources(value))
			sources.add(resolve(feature, input));
		String name = ScriptInterpreter.columnName(value);
		return Collections.singletonList(new Column(name, expression != null ? expression : name, sources));
	}

	/**
	 * @return the condition of a filter or a join: a column expression or a SQL expression.
	 */
	private Column condition(ExecutionAtom value, MIRDataSet input) {
		if (value == null)
			return new Column("", "", Collections.<MIRFeature> emptyList()); //$NON-NLS-1$ //$NON-NLS-2$
		if (value.getType() == ExecutionAtomType.STRING && value.getValue() != null)
			return sqlColumn(value.getValue(), input);
		return columns(value, input).get(0);
	}

	/**
	 * @return the column of a SQL expression, "expression [AS] alias": the names it holds that
	 *         are not functions or keywords are the columns it reads.
	 */
	private static Column sqlColumn(String sql, MIRDataSet input) {
		String expression = sql.trim();
		String name = expression;
		Matcher alias = Pattern.compile("(?is)^(.*?)\\s+(?:AS\\s+)?`?([A-Za-z_]\\w*)`?$").matcher(expression); //$NON-NLS-1$
		if (alias.find() && !SQL_WORDS.contains(alias.group(2).toUpperCase(Locale.ROOT)) && !alias.group(1).trim().endsWith(".") //$NON-NLS-1$
				&& alias.group(1).trim().matches("(?s).*[\\w)`'\"\\]]") //$NON-NLS-1$
				&& !alias.group(1).trim().matches("(?is)(.*\\W)?(AND|OR|NOT|IS|IN|LIKE|RLIKE|BETWEEN|CASE|WHEN|THEN|ELSE|DISTINCT)")) { //$NON-NLS-1$
			expression = alias.group(1).trim();
			name = alias.group(2);
		}
		List<MIRFeature> sources = new ArrayList<>();
		Matcher m = IDENTIFIER.matcher(expression.replaceAll("'([^']|'')*'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		while (m.find()) {
			String identifier = (m.group(1) != null) ? m.group(1) : m.group(2);
			if (m.group(3) != null || SQL_WORDS.contains(identifier.toUpperCase(Locale.ROOT)))
				continue;
			String column = identifier.substring(identifier.lastIndexOf('.') + 1);
			MIRFeature feature = resolve(reference(column), input);
			if (!sources.contains(feature))
				sources.add(feature);
		}
		if (sources.isEmpty() && !expression.matches("[\\d.'\\s]*")) //$NON-NLS-1$
			MBI_SPRK.WRN_EXPR_NOT_PARSED.log(sql);
		return new Column(name, expression, sources);
	}

	/**
	 * expr(sql): a column expression of its SQL.
	 */
	private static List<MIRObject> expression(String sql) {
		if (sql == null)
			return Collections.emptyList();
		Column column = sqlColumn(sql, null);
		List<MIRObject> result = new ArrayList<>();
		result.add(ScriptInterpreter.expression(column.name, column.expression));
		result.addAll(column.sources);
		return result;
	}

	/**
	 * A function of columns, "name(arguments)": the arguments of the parameters named "col..."
	 * (and those that follow a "*cols") are columns, when given as names too.
	 */
	private List<MIRObject> function(List<? extends ExecutionAtom> parameters) {
		List<String> texts = new ArrayList<>();
		List<MIRObject> sources = new ArrayList<>();
		boolean columns = false;
		for (ExecutionAtom parameter : parameters) {
			String parameterName = parameter.getName();
			columns = parameterName.startsWith("col") || parameterName.startsWith("*col") || (columns && Character.isDigit(parameterName.charAt(0))); //$NON-NLS-1$ //$NON-NLS-2$
			ExecutionAtom value = (parameter instanceof Pair) ? ((Pair) parameter).getRight() : parameter;
			if (columns && value.getType() == ExecutionAtomType.STRING && value.getValue() != null) {
				texts.add(value.getValue());
				if (!"*".equals(value.getValue())) //$NON-NLS-1$
					sources.add(reference(value.getValue()));
			} else {
				texts.add(ScriptInterpreter.columnName(value));
				sources.addAll(ScriptInterpreter.sources(value));
			}
		}
		String name = argument + "(" + String.join(", ", texts) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<MIRObject> result = new ArrayList<>();
		result.add(ScriptInterpreter.expression(name, name));
		result.addAll(sources);
		return result;
	}

	/**
	 * column.alias(name): the column named anew.
	 */
	private static List<MIRObject> alias(String name, ExecutionAtom column) {
		List<MIRObject> result = new ArrayList<>();
		String text = null;
		for (MIRObject o : column.getAttachments())
			if (ScriptInterpreter.isExpression(o) && text == null)
				text = ((MIRFeature) o).getDescription();
		result.add(ScriptInterpreter.expression(name, text != null ? text : ScriptInterpreter.columnName(column)));
		result.addAll(ScriptInterpreter.sources(column));
		return result;
	}

	/**
	 * @return the grouping columns of grouped data (the output of a GroupBy transformation),
	 *         none for a data frame aggregated as a whole.
	 */
	private static List<Column> keys(MIRDataSet input) {
		List<Column> keys = new ArrayList<>();
		if (input != null && input.getParent() instanceof MIRTransformation && "GroupBy".equals(((MIRTransformation) input.getParent()).getNativeType())) //$NON-NLS-1$
			for (MIRFeature column : input.getFeatureByPosition())
				keys.add(new Column(column.getName(), column.getName(), Collections.singletonList(column)));
		return keys;
	}

	/**
	 * @return a column named but not bound to a data frame yet.
	 */
	private static MIRFeature reference(String name) {
		MIRAttribute column = new MIRAttribute();
		column.setName(name);
		return column;
	}

	/**
	 * @return the column a feature stands for in the input: itself when bound to a data frame,
	 *         the input's column of its name otherwise.
	 */
	private static MIRFeature resolve(MIRFeature feature, MIRDataSet input) {
		if (feature.getClassifier() != null || input == null)
			return feature;
		String name = feature.getName();
		return SparkSqlParser.getColumn(input, name.substring(name.lastIndexOf('.') + 1), true);
	}

	/**
	 * @return the data set of a data frame, null when not known.
	 */
	private static MIRDataSet input(ExecutionAtom atom) {
		if (atom == null)
			return null;
		for (MIRObject o : atom.getAttachments())
			if (o instanceof MIRDataSet)
				return (MIRDataSet) o;
		return null;
	}

	/**
	 * @return the argument of that name, else that of that position; null when none is.
	 */
	private static ExecutionAtom arg(List<? extends ExecutionAtom> parameters, String name, int index) {
		for (ExecutionAtom p : parameters)
			if (name.equals(p.getName()))
				return (p instanceof Pair) ? ((Pair) p).getRight() : p;
		if (index < parameters.size()) {
			ExecutionAtom p = parameters.get(index);
			return (p instanceof Pair) ? ((Pair) p).getRight() : p;
		}
		return null;
	}

	/**
	 * @return the arguments from a position, the values of lists spread.
	 */
	private static List<ExecutionAtom> values(List<? extends ExecutionAtom> parameters, int from) {
		List<ExecutionAtom> values = new ArrayList<>();
		for (ExecutionAtom p : parameters.subList(Math.min(from, parameters.size()), parameters.size())) {
			ExecutionAtom value = (p instanceof Pair) ? ((Pair) p).getRight() : p;
			if (value instanceof Sequence)
				values.addAll(values(((Sequence) value).getValues(), 0));
			else
				values.add(value);
		}
		return values;
	}

	private static String text(ExecutionAtom atom) {
		if (atom instanceof Pair)
			atom = ((Pair) atom).getRight();
		return (atom != null && atom.getType() != ExecutionAtomType.OBJECT) ? atom.getValue() : null;
	}
}
