package MITI.providers.mimb.cloud;

import MITI.MIRException;
import MITI.messages.MIMBWebServices.MBSP;
import MITI.mimb.cloud.configuration.Configuration;
import MITI.mimb.cloud.session.SessionController;
import MITI.providers.mimb.MimbSession;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.util.DateUtil;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * MIMBSession class to hold information related to session of each MimbWeb Service call
 */
public class CloudMimbSession extends MimbSession {
	// ------------------------------------------------------------------------
	// Constants
	// ------------------------------------------------------------------------

	/** String value representing the name of the MIMB log file */
	private static final String LOG_FILE_NAME = "log.xml";
	
	/** String value of operation file name */
	public static final String OP_FILE_NAME = "operation_completed.txt";
	
	// ------------------------------------------------------------------------
	// Objects
	// ------------------------------------------------------------------------
	
	/** Tenant Id */
	String tenantId = "";
	
	/** Version */
	String version = "";
	
	/** Mimb Session folder */
	File sessionFolder = null;
    
	/** Mimb operation file */
	File operationFile = null;
	
	/** MIMB session log file */
    File logFile = null;
    
    /** Flag to indicate if session is a cached session */
    boolean isCachedSession = false;

	// ------------------------------------------------------------------------
	// Methods
	// ------------------------------------------------------------------------

	/**
	 * Creates a new MimbSession instance, using a newly generated session id
	 */
	public static CloudMimbSession create( RequestParameters params )
		throws ServiceFaultException
	{
		// The new id starts with the current thread id, followed by a millisecond timestamp.
		return create( params, getNewSessionId() );
	}
	
	/**
	 * Creates a new MimbSession instance for the given session id
	 */
	public static CloudMimbSession create( RequestParameters params, String sessionId )
		throws ServiceFaultException
	{
		try
		{
			String tenantId = getTenantId(params);
			// The version becomes a folder name in the session path, so it is checked before any
			// folder is created.
			String version = checkFolderName( getVersion(params), "Version" );
			File sessionFolder = createSessionFolder( tenantId, version, sessionId );
			// The operation file starts out empty; isCompleted reports false until something
			// writes into it.
			File operationFile = createSessionFile(sessionFolder, OP_FILE_NAME);
			
			MBSP.DBG_MSG.log(String.format("Created Session Id = [%s], TenantId = [%s], Version = [%s], SessionFolder=[%s]", 
					           sessionId, tenantId, version, sessionFolder.toString()));
			return new CloudMimbSession( sessionId, tenantId, version, sessionFolder, operationFile );
		}
		catch( MIRException e )
		{
			// Folder and file creation failures reach callers as ServiceFaultException.
			throw new ServiceFaultException( e.getMessage(), e );
		}
	}
	
	
	/**
	 * Private Constructor
	 * 
	 * @param sessionId
	 *            The MIMB session id
	 * @param tenantId
	 *            Tenant Id
	 * @param version
	 *            Version
	 * @param sessionFolder
	 *            Mimb Session folder
	 * @param operationFile
	 *            Mimb operation file
	 */
	private CloudMimbSession( String sessionId, String tenantId, String version, File sessionFolder, File operationFile )
			throws ServiceFaultException {
		// The log file is named log.xml and is passed to the parent together with the session
		// folder.
		super(sessionId, sessionFolder, LOG_FILE_NAME);
		this.tenantId = tenantId;
		this.version = version;
		this.sessionFolder = sessionFolder;
		this.operationFile = operationFile;
	}
	
	/**
	 * Returns Tenant Id from RequestParameters
	 * @return Tenant Id
	 * @throws ServiceFaultException 
	 */
	private static String getTenantId(RequestParameters params) throws ServiceFaultException {
		// In a single-tenant setup the configured tenant name is always used, and any tenant id in
		// params is ignored.
		String tenantId = Configuration.getSingleTenantName();
		
		if( MimbCloudProvider.isMultiTenantSetup() ) {
			// A multi-tenant setup needs a non-empty tenant id, because it becomes part of the
			// session and FAS paths.
			if (params == null || params.getTenantId() == null || params.getTenantId().isEmpty()) {
				throw new ServiceFaultException("[Tenant Id] can not be empty for multi-tenant setup");
			}
			tenantId = checkFolderName( params.getTenantId(), "Tenant Id" );
		}
		
		return tenantId;
	}
	
	/**
	 * Checks that the given value can be used as a single folder name
	 * @return the given value
	 * @throws ServiceFaultException if the value contains a path separator or is a relative folder reference
	 */
	private static String checkFolderName(String name, String label) throws ServiceFaultException {
		// Rejects names that would span more than one folder level or refer to the current or
		// parent folder.
		if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || ".".equals(name) || "..".equals(name)) {
			throw new ServiceFaultException("[" + label + "] is not a valid folder name: " + name);
		}
		return name;
	}
	

	/**
	 * Returns Version from RequestParameters
	 * @return Version
	 */
	public static String getVersion( RequestParameters params )
	{
		// Used when params is null or carries no version.
		String version = "11.1";	// default version used if version not passed in RequestParameters
		
		if (params != null && params.getVersion() != null && !params.getVersion().isEmpty()) {
			version = params.getVersion();
			
			// The split is on a literal dot: "11.2.3" becomes "11.2", while a single-part value
			// such as "12" is kept unchanged.
			String[] versionArr = version.split("\\.");
			if (versionArr.length >= 2) {
				version = String.format("%s.%s", versionArr[0], versionArr[1]);	
			}
		}
		
		return version;
	}
	
	/**
	 * Returns FAS Folder path
	 * @return FAS Folder path
	 * @throws ServiceFaultException 
	 */
	public static File getFasFolderPath( RequestParameters params ) throws ServiceFaultException
	{
		// Applies the same tenant and version checks as create, so the FAS path is built from the
		// same folder names as the session path.
		return new File(SessionController.getFASPath(getTenantId(params), checkFolderName(getVersion(params), "Version")));
	}
	
	/**
	 * Generates a new session id
	 */
	private static String getNewSessionId() {
		String dt = DateUtil.formatDate(System.currentTimeMillis(), new SimpleDateFormat("yy-MM-dd-HH-mm-ss-SSS"));
		// The thread id prefix keeps ids created on different threads in the same millisecond
		// apart.
		return String.format("%d-%s", Thread.currentThread().getId(), dt);
	}
	
	/**
	 * Creates the session folder for the given tenant, version and session
	 * @param tenantId Tenant Id
	 * @param version Version
	 * @param sessionId Session Id
	 * @return Folder path
	 * @throws MIRException 
	 */
	private static File createSessionFolder(String tenantId, String version, String sessionId) throws MIRException {
		
		String sessionFolderName = SessionController.getSessionPath( tenantId, version, sessionId );
		File res = new File( sessionFolderName );
		// mkdirs returns false when the folder already exists, so its result is not used here. An
		// existing folder is accepted, and failure is reported only if a second attempt also
		// leaves no folder.
		res.mkdirs();
		
		if (!res.exists() && !res.mkdirs())
		{
			throw new MIRException("could not create " + res.toString());
		}
		
		return res;
	}	
	
	/**
	 * Create session file inside given session folder
	 * @param sessionFolder
	 * @param fileName
	 * @return File instance of created file
	 * @throws MIRException 
	 */
	private static File createSessionFile(File sessionFolder, String fileName) throws MIRException {
		
		File res = Paths.get( sessionFolder.toString(), fileName ).toFile();
		// An existing file is reused with its content kept. Files.createFile fails if the file
		// appears in the meantime, and that failure is rethrown as MIRException.
		if (!res.exists()) {
			try {
				res = Files.createFile( res.toPath() ).toFile();
			}
			catch (Exception e) {
				throw new MIRException(e.getMessage(), e);
			}
		}
		return res;
	}		
	
	
	/**
	 * Gets the Tenant Id
	 * @return the Tenant Id
	 */
	public String getTenantId() {
		return tenantId;
	}
	
	/**
	 * Gets the Version
	 * @return the Version
	 */
	public String getVersion() {
		return version;
	}
	
	/**
	 * Gets the session folder
	 * @return the session folder
	 */
	public File getSessionFolder() {
		return sessionFolder;
	}

	/**
	 * Gets the operation file
	 * @return the operation file
	 */
	public File getOperationFile() {
		return operationFile;
	}
	
	/**
	 * Checks if the operation completed file exists and has some data in it.
	 * If so, the operation is said to be completed.
	 * @return True if the operation file is not empty, false otherwise
	 */
	public boolean isCompleted() {
		boolean result = false;
		try {
			// An empty file, a missing file or any read error all count as not completed.
			result = Files.readAllLines(operationFile.toPath()).size() > 0;
		} catch (Exception e) {}
		return result;
	}
	
	
	/**
	 * Checks if the operation is successful i.e. if StatusCode returned in
	 * operation file is 0
	 * 
	 * @param errorReason StringBuilder into which the error/data could be appended
	 * @return True if the status code is zero.
	 * @throws MIRException
	 */
	public boolean isSuccessful( StringBuilder errorReason )
		throws MIRException
	{
		Path path = operationFile.toPath();
		
		// It is not supposed to happen, an exception has occured?
		if( !Files.exists( path ) ) {
			errorReason.append( "operation file does not exist." );
			return false;
		}
		
		try {
			List<String> allLines = Files.readAllLines(path);
			if (allLines.size() > 0) {
				// Only the first line is the status code. It must equal "0" exactly; surrounding
				// spaces make the operation count as failed.
				String statusCode = allLines.get( 0 );
				errorReason.append("StatusCode = " + statusCode);
				return "0".equals( statusCode );
			}
		
		} catch (IOException e) {
			errorReason.append( "Exception occured. " + e.getMessage() );
		}
		// Reached when the file is empty or could not be read.
		return false;		
	}

	/**
	 * Saves the given string in request.xml
	 * @param content String to be stored inside request.xml
	 * @throws ServiceFaultException
	 */
	public void saveSessionRequest( String content )
		throws ServiceFaultException
	{
		String reqFileName = "request.xml";
		// The request is written as UTF-8 to request.xml inside the session folder.
		FileUtil.writeContent( new File( getSessionFolder(), reqFileName ), content, StandardCharsets.UTF_8 );
	}
	
	/**
	 * Returns response.xml File in session folder
	 */
	public File getResponseFile() {
		// Only builds the path; the file is not created here and may not exist yet.
		return new File(getSessionFolder(), "response.xml");
	}

	/**
	 * @return the isCachedSession
	 */
	public boolean isCachedSession() {
		return isCachedSession;
	}

	/**
	 * @param isCachedSession the isCachedSession to set
	 */
	public void setCachedSession(boolean isCachedSession) {
		this.isCachedSession = isCachedSession;
	}
}
