/*
 * Keeps the import settings for one process in a single lazily created instance. It pairs Analysis
 * Services values with the Reporting Services Environment, and many getters and setters forward to
 * that environment. init must run first: it creates the instance, fills host, user, secret and
 * projects, parses the miscellaneous string into flags and values, and sets up the connection
 * manager. Later callers reach the same values through getInstance. The cache and the temporary
 * XMI directory are each created on first use.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRConnectionManager;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRMicrosoftSqlServerRs.MBC_SSRSRDL;
import MITI.messages.MicrosoftSqlServerRepositoryAsRs.MBC_SSRASRS;
import MITI.util.MiscParams;

import java.io.File;

public class Environment
{
	/**
	 * This field is volatile so that a thread which sees a non-null reference also sees the
	 * rsEnvironment assigned before getInstance published it.
	 */
	private static volatile Environment environment = null;

	// Reporting Services
	private MITI.bridges.MicrosoftSqlServerRs.Import.Environment rsEnvironment;
	private MIMBCacheASRS cache;
	private String rsHost;
	private String user;
	private String secret;

	// Analysis Services
	private String asHost;
	private File asTempDirXmi;

	// Miscellaneous
	private String projects;
	private String miscOptions;
	private String miscModelName;
	private boolean miscConnectionEmbedded;
	private String miscBackup;
	private boolean miscCacheClear;
	private File restoreDirectory;

	private Environment()
	{
		super();
	}

	public static Environment getInstance()
	{
		if (environment == null)
		{
			synchronized (Environment.class)
			{
				if (environment == null)
				{
					// The instance is completed in a local variable and stored in the field last.
					// This way the unsynchronized check at the top never returns an instance
					// without its rsEnvironment.
					Environment instance = new Environment();
					instance.rsEnvironment = MITI.bridges.MicrosoftSqlServerRs.Import.Environment.getInstance();
					environment = instance;
				}
			}
		}

		return environment;
	}

	public static void init(BridgeOptions bridgeOptions)
	{
		// Debug
		MBC_SSRSRDL.DEBUG_MSG.log("Init MITI.bridges.MicrosoftSqlServerRs.Import.Environment");

		// Ensures the singleton exists; the assignments below write into it through the static
		// field.
		getInstance();

		String miscOptions = bridgeOptions.getValue(MBC_SSRASRS.BP_MISCELLANEOUS);
		MiscParams params = MiscParams.parse(miscOptions);

		// The connection manager receives the raw miscellaneous string, not the parsed parameters.
		MIRConnectionManager.init(miscOptions);

		environment.rsHost = bridgeOptions.getValue(MBC_SSRASRS.BP_RS_HOST);
		environment.user = bridgeOptions.getValue(MBC_SSRASRS.BP_RS_USER);
		environment.secret = bridgeOptions.getValue(MBC_SSRASRS.BP_RS_SECRET);

		environment.asHost = bridgeOptions.getValue(MBC_SSRASRS.BP_AS_HOST);
		environment.projects = bridgeOptions.getValue(MBC_SSRASRS.BP_RS_PROJECT_I);

		// restoreDirectory stays null when -restore is absent. -connection.embedded and
		// -cache.clear are flags tested by their presence, while -model.name and -backup carry
		// values.
		String restoreDir = params.getValue("-restore");
		if (restoreDir != null)
			environment.restoreDirectory = new File(restoreDir);

		environment.miscOptions = miscOptions;
		environment.miscModelName = params.getValue("-model.name");
		environment.miscConnectionEmbedded = params.contains("-connection.embedded");
		environment.miscBackup = params.getValue("-backup");
		environment.miscCacheClear = params.contains("-cache.clear");
		environment.rsEnvironment.setXmlSkipInvalidChars(params.getValue("XML_SKIP_INVALID_CHARS"));
	}

	/**
	 * The cache is built on the first call from the host and miscellaneous options set by init,
	 * then reused. init must have run first, because the cache constructor hashes rsHost and a
	 * null host makes it throw.
	 */
	public MIMBCacheASRS getCache() throws MIRException
	{
		if (cache == null)
			cache = new MIMBCacheASRS(environment.rsHost, miscOptions);

		return cache;
	}

	public boolean isCacheClear()
	{
		return miscCacheClear;
	}

	public String getBackup()
	{
		return miscBackup;
	}

	public void setBackup(String backup)
	{
		this.miscBackup = backup;
	}

	public String getDirectoryStructureName()
	{
		// A model name of Sales gives Sales, while a null or empty model name gives the fixed
		// default label.
		return miscModelName != null && !miscModelName.isEmpty() ? miscModelName : "Business Intelligence Models and Reports";
	}

	public String getRsHost()
	{
		return rsHost;
	}

	public void setRsHost(String rsHost)
	{
		this.rsHost = rsHost;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getSecret()
	{
		return secret;
	}

	public void setSecret(String secret)
	{
		this.secret = secret;
	}

	public void setExternalProcessOfSharedDataSetModel(boolean externalProcess)
	{
		environment.rsEnvironment.setExternalProcessOfSharedDataSetModel(externalProcess);
	}

	public String getAsHost()
	{
		return asHost;
	}

	public void setAsHost(String asHost)
	{
		this.asHost = asHost;
	}

	public String getProjects()
	{
		return projects;
	}

	public void setProjects(String projects)
	{
		this.projects = projects;
	}

	public String getMiscModelName()
	{
		return miscModelName;
	}

	/**
	 * Unlike the name read by getMiscModelName, this does not change miscModelName. It only sets
	 * the name in the Reporting Services environment.
	 */
	public void setModelName(String modelName)
	{
		rsEnvironment.setModelName(modelName);
	}

	public boolean isMiscConnectionEmbedded()
	{
		return miscConnectionEmbedded;
	}

	public void setMiscConnectionEmbedded(boolean miscConnectionEmbedded)
	{
		this.miscConnectionEmbedded = miscConnectionEmbedded;
	}

	public File getRestoreDirectory()
	{
		return restoreDirectory;
	}

	public void setRestoreDirectory(File restoreDirectory)
	{
		this.restoreDirectory = restoreDirectory;
	}

	public File getDirectory()
	{
		return environment.rsEnvironment.getDirectory();
	}

	public void setDirectory(File directory)
	{
		environment.rsEnvironment.setDirectory(directory);
	}

	public File getModelFile()
	{
		return environment.rsEnvironment.getModelFile();
	}

	public void setModelFile(File modelFile)
	{
		environment.rsEnvironment.setModelFile(modelFile);
	}

	public void setConnection(File connection)
	{
		environment.rsEnvironment.setConnection(connection);
	}

	public File getConnection()
	{
		return environment.rsEnvironment.getConnection();
	}

	public void setSharedDataSetProcessing(boolean sharedDataSetProcessing)
	{
		environment.rsEnvironment.setSharedDataSetProcessing(sharedDataSetProcessing);
	}

	public File getAsTempDirXmi()
	{
		return asTempDirXmi;
	}

	/**
	 * Creates the temporary XMI directory once and returns the same File on every later call.
	 * getAsTempDirXmi returns null until this method has been called.
	 */
	public File makeAsTempDirXmi() throws MIRException
	{
		if (asTempDirXmi == null)
			asTempDirXmi = MIRBridgeLib.makeTempDir(Constants.AS_DIR_XMI);
		return asTempDirXmi;
	}

}
