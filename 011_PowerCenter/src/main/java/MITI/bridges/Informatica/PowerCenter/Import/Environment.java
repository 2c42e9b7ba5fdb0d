/*
 * Holds the import settings as one process-wide singleton, so classes in the package read the same
 * input file, variable files directory, mix manager, logger and miscellaneous options. The init
 * method must run before the getters return anything but null and before isCloud can become true;
 * InfaParameterFileLoader reads isCloud while splitting section names. The miscellaneous string is
 * parsed once in init, and the lookups read the parsed MiscParams.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.MIRException;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.MiscParams;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Comparator;

import org.w3c.dom.Element;

public class Environment
{
  /**
   * Created eagerly when the class loads; the private constructor keeps it the only instance.
   */
  private static final Environment instance = new Environment();
  static final Environment getInstance() { return instance; }
  private Environment() {}

  /**
   * Orders connector elements by FROMFIELD, FROMINSTANCE, FROMINSTANCETYPE, TOFIELD, TOINSTANCE
   * and then TOINSTANCETYPE, with null sorting first. A DOM getAttribute returns an empty string
   * for an absent attribute, so a missing attribute sorts before any value. For example, two
   * connectors with FROMFIELD "ID" and FROMINSTANCE "A" and "B" compare as negative.
   */
  private class ConnectorsComparator implements Comparator<Element>
  {
    public int compare(Element o1, Element o2)
    {
      if (o1 == o2)
        return 0;
      else if (o1 == null)
        return -1;
      else if (o2 == null)
        return 1;

      int res = o1.getAttribute("FROMFIELD").compareTo(o2.getAttribute("FROMFIELD"));
      if (res != 0)
        return res;
      res = o1.getAttribute("FROMINSTANCE").compareTo(o2.getAttribute("FROMINSTANCE"));
      if (res != 0)
        return res;
      res = o1.getAttribute("FROMINSTANCETYPE").compareTo(o2.getAttribute("FROMINSTANCETYPE"));
      if (res != 0)
        return res;
      res = o1.getAttribute("TOFIELD").compareTo(o2.getAttribute("TOFIELD"));
      if (res != 0)
        return res;
      res = o1.getAttribute("TOINSTANCE").compareTo(o2.getAttribute("TOINSTANCE"));
      if (res != 0)
        return res;
      return o1.getAttribute("TOINSTANCETYPE").compareTo(o2.getAttribute("TOINSTANCETYPE"));
    }
  }

  /**
   * Package-visible monitors, shared through the singleton for callers to synchronize on.
   */
  final Object lock = new Object();
  final Object lockSaver = new Object();
  private final String defaultFileType  = "Flat File";
  /**
   * Stays true; no method here changes it.
   */
  private boolean caseSensitive = true; 
  
  private File input;
  private String variableFilesDir;
  private Comparator<Element> connectorsComparator;
  private MIRMixManager xmiManager;
  private MIRLogger logger;
  private String miscellaneous;
  private MiscParams miscParams;
  private boolean isCloud;

  /**
   * Each call overwrites all settings; the logger comes from MIRLogger.getLogger, not from the
   * caller.
   */
  void init(MIRMixManager xmiManager, File input, String variableFilesDir, String miscellaneous) throws MIRException
  {
    this.input = input;
    this.variableFilesDir = variableFilesDir;
    this.xmiManager = xmiManager;
    this.logger = MIRLogger.getLogger();
    this.connectorsComparator = new ConnectorsComparator();
    this.miscellaneous = miscellaneous;
    this.miscParams = MiscParams.parse(miscellaneous);
    isCloud = miscParams.contains("-cloud");
  }
  
  public boolean isCloud() {
    return isCloud;
  }
  
  /**
   * A present value that is empty, TRUE or YES (any case) gives true, and any other present value
   * gives false; for example "Yes" gives true and "1" gives false. Only an absent name falls back
   * to defval.
   */
  public boolean getMiscellaneousBoolean(String name, boolean defval) {
    String value = miscParams.getValue(name);
    if (value != null) {
      if (value.isEmpty() || value.equalsIgnoreCase("TRUE") || value.equalsIgnoreCase("YES"))
        return true;
      else
        return false;
    }
    else 
      return defval;
  }
  
  /**
   * Only an absent name uses defval; an empty value is returned as it is.
   */
  public String getMiscellaneous(String name, String defval) {
    String value = miscParams.getValue(name);
    if (value == null)
      value = defval;
    
    return value;
  }
  
  public String getMiscellaneousString() {
    return miscellaneous;
  }
  
  File getInput() { return input; }
  MIRMixManager getXmiManager() { return xmiManager; }
  MIRLogger getLogger() { return logger; }
  String getVariableFilesDir() { return variableFilesDir; }
  String getDefaultFileType() { return defaultFileType; }
  Comparator<Element> getConnectorsComparator() { return connectorsComparator; }
  boolean getCaseSensitive(){ return caseSensitive; }
}
