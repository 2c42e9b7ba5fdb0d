package MITI.mimbagent;

import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.sf.common.ServiceProvider;

/**
 * The servlet of the file browse service: the directories of the server's browse roots.
 */
public class FileBrowseProviderServlet extends ServiceProviderServlet {

  private static final long serialVersionUID = 0x1;

  private final FileBrowseServiceProvider provider = new FileBrowseServiceProvider();

  @Override
  protected ServiceProvider getServiceProvider() {
    return provider;
  }
}
