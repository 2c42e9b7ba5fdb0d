/*
 * Serves a debug-only HTML page for the MIMB server that doubles as a control panel. Query
 * parameters change the global log level, the debug flags and the MIMB home directory, and the
 * page then shows the resulting state with links that submit the opposite values. init prepares
 * configuration, logging and extended request features and fixes the debug switch. When debug is
 * off, service writes nothing and the response stays empty.
 */
package MITI.mimbagent;

import MITI.mimb.message.ExtendedRequest;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.log.Log4jEventHandler;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.config.MitiDebug;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The Servlet started as a service when MIMB is deployed on JEE Server.
 * The StatusServlet displays status information
 * if debug mode is enabled.
 */
public class StatusServlet extends HttpServlet {

  /*
   * Private final static fields
   */
  private static final long serialVersionUID = 0x1;

  /*
   * Private fields
   */
  private boolean enableDebug = false;

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    MetaIntegrationConfiguration.init();

    // TODO: move it into a common place, common for web and mimb applications.
    try{
	  // Any failure while installing the Log4j handler is swallowed, so servlet start-up continues
	  // even if the handler cannot be set.
	  MIRLogger.init(new LogEventHandler[]{new Log4jEventHandler()});    
    } catch (Throwable e) {
    }
  	
    // Initialize extended features
    ExtendedRequest.init();

    // This is the same switch as in the agent servlet: the miti.debug property parsed as true, or
    // a home path ending in \Build\_Install. It is read once here, so later changes to the
    // property take effect only when init runs again.
    enableDebug = Boolean.parseBoolean( System.getProperty("miti.debug") ) || 
        MetaIntegrationConfiguration.getMitiConfig().getHomeDirectory().getPath().endsWith( "\\Build\\_Install" );
  }

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    if ( enableDebug )
      printDebugInfo(request, response);
  }

  /**
   * This method prints debug info like the MIMB version, build date, debug flags etc.
   *
   * @param request a HTTP req
   * @param response a HTTP res
   *
   * @throws java.io.IOException
   */
  private void printDebugInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
    // Prepare the response to send back.
    response.setContentType("text/html; charset=UTF-8");
    // Every parameter is applied before any HTML is written, so the page shows the state after
    // this request's changes.
    PrintWriter out = new PrintWriter(response.getOutputStream());

    // Set global log level
    String s = request.getParameter("logLevel");
    // A non-numeric logLevel is ignored and the level stays as it was. Any integer is passed on as
    // it is, with no range check here.
    if (s != null) {
      try {
        int logLevel = Integer.parseInt(s);
          MIRLogger.setGlobalLevel(logLevel);
      } catch (NumberFormatException e) {
      }
    }

    // Enable C++ external debugger
    s = request.getParameter("mimbCppDebug");
    // Boolean.valueOf yields true only for "true" in any letter case, so any other value, such as
    // yes or 1, clears the flag.
    if (s != null) {
        MitiDebug.setFlag(MitiDebug.Flag.CPP_DEBUG_STOP, Boolean.valueOf(s));
    }

    // Run C++ bridges from _Debug
    s = request.getParameter("mimbCppDebugDirectory");
    if (s != null) {
        MitiDebug.setFlag(MitiDebug.Flag.CPP_DEBUG_DIR, Boolean.valueOf(s));
    }

    // Enable Java external debugger
    s = request.getParameter("mimbJavaDebug");
    if (s != null) {
        MitiDebug.setFlag(MitiDebug.Flag.JAVA_DEBUG_STOP, Boolean.valueOf(s));
    }

    s = request.getParameter("mimbKeepConvertedExportModel");
    if (s != null) {
        MitiDebug.setFlag(MitiDebug.Flag.KEEP_TEMP_FILES, Boolean.valueOf(s));
    }

    // Setup MIMB home directory
    s = request.getParameter("mimbHome");
    if (s != null) {
        // The new home directory is stored globally before it is read back on the next line, so
        // the page shows the value that was just set.
        ServiceProviderEnvironment.setGlobalValue("miti.mimb.dir", s);
    }
    String mimbHome = ServiceProviderEnvironment.getGlobalValue("miti.mimb.dir");

    out.write("<html>\n");

    // Reload SOAP profiles
    s = request.getParameter("reloadProfiles");
    // Only 0 or 1 produce a script that opens ReloadProfilesServlet in a new window on page load
    // and passes the value as dev, e.g. ?reloadProfiles=1 opens /MIMB/ReloadProfilesServlet?dev=1
    // on this server's name and port. Any other value gets an empty reloadProfiles, so the body's
    // onload call still finds a function.
    if ("0".equals(s) || "1".equals(s)) {
      out.write("<head>\n");
      out.write("<script type=\"text/javascript\">\n" +
          "  function reloadProfiles() {\n" +
          "    var url = " + "\"http://" + request.getServerName() + ":" + request.getServerPort() + "/MIMB/ReloadProfilesServlet?dev=" + s + "\";\n" +
          "    newWindow = window.open(url,\"_blank\",\"\");\n" +
          "  }\n" +
          "</script>\n");
      out.write("<head>\n");
    } else {
      out.write("<head>\n");
      out.write("<script type=\"text/javascript\">\n" +
          "  function reloadProfiles() {" +
          "}\n" +
          "</script>\n");
      out.write("<head>\n");
    }

    out.write("<body onload=\"reloadProfiles()\">\n");
    out.write("<h2>MIMB server v." + LicenseServiceProvider.getMimbVersion() + " build date: " + LicenseServiceProvider.getMimbBuildDate() + "</h2>");
    out.write("<p>" + "Log level: ");
    // Every level except NONE is listed. The level whose ordinal equals the global level is shown
    // in bold, and each other level links back here with its ordinal, e.g. a global level of 2
    // bolds the level with ordinal 2.
    for ( MessageLiteral.MessageLevel level : MessageLiteral.MessageLevel.values() ) {
    	if ( level == MessageLiteral.MessageLevel.NONE ) continue;
    	if( MIRLogger.getGlobalLevel() == level.ordinal() ) {
    		out.write("<b>"   + level.name() + "</b>");      
    	} else {
    		out.write("<a href=\"?logLevel=" + level.ordinal()+ "\">" + level.name() + "</a>");
    	}
    	out.write("&nbsp;");
    }
    out.write("</p>");
    out.write("<p>" + "MIMB home directory: " + escapeHtml(mimbHome) + "</p>");
    // Each toggle link carries the negation of the current flag, so clicking it flips the flag on
    // the next request through the parameter handling above.
    out.write("<p>" + "MIMB C++ external debugger wait is set to " + String.valueOf(MitiDebug.getFlag(MitiDebug.Flag.CPP_DEBUG_STOP)).toUpperCase()
        + " <a href=\"?mimbCppDebug=" + !MitiDebug.getFlag(MitiDebug.Flag.CPP_DEBUG_STOP) + "\">(change)</a></p>");
    out.write("<p>" + "MIMB C++ bridges run from _Debug directory " + String.valueOf(MitiDebug.getFlag(MitiDebug.Flag.CPP_DEBUG_DIR)).toUpperCase()
        + " <a href=\"?mimbCppDebugDirectory=" + !MitiDebug.getFlag(MitiDebug.Flag.CPP_DEBUG_DIR) + "\">(change)</a></p>");
    out.write("<p>" + "MIMB Java external debugger wait is set to " + String.valueOf(MitiDebug.getFlag(MitiDebug.Flag.JAVA_DEBUG_STOP)).toUpperCase()
        + " <a href=\"?mimbJavaDebug=" + !MitiDebug.getFlag(MitiDebug.Flag.JAVA_DEBUG_STOP) + "\">(change)</a></p>");
    out.write("<p>" + "MIMB keep converted export model is set to " + String.valueOf(MitiDebug.getFlag(MitiDebug.Flag.KEEP_TEMP_FILES)).toUpperCase()
        + " <a href=\"?mimbKeepConvertedExportModel=" + !MitiDebug.getFlag(MitiDebug.Flag.KEEP_TEMP_FILES) + "\">(change)</a></p>");
    // This appends the common statistics and then each registered ServiceProviderServlet's own
    // section before the page is closed.
    ServiceProviderServlet.printAllHtmlStatistics(out);
    out.write("</body></html>\n");
    out.flush();
    out.close();
  }

  private static String escapeHtml(String value) {
    String text = String.valueOf(value);
    StringBuilder sb = new StringBuilder(text.length());
    for (char c : text.toCharArray()) {
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
