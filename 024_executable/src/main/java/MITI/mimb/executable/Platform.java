package MITI.mimb.executable;

import MITI.MIRException;
import MITI.util.os.MachineInfo;

import java.io.IOException;

/**
 * Contains detection methods for details of the run-time OS platform
 *
 */
public class Platform {

  /**
   * This function attempts to determine if the current process was started as a Windows service.
   * If this is a Windows system, it performs a WMI query, to check if the parent of the current process is in turn the child of the Services
   * Control Manager process.  If this is not the case, or if this is not a Windows system, the process is not running as a service.
   *
   * @return
   */
  public static boolean isRunningAsService() throws MIRException {
    // determine if running in a Windows service
    if (MachineInfo.isWindows()) {
      try {
        // The script walks two parent levels up from its own process, so the grandparent it
        // inspects is this JVM's parent. It exits with 1 only when that process is services.exe.
        int result = new MITI.util.ProcessBuilder()
          .setArguments(
            new String[]{"PowerShell",
              "-NoLogo", "-NonInteractive", "-Command", "\"&{$parentpid=(gwmi win32_process -Filter \\\"processid='$pid'\\\").parentprocessid;$grandparentpid=(gwmi win32_process -Filter \\\"processid='$parentpid'\\\").parentprocessid;$name=(gwmi win32_process -Filter \\\"processid='$grandparentpid'\\\").processname;if ($name -eq \\\"services.exe\\\") {exit 1;}}\""}
          )
          .exec();
        // Any other exit code, including a PowerShell failure, counts as not running as a service.
        return (result == 1);
      } catch (IOException e) {
        // on any I/O error, default to false
        return false;
      }
    } else {
      return false; // in all other cases, default to false
    }
  }

}
