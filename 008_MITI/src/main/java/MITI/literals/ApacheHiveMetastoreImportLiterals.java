package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * This class contains all the useful constants to manage internationalization and localization.
 */
public class ApacheHiveMetastoreImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so COLLECTION below is the only instance.
	 */
	private ApacheHiveMetastoreImportLiterals()
	{
		super("ApacheHiveMetastoreImport");
	}

	/**
	 * Must stay above the literal fields, because static initializers run in textual order.
	 * Declared below them, it would still be null when each TextLiteral is built.
	 */
	private static TextLiteralCollection COLLECTION = new ApacheHiveMetastoreImportLiterals();

	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_apachehivemetastore_import_description", "This bridge imports metadata from the Hadoop Hive Metastore database using JDBC.\n\nThis bridge establishes a JDBC connection to the Hadoop Hive Metastore database server in order to extract the physical metadata.");
	public static final TextLiteralCollection.TextLiteral MSG_LOADING_FEATURES = COLLECTION.new TextLiteral("msg_loading_features", "Loading features");
	public static final TextLiteralCollection.TextLiteral MSG_LOADING_INDEXES = COLLECTION.new TextLiteral("msg_loading_indexes", "Loading indexes");
	public static final TextLiteralCollection.TextLiteral MSG_HIVE_DATABASE_VERSION_STATISTICS = COLLECTION.new TextLiteral("msg_hive_database_version_statistics", "Hive database version statistics: {0}, Last Modification Time: {1}.");
	public static final TextLiteralCollection.TextLiteral WRN_COLUMN_NONAME = COLLECTION.new TextLiteral("wrn_column_noname", "The column of the table '{0}' has no name.");

	/**
	 *  Retrieves a <code>{@link MITI.util.text.TextLiteralCollection.TextLiteral}</code> literal given its id.
	 *
	 * @param id <p>The literal id</p>
	 * @return <code>{@link MITI.util.text.TextLiteralCollection.TextLiteral}</code> literal for the given id or <code>null</code> if no literal is
	 * found with that id
	 */
	public static final TextLiteralCollection.TextLiteral get(
		String		id)
	{
		return (COLLECTION.getLiteral(id));
	}
}
