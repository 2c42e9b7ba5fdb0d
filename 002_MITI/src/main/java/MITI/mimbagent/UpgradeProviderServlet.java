/*
 * Serves the upgrade service: the base servlet takes its provider from getServiceProvider, which
 * returns the single UpgradeServiceProvider created with this servlet.
 */
package MITI.mimbagent;

import MITI.providers.upgrade.UpgradeServiceProvider;
import MITI.sf.common.ServiceProvider;

/**
 * The servlet of the upgrade service: upgrade patches.
 */
public class UpgradeProviderServlet extends ServiceProviderServlet {

  private static final long serialVersionUID = 0x1;

  private final UpgradeServiceProvider provider = new UpgradeServiceProvider();

  @Override
  protected ServiceProvider getServiceProvider() {
    return provider;
  }
}
