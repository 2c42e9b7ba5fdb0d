package MITI.bridges.ibm.DataStage.Import;

import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRAnyParameterContext;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;

import java.util.Map;

/**
 * A job (a Job element and its ROOT record): its children are its views. It maps to a data
 * integration model, held by a design content in the folder of its category, with the job
 * parameters as parameter definitions and the values the variable values file gives the job in
 * a parameter context.
 */
class cDsJob extends cDsRecord {

	/** The job types by the JobType property. */
	private static final String[] JOB_TYPES = { "Server job", "Mainframe job", "Sequence job", "Parallel job" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	MIRDiDesignContent imvContent;
	MIRDiModel imvModel;

	cDsJob(cDsProject imiOwner, cDsImporter.cElement imiRootRecord, String imiIdentifier) {
		super(imiOwner, imiRootRecord, imiIdentifier.isEmpty() ? imiRootRecord.getProperty("Name") : imiIdentifier); //$NON-NLS-1$
		if (imvSrcName.isEmpty())
			imvSrcName = imvIdentifier;
	}

	/**
	 * @return true for a sequence job, which calls other jobs.
	 */
	boolean isSequence() {
		return getProperty("JobType").equals("2"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean mapToMir(int imiMapCount) {
		cDsImporter importer = getImporter();
		MBI_ASCL.PROCESSING_JOB.log(imvSrcName);
		imvContent = new MIRDiDesignContent();
		imvContent.setName(imvSrcName);
		imvContent.setNativeId(imvIdentifier);
		imvContent.setDescription(imvSrcDescr);
		imvContent.setExecutable(true);
		int jobType = cDsImporter.parseInt(getProperty("JobType")); //$NON-NLS-1$
		String nativeType = jobType >= 0 && jobType < JOB_TYPES.length ? JOB_TYPES[jobType] : JOB_TYPES[3];
		imvContent.setNativeType(nativeType);
		imvModel = new MIRDiModel();
		imvModel.setName(imvSrcName);
		imvModel.setDescription(imvSrcDescr);
		imvModel.setNativeType(nativeType);
		imvModel.addMetadataOrigin(importer.newMetadataOrigin());
		imvContent.addModel(imvModel);
		MIRFolder folder = importer.getFolder(getProperty("Category")); //$NON-NLS-1$
		if (folder != null)
			folder.addFolderContentUniqueName(imvContent);
		else
			importer.imvDirModel.addFolderContentUniqueName(imvContent);

		for (cDsImporter.cElement parameter : imvSrcElement.getSubRecords("Parameters")) { //$NON-NLS-1$
			MIRParameterDefinition definition = new MIRParameterDefinition();
			definition.setName(parameter.getProperty("Name")); //$NON-NLS-1$
			definition.setValue(parameter.getProperty("Default")); //$NON-NLS-1$
			definition.setDescription(parameter.getProperty("Prompt")); //$NON-NLS-1$
			imvModel.addParameterDefinition(definition);
		}
		Map<String, String> values = importer.getParameterValues(imvSrcName);
		if (!values.isEmpty()) {
			MIRAnyParameterContext context = new MIRAnyParameterContext();
			imvModel.addParameterContext(context);
			for (Map.Entry<String, String> value : values.entrySet()) {
				MIRParameterDefinition definition = new MIRParameterDefinition();
				definition.setName(value.getKey());
				definition.setValue(value.getValue());
				context.addParameterDefinition(definition);
			}
		}
		return completed(true);
	}

	/**
	 * @return the package of the job's model for the connection and schema (the schema "" for
	 *         none), made with its store connection when new.
	 */
	MIRConnectionPackage getConnectionPackage(String imiConnection, byte imiStoreType, String imiSchema) {
		MIRStoreConnection connection = null;
		for (MIRStoreConnection c : imvModel.getStoreConnections())
			if (c.getName().equals(imiConnection))
				connection = c;
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(imiConnection);
			connection.setConnection(imiConnection);
			connection.setStoreType(imiStoreType);
			imvModel.addStoreConnection(connection);
		}
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage(imiSchema);
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(imiSchema);
			connection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}
}
