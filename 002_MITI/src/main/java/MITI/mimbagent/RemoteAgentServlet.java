/*
 * Runs a remote agent inside a servlet container. init reads the server URL and agent identity
 * from agent.properties and the environment, then runs a Listener on a daemon thread and a
 * RemoteAgent, which is handed that listener, on a second thread. destroy interrupts both threads,
 * and service answers any request with an HTML status page only when debug mode is on. Version and
 * build date sit in static fields, so every instance shows the values loaded last.
 */
package MITI.mimbagent;

import MITI.mimbagent.standalone.Listener;
import MITI.mimbagent.standalone.RemoteAgent;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.VersionInfo;
import MITI.util.file.PropertyFile;
import MITI.util.log.MIRLogger;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The Servlet started as a service when MIMB is deployed on JEE Server.
 * This servlet starts the Agent and displays status information
 * if debug mode is enabled.
 */
public class RemoteAgentServlet extends HttpServlet {

  /*
   * Private fields
   */
  private boolean enableDebug = false;
  private String serverUrl = "";
  private String agentId = "";
  private static String agentVersion = "";
  private static String agentBuildDate = "";
  	
  private Thread listenerThread = null;
  private Thread agentThread = null;
  private Listener listener = null;
  private RemoteAgent agent = null;
  private MIRLogger logger = null;

  /*
   * Private final static fields
   */
  private static final long serialVersionUID = 0x1;

@Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    
    MetaIntegrationConfiguration.init();
    // Debug is on when the miti.debug system property parses as true (case-insensitive) or the
    // home directory path ends with \Build\_Install, e.g. C:\Work\Build\_Install. Because of the
    // backslashes, the suffix matches only Windows-style paths.
    enableDebug = Boolean.parseBoolean( System.getProperty("miti.debug") ) || 
        MetaIntegrationConfiguration.getMitiConfig().getHomeDirectory().getPath().endsWith( "\\Build\\_Install" );

    VersionInfo vi = VersionInfo.loadMitiJar(RemoteAgent.class);
    if( vi != null && vi.getComponent() != null ) {
      if ( vi.getVersionString() != null ) agentVersion = vi.getVersionString();
      if ( vi.getDate() != null ) agentBuildDate = vi.getDate();
    }
    
    logger = MIRLogger.getLogger();
    
    File cfg = MetaIntegrationConfiguration.getConfigurationFile("agent.properties");
    if(cfg.exists() ) {
        PropertyFile pf = new PropertyFile( cfg );
        serverUrl = pf.getStringProperty("M_SERVER_URL");
        agentId = pf.getStringProperty("M_AGENT_SHARED_SECRET");
        if( agentId.isEmpty() ) { // no shared secret, fall back to the agent name
            agentId = pf.getStringProperty("M_AGENT_NAME");
        }
    }
    
    // Environment variables take priority over the file, and getOrDefault keeps the file value
    // when a variable is unset. M_AGENT_SHARED_SECRET replaces agentId wherever it came from,
    // including the agent-name fallback.
    serverUrl = System.getenv().getOrDefault( "M_SERVER_URL", serverUrl );
    agentId=System.getenv().getOrDefault( "M_AGENT_SHARED_SECRET", agentId );
    
    if( !serverUrl.isEmpty() && !agentId.isEmpty() ) {
        while( serverUrl.endsWith("/") ) // remove trailing /
            serverUrl = serverUrl.substring( 0, serverUrl.length() - 1 );
        
        try {
            // The listener must exist before the agent, which takes it as a constructor argument.
            // If the Listener constructor throws MalformedURLException, neither thread is started.
            // The listener thread is a daemon so it does not hold the JVM open, while the agent
            // thread is not.
            listener = new Listener(serverUrl, agentId, agentVersion);
            listenerThread=new Thread( listener, "Agent Listener" );
            listenerThread.setDaemon(true);
            listenerThread.start();
            
                agent = new RemoteAgent(listener, logger );
                agentThread=new Thread( agent, "Agent" );
                agentThread.start();

        }
        catch( MalformedURLException e ) {
            log( "Agent not started: invalid server URL " + serverUrl, e );
        }        
    }
  }
  
  @Override
    public void destroy(){
        // interrupt only sets each thread's interrupt flag; a thread ends only if its run loop
        // reacts to that flag, and nothing here waits for either thread to finish.
        if(listenerThread!=null && !listenerThread.isInterrupted() ) 
            listenerThread.interrupt();
        if(agentThread!=null && !agentThread.isInterrupted() ) 
            agentThread.interrupt();
    }  

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    // Status request received. Prepare a HTML response to send back.
    if ( enableDebug ) {
      response.setContentType("text/html; charset=UTF-8");
      PrintWriter out = new PrintWriter(response.getOutputStream());
      out.write("<html>\n");
      out.write("<head>\n");
      out.write("<head>\n");
     
      out.write("<body>\n");
      out.write("<h2>MIMB Agent version " + agentVersion + " build date: " + agentBuildDate + "</h2>");
      out.write("<p>" + "Log level: " + logger.getLevel() );out.write("</p>");
      String mimbHome = ServiceProviderEnvironment.getGlobalValue("miti.mimb.dir");
      out.write("<p>" + "MIMB home directory: " + escapeHtml(mimbHome)+ "</p>");
      out.write("<p>" + "Server URL: " + escapeHtml(serverUrl) + "</p>");
      
      if( this.listener != null )
        out.write("<p>" + "Status: " + listener.getStatus() + "</p>");
      
      out.write("</body></html>\n");
      out.flush();
      out.close();
    }
  }

  /**
   * String.valueOf turns null into the text null, and each of < > & " ' becomes an entity, e.g.
   * a<b&c becomes a&lt;b&amp;c, so configured values are shown as text rather than read as markup.
   */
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
