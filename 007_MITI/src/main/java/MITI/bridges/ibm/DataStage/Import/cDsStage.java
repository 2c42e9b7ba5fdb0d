package MITI.bridges.ibm.DataStage.Import;

import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stage of a job: its children are its pins, inputs first. It maps to a transformation of the
 * job's model, whose native type is the stage type (e.g. PxSequentialFile, CTransformerStage,
 * OracleConnectorPX; the record type when it has none, e.g. JSJobActivity). A stage reading or
 * writing a store (a database or a file, as its stage type tells) maps to a connected
 * transformation, on the connection its data source property names (for a file: its folder), and
 * holds the table or file it reads or writes under that store connection.
 * <p>
 * A job activity of a sequence names the job it calls (Jobname): that job is then no longer
 * executable on its own, and the activity's comment names its path.
 */
class cDsStage extends cDsRecord {

	/** The properties that may name a stage's data source, in the order tried. */
	private static final String[] DATA_SOURCE_PROPERTIES = { "DataSource", "DSN", "Server", "Database", "Instance" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/** The properties that may name a stage's table or file. */
	private static final String[] TABLE_PROPERTIES = { "TableName", "Table", "File", "FileName" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/** The properties that may hold a stage's SQL statement. */
	private static final String[] SQL_PROPERTIES = { "SelectStatement", "UserSQL", "SQL", "InsertStatement", "UpdateStatement" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	final String imvStageType;
	MIRTransformation imvTransformation;
	/** The store type of a store stage (0 database, 2 file), -1 for another stage. */
	private final int imvStoreType;

	cDsStage(cDsView imiOwner, cDsImporter.cElement imiElement) {
		super(imiOwner, imiElement, imiElement.getAttribute("Identifier")); //$NON-NLS-1$
		String stageType = getProperty("StageType"); //$NON-NLS-1$
		imvStageType = stageType.isEmpty() ? imiElement.getAttribute("Type") : stageType; //$NON-NLS-1$
		AtomicInteger storeType = new AtomicInteger(-1);
		cDsImporter.mapSystemType(imvStageType, storeType);
		imvStoreType = storeType.get();
	}

	boolean isStore() {
		return imvStoreType >= 0;
	}

	boolean isTransformer() {
		return imvStageType.contains("Transformer"); //$NON-NLS-1$
	}

	@Override
	public boolean mapToMir(int imiMapCount) {
		cDsJob job = getJob();
		if (imvTransformation == null) {
			if (isStore()) {
				MIRConnectedTransformation connected = new MIRConnectedTransformation();
				connected.setConnectionName(getConnectionName());
				imvTransformation = connected;
			} else
				imvTransformation = new MIRTransformation();
			imvTransformation.setName(imvSrcName);
			imvTransformation.setNativeType(imvStageType);
			imvTransformation.setNativeId(imvIdentifier);
			imvTransformation.setDescription(imvSrcDescr);
			job.imvModel.addTransformation(imvTransformation);
		}
		if (imvStageType.equals("JSJobActivity")) { //$NON-NLS-1$
			String jobName = cleanNameFromSpecialAsclCodes(getProperty("Jobname")); //$NON-NLS-1$
			cMapObject called = getImporter().imvRoot.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(cDsJob.class), new cSearchKeyByName(jobName) });
			if (called == null) {
				MBI_ASCL.CALLED_JOB_NOT_FOUND.log(jobName, job.getSrcName());
				return completed(false);
			}
			cDsJob calledJob = (cDsJob) called;
			if (calledJob.imvContent == null)
				return false; // mapped in a later pass
			calledJob.imvContent.setExecutable(false);
			imvTransformation.setComment(calledJob.imvContent.getPath(false));
		}
		return completed(true);
	}

	/**
	 * @return the value of the first of the properties that the stage gives, cleaned of its
	 *         codes; "" when none.
	 */
	private String getFirstProperty(String[] imiNames) {
		for (String name : imiNames) {
			String value = cleanNameFromSpecialAsclCodes(getProperty(name));
			if (!value.isEmpty())
				return value;
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the name of the store connection: the data source, for a file its folder; the system
	 *         type of the stage when the stage names none.
	 */
	private String getConnectionName() {
		String name;
		if (imvStoreType == 2) {
			String path = getFirstProperty(TABLE_PROPERTIES).replace('\\', '/');
			name = path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : ""; //$NON-NLS-1$
		} else
			name = getFirstProperty(DATA_SOURCE_PROPERTIES);
		return name.isEmpty() ? cDsImporter.mapSystemType(imvStageType, new AtomicInteger()) : name;
	}

	/**
	 * @return the SQL statement the stage runs, "" for none.
	 */
	String getSql() {
		return getFirstProperty(SQL_PROPERTIES);
	}

	/**
	 * @return the table (a class) or file (a flat text file) the store stage reads or writes
	 *         through the link, under the stage's store connection, made with the link's columns
	 *         when new; the connection is marked a source or a destination of the job's model.
	 */
	MIRClassifier getStoreClassifier(cDsPin imiPin) {
		cDsJob job = getJob();
		String table = getFirstProperty(TABLE_PROPERTIES);
		String schema = ""; //$NON-NLS-1$
		if (imvStoreType == 2) {
			table = table.replace('\\', '/');
			table = table.substring(table.lastIndexOf('/') + 1);
		} else if (table.lastIndexOf('.') > 0) {
			schema = table.substring(0, table.lastIndexOf('.'));
			table = table.substring(table.lastIndexOf('.') + 1);
		}
		if (table.isEmpty())
			table = imiPin.getSrcName();
		MIRConnectionPackage connectionPackage = job.getConnectionPackage(((MIRConnectedTransformation) imvTransformation).getConnectionName(), (byte) imvStoreType, schema);
		MIRStoreConnection connection = connectionPackage.getStoreConnection();
		if (imiPin.imvIsInput)
			job.imvModel.addDestinationStoreConnection(connection);
		else
			job.imvModel.addSourceStoreConnection(connection);
		MIRClassifier classifier = connectionPackage.getClassifier(table);
		if (classifier == null) {
			classifier = imvStoreType == 2 ? new MIRFlatTextFile() : new MIRClass();
			classifier.setName(table);
			connectionPackage.addNamespaceElement(classifier);
		}
		for (MIRFeature column : imiPin.imvDataSet.getFeatureByPosition()) {
			if (classifier.getFeature(column.getName()) != null)
				continue;
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column.getName());
			attribute.setPosition((short) (classifier.getFeatureCount() + 1));
			attribute.addType(column.getType());
			classifier.addFeature(attribute);
		}
		return classifier;
	}
}
