package MITI.mimbagent;

import MITI.messages.MIMBWebServices.SVLT;
import MITI.mimb.message.ErrorResponse;
import MITI.mimb.message.Response;
import MITI.mimb.message.file.response.DownloadTemporaryFileResponse;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.VersionInfo;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

/**
 * The Servlet started as a service when MIMB is deployed on JEE Server.
 * The servlet starts the MIMB service and processes the client requests.
 *
 */
public abstract class ServiceProviderServlet extends HttpServlet {

  /*
   * private final static fields
   */
  private static final long serialVersionUID = 0x1;

  /*
   * Private fields
   */
  private static ExecutionStatistics statistics = new ExecutionStatistics();
  private static ArrayList<ServiceProviderServlet> registeredServlets = new ArrayList<>();
  private ServletServiceProviderEnvironment environment = null;

  /**
   * Initializes the servlet
   *
   * @param config a servlet configuration object
   */
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    environment = new ServletServiceProviderEnvironment(config);
    Uddi.registerProvider(getServiceProvider());
    registerServiceProviderServlet(this);

    MetaIntegrationConfiguration.init();
    initProvider();
  }

  /*
   * Initializes service provider.
   */
  public void initProvider() throws ServletException {
    ServiceProvider provider = getServiceProvider();
    SVLT.INITIALIZING.log(provider.getName());

    if (MIRLogger.getGlobalLevel() >= 6) {
      SVLT.DEBUG_IS_ON.log();
    }

    try {
      provider.init(environment);
    } catch (Throwable e) {
      SVLT.FAILED_TO_INIT.log(MIRLogger.getLogger(), e, provider.getName(), e.getMessage());
      throw new ServletException(e.getMessage(), e);
    }

    SVLT.INITIALIZED.log(provider.getName());
  }

  @Override
  public void destroy() {
    super.destroy();
    getServiceProvider().deinit();
  }

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    ServiceProviderEnvironment.updateLastRequestTime();

    ServiceProvider provider = getServiceProvider();

    String contentType = request.getContentType();
    if (contentType != null && (contentType.contains("multipart/form-data") || contentType.contains("multipart/mixed stream"))) {
      long start = System.currentTimeMillis();
      Response rsp;
      RequestParameters parameters = RequestParameters.get(request);
      Part part = request.getPart("XmlRequest");
      String xmlRequest = part == null ? null : RestUtil.readStream(part.getInputStream(), StandardCharsets.UTF_8.name());

      rsp = ServiceProvider.execute(provider, xmlRequest, parameters);

      long successTime = System.currentTimeMillis() - start;

      if (rsp instanceof ErrorResponse) {
        statistics.registerFailedCall(provider, request, successTime);
      } else {
        statistics.registerSuccessCall(provider, request, successTime);
      }

      if (rsp instanceof DownloadTemporaryFileResponse) {
        File file = ((DownloadTemporaryFileResponse) rsp).getFile();
        response.setHeader("Content-Type", "application/octet-stream");
        response.setHeader("Content-Length", String.valueOf(file.length()));
        Files.copy(file.toPath(), response.getOutputStream());
      } else {
        response.setContentType("text/xml");
        try (PrintStream out = new PrintStream(response.getOutputStream(), false, "utf-8")) {
          out.print(rsp.toXml());
        }
      }
    } else {
      // Print statistics.
      response.setContentType("text/html");
      PrintWriter out = new PrintWriter(response.getOutputStream());
      printHtmlStatistics(out);
      out.flush();
      out.close();
    }
  }

  /**
   * Prints statistics about all registered SPs.
   * @param out The destination writer.
   */
  public static void printAllHtmlStatistics(PrintWriter out) {
    // Print common MIMS statistics
    statistics.printHtmlStatistics(out);

    // Call particular ServiceProviderServlet to print MIMS specific statistics
    VersionInfo spi = VersionInfo.loadMitiJar(ServiceProvider.class);
    ArrayList<ServiceProviderServlet> servlets;
    synchronized( registeredServlets ) {
      servlets = new ArrayList<>(registeredServlets);
    }
    for( ServiceProviderServlet servlet : servlets ) {
      if( spi != null )
        out.println( "<h3>" + servlet.getClass().getSimpleName().replace( "ProviderServlet", "" ) + ":" 
            + spi.getVersionString() + " - " + spi.getDate() + "</h3>" );
      servlet.printHtmlStatistics( out );
    }
  }

  /**
   * Gets the ServiceProvider this servlet uses
   */
  abstract protected ServiceProvider getServiceProvider();

  /**
   * Prints specific SP statistics, if any.
   * <p>
   * This method is intended to be overridden by the derived classes.
   *
   * @param out The destination stream
   */
  protected void printHtmlStatistics(PrintWriter out) {}

  /*
   * Static servlet registry
   */

  /**
   * Registers a Service Provider servlet
   *
   * @param servlet The servlet to register
   */
  protected static void registerServiceProviderServlet(ServiceProviderServlet servlet) {
    synchronized( registeredServlets ) {
      registeredServlets.add(servlet);
    }
  }
}
