package MITI.mimb.executable;

import MITI.bridges.mimb.MIRSetup;
import MITI.bridges.mimb.MimbMessageLogOutputStream;
import MITI.bridges.mimb.MimbUtf8PrintStream;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.mimb.executable.requests.Request;
import MITI.mimb.executable.responses.Response;
import MITI.util.config.MitiDebug;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.os.MachineInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * MIMB C++ Launcher
 *
 */
public class MimbCpp {

	/**
	 * Returns the MIMB C++ Home directory, with a potential switch to debug mode.
	 *
	 * @param homeDir the home directory
	 * @return
	 */
	private static File getMimbCppHomeDir(File homeDir) {
		// The _Debug sibling of the home directory is used only when the debug flag is set and
		// that directory exists. Otherwise the given home is kept.
		if (MitiDebug.getFlag(MitiDebug.Flag.CPP_DEBUG_DIR)) {
			File debugDir = new File(homeDir.getParentFile(), "_Debug");
			if (debugDir.isDirectory()) {
				return debugDir;
			}
		}
		return homeDir;
	}

	/**
	 * Executes a request with the MIMB C++ launcher
	 *
	 * @param request
	 * @param setup
	 * @param logger
	 * @param callerData managed web service is running under
	 * @return
	 * @throws IOException
	 */
	public static Response execute(Request request, MIRSetup setup, MIRLogger logger, String callerData) throws IOException {
		File mimbCppHomeDir = getMimbCppHomeDir(setup.getHomeDirectory());
		File binDir = new File(mimbCppHomeDir, "bin");        // Directory of MIMB executable
		File libDir = new File(mimbCppHomeDir, "lib");      // Directory of required dependencies

		// Set the JVM's environment in the spawned process
		Map<String, String> envVar = new HashMap<>();
		// Path
		envVar.put("PATH", binDir.getPath() + File.pathSeparator + System.getenv("PATH"));
		// I18N
		envVar.put("MIR_I18N_LANG", request.getLanguage());
		// caller info
		envVar.put("MITI_OEM_CALLER_ID", callerData);
		// log level
		envVar.put("MIR_LOG_LEVEL", String.valueOf(logger.getLevel()));
		// LD_LIBRARY_PATH - for dependencies
		envVar.put("LD_LIBRARY_PATH", libDir.getPath() + File.pathSeparator + System.getenv("LD_LIBRARY_PATH"));
		// apply debug flags
		MitiDebug.setFlags(envVar);

		// Invoke MIMB in a different process with the input file and the output files
		File responseFile = File.createTempFile("mimbResponse", ".xml", setup.getTempDirectory());
		// After a normal run the file is deleted right after parsing. deleteOnExit also covers the
		// early return on an unknown exit code.
		responseFile.deleteOnExit();
		// The request XML goes to the child on standard input ("-r STDIN"), and the response is
		// written to the temp file named after "-y". Stderr is merged into stdout, so all child
		// output reaches the logger as UTF-8.
		int exitCode = new MITI.util.ProcessBuilder()
			.setArguments(
				new String[]{
					new File(binDir, "MIMB" + (MachineInfo.isWindows() ? ".exe" : "")).getPath(),
					"-r",
					"STDIN",
					"-y",
					responseFile.getAbsolutePath()
				})
			.setEnvironmentVariables(envVar)
			.setBaseDirectory(binDir)
			.setInputStream(request.toString())
			.setOutputStream(new MimbUtf8PrintStream(new MimbMessageLogOutputStream(logger)))
			.redirectErrToOut(true)
			.setCharset(FileUtil.UTF8)
			.exec();

		// in case of unknown error return
		if (exitCode < -6 || exitCode > 12) {
			// Exit codes outside -6..12 are logged and yield null instead of a parsed response, so
			// callers must handle null.
			MBCM.ERR_MIMB_EXE.log(logger, new Object[]{exitCode});
			return null;
		}

		// parse the results
		String responseStr = FileUtil.readContent(responseFile, FileUtil.UTF8);
		responseFile.delete();
		return Response.parse(responseStr, logger);
	}

}
