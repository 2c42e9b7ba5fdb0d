package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The definition of a tabular model in JSON (TMSL): a model file (model.bim) or the
 * DataModelSchema part of a Power BI file. It reads the parts of the model its import uses:
 * tables with columns, measures, hierarchies and partitions, relationships, data sources, shared
 * expressions (queries and parameters) and annotations. An expression may be a text or an array
 * of lines.
 */
public class DataModelSchema
{
	/** An annotation: a named value. */
	public static class Annotation
	{
		private final String name;
		private final String value;

		Annotation(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			value = text(json, "value"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getValue()
		{
			return value;
		}
	}

	/** The model: its tables, relationships, data sources and shared expressions. */
	public static class Model
	{
		private final String name;
		private final String description;
		private final List<Table> tables;
		private final List<Relationship> relationships;
		private final List<DataSource> dataSources;
		private final List<Expression> expressions;
		private final List<Annotation> annotations;

		Model(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			description = text(json, "description"); //$NON-NLS-1$
			tables = list(json, "tables", Table::new); //$NON-NLS-1$
			relationships = list(json, "relationships", Relationship::new); //$NON-NLS-1$
			dataSources = list(json, "dataSources", DataSource::new); //$NON-NLS-1$
			expressions = list(json, "expressions", Expression::new); //$NON-NLS-1$
			annotations = list(json, "annotations", Annotation::new); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getDescription()
		{
			return description;
		}

		public List<Table> getTables()
		{
			return tables;
		}

		public List<Relationship> getRelationships()
		{
			return relationships;
		}

		/**
		 * @return the data source of that name, null when the model has none.
		 */
		public DataSource getDataSource(String name)
		{
			for (DataSource dataSource : dataSources)
			{
				if (dataSource.getName().equals(name))
				{
					return dataSource;
				}
			}
			return null;
		}

		public List<Expression> getExpressions()
		{
			return expressions;
		}

		public List<Annotation> getAnnotations()
		{
			return annotations;
		}
	}

	/** A table: its columns, measures, hierarchies and the partitions its rows are loaded by. */
	public static class Table
	{
		private final String name;
		private final String description;
		private final List<Column> columns;
		private final List<Measure> measures;
		private final List<Hierarchy> hierarchies;
		private final List<Partition> partitions;

		Table(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			description = text(json, "description"); //$NON-NLS-1$
			columns = list(json, "columns", Column::new); //$NON-NLS-1$
			measures = list(json, "measures", Measure::new); //$NON-NLS-1$
			hierarchies = list(json, "hierarchies", Hierarchy::new); //$NON-NLS-1$
			partitions = list(json, "partitions", Partition::new); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getDescription()
		{
			return description;
		}

		public List<Column> getColumns()
		{
			return columns;
		}

		public List<Measure> getMeasures()
		{
			return measures;
		}

		public List<Hierarchy> getHierarchies()
		{
			return hierarchies;
		}

		public List<Partition> getPartitions()
		{
			return partitions;
		}
	}

	/**
	 * A column: a data column (its source column is the column of the partitions' result it is
	 * loaded from), a calculated column (a DAX expression) or a row number.
	 */
	public static class Column
	{
		private final String name;
		private final String description;
		private final String dataType;
		private final String type;
		private final String sourceColumn;
		private final String expression;

		Column(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			description = text(json, "description"); //$NON-NLS-1$
			dataType = text(json, "dataType"); //$NON-NLS-1$
			type = text(json, "type"); //$NON-NLS-1$
			sourceColumn = text(json, "sourceColumn"); //$NON-NLS-1$
			expression = text(json, "expression"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getDescription()
		{
			return description;
		}

		public String getDataType()
		{
			return dataType;
		}

		/**
		 * @return the kind of column: "data" (also when not given), "calculated",
		 *         "calculatedTableColumn" or "rowNumber".
		 */
		public String getType()
		{
			return type != null ? type : "data"; //$NON-NLS-1$
		}

		public String getSourceColumn()
		{
			return sourceColumn;
		}

		public String getExpression()
		{
			return expression;
		}
	}

	/** A measure: a DAX expression. */
	public static class Measure
	{
		private final String name;
		private final String description;
		private final String expression;

		Measure(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			description = text(json, "description"); //$NON-NLS-1$
			expression = text(json, "expression"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getDescription()
		{
			return description;
		}

		public String getExpression()
		{
			return expression;
		}
	}

	/** A hierarchy: its levels, in order. */
	public static class Hierarchy
	{
		private final String name;
		private final List<Level> levels;

		Hierarchy(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			levels = list(json, "levels", Level::new); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public List<Level> getLevels()
		{
			return levels;
		}
	}

	/** A level of a hierarchy, and the column it shows. */
	public static class Level
	{
		private final String name;
		private final String column;

		Level(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			column = text(json, "column"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getColumn()
		{
			return column;
		}
	}

	/**
	 * A partition: the source of rows of its table, a Power Query expression ("m"), an SQL query
	 * on a data source of the model ("query") or a DAX expression ("calculated").
	 */
	public static class Partition
	{
		private final String name;
		private final String sourceType;
		private final String expression;
		private final String query;
		private final String dataSource;

		Partition(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			JSONObject source = (json.get("source") instanceof JSONObject) ? (JSONObject) json.get("source") : new JSONObject(); //$NON-NLS-1$ //$NON-NLS-2$
			sourceType = text(source, "type"); //$NON-NLS-1$
			expression = text(source, "expression"); //$NON-NLS-1$
			query = text(source, "query"); //$NON-NLS-1$
			dataSource = text(source, "dataSource"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		/**
		 * @return the kind of source: "m", "query", "calculated"...; null when not given.
		 */
		public String getSourceType()
		{
			return sourceType;
		}

		public String getExpression()
		{
			return expression;
		}

		public String getQuery()
		{
			return query;
		}

		public String getDataSource()
		{
			return dataSource;
		}
	}

	/** A relationship: a column of a table referring to a column of another. */
	public static class Relationship
	{
		private final String name;
		private final String fromTable;
		private final String fromColumn;
		private final String toTable;
		private final String toColumn;

		Relationship(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			fromTable = text(json, "fromTable"); //$NON-NLS-1$
			fromColumn = text(json, "fromColumn"); //$NON-NLS-1$
			toTable = text(json, "toTable"); //$NON-NLS-1$
			toColumn = text(json, "toColumn"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getFromTable()
		{
			return fromTable;
		}

		public String getFromColumn()
		{
			return fromColumn;
		}

		public String getToTable()
		{
			return toTable;
		}

		public String getToColumn()
		{
			return toColumn;
		}
	}

	/**
	 * A data source of the model: a connection string (provider data sources, read by query
	 * partitions) or the address of a structured data source.
	 */
	public static class DataSource
	{
		private final String name;
		private final String connectionString;
		private final String server;
		private final String database;

		DataSource(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			connectionString = text(json, "connectionString"); //$NON-NLS-1$
			JSONObject details = (json.get("connectionDetails") instanceof JSONObject) ? (JSONObject) json.get("connectionDetails") : new JSONObject(); //$NON-NLS-1$ //$NON-NLS-2$
			JSONObject address = (details.get("address") instanceof JSONObject) ? (JSONObject) details.get("address") : new JSONObject(); //$NON-NLS-1$ //$NON-NLS-2$
			server = text(address, "server"); //$NON-NLS-1$
			database = text(address, "database"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		public String getConnectionString()
		{
			return connectionString;
		}

		/**
		 * @return the server of a structured data source, null for other ones.
		 */
		public String getServer()
		{
			return server;
		}

		public String getDatabase()
		{
			return database;
		}
	}

	/** A shared expression of the model: a Power Query query or parameter other ones refer to. */
	public static class Expression
	{
		private final String name;
		private final String kind;
		private final String expression;

		Expression(JSONObject json)
		{
			name = text(json, "name"); //$NON-NLS-1$
			kind = text(json, "kind"); //$NON-NLS-1$
			expression = text(json, "expression"); //$NON-NLS-1$
		}

		public String getName()
		{
			return name;
		}

		/**
		 * @return "m" for a Power Query expression.
		 */
		public String getKind()
		{
			return kind;
		}

		public String getExpression()
		{
			return expression;
		}
	}

	private final String name;
	private final String compatibilityLevel;
	private final Model model;

	private DataModelSchema(JSONObject json)
	{
		name = text(json, "name"); //$NON-NLS-1$
		compatibilityLevel = text(json, "compatibilityLevel"); //$NON-NLS-1$
		model = (json.get("model") instanceof JSONObject) ? new Model((JSONObject) json.get("model")) : null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @throws MIRException when the file cannot be read or holds no JSON object.
	 */
	public static DataModelSchema parse(File file, Charset charset, MIRLogger logger) throws MIRException
	{
		try (InputStream in = new FileInputStream(file))
		{
			return parse(in, charset, logger);
		}
		catch (IOException e)
		{
			throw new MIRException(MBC_SSASDX.MSG_PARSE_ERROR.getMessage(file.getPath(), e.getMessage()), e);
		}
	}

	/**
	 * Reads the definition from a stream, which it leaves open. A byte order mark is skipped.
	 *
	 * @throws MIRException when the text is no JSON object.
	 */
	public static DataModelSchema parse(InputStream in, Charset charset, MIRLogger logger) throws MIRException, IOException
	{
		Reader reader = new InputStreamReader(in, charset);
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[8192];
		for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer))
		{
			text.append(buffer, 0, n);
		}
		int start = (text.length() > 0 && text.charAt(0) == '\uFEFF') ? 1 : 0;
		try
		{
			Object json = new JSONParser().parse(text.substring(start));
			if (!(json instanceof JSONObject))
			{
				throw new MIRException(MBC_SSASDX.ERR_NOT_SSAS_FILE.getMessage("DataModelSchema", "JSON object expected")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return new DataModelSchema((JSONObject) json);
		}
		catch (ParseException e)
		{
			MBC_SSASDX.MSG_PARSE_ERROR.log(logger, "DataModelSchema", e.toString()); //$NON-NLS-1$
			throw new MIRException(MBC_SSASDX.ERR_NOT_SSAS_FILE.getMessage("DataModelSchema", e.toString()), e); //$NON-NLS-1$
		}
	}

	/**
	 * @return the name of the database of the model.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return the compatibility level, null when not given.
	 */
	public String getCompatibilityLevel()
	{
		return compatibilityLevel;
	}

	/**
	 * @return the model, null when the definition has none.
	 */
	public Model getModel()
	{
		return model;
	}

	/**
	 * @return the annotation of that name, null when there is none.
	 */
	public static Annotation getAnnotation(List<Annotation> annotations, String name)
	{
		for (Annotation annotation : annotations)
		{
			if (name.equals(annotation.getName()))
			{
				return annotation;
			}
		}
		return null;
	}

	/**
	 * @return the value of a key as text (the lines of an array joined), null when missing.
	 */
	private static String text(JSONObject json, String key)
	{
		Object value = json.get(key);
		if (value instanceof JSONArray)
		{
			StringBuilder text = new StringBuilder();
			String separator = ""; //$NON-NLS-1$
			for (Object line : (JSONArray) value)
			{
				text.append(separator).append(line);
				separator = "\n"; //$NON-NLS-1$
			}
			return text.toString();
		}
		return (value != null) ? value.toString() : null;
	}

	private static <T> List<T> list(JSONObject json, String key, Function<JSONObject, T> factory)
	{
		List<T> items = new ArrayList<>();
		if (json.get(key) instanceof JSONArray)
		{
			for (Object item : (JSONArray) json.get(key))
			{
				if (item instanceof JSONObject)
				{
					items.add(factory.apply((JSONObject) item));
				}
			}
		}
		return items;
	}
}
