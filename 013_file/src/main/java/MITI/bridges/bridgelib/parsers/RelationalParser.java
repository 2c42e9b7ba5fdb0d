package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSystemPackage;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A SQL parser over a relational store model: the SQL of a classifier's map names tables by
 * [[[server.]catalog.]schema.]table, resolved against the schemas of the model (getDataPackage,
 * given by the subclass) and the tables of a schema (getClassifier). A name without schema is
 * taken in the default schema, one without catalog in the default catalog.
 */
public abstract class RelationalParser extends ParserBase {

	protected MIRStoreModel model;
	/** The classifier whose SQL is parsed. */
	private final MIRClassifier classifier;
	/** The schema, and its store connection, of the names that give none. */
	protected MIRDataPackage defaultSchema;
	protected MIRSystemPackage defaultCatalog;

	/**
	 * @param model the model the tables of the SQL are found (or created) in.
	 * @param classifier the classifier the SQL computes, the destination of the map parsed.
	 * @param databaseType the database type of the SQL when nothing tells it (see
	 *            MIRExpressionAnalyzer).
	 * @param databaseCatalog the database type the SQL is declared for, negative when not
	 *            declared (see detectDbType).
	 * @param defaultSchema the schema of the names that give none, null for none.
	 */
	public RelationalParser(MIRLogger log, MIRStoreModel model, MIRClassifier classifier, int databaseType, int databaseCatalog,
			MIRDataPackage defaultSchema) {
		super(log, databaseType, 0);
		this.model = model;
		this.classifier = classifier;
		this.defaultSchema = defaultSchema;
		if (defaultSchema instanceof MIRConnectionDataPackage)
			defaultCatalog = ((MIRConnectionDataPackage) defaultSchema).getStoreConnection();
		setDatabaseType(detectDbType(databaseCatalog));
	}

	/**
	 * @return the database type of the SQL: the one it is declared for when given (not
	 *         negative), else that of the system type of the default catalog or of the model,
	 *         else the current one.
	 */
	protected int detectDbType(int databaseCatalog) {
		if (databaseCatalog >= 0)
			return databaseCatalog;
		if (defaultCatalog instanceof MIRStoreConnection) {
			int type = getExpressionDatabaseType(((MIRStoreConnection) defaultCatalog).getSystemType());
			if (type != DB_GENERIC)
				return type;
		}
		int type = model != null ? getExpressionDatabaseType(model.getSystemType()) : DB_GENERIC;
		return (type != DB_GENERIC) ? type : getDatabaseType();
	}

	/**
	 * Parses the SQL of the map into the parser's classifier when the map has no destination.
	 */
	@Override
	public void parse(MIRClassifierMap classifierMap) throws MIRException {
		if (classifierMap.getDestinationClassifier() == null && classifier != null)
			classifierMap.addDestinationClassifier(classifier);
		super.parse(classifierMap);
	}

	/**
	 * @return the schema of a table name of the SQL (the qualifiers before its last part), see
	 *         getDataPackage(QualifiedName, boolean).
	 */
	protected MIRDataPackage getDataPackage(MIRElementNode node, boolean create) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		int n = parts.size();
		String schema;
		boolean quoted = false;
		if (n >= 2) {
			schema = parts.get(n - 2).getName();
			quoted = parts.get(n - 2).getQuoted();
		} else {
			schema = defaultSchema != null ? defaultSchema.getName() : ""; //$NON-NLS-1$
		}
		String catalog = (n >= 3) ? parts.get(n - 3).getName() : (defaultCatalog != null ? defaultCatalog.getName() : ""); //$NON-NLS-1$
		String server = (n >= 4) ? parts.get(n - 4).getName() : ""; //$NON-NLS-1$
		return getDataPackage(new QualifiedName(server, catalog, schema, quoted), create);
	}

	/**
	 * @param create whether a schema not found is created.
	 * @return the schema the qualifiers name, null when not found.
	 */
	protected abstract MIRDataPackage getDataPackage(QualifiedName name, boolean create);

	/**
	 * @return the table of the schema the name designates: one the schema owns, imports or
	 *         resolves; null for a null schema or when not found.
	 */
	protected MIRClassifier getClassifier(String name, boolean quoted, MIRDataPackage schema) {
		if (schema == null)
			return null;
		List<MIRClassifier> classifiers = new ArrayList<>();
		if (schema instanceof MIRConnectionDataPackage)
			classifiers.addAll(((MIRConnectionDataPackage) schema).getClassifiers());
		for (MIRNamespaceElement element : schema.getNamespaceElements())
			if (element instanceof MIRClassifier)
				classifiers.add((MIRClassifier) element);
		for (MIRNamespaceElement element : schema.getImportedNamespaceElements())
			if (element instanceof MIRClassifier)
				classifiers.add((MIRClassifier) element);
		return getItem(name, quoted, classifiers);
	}
}
