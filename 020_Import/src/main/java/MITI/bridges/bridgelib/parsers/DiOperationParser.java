package MITI.bridges.bridgelib.parsers;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The SQL parser of the operations a database import builds from stored procedures. It reads the
 * body of a procedure (the operation of a classifier map) with the SQL analyzer and resolves its
 * names:
 * <ul>
 * <li>a table becomes a table of the operation's store connection, in the connection package of
 * its schema (the package given when the name has no schema), with the columns of the table of
 * that name in the store model (the classes given as scope);</li>
 * <li>a column is found in the tables it may belong to, added to the first of them when none has
 * it, or found among the procedure's parameters;</li>
 * <li>a column the query computes becomes a data attribute of the destination, its conditions the
 * destination's "SQL CONDITION" attribute.</li>
 * </ul>
 */
public class DiOperationParser extends MIRExpressionAnalyzer {

	/** The name of the destination feature that stands for the conditions of the query. */
	public static final String CONDITION = "SQL CONDITION"; //$NON-NLS-1$

	private final MIRDiModel model;
	private final MIRConnectionPackage connectionPackage;
	private final MIRDataSet parameters;
	private final List<MIRClass> scope = new ArrayList<>();
	private final CollationMode collation;
	private boolean catalogSupported;

	/**
	 * @param model the operation model the tables' types are added to.
	 * @param connectionPackage the package of the procedure's schema, on the store connection.
	 * @param options the parsing options (see MIRParserOptions).
	 * @param databaseType the database type of the SQL (see MIRExpressionAnalyzer).
	 * @param parameters the data set of the procedure's parameters.
	 * @param scopeObjects the classes of the store model the tables are looked up in, null for
	 *            none.
	 */
	public DiOperationParser(MIRDiModel model, MIRConnectionPackage connectionPackage, int options, int databaseType, MIRDataSet parameters,
			Set<?> scopeObjects) {
		super(MIRLogger.getLogger(), databaseType, options);
		this.model = model;
		this.connectionPackage = connectionPackage;
		this.parameters = parameters;
		this.collation = MIRParserOptions.getCollationMode(databaseType, options);
		if (scopeObjects != null) {
			for (Object object : scopeObjects) {
				if (object instanceof MIRClass) {
					scope.add((MIRClass) object);
				}
			}
		}
	}

	/**
	 * @param catalogSupported true when a table name of three parts is catalog.schema.table.
	 */
	public void setIsCatalogSupported(boolean catalogSupported) {
		this.catalogSupported = catalogSupported;
	}

	@Override
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> candidates, Collection<MIRElement> elements) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		if (parts.isEmpty()) {
			return;
		}
		MIRElementNamePart last = parts.get(parts.size() - 1);
		if (node.getDestinationElementType() == 75) {
			MIRElementNamePart schema = parts.size() >= 2 && (parts.size() <= 3 || catalogSupported) ? parts.get(parts.size() - 2) : null;
			elements.add(getTable(schema, last));
		} else if (node.getDestinationElementType() == 77) {
			for (MIRClassifier candidate : candidates) {
				MIRFeature feature = find(candidate.getFeatures(), last);
				if (feature != null) {
					elements.add(feature);
					return;
				}
			}
			MIRFeature parameter = (parameters != null) ? find(parameters.getFeatures(), last) : null;
			if (parameter != null) {
				elements.add(parameter);
			} else if (!candidates.isEmpty()) {
				elements.add(addColumn(candidates.iterator().next(), last.getName()));
			}
		}
	}

	@Override
	public MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options) {
		String name = options.getName().isEmpty() ? "column" + options.getPosition() : options.getName(); //$NON-NLS-1$
		MIRFeature feature = classifier.getFeature(name);
		if (feature == null) {
			feature = new MIRDataAttribute();
			feature.setName(name);
			feature.setPosition((short) options.getPosition());
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			classifier.addFeatureUniqueName(feature);
		}
		return feature;
	}

	@Override
	public MIRFeature getDstCondition(MIRClassifier classifier) {
		MIRFeature feature = classifier.getFeature(CONDITION);
		if (feature == null) {
			feature = new MIRDataAttribute();
			feature.setName(CONDITION);
			feature.setPosition((short) (classifier.getFeatureCount() + 1));
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			classifier.addFeature(feature);
		}
		return feature;
	}

	/**
	 * @return the table of the connection for the name, made with the columns of the store's
	 *         table of that name when it is first read.
	 */
	private MIRClassifier getTable(MIRElementNamePart schema, MIRElementNamePart name) {
		MIRConnectionPackage pkg = connectionPackage;
		MIRStoreConnection connection = connectionPackage.getStoreConnection();
		if (schema != null && !same(schema.getName(), connectionPackage.getName(), schema.getQuoted()) && connection != null) {
			pkg = null;
			for (MIRConnectionPackage p : connection.getConnectionPackages()) {
				if (same(schema.getName(), p.getName(), schema.getQuoted())) {
					pkg = p;
				}
			}
			if (pkg == null) {
				pkg = new MIRConnectionPackage();
				pkg.setName(schema.getName());
				connection.addConnectionPackage(pkg);
			}
		}
		for (MIRClassifier table : pkg.getClassifiers()) {
			if (same(table.getName(), name.getName(), name.getQuoted())) {
				return table;
			}
		}
		MIRClass stored = null;
		for (MIRClass c : scope) {
			if (same(c.getName(), name.getName(), name.getQuoted()) && c.getNamespace() != null
					&& same(c.getNamespace().getName(), pkg.getName(), schema != null && schema.getQuoted())) {
				stored = c;
			}
		}
		MIRClass table = new MIRClass();
		table.setName(stored != null ? stored.getName() : name.getName());
		pkg.addNamespaceElement(table);
		if (stored != null) {
			for (MIRFeature column : stored.getFeatureByPosition()) {
				addColumn(table, column.getName());
			}
		}
		return table;
	}

	private MIRFeature addColumn(MIRClassifier table, String name) {
		MIRAttribute column = new MIRAttribute();
		column.setName(name);
		column.setPosition((short) (table.getFeatureCount() + 1));
		column.addType(MIRTypeLib.getUndefinedBaseType(model));
		table.addFeature(column);
		return column;
	}

	private MIRFeature find(Collection<MIRFeature> features, MIRElementNamePart name) {
		for (MIRFeature feature : features) {
			if (same(feature.getName(), name.getName(), name.getQuoted())) {
				return feature;
			}
		}
		return null;
	}

	/**
	 * @return whether the names are the same as the database compares them (a quoted name keeps
	 *         its case where the database folds the others).
	 */
	private boolean same(String a, String b, boolean quoted) {
		if (a == null || b == null) {
			return a == b;
		}
		boolean caseSensitive = collation == CollationMode.CaseSensitive || quoted && collation == CollationMode.QuotedCaseSensitive;
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}
}
