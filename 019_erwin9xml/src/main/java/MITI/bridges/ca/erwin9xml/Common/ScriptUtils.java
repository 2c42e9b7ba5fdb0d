/*
 * Runs the ERwin helper scripts ERwinApi.js and ERwinXml.js under the Windows Script Host cscript
 * interpreter, to probe the installed ERwin and to convert an XML model into an .erwin file.
 * detectInstallation records whether the System32 (64-bit) or SysWOW64 (32-bit) interpreter can
 * run the API script, and getInterpreter chooses from those flags, so detection should run first.
 * detectErwinVersion and callERwinXmlUtility both pick their interpreter through getInterpreter
 * and execute through the static runProcess, which captures output and reports failures. The
 * detected version text and the validate flag are instance state that later calls read.
 */
package MITI.bridges.ca.erwin9xml.Common;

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

/**
 * Support for extracting information from the installed ERwin application.
 * Utility class to run a scripting class like cscript from Windows.
 */
public class ScriptUtils
{
	/**
	 * Interpreter under System32, used whenever detection has not marked only the 32-bit
	 * interpreter as working.
	 */
	private File cscriptDefault;
	private File cscript32;
	private File apiScriptFile;
	private File xmlScriptFile;
	/**
	 * Set only by detectInstallation. Both flags start false, so getInterpreter returns the
	 * default interpreter until detection succeeds.
	 */
	private boolean is64bitAvailable = false;
	private boolean is32bitAvailable = false;
	/**
	 * Raw stdout of the -GetVersion script run; it stays empty until detectErwinVersion succeeds.
	 */
	private String erwinVersion;
	/**
	 * Passed to ERwinXml.js as -validate; it is true until setValidate changes it.
	 */
	private boolean validateXml;
	
	public ScriptUtils(MIRSetup setup)
	{
		// Paths are built from the SystemRoot environment variable, and the files are checked for
		// existence only when detection or a script call runs.
		String sysroot = System.getenv("SystemRoot");

		// default always 64 bit, else fall back to 32-bit if ERwin is installed in 32-bit mode
		this.cscriptDefault = new File(sysroot, "System32/cscript.exe");
		this.cscript32 = new File(sysroot, "SysWOW64/cscript.exe");
		// Both scripts are taken from the ERwin folder of the bridge template directory.
		File dir = setup.getBridgeTemplateDirectory();
		this.apiScriptFile = new File(dir, "ERwin/" + "ERwinApi.js");
		this.xmlScriptFile = new File(dir, "ERwin/" + "ERwinXml.js");
		this.erwinVersion = "";
		this.validateXml = true;
	}
	
	public void setValidate(boolean aValue) {
	    validateXml = aValue;
	}
	
	
	/**
	 * Detect which interpreter is available to run scripts. It runs a simple java script to detect if
	 * the interpreter is successfully executed. 
	 * @param logger
	 */
	public void detectInstallation(MIRLogger logger)
	{
	    // A missing script or interpreter only logs a warning and leaves both flags false.
	    if (this.apiScriptFile.exists()) {
	        // When both interpreters exist, the default is tried first and SysWOW64 only if that
	        // fails, so at most one flag becomes true. With only System32 present, a successful
	        // run sets the 32-bit flag.
	        if (this.cscript32.exists() && cscriptDefault.exists()) {
	            if (callERwinApiUtility(cscriptDefault, apiScriptFile, logger)) {
	                is64bitAvailable = true;
	            }
	            else if (callERwinApiUtility(cscript32, apiScriptFile, logger)) {
	                is32bitAvailable = true;
	            }
	        }
	        else if (cscriptDefault.exists()) {
	            is32bitAvailable = callERwinApiUtility(cscriptDefault, apiScriptFile, logger);
	        }
	        else {
	            BLIB.WRN_FILE_NOT_FOUND.log(cscriptDefault.getPath());
	        }
	    }
	    else {
	        BLIB.WRN_FILE_NOT_FOUND.log(apiScriptFile.getPath());
	    }
	}
	
	
	public boolean is64bitAvailable() {
	    return is64bitAvailable;
	}
	
	
    public boolean is32bitAvailable() {
        return is32bitAvailable;
    }
    
    
    public String getErwinVersion() {
        return erwinVersion;
    }

    
    /**
     * Return the preferred interpreter available on the system. 
     * If 64bit version of ERwin is installed it will return the default cscript. 
     * Else if only a 32-bit version exist it will choose the specific 32-bit interpreter.
     * @param logger
     * @return  The selected interpreter
     */
    public File getInterpreter(MIRLogger logger) {
        // The result is cscript32 only when both interpreters exist and detection marked just the
        // 32-bit one. Every other case returns the System32 interpreter, even if that file does
        // not exist, so callers check exists().
        File interpreter = cscriptDefault;
        if (cscriptDefault.exists() && cscript32.exists()) {
            if (is64bitAvailable) {
                interpreter = cscriptDefault;
            }
            else if (is32bitAvailable) {
                interpreter = cscript32;
            }
        }
        else if (cscriptDefault.exists()) {
            interpreter = cscriptDefault;
        }
        else {
            interpreter = cscriptDefault;
        }
        return interpreter;
    }
    

    /**
     * Returns erwin version number.
     * @param logger
     */
    public boolean detectErwinVersion(MIRLogger logger)
    {
        // Returns true only when the script ran with exit code 0; on success the version text can
        // be read from getErwinVersion.
        if (this.apiScriptFile.exists()) 
        {
            File interpreter = getInterpreter(logger);
            if (interpreter.exists()) {
                return detectErwinVersion(interpreter, apiScriptFile, logger);
            }
            else {
                BLIB.WRN_FILE_NOT_FOUND.log(logger, interpreter.getPath());
            }
        }
        else {
            BLIB.WRN_FILE_NOT_FOUND.log(logger, apiScriptFile.getPath());
        }
        return false;
    }


    private boolean callERwinApiUtility(File excutable, File scriptFile, MIRLogger logger)
	{
        ByteArrayOutputStream stdOut = new ByteArrayOutputStream();
        ByteArrayOutputStream stdErr = new ByteArrayOutputStream();
	    // //E:jscript selects the JScript engine and //Nologo suppresses the host banner. A zero
	    // exit code is the only success signal, and stdout is discarded.
	    String[] args = { excutable.getPath(), "//E:jscript", "//Nologo", scriptFile.getPath(), "-version", "9" };
	    return runProcess(args, excutable, stdOut, stdErr, logger);
	}
	
	
	private boolean detectErwinVersion(File excutable, File scriptFile, MIRLogger logger)
	{
	    ByteArrayOutputStream stdOut = new ByteArrayOutputStream();
	    ByteArrayOutputStream stdErr = new ByteArrayOutputStream();
	    String[] args = { excutable.getPath(), "//E:jscript", "//Nologo", scriptFile.getPath(), "-version", "9", "-GetVersion" };
	    boolean b = runProcess(args, excutable, stdOut, stdErr, logger);
	    if (b) {
	        // The whole stdout text is kept as is, including any trailing line break;
	        // MIRCaErwin9XmlExport trims it only for logging.
	        this.erwinVersion = stdOut.toString(); // extract erwin version
	    }
        return b;
    }
	

	/**
	 * Returns false without running anything, after logging a warning, when ERwinXml.js or the
	 * chosen interpreter is missing.
	 */
	public boolean callERwinXmlUtility(File from, File to, File errorLogFile, MIRLogger logger)
	{
	    if (this.xmlScriptFile.exists()) 
	    {
	        File interpreter = getInterpreter(logger);
	        if (interpreter.exists()) {
	            return callERwinXmlUtility(interpreter, from, to, errorLogFile, logger);
	        }
	        else {
	            BLIB.WRN_FILE_NOT_FOUND.log(logger, interpreter.getPath());
	        }
	    }
	    else {
	        BLIB.WRN_FILE_NOT_FOUND.log(logger, xmlScriptFile.getPath());
	    }

	    return false;
	}
		
	
	
	private boolean callERwinXmlUtility(File excutable, File from, File to, File errorLogFile, MIRLogger logger)
	{
        ByteArrayOutputStream stdOut = new ByteArrayOutputStream();
        ByteArrayOutputStream stdErr = new ByteArrayOutputStream();
        // validateXml is read here, when the arguments are built, so setValidate has to be called
        // before this method.
        String validate = validateXml ? "true" : "false";
	    // The script receives the source XML, the target file and the error-log path as the -from,
	    // -to and -log pairs.
	    String[] args = { excutable.getPath(), "//E:jscript", "//Nologo", xmlScriptFile.getPath(), "-version", "9",
	            "-from", from.getPath(), "-to", to.getPath(), "-log", errorLogFile.getPath(), "-validate", validate };
	    return runProcess(args, excutable, stdOut, stdErr, logger);
	}
	
	

	
	
	/**
	 * Runs args with the executable's folder as working directory and captures stdout and stderr
	 * into the given buffers as UTF-8. Returns true only for exit code 0; a nonzero code, or an
	 * IOException while spawning, logs an error and returns false.
	 */
	public static boolean runProcess(String[] args, File excutable, ByteArrayOutputStream stdOut, ByteArrayOutputStream stdErr, MIRLogger logger)
	{
	    boolean success = true;
		Map newEnv = null;
		int exitCode = 0;
		try {
		    exitCode = Exec.exec(args, newEnv, excutable.getParentFile(), new PrintStream(stdOut), new PrintStream(stdErr), FileUtil.UTF8);
		    if (exitCode != 0) {
		    	// The exit code is printed as eight hex digits; for example, 1 becomes 0x00000001
		    	// and -1 becomes 0xFFFFFFFF.
		    	BLIB.ERR_PROCESS_FAILED.log(logger, excutable.getPath(), String.format("0x%08X", exitCode));
		    	success = false;
		    }
		} 
		catch (IOException e) 
		{
            BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, excutable.getPath(), "", e.getMessage());
            success = false;
		}
		
		// Captured output is logged only on failure and only if it is non-empty, so a successful
		// run stays quiet.
		if (success == false) { 
			if (stdOut.size() > 0) {
				BLIB.MSG_PROCESS_STDOUT.log(logger, stdOut.toString());
			}
			if (stdErr.size() > 0) {
				BLIB.MSG_PROCESS_STDERR.log(logger, stdErr.toString());
			}
		}
	    
	    return success;
	}
	

	
	
}
