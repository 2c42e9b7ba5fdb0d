/*
 * Resolves table and column names from parsed lineage expressions against the store model, finding
 * or creating the packages, classifiers and features that each name points to. The constructor
 * records the default schema and climbs from it to a store connection, which getSrcElements later
 * uses as a fallback catalog. getSrcElements reads the last part of a name path and, depending on
 * the destination element type, either finds or creates a classifier in the schema that
 * getDataPackage returns, or finds or creates a feature on each predecessor classifier. When a
 * feature is not found there, the defaultClassifiers map is searched. getDstFeature,
 * getDstCondition and isClassifierDefined each add a feature to a destination classifier when none
 * is found, so later calls find and reuse it.
 */
package MITI.bridges.Tableau.Import.file;

import MITI.bridges.Tableau.Objects.TableauDataSourceConnection;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.ParserBase;
import MITI.bridges.bridgelib.parsers.RelationalParser;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSystemPackage;
import MITI.sdk.validation.MIRValidation;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class DimensionalParser extends RelationalParser {
	/**
	 * Classifier passed to the constructor, used only to name the source in log messages; inside
	 * the feature loop of getSrcElements it is shadowed by the loop variable.
	 */
	private MIRClassifier classifier;
	/**
	 * Lookup by classifier name, consulted only when a feature cannot be found on a predecessor
	 * classifier; the caller's map is stored as given.
	 */
	private final Map<String, MIRClassifier> defaultClassifiers;

	public DimensionalParser(MIRLogger log, MIRStoreModel mirStoreModel, MIRClassifier classifier,
			MIRDataPackage defaultSchema, int databaseType, int databaseCatalog, Map<String, MIRClassifier> defaultClassifiers) {
		super(log, mirStoreModel, classifier, databaseType, databaseCatalog, null);
		this.classifier = classifier;
		this.defaultSchema = defaultSchema;
		// Null when the default schema is null or is not a connection package with a store
		// connection above it; getSrcElements uses it only when it is a MIRStoreConnection.
		defaultCatalog = getStoreConnection(defaultSchema);
		// The type kept here comes from detectDbType(databaseCatalog), not from the databaseType
		// argument that was passed to super.
		this.setDatabaseType(detectDbType(databaseCatalog));
		this.defaultClassifiers = defaultClassifiers;
	}

	/**
	 * Walks up the namespace chain and returns the first store connection found on a connection
	 * package (type 215). It returns null at the first ancestor that is null or not a connection
	 * package, so a schema package without a connection still resolves through its parent package.
	 */
	private MIRSystemPackage getStoreConnection(MIRNamespaceElement pack) {
		// 215: connection package
		if (pack != null && pack.getElementType() == 215) {
			if (((MIRConnectionPackage) pack).getStoreConnection() != null)
				return ((MIRConnectionPackage) pack).getStoreConnection();
			return getStoreConnection(((MIRConnectionPackage) pack).getNamespace());
		} else
			return null;
	}

	public boolean supportDoubleQuoteStrings() {
		// Only database type 10 answers true.
		return this.getDatabaseType() == 10;
	}

	public void getSrcElements(MIRElementNode lineageExpressionRoot,
			Collection<MIRClassifier> predecessorClassifiers, Collection<MIRElement> srcElemTmplLst) {
		List<MIRElementNamePart> pathLst = lineageExpressionRoot.getElementNamePartByPosition();
		// The path must hold at least one part, since the last part is read without a check.
		MIRElementNamePart lastName = pathLst.get(pathLst.size() - 1);
		String table = lastName.getName();
		if (lineageExpressionRoot.getDestinationElementType() == 75) {
			// The lookup runs first without creating anything; only when that finds nothing is it
			// repeated with create=true, and the outcome is logged.
			MIRDataPackage schema = getDataPackage(lineageExpressionRoot, false);
			if (schema == null) {
				// Used only in the log messages below, filled from the second-to-last path part
				// when there is one.
				String database = "";
				if (pathLst.size() > 1) {
					MIRElementNamePart catalogName = pathLst.get(pathLst.size() - 2);
					database = catalogName.getName();
				}
				schema = getDataPackage(lineageExpressionRoot, true);
				if (schema == null) {
					BLIB.WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW.log(getLog(), database,
							MIRValidation.buildValidationName(classifier));
					return;
				} else {
					BLIB.MSG_NEW_SCHEMA_CREATED_FROM_SQL.log(getLog(), database,
							MIRValidation.buildValidationName(classifier));
				}
			}
			MIRElement classifierElement = getClassifier(table, lastName.getQuoted(), schema);
			// A match that is the destination classifier itself counts as not found, which sends
			// the lookup on to the "__temp__" package of the default catalog.
			if (classifierElement == cm.getDestinationClassifier())
				classifierElement = null;
			if (classifierElement == null && defaultCatalog instanceof MIRStoreConnection) {
				classifierElement = getClassifier(table, lastName.getQuoted(),
						((MIRStoreConnection) defaultCatalog).getConnectionPackage("__temp__"));
			}
			if (classifierElement != null) {
				srcElemTmplLst.add(classifierElement);
			} else {
				// new classifier, a delimited flat file when the store is a file store
				MIRClassifier newClassifier = null;

				// A schema under a store of type 2 gets a flat text file with a delimited
				// descriptor; any other schema gets a MIRClass.
				if (schema instanceof MIRConnectionNamespace && ((MIRConnectionNamespace) schema)
						.getStoreConnection().getStoreType() == 2) {
					newClassifier = new MIRFlatTextFile();
					((MIRFlatTextFile) newClassifier)
							.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
				} else {
					newClassifier = new MIRClass();
				}
				newClassifier.setName(table);
				BLIB.MSG_NEW_CLASSIFIER_CREATED_FROM_SQL.log(getLog(), table, classifier.getName());
				// Adding with a unique name can change the name on a clash, which the comparison
				// below detects and reports with a warning.
				schema.addNamespaceElementUniqueName(newClassifier);
				setCollationLineageOption(newClassifier, lastName.getQuoted());
				if (!table.equals(newClassifier.getName())) {
					BLIB.WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED.log(getLog(), table,
							newClassifier.getName());
				}
				srcElemTmplLst.add(newClassifier);
			}
		} else if (lineageExpressionRoot.getDestinationElementType() == 77) {
			// With more than one predecessor, every feature created below also gets lineage option
			// 1.
			boolean multiClassifiers = predecessorClassifiers.size() > 1;
			for (MIRClassifier classifier : predecessorClassifiers) {
				MIRFeature feature = null;
				if (classifier != null) {
					feature = (MIRFeature) getItem(table, lastName.getQuoted(), classifier.getFeatures());
				}
				// Fallback search in the default classifier named by the expression's classifier
				// part. A feature found there is added to the result but stays owned by that
				// default classifier.
				if (feature == null) {
					MIRElementNamePart classifierNamePart = MIRDecorUtil.getClassifierPart(lineageExpressionRoot);
					if (classifierNamePart != null) {
						MIRClassifier defaultClassifier = this.defaultClassifiers.get(classifierNamePart.getName());
						if (defaultClassifier != null)
							feature = (MIRFeature) getItem(table, lastName.getQuoted(),
									defaultClassifier.getFeatures());
					}
				}
				if (feature == null && classifier != null) {
					// Only types 13, 106 and 209 get a new feature; for any other type the feature
					// stays null and nothing is added. Type 209 is also given the next position,
					// so a classifier with 3 features gets position 4.
					if (classifier.getElementType() == 13) {
						feature = new MIRAttribute();
					} else if (classifier.getElementType() == 106) {
						feature = new MIRDataAttribute();
					} else if (classifier.getElementType() == 209) {
						feature = new MIRAttribute();
						int position = classifier.getFeatureCount() + 1;
						feature.setPosition((short) position);
					}
					if (feature != null) {
						feature.setName(table);
						if (lastName.getQuoted()) {
							feature.setLineageOption(4096);
						}
						feature.addType(MIRTypeLib.getUndefinedBaseType(model));
						classifier.addFeature(feature);
						if (multiClassifiers)
							feature.setLineageOption(1);
					}
				}
				if (feature != null) {
					srcElemTmplLst.add(feature);
				}
			}
		}
	}

	/**
	 * The connection name is the catalog when it is non-empty, otherwise the schema name. For
	 * catalog "Sales" and schema "dbo", the connection "Sales" is searched for a package "dbo".
	 * The model's own data packages are searched only when its store type is 0 and the name is
	 * empty or equals the model's physical name, and only a MIRDatabaseSchema is returned from
	 * there.
	 */
	protected MIRDataPackage getDataPackage(ParserBase.QualifiedName name, boolean create) {
		String database = name.getCatalog();
		String schemaName = name.getSchema();
		boolean quoted = name.isSchemaQuoted();
		String fullSchemaName = schemaName;
		if (database != null && !database.isEmpty()) {
			fullSchemaName = database;
		}
		if (model.getStoreType() == 0
				&& (fullSchemaName.isEmpty()
						|| MIRBridgeLib.getPhysicalName(model).equalsIgnoreCase(fullSchemaName))) {
			Collection<MIRDataPackage> packages = model.getDataPackages();
			MIRDataPackage schema = (MIRDataPackage) getItem(schemaName, quoted, packages);
			if (schema instanceof MIRDatabaseSchema) {
				return schema;
			}
		} else {
			MIRStoreConnection connection = (MIRStoreConnection) getItem(fullSchemaName, false,
					model.getStoreConnections());
			if (fullSchemaName != null && !fullSchemaName.isEmpty() && connection == null) {
				// Fallback match: the first connection whose name ends with the upper-cased store
				// name built from the catalog. The comparison is case-sensitive.
				String storeName = TableauDataSourceConnection.getStoreName(null, null, null,
						null, null, fullSchemaName, null, null).toUpperCase();
				for (MIRStoreConnection con : model.getStoreConnections()) {
					if (con.getName().endsWith(storeName)) {
						connection = con;
						break;
					}
				}
			}
			if (create && connection == null) {
				connection = new MIRStoreConnection();
				connection.setName(fullSchemaName);
				model.addStoreConnection(connection);
				// A new connection takes its server from the qualified name and its catalog from
				// the database part.
				MIRConnectionManager.setConnectionName(connection, name.getServer());
				MIRConnectionManager.setCatalogName(connection, database);
			}
			if (connection != null) {
				MIRConnectionPackage packagePdbFields = (MIRConnectionPackage) getItem(schemaName, quoted,
						connection.getConnectionPackages());
				if (create && packagePdbFields == null) {
					packagePdbFields = new MIRConnectionPackage();
					packagePdbFields.setName(schemaName);
					connection.addConnectionPackage(packagePdbFields);
					setCollationLineageOption(packagePdbFields, quoted);
				}
				// Null when create is false and the connection has no package with that schema
				// name.
				return packagePdbFields;
			}
		}
		return null;
	}

	/**
	 * Tries a case-insensitive match on physical name, then getFeature by name, and otherwise
	 * creates a data attribute with native type "Dimension". A null parent or an empty name
	 * returns null and creates nothing.
	 */
	public MIRFeature getDstFeature(MIRClassifier parent, LookupOptions lookupOptions) {
		String name = lookupOptions.getName();
		MIRFeature feature = null;
		if (parent == null || name.isEmpty()) {
            return feature;
		}
		Collection<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) parent.getFeatures();
		for (MIRFeature _feature : features) {
			if (name.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(_feature))) {
				feature = _feature;
				break;
			}
		}
		if (feature == null) {
			feature = parent.getFeature(name);
		}
		if (feature == null) {
			feature = new MIRDataAttribute();
			feature.setNativeType("Dimension");
			feature.setName(name);
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			parent.addFeature(feature);
		}
		if (lookupOptions.hasStar()) {
			// Set on found features as well as new ones; isClassifierDefined checks this same
			// option 256.
			feature.setLineageOption(256);
		}
		return feature;
	}

	public MIRFeature getDstCondition(MIRClassifier classifier) {
		// If the feature named "SQL CONDITION" is missing or is not a condition (84), a new
		// condition is added. It gets a unique name with '_' as separator and the new feature
		// count as its position: 5 features before the add gives position 6.
		MIRFeature condition = classifier.getFeature("SQL CONDITION");
		// 84: condition
		if (condition == null || !condition.isInstanceOf((short) 84)) {
			condition = new MIRCondition();
			condition.setName("SQL CONDITION");
			classifier.addFeatureUniqueName(condition, '_');
			condition.setPosition((short) classifier.getFeatureCount());
		}
		return condition;
	}

	public boolean isStarCandidate(MIRFeature feature, boolean inCondition) {
		// Conditions and the ":Measure Names" feature are excluded; inCondition does not affect
		// the result.
		return feature.getElementType() != 84
				&& !":Measure Names".equals(feature.getName());
	}

	public boolean isClassifierDefined(MIRClassifier tempClassifier) {
		if (tempClassifier == null)
			return false;
		// A classifier whose parent is not a connection package counts as defined at once. Inside
		// a connection package it counts once any feature has option 512 or 256; otherwise a "*"
		// feature with 256 is added, so every non-null argument returns true and the next call
		// finds that feature.
		if (tempClassifier.getParent().getElementType() != 215) {
			return true;
		}
		MIRFeature feature = null;

		Collection<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) tempClassifier.getFeatures();
		for (MIRFeature currentFeature : features) {
			if (currentFeature.hasLineageOption(512)
					|| currentFeature.hasLineageOption(256)) {
				return true;
			}
		}
		// no star feature yet: add one
		if (tempClassifier.getElementType() == 106) {
			feature = new MIRDataAttribute();
		} else if (tempClassifier.getElementType() == 209) {
			feature = new MIRAttribute();
			// Type 209 places the "*" feature after the existing ones, so with 2 features it gets
			// position 3.
			int position = tempClassifier.getFeatureCount() + 1;
			feature.setPosition((short) position);
		} else
			feature = new MIRAttribute();

		feature.setName("*");
		feature.setLineageOption(256);
		tempClassifier.addFeature(feature);
		feature.addType(MIRTypeLib.getUndefinedBaseType(model));
		return true;
	}

}
