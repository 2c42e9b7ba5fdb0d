package MITI.mimbagent;

import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.sf.common.ServiceProvider;

/**
 * The servlet of the file access service: temporary files by handle.
 */
public class FileAccessProviderServlet extends ServiceProviderServlet {

  private static final long serialVersionUID = 0x1;

  private final FileAccessServiceProvider provider = new FileAccessServiceProvider();

  @Override
  protected ServiceProvider getServiceProvider() {
    return provider;
  }
}
