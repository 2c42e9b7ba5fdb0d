package MITI.bridges.hive.Import.service.parser;

import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.SqlText;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the description of a table as Hive and Impala give it (DESCRIBE FORMATTED): rows of three
 * cells in sections that start with a header row, "# col_name" (the columns: name, type,
 * comment), "# Partition Information" (the partition keys, as the columns), "# Detailed Table
 * Information" (Key: value rows, then the table parameters as rows of an empty first cell, key
 * and value), "# Storage Information" and "# View Information" (the view's text). A subclass reads
 * other layouts by registering other sections and keys.
 */
public class HiveTableDescriptionLoader
{
	protected final String tableName;
	protected final String dbName;
	protected final String packageName;
	protected final HiveImportOptions options;

	private final List<AbstractTableSectionReader> sectionReaders = new ArrayList<>();
	protected AbstractTableSectionReader columnsDefinitions;
	protected AbstractTableSectionReader partitionInformation;
	private final AbstractTableSectionReader detailedTableInformation;
	private final AbstractTableSectionReader viewInformation;

	private Classifier classifier;
	private String tableType;
	private int featurePosition;

	private static Set<String> predefined = new HashSet<>(Arrays.asList("Database:", "Owner:", "Location:")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static Set<String> excludePredefined = new HashSet<>(Arrays.asList("Table Parameters:", "Storage Desc Params:")); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @param tableName the table described.
	 * @param dbName the Hive database of the table.
	 * @param packageName the name of the database in the model, which the objects read name as
	 *            their schema.
	 */
	public HiveTableDescriptionLoader(String tableName, String dbName, String packageName, HiveImportOptions options)
	{
		this.tableName = tableName;
		this.dbName = dbName;
		this.packageName = packageName;
		this.options = options;
		initSpecificTableSections(sectionReaders);
		detailedTableInformation = registerSection(new GenericTableSectionReader("# Detailed Table Information", sectionReaders)); //$NON-NLS-1$
		registerSection(new GenericTableSectionReader("# Storage Information", sectionReaders)); //$NON-NLS-1$
		viewInformation = registerSection(new GenericTableSectionReader("# View Information", sectionReaders)); //$NON-NLS-1$
	}

	/**
	 * Registers the sections of the columns and partition keys.
	 */
	protected void initSpecificTableSections(List<AbstractTableSectionReader> sectionReaders)
	{
		columnsDefinitions = registerSection(new GenericTableSectionReader("# col_name", sectionReaders)); //$NON-NLS-1$
		partitionInformation = registerSection(new PartitionSectionReader("# Partition Information", sectionReaders)); //$NON-NLS-1$
	}

	/**
	 * Adds a section reader to those the rows are dispatched to.
	 * @return the reader.
	 */
	protected <T extends AbstractTableSectionReader> T registerSection(T reader)
	{
		sectionReaders.add(reader);
		return reader;
	}

	/**
	 * Reads the rows of the description, each the cells of a row (null cells allowed).
	 */
	public void load(List<String[]> rows)
	{
		AbstractTableSectionReader current = null;
		for (String[] row : rows)
		{
			String line = joinRow(row);
			AbstractTableSectionReader header = null;
			for (AbstractTableSectionReader reader : sectionReaders)
			{
				if (!reader.started && reader.isHeader(line))
				{
					header = reader;
					break;
				}
			}
			if (header != null)
			{
				header.started = true;
				current = header;
			}
			else if (current != null && !current.read(row))
			{
				current = null;
			}
		}
		buildClassifier();
	}

	private static String joinRow(String[] row)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < row.length; i++)
		{
			sb.append(i > 0 ? "\t" : "").append(row[i] != null ? row[i] : ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sb.toString();
	}

	private void buildClassifier()
	{
		classifier = new Classifier(packageName, tableName);
		classifier.setType(Classifier.ClassifierType.TABLE);
		Hashtable<String, PropertyUDPBuilder> handlers = getPropertiesHandlers(classifier);
		for (Map.Entry<String, List<String>> property : detailedTableInformation.getSectionData().getProperties().entrySet())
		{
			String key = property.getKey();
			String value = property.getValue().isEmpty() ? "" : property.getValue().get(0); //$NON-NLS-1$
			if (isTableTypeIdentifier(key))
			{
				tableType = value;
			}
			PropertyUDPBuilder handler = handlers.get(key);
			if (handler != null)
			{
				handler.build(value);
			}
			else if (!getExcludePredefined().contains(key) && (!value.isEmpty() || getPredefined().contains(key)))
			{
				classifier.addUDP(key, value);
			}
		}
		classifier.setPartitioned(!partitionInformation.getSectionData().getProperties().isEmpty());
	}

	/**
	 * @return the table, with its type, comment and properties.
	 */
	public Classifier getClassifier()
	{
		return classifier;
	}

	/**
	 * @return the columns of the table (without the partition keys).
	 */
	public List<Feature> getColumns()
	{
		List<Feature> columns = new ArrayList<>();
		for (Map.Entry<String, List<String>> column : columnsDefinitions.getSectionData().getProperties().entrySet())
		{
			columns.add(createFeature(new AbstractMap.SimpleEntry<>(column.getKey(), column.getValue())));
		}
		return columns;
	}

	/**
	 * @return the partition keys of the table, as its last columns.
	 */
	public List<Feature> getPartitionedColumns()
	{
		List<Feature> columns = new ArrayList<>();
		for (Map.Entry<String, List<String>> column : partitionInformation.getSectionData().getProperties().entrySet())
		{
			columns.add(createFeature(new AbstractMap.SimpleEntry<>(column.getKey(), column.getValue())));
		}
		return columns;
	}

	/**
	 * @return the partition of the table, as the members of an index named PARTITION.
	 */
	public List<IndexMember> getIndexes()
	{
		List<IndexMember> members = new ArrayList<>();
		short position = 0;
		for (String key : partitionInformation.getSectionData().getProperties().keySet())
		{
			members.add(createIndex("PARTITION", key, position++, false)); //$NON-NLS-1$
		}
		return members;
	}

	/**
	 * @return the text of a view (its original text, else its expanded text), null for a table.
	 */
	public SqlText getViewText()
	{
		if (tableType == null || !isViewType(tableType))
		{
			return null;
		}
		String text = null;
		for (Map.Entry<String, List<String>> property : getViewSection().getSectionData().getProperties().entrySet())
		{
			String key = property.getKey();
			if (key.startsWith("View") && key.contains("Text") && !property.getValue().isEmpty() && (text == null || key.contains("Original"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				text = property.getValue().get(0);
			}
		}
		if (text == null)
		{
			return null;
		}
		SqlText sqlText = new SqlText(null, packageName, tableName);
		sqlText.setObjectType(SqlText.ObjectType.VIEW);
		sqlText.setSqlText(text);
		return sqlText;
	}

	protected AbstractTableSectionReader getViewSection()
	{
		return viewInformation;
	}

	protected AbstractTableSectionReader getDetailedTableInformation()
	{
		return detailedTableInformation;
	}

	/**
	 * @return true for the key of the table's type.
	 */
	protected boolean isTableTypeIdentifier(String token)
	{
		return token.startsWith("Table Type"); //$NON-NLS-1$
	}

	protected boolean isExternalTableType(String str)
	{
		return str.equals("EXTERNAL_TABLE"); //$NON-NLS-1$
	}

	protected boolean isViewType(String str)
	{
		return str.equals("VIRTUAL_VIEW") || str.equals("MATERIALIZED_VIEW"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected boolean isManagedTableType(String str)
	{
		return str.equals("MANAGED_TABLE"); //$NON-NLS-1$
	}

	/**
	 * @return the keys of the detailed information kept as properties of the table even when
	 *         their value is empty.
	 */
	protected Set<String> getPredefined()
	{
		return predefined;
	}

	/**
	 * @return the keys of the detailed information never kept as properties.
	 */
	protected Set<String> getExcludePredefined()
	{
		return excludePredefined;
	}

	/**
	 * @return the builders of the keys of the detailed information that set the table itself (its
	 *         comment, its type) rather than a property, by key.
	 */
	protected Hashtable<String, PropertyUDPBuilder> getPropertiesHandlers(Classifier sourceTable)
	{
		Hashtable<String, PropertyUDPBuilder> handlers = new Hashtable<>();
		handlers.put("comment:", new CommentPropertyUDPBuilder("comment:", sourceTable)); //$NON-NLS-1$ //$NON-NLS-2$
		handlers.put("Table Type:", new TableTypePropertyUDPBuilder("Table Type:", sourceTable)); //$NON-NLS-1$ //$NON-NLS-2$
		return handlers;
	}

	/**
	 * @param column the name of the column and its other cells (type, comment).
	 * @return the column, at the next position of the table.
	 */
	protected Feature createFeature(AbstractMap.SimpleEntry<String, List<String>> column)
	{
		List<String> cells = column.getValue();
		return DatabaseImporter.createFeature(packageName, tableName, column.getKey(), cells.isEmpty() ? null : cells.get(0),
				cells.size() > 1 ? cells.get(1) : null, ++featurePosition);
	}

	protected IndexMember createIndex(String name, String value, short position, boolean unique)
	{
		IndexMember member = new IndexMember(packageName, tableName, name, value);
		member.setPosition(position);
		member.setUnique(unique);
		return member;
	}

	/**
	 * What a section holds: its rows as properties, by the key of each row (its first cell, or,
	 * for a row with an empty first cell, its second cell followed by ':'), each with its other
	 * cells, trimmed.
	 */
	protected static class SectionData
	{
		private final Map<String, List<String>> properties = new LinkedHashMap<>();

		public Map<String, List<String>> getProperties()
		{
			return properties;
		}

		/**
		 * @return the value (the first cell after the key) of each property.
		 */
		public List<String> getPropertyValues()
		{
			List<String> values = new ArrayList<>();
			for (List<String> cells : properties.values())
			{
				values.add(cells.isEmpty() ? "" : cells.get(0)); //$NON-NLS-1$
			}
			return values;
		}

		void add(String[] row)
		{
			List<String> cells = new ArrayList<>();
			for (String cell : row)
			{
				cells.add(cell != null ? cell.trim() : ""); //$NON-NLS-1$
			}
			while (!cells.isEmpty() && cells.get(cells.size() - 1).isEmpty())
			{
				cells.remove(cells.size() - 1);
			}
			if (cells.isEmpty())
			{
				return;
			}
			String key = cells.remove(0);
			if (key.isEmpty())
			{
				key = cells.remove(0) + ":"; //$NON-NLS-1$
			}
			properties.put(key, cells);
		}
	}

	/**
	 * The reader of one section, which starts at its header row.
	 */
	protected abstract class AbstractTableSectionReader
	{
		protected final String header;
		protected final List<AbstractTableSectionReader> sectionReaders;
		private final SectionData data = new SectionData();
		boolean started;

		protected AbstractTableSectionReader(String header, List<AbstractTableSectionReader> sectionReaders)
		{
			this.header = header;
			this.sectionReaders = sectionReaders;
		}

		/**
		 * @return true when the row, its cells joined by tabs, starts the section.
		 */
		protected boolean isHeader(String line)
		{
			return line.startsWith(header);
		}

		public SectionData getSectionData()
		{
			return data;
		}

		/**
		 * Reads a row of the section.
		 * @return false when the row ends the section.
		 */
		protected abstract boolean read(String[] row);
	}

	/**
	 * A section of Key: value rows; a row starting with '#' that starts no other section ends it.
	 */
	protected class GenericTableSectionReader extends AbstractTableSectionReader
	{
		public GenericTableSectionReader(String header, List<AbstractTableSectionReader> sectionReaders)
		{
			super(header, sectionReaders);
		}

		@Override
		protected boolean read(String[] row)
		{
			if (row.length > 0 && row[0] != null && row[0].trim().startsWith("#")) //$NON-NLS-1$
			{
				return false;
			}
			getSectionData().add(row);
			return true;
		}
	}

	/**
	 * The section of the partition keys, whose rows are columns; its own header rows ('#') are
	 * skipped.
	 */
	protected class PartitionSectionReader extends AbstractTableSectionReader
	{
		public PartitionSectionReader(String header, List<AbstractTableSectionReader> sectionReaders)
		{
			super(header, sectionReaders);
		}

		@Override
		protected boolean read(String[] row)
		{
			if (row.length == 0 || row[0] == null || !row[0].trim().startsWith("#")) //$NON-NLS-1$
			{
				getSectionData().add(row);
			}
			return true;
		}
	}

	/**
	 * Sets what a key of the detailed information tells of the table.
	 */
	protected abstract class PropertyUDPBuilder
	{
		protected final String key;
		protected final Classifier classifier;

		protected PropertyUDPBuilder(String key, Classifier classifier)
		{
			this.key = key;
			this.classifier = classifier;
		}

		protected abstract void build(String value);
	}

	/**
	 * The comment of the table.
	 */
	protected class CommentPropertyUDPBuilder extends PropertyUDPBuilder
	{
		public CommentPropertyUDPBuilder(String key, Classifier classifier)
		{
			super(key, classifier);
		}

		@Override
		protected void build(String value)
		{
			classifier.setComment(value);
		}
	}

	/**
	 * The type of the table (managed, external, view), also kept as a property.
	 */
	protected class TableTypePropertyUDPBuilder extends PropertyUDPBuilder
	{
		public TableTypePropertyUDPBuilder(String key, Classifier classifier)
		{
			super(key, classifier);
		}

		@Override
		protected void build(String value)
		{
			classifier.addUDP(key, value);
			classifier.setType(isExternalTableType(value) ? Classifier.ClassifierType.EXTERNAL_TABLE
					: isViewType(value) ? Classifier.ClassifierType.VIEW
					: isManagedTableType(value) ? Classifier.ClassifierType.TABLE : Classifier.ClassifierType.UNKNOWN);
		}
	}
}
