/*
 * Converts an ERwin XML file into another file by running the ERwinXml.js script from the bridge
 * template directory under the Windows cscript.exe interpreter. The constructor resolves the
 * interpreter and script paths once, and setValidate may change the -validate flag before
 * callERwinXmlUtility runs. callERwinXmlUtility checks that both files exist, builds the command
 * line and hands it to runProcess. runProcess captures the child's output in memory and logs it
 * only when the run fails, so success is silent.
 */
package MITI.bridges.ca.erwin8xml.Common;

import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;

public class ScriptUtils {

	private File cscriptDefault;
	private File cscript32;
	private File xmlScriptFile;
	private boolean validateXml;
	
	/**
	 * If SystemRoot is unset, getenv returns null and java.io.File then uses the child alone as
	 * the path, so both interpreter paths become relative.
	 */
	public ScriptUtils(MIRSetup setup) {
		String systemRoot = System.getenv("SystemRoot");
		cscriptDefault = new File(systemRoot, "System32/cscript.exe");
		cscript32 = new File(systemRoot, "SysWOW64/cscript.exe");
		File bridgeTemplateDirectory = setup.getBridgeTemplateDirectory();
		xmlScriptFile = new File(bridgeTemplateDirectory, "ERwin/ERwinXml.js");
		validateXml = true;
	}
	
	public void setValidate(boolean validateXml) {
		this.validateXml = validateXml;
	}
	
	/**
	 * Prefers the SysWOW64 copy when it exists and otherwise falls back to System32 without
	 * checking it, so the caller must still test that the returned file exists.
	 */
	public File getInterpreter() {
		File result = cscript32;
		if (!result.exists())
			result = cscriptDefault;
		return result;
	}
	
	public boolean callERwinXmlUtility(File fromFile, File toFile, File logFile, MIRLogger log) {
		if (xmlScriptFile.exists()) {
			File interpreter = getInterpreter();
			if (interpreter.exists()) {
				if (callERwinXmlUtility(interpreter, fromFile, toFile, logFile, log))
					return true;
			} else
				BLIB.WRN_FILE_NOT_FOUND.log(log, interpreter.getPath());
		} else
			BLIB.WRN_FILE_NOT_FOUND.log(log, xmlScriptFile.getPath());
		return false;
	}
	
	private boolean callERwinXmlUtility(File interpreter, File fromFile, File toFile, File logFile, MIRLogger log) {
		ByteArrayOutputStream stdout = new ByteArrayOutputStream();
		ByteArrayOutputStream stderr = new ByteArrayOutputStream();
		
		return runProcess(new String[] { 
				interpreter.getPath(),
				"//E:jscript",
				"//Nologo",		
				xmlScriptFile.getPath(),
				"-version", "8", 
				"-from", fromFile.getPath(), 
				"-to", toFile.getPath(), 
				"-log", logFile.getPath(),
				"-validate", validateXml ? "true" : "false"
			}, interpreter, stdout, stderr, log); 
	}

	private static boolean runProcess(String[] command, File interpreter, ByteArrayOutputStream stdout, ByteArrayOutputStream stderr, MIRLogger log) {
		int status = -1;
		Map<String, String> env = null;
		boolean result = true;
		try {
			status = Exec.exec(command, env, interpreter.getParentFile(), 
					new PrintStream(stdout), new PrintStream(stderr), FileUtil.UTF8); 
			if (status != 0) {
				// The exit code is shown as eight hex digits, so 1 prints as 0x00000001 and -1 as
				// 0xFFFFFFFF.
				BLIB.ERR_PROCESS_FAILED.log(log, interpreter.getPath(), String.format("0x%08X", status));
				result = false;
			}
		} catch (IOException e) {
			BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(log, e, interpreter.getPath(), "", e.getMessage());
			result = false;
		}
		// Captured output is logged only after a non-zero exit or a spawn failure, and each stream
		// only when it holds bytes.
		if (!result) {
			if (stdout.size() > 0)
				BLIB.MSG_PROCESS_STDOUT.log(log, stdout.toString());
			if (stderr.size() > 0)
				BLIB.MSG_PROCESS_STDERR.log(log, stderr.toString());
		}
		return result;
	}	
}
