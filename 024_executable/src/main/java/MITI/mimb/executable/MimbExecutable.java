package MITI.mimb.executable;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.debug.Conversation;
import MITI.mimb.executable.debug.TroubleshootingPackage;
import MITI.mimb.executable.handler.CommandLineRequestHandler;
import MITI.mimb.executable.handler.DriverRequestHandler;
import MITI.mimb.executable.handler.MimbExeRequestHandler;
import MITI.mimb.executable.oem.OEM;
import MITI.mimb.executable.oem.OEMCode;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.ErrorResponse;
import MITI.mimb.executable.responses.Response;
import MITI.mimb.message.mimb.request.MimbRequest;
import MITI.mimb.message.mimb.response.MimbErrorResponse;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.util.XmlUtil;
import MITI.util.config.MimbConfiguration;
import MITI.util.config.MitiLocale;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.log.PrintStreamLogEventHandler;
import MITI.util.log.XmlLogEventHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.w3c.dom.Document;

/**
 * The bridge executable. It reads one request in XML, runs it, and answers with one response:
 * <pre>
 * java -Dmiti.mimb.dir=&lt;home&gt; MITI.mimb.executable.MimbExecutable [-driver] -r &lt;request.xml|STDIN&gt; [-y &lt;response.xml&gt;] [-tsp &lt;folder&gt;]
 * </pre>
 * With -y the response is written there in XML with the run's log; without it, its text form is
 * printed. The log goes to the standard output. The exit code is the return code's value. With
 * -tsp, a troubleshooting package (log, request, response, backups) is zipped into the folder.
 * With -driver, the request and the response are those of the web service's driver (MimbRequest,
 * MimbResponse), as a cloud worker runs a session's request.xml, and the log goes to the standard
 * output as XML messages.
 * The caller's OEM token is read from the environment variable MITI_OEM_CALLER_ID; a caller
 * without a partner token needs a valid licence file, home/conf/License.lic.
 */
public class MimbExecutable
{
	/**
	 * How a run ended; the value is the exit code.
	 */
	public static enum MIMBReturnCode
	{
		SUCCESS(0),
		ERROR_IMPORT(1),
		ERROR_EXPORT(2),
		ERROR_EXE(3);

		private final int value;

		private MIMBReturnCode(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}
	}

	/** Environment variable of the caller's OEM token. */
	public static final String ENV_OEM_CALLER_ID = "MITI_OEM_CALLER_ID";

	/**
	 * @return the licence file of an installation
	 */
	public static File getLicenseFile(MIRSetup setup)
	{
		return new File(setup.getHomeDirectory(), "conf/License.lic");
	}

	public static void main(String[] args)
	{
		System.exit(run(args, OEM.getOemCode(System.getenv(ENV_OEM_CALLER_ID))).getValue());
	}

	/**
	 * Runs the request that the command line's arguments name.
	 *
	 * @param args the arguments of main
	 * @param oemCode the caller's OEM code
	 * @return the return code
	 */
	static MIMBReturnCode run(String[] args, OEMCode oemCode)
	{
		String requestName = null;
		String responseName = null;
		String tspName = null;
		boolean driver = false;
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("-driver"))
				driver = true;
			else if (i + 1 < args.length && args[i].equals("-r"))
				requestName = args[++i];
			else if (i + 1 < args.length && args[i].equals("-y"))
				responseName = args[++i];
			else if (i + 1 < args.length && args[i].equals("-tsp"))
				tspName = args[++i];
		}
		if (requestName == null)
		{
			System.err.println("Usage: MimbExecutable [-driver] -r <request.xml|STDIN> [-y <response.xml>] [-tsp <folder>]");
			return MIMBReturnCode.ERROR_EXE;
		}
		return driver ? runDriver(requestName, responseName, oemCode) : run(requestName, responseName, tspName, oemCode);
	}

	/**
	 * Runs one request of the command line.
	 *
	 * @param requestName the request file, or STDIN
	 * @param responseName the XML response file, or null for the text form on the standard output
	 * @param tspName the troubleshooting package's folder, or null
	 * @param oemCode the caller's OEM code
	 * @return the return code
	 */
	static MIMBReturnCode run(String requestName, String responseName, String tspName, OEMCode oemCode)
	{
		File home = MimbConfiguration.getMimbHome();
		MIRSetup setup = (home != null) ? new MIRSetup(home) : MIRSetup.getDefault();
		TroubleshootingPackage tsp = (tspName != null) ? new TroubleshootingPackage(new File(tspName)) : null;
		BufferedLogEventHandler events = new BufferedLogEventHandler(PrintStreamLogEventHandler.STD_OUT);
		MIRLogger logger = MIRLogger.init(new LogEventHandler[] {events, tsp != null ? tsp.getLogHandler() : null});
		Response response;
		try
		{
			Request request = readRequest(requestName);
			if (request == null)
				throw new MIRException("Not a request: " + requestName);
			MitiLocale.setLocale(request.getLanguage());
			LicenseKey.isValid(oemCode, getLicenseFile(setup));
			MimbEnv env = new MimbEnv(setup, logger, oemCode);
			env.setTroubleshootingPackage(tsp);
			MimbExeRequestHandler handler = new CommandLineRequestHandler(env, request);
			handler.execute();
			Conversation.write(env, handler);
			response = handler.getResponse();
		}
		catch (Exception e)
		{
			MIMB.GENERAL_ERROR.log(logger, e, e.getMessage());
			response = new ErrorResponse(MIMBReturnCode.ERROR_EXE);
		}
		finally
		{
			if (tsp != null)
				tsp.close();
		}

		try
		{
			if (responseName != null)
			{
				try (Writer w = new OutputStreamWriter(Files.newOutputStream(new File(responseName).toPath()), StandardCharsets.UTF_8))
				{
					w.write(response.toXmlString(events.getEvents()));
				}
			}
			else
			{
				PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
				out.print(response.toTextString());
				out.flush();
			}
		}
		catch (IOException e)
		{
			MIMB.GENERAL_ERROR.log(logger, e, e.getMessage());
			return MIMBReturnCode.ERROR_EXE;
		}
		return (response.getReturnCode() != null) ? response.getReturnCode() : MIMBReturnCode.SUCCESS;
	}

	/**
	 * Runs one request of the web service's driver: the request file holds a MimbRequest, the
	 * response file gets the MimbResponse, the log goes to the standard output as XML messages.
	 *
	 * @return SUCCESS, or the error response's return code
	 */
	private static MIMBReturnCode runDriver(String requestName, String responseName, OEMCode oemCode)
	{
		File home = MimbConfiguration.getMimbHome();
		MIRSetup setup = (home != null) ? new MIRSetup(home) : MIRSetup.getDefault();
		MIRLogger logger = MIRLogger.init(new XmlLogEventHandler(System.out));
		MimbResponse response;
		try
		{
			MITI.mimb.message.Request request = MITI.mimb.message.Request.fromXml(new String(readRequestBytes(requestName), StandardCharsets.UTF_8));
			if (!(request instanceof MimbRequest))
				throw new MIRException("Not a request: " + requestName);
			response = execute((MimbRequest) request, logger, setup, oemCode);
		}
		catch (Exception e)
		{
			MIMB.GENERAL_ERROR.log(logger, e, e.getMessage());
			MimbErrorResponse error = new MimbErrorResponse();
			error.setErrorCode(MIMBReturnCode.ERROR_EXE.getValue());
			response = error;
		}

		try
		{
			if (responseName != null)
				Files.writeString(new File(responseName).toPath(), response.toXml(), StandardCharsets.UTF_8);
			else
				System.out.println(response.toXml());
		}
		catch (IOException e)
		{
			MIMB.GENERAL_ERROR.log(logger, e, e.getMessage());
			return MIMBReturnCode.ERROR_EXE;
		}
		if (response instanceof MimbErrorResponse)
			for (MIMBReturnCode code : MIMBReturnCode.values())
				if (code.getValue() == ((MimbErrorResponse) response).getErrorCode())
					return code;
		return MIMBReturnCode.SUCCESS;
	}

	/**
	 * @return the request of a file or of the standard input, null when its root names no request
	 */
	private static Request readRequest(String requestName) throws Exception
	{
		Document document;
		try (InputStream is = new ByteArrayInputStream(readRequestBytes(requestName)))
		{
			document = XmlUtil.getDocumentBuilder().parse(is);
		}
		return Request.decodeXmlRequest(document.getDocumentElement());
	}

	/**
	 * @return the bytes of the request file, or of the standard input
	 */
	private static byte[] readRequestBytes(String requestName) throws IOException
	{
		return requestName.equals("STDIN") ? System.in.readAllBytes() : Files.readAllBytes(new File(requestName).toPath());
	}

	/**
	 * Runs a request of the web service in this thread, logging to the given logger.
	 *
	 * @param request the request
	 * @param logger the logger of the run
	 * @param mimbHomeDir the installation's home
	 * @param oemPartnerToken the caller's OEM token, or null
	 * @return the response
	 */
	public static MimbResponse executeRequest(MimbRequest request, MIRLogger logger, File mimbHomeDir, String oemPartnerToken) throws MIRException
	{
		MIRLogger.setLogger(logger);
		return execute(request, logger, new MIRSetup(mimbHomeDir), OEM.getOemCode(oemPartnerToken));
	}

	/**
	 * Runs a request of the driver for the given caller, behind the licence check.
	 */
	private static MimbResponse execute(MimbRequest request, MIRLogger logger, MIRSetup setup, OEMCode oemCode) throws MIRException
	{
		MitiLocale.setLocale(request.getLanguage());
		LicenseKey.isValid(oemCode, getLicenseFile(setup));
		MimbEnv env = new MimbEnv(setup, logger, oemCode);
		DriverRequestHandler handler = new DriverRequestHandler(env, request);
		handler.execute();
		Conversation.write(env, handler);
		return handler.getResponse();
	}
}
