package MITI.mimb.executable.actions;

import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.oem.OEM;
import MITI.util.DateUtil;
import MITI.util.MiscParams;
import MITI.util.log.BufferedLogger;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Collection;

/**
 * Base for one unit of work run by a request handler. Subclasses implement run(), and callers go
 * through execute() so that log buffering applies.
 */
public abstract class Action {

  public static final String BO_FILE = "File";
  public static final String BO_DIRECTORY = "Directory";
  public static final String BO_MISCELLANEOUS = "Miscellaneous";
  public static final String BO_FILE_DIRECTORY = "File/Directory";

  protected MimbEnv env;
  protected RequestHandler<?, ?> handler;
  protected boolean disableLog;
  protected File dir;
  protected MimbOptions userOptions = new MimbOptions();
  private MiscParams miscParams = null;

  public Action(RequestHandler<?, ?> h) {
    this.env = h.getEnv();
    this.handler = h;
    this.disableLog = false;
  }

  /**
   * Executes this action.
   */
  public boolean execute() {
    boolean success = true;
    MIRLogger log = MIRLogger.getLogger();

    // replace log with temporary
    BufferedLogger tempLog = new BufferedLogger();
    // The buffer gets the current level so it records the same events the real logger would.
    tempLog.setLocalLevel(log.getLevel());

    try {
      // swap in the temp logger
      if (disableLog) {
        // With disableLog set, run() logs into the buffer. Buffered events are replayed to the
        // real logger only when run() returns false. If run() throws, success stays true, so
        // nothing is replayed and the exception propagates after the original logger is restored.
        MIRLogger.setLogger(tempLog);
      }

      //run subclass code
      success = run();

    } finally {
      // if we've swapped in a temporary logger, and the bridge executed unsuccessfully, log the events
      if (disableLog && !success) {
        // iterate through the temp logger's events
        for (LogEvent event : (Collection<LogEvent>) (Collection) tempLog.getEvents()) {
          // log each event
          log.log(event);
        }
        // clear the temp logger
        tempLog.clearEvents();
      }

      // restore original logger
      MIRLogger.setLogger(log);
    }

    return success;
  }

  /**
   * This method should be implemented to execute the Action object.
   *
   * @return true if the action executed successfully, false otherwise.
   */
  protected abstract boolean run();

  /**
   * @return OEM Token
   */
  protected String getOemToken() {
    return OEM.getOemToken(env.getOemCode());
  }

  public File getDirectory() {
    return dir;
  }

  public void setDirectory(File d) {
    dir = d;
  }

  public MiscParams getMiscParams() {
    return miscParams;
  }

  public void setMiscParams(MiscParams params) {
    miscParams = params;
  }

  /**
   * @return formatted string of current date
   */
  public String getCurrentDate() {
    return "<" + DateUtil.formatSimpleDate(System.currentTimeMillis(), false) + ">";
  }

  /**
   * @param bridgeId
   * @return true if the bridge ID corresponds with a known MIMB bridge
   */
  public static boolean isMitiBridge(String bridgeId) {
    // bridgeId must be non-null. Matching is exact and case-sensitive.
    return (bridgeId.equals("MetaIntegrationXml") ||
      bridgeId.equals("MetaIntegrationMultiModelXml") ||
      bridgeId.equals("MetaIntegrationXmlExport.MetaIntegrationDataModelXml"));
  }

}
