package MITI.mimbagent;

import MITI.providers.mimb.MimbServiceProvider;
import MITI.sf.common.ServiceProvider;

import java.io.PrintWriter;

/**
 * The servlet of the MIMB service: bridge lists, descriptions and runs.
 */
public class MimbProviderServlet extends ServiceProviderServlet {

  private static final long serialVersionUID = 0x1;

  private final MimbServiceProvider provider = new MimbServiceProvider();

  @Override
  protected ServiceProvider getServiceProvider() {
    return provider;
  }

  /**
   * Prints the runs of the MIMB back end.
   */
  @Override
  protected void printHtmlStatistics(PrintWriter out) {
    provider.printHtmlStatistics(out);
  }
}
