/*
 * Runs the import of one Qlik Sense app as a concurrent Task. internalCall passes the stored
 * document id, name, modified date and connection settings to MIRQlikSenseAppImport, which fills
 * modelContent. The model is then saved through the mix manager and copied into the cache resource
 * file. The document, now holding content and resource, is added to the documents list. On any
 * exception the error is logged, the partly built model and its supplier connections are deleted,
 * and the task returns false instead of rethrowing.
 */
package MITI.bridges.qliksense.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.Task;
import MITI.bridges.qliksense.Import.QlikSenseObject.BaseDocument;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRQlikSense.MBI_QS;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QlikSenseServerTask extends Task{
	private MIRMixManager xmiManager;
	private MIRStoreContent modelContent;
	/**
	 * Cache file that receives the saved model and is attached to the document on success.
	 */
	private MIMBCacheResourceFile resource;
	private BaseDocument doc;
	private String streamName;
	private String bo_customization;
	private MIRDirectoryStructureModel repository;
	private String bo_qlikSenseEngineAPIUrl;
	private String bo_certificate;
	private String bo_certificatePassword;
	private String bo_user_directory;
	private String bo_user;
	private List<String> whiteList;
	private String bo_qlikSenseLogFolder;
	private int incomingBufferSize;
	private int websocketTimeout;
	private boolean requireLog;
	private String backup;
	private String restore;
	/**
	 * Output list passed in by the caller; a document is added only after its model file is
	 * written.
	 */
	private List<BaseDocument> documents;
	
	public QlikSenseServerTask(BaseDocument doc,
			List<String> whiteList,
			String streamName, 
			String bo_customization,
			String bo_qlikSenseEngineAPIUrl,
			String bo_certificate,
			String bo_certificatePassword,
			String bo_user_directory,
			String bo_user,
			String bo_qlikSenseLogFolder,
			String backup,
			String restore,
			boolean requireLog,
			int websocketTimeout,
			MIRStoreContent modelContent, 
			MIRDirectoryStructureModel repository, 
			int incomingBufferSize,
			MIRMixManager xmiManager, 
			MIMBCacheResourceFile resource,
			List<BaseDocument> documents) {
		this.doc = doc;
		this.whiteList = whiteList;
		this.streamName = streamName;
		this.bo_customization = bo_customization;
		this.bo_qlikSenseEngineAPIUrl = bo_qlikSenseEngineAPIUrl;
		this.bo_certificate = bo_certificate;
		this.bo_certificatePassword = bo_certificatePassword;
		this.bo_user_directory = bo_user_directory;
		this.bo_user = bo_user;
		this.bo_qlikSenseLogFolder = bo_qlikSenseLogFolder;
		this.backup = backup;
		this.restore = restore;
		this.requireLog = requireLog;
		this.websocketTimeout = websocketTimeout;
		this.modelContent = modelContent;
		this.repository = repository;
		this.incomingBufferSize = incomingBufferSize;
		this.xmiManager = xmiManager;
		this.resource = resource;
		this.documents = documents;
	}
	
	@Override
	protected Boolean internalCall() throws Exception {
		try {
			new MIRQlikSenseAppImport().importQlikSenseApp(doc.getId(), doc.getName(), doc.getModifiedDate(), whiteList, streamName, bo_customization, bo_qlikSenseEngineAPIUrl, bo_certificate, bo_certificatePassword, bo_user_directory, bo_user, bo_qlikSenseLogFolder, backup, restore, requireLog, websocketTimeout, modelContent, repository, incomingBufferSize);
			// Saving comes first, so the document is published only once its model file exists.
			saveModel();
			doc.content = modelContent;
			doc.resource = resource;
			documents.add(doc);
			return true;
		}
		catch(Exception e) {
			MBI_QS.FILE_IMPORT_ERROR.log(e, doc.getName());
			// Cleanup takes the place of the exception, so the failure shows only in the log and
			// the false result.
			remove();
			return false;
		}
	}

	/**
	 * Also locks the shared repository, since the deletions change it. The connections are copied
	 * into a set first, so the loop walks a snapshot rather than the collection the model
	 * returned.
	 */
	private synchronized void remove() {
		synchronized(repository) {
			Set<MIRConnection> toDelete = new HashSet<>();
			toDelete.addAll(modelContent.getSupplierOfConnections());
			for(MIRConnection conn : toDelete)
				conn.delete();
			modelContent.delete();
			// Nulled so this task cannot reuse the deleted model.
			modelContent = null;
		}
	}
	
	private synchronized void saveModel() throws MIRException, IOException {
		// Order matters: removeModel runs only after the model is saved, and then the mix
		// manager's temporary file is copied to the cache resource.
		xmiManager.saveModel(modelContent);
		modelContent.removeModel();
		File modelFile = resource.getFile();
		File tempFile = xmiManager.getFile(modelContent);
		if(!MIRBridgeLib.copyFile(tempFile, modelFile))
			throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(tempFile.getAbsolutePath(), modelFile.getAbsolutePath()));
		// Marks the resource written only after a successful copy; a failed copy throws
		// IOException, which internalCall turns into cleanup.
		resource.setWritten();
	}
}
