package MITI.bridges.bo.mm.etl;

import MITI.bridges.bo.mm.MimbIntegrator;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;

import com.bobj.mm.sdk.ConfigurationObject;
import com.sap.icc.logging.Logging;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the lineage of an ETL multi-model into the repository, under the integrator's
 * configuration: the tables and files the lineage runs between (database, schema, table, columns;
 * directory, file, fields), and the lineage and control relationships between them, at class and
 * at feature level, each naming its task (transformtaskname), the task's design package
 * (designpackage) and, for features, the expression.
 */
public class EtlIntegrator {

	/**
	 * Names the repository objects of model objects.
	 */
	public interface IBommConfigurator {
		String getTechnicalName(MIRElement mirObject);

		String getBusinessName(MIRElement mirObject);
	}

	/** Type of the relationship from the source of data to its target. */
	public static final String LINEAGE = "LINEAGE"; //$NON-NLS-1$
	/** Type of the relationship from what controls a flow of data to its target. */
	public static final String CONTROL = "CONTROL"; //$NON-NLS-1$
	/** Relationship attributes (the columns of ObjectdefInfo's custom fields, and the expression). */
	public static final String TRANSFORMATION_TASK = "transformtaskname"; //$NON-NLS-1$
	public static final String DESIGN_PACKAGE = "designpackage"; //$NON-NLS-1$
	public static final String EXPRESSION = "expression"; //$NON-NLS-1$

	private final MimbIntegrator integrator;
	private final File etlModelDir;
	private IBommConfigurator configurator;
	private final Map<MIRFeature, ConfigurationObject> bommFeatures = new HashMap<>();

	/**
	 * @param etlModelDir the multi-model directory the bridge wrote.
	 */
	public EtlIntegrator(MimbIntegrator integrator, File etlModelDir) {
		this.integrator = integrator;
		this.etlModelDir = etlModelDir;
	}

	public File getEtlModelDir() {
		return etlModelDir;
	}

	public void setBommConfigurator(IBommConfigurator configurator) {
		this.configurator = configurator;
	}

	public void log(Logging.Level level, String format, Object... args) {
		integrator.log(level, format, args);
	}

	/**
	 * Loads the lineage of the multi-model.
	 */
	public void run() throws Exception {
		new EtlModelProcessor(this).processModels();
	}

	/**
	 * @return the repository object of a table or view of a store model, created with its columns
	 *         (under its database and schema) when there is none.
	 */
	public ConfigurationObject findOrCreateBommTableObject(MIRDiRuntimeContent activity, MIRDatabaseSchema schema, MIRClassifier classifier) throws Exception {
		ConfigurationObject database = findOrCreate(integrator.getConfiguration(), "Relational_Database", schema.getRootModel()); //$NON-NLS-1$
		ConfigurationObject bommSchema = findOrCreate(database, "Relational_Schema", schema); //$NON-NLS-1$
		boolean isView = classifier.getElementType() == 25 || "VIEW".equalsIgnoreCase(classifier.getNativeType()); //$NON-NLS-1$
		return findOrCreateClassifier(activity, bommSchema, isView ? "Relational_View" : "Relational_Table", classifier, "Relational_Column"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the repository object of a flat file of a store model, created with its fields
	 *         (under its directory) when there is none.
	 */
	public ConfigurationObject findOrCreateBommFile(MIRDiRuntimeContent activity, MIRFileDirectory directory, MIRFlatTextFile file) throws Exception {
		ConfigurationObject bommDirectory = findOrCreate(integrator.getConfiguration(), IntegratorUtil.getMirTypeName(directory.getElementType()), directory);
		return findOrCreateClassifier(activity, bommDirectory, "Flat_File", file, IntegratorUtil.getMirTypeName((short) 77)); //$NON-NLS-1$
	}

	/**
	 * @return the repository object of a feature whose classifier was found or created, or null.
	 */
	public ConfigurationObject getBommObject(MIRFeature feature) {
		return bommFeatures.get(feature);
	}

	public void createClassLineageLink(MIRDiRuntimeContent activity, String mappingId, ConfigurationObject source, ConfigurationObject target) throws Exception {
		source.addRelationship(LINEAGE, target, taskAttributes(activity, mappingId));
	}

	public void createFeatureLineageLink(String mappingId, MIRFeature source, ConfigurationObject target, String expression) throws Exception {
		createFeatureLink(LINEAGE, mappingId, source, target, expression);
	}

	public void createClassControlLink(String mappingId, ConfigurationObject source, ConfigurationObject target) throws Exception {
		source.addRelationship(CONTROL, target, taskAttributes(null, mappingId));
	}

	public void createFeatureControlLink(String mappingId, MIRFeature source, ConfigurationObject target, String expression) throws Exception {
		createFeatureLink(CONTROL, mappingId, source, target, expression);
	}

	private void createFeatureLink(String type, String mappingId, MIRFeature source, ConfigurationObject target, String expression) {
		ConfigurationObject bommSource = getBommObject(source);
		if (bommSource == null) {
			log(Logging.Level.WARNING, "No repository object for feature '%s': its %s link of '%s' is skipped.", source.getName(), type, mappingId); //$NON-NLS-1$
			return;
		}
		Map<String, String> attributes = taskAttributes(null, mappingId);
		attributes.put(EXPRESSION, expression != null ? expression : ""); //$NON-NLS-1$
		bommSource.addRelationship(type, target, attributes);
	}

	/**
	 * @return the task of a link and, when the runtime content is known and has one, its design
	 *         package.
	 */
	private Map<String, String> taskAttributes(MIRDiRuntimeContent activity, String mappingId) {
		Map<String, String> attributes = new HashMap<>();
		attributes.put(TRANSFORMATION_TASK, mappingId);
		MIRDiDesignContent design = activity != null ? activity.getDiDesignContent() : null;
		if (design != null) {
			attributes.put(DESIGN_PACKAGE, configurator.getTechnicalName(design));
		}
		return attributes;
	}

	private ConfigurationObject findOrCreate(ConfigurationObject parent, String type, MIRElement element) {
		return parent.findOrCreateChild(type, configurator.getTechnicalName(element), configurator.getBusinessName(element));
	}

	private ConfigurationObject findOrCreateClassifier(MIRDiRuntimeContent activity, ConfigurationObject parent, String type, MIRClassifier classifier,
			String featureType) {
		ConfigurationObject bommClassifier = findOrCreate(parent, type, classifier);
		for (MIRFeature feature : classifier.getFeatures()) {
			bommFeatures.put(feature, findOrCreate(bommClassifier, featureType, feature));
		}
		log(Logging.Level.APP_TRACE, "Task '%s' uses %s '%s'.", activity != null ? activity.getName() : "", type, bommClassifier.getTechnicalName()); //$NON-NLS-1$ //$NON-NLS-2$
		return bommClassifier;
	}
}
