package MITI.mimbagent;

import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceProvider;

/**
 * The servlet of the licence service: the version handshake and the OEM licence tokens.
 */
public class LicenseProviderServlet extends ServiceProviderServlet {

  private static final long serialVersionUID = 0x1;

  private final LicenseServiceProvider provider = new LicenseServiceProvider();

  @Override
  protected ServiceProvider getServiceProvider() {
    return provider;
  }
}
