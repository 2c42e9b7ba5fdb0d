/*
 * Serves directory listings to a browsing client by turning file handles into files and files back
 * into handles. initProvider registers each configured root directory with FileHandles as a browse
 * handle prefix, and executeServiceCall sends directory-content requests to listFiles. A null or
 * empty handle lists the roots themselves; otherwise the handle is resolved to a directory whose
 * children are listed. Each entry's handle comes from FileHandles.getHandle, so the client can
 * send it back to list that subdirectory.
 */
package MITI.providers.filebrowse;

import MITI.mimb.driver.impl.remote.BrowseFile;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.mimb.message.miti.request.GetDirectoryContentRequest;
import MITI.mimb.message.miti.response.GetDirectoryContentResponse;
import MITI.providers.fileaccess.FileHandles;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.file.FileUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class FileBrowseServiceProvider extends ServiceProvider {

  /**
   * Root directories read once from configuration; null until initProvider runs, and listFiles
   * needs them for the top-level listing.
   */
  private Collection<File> rootDirs;

  @Override
  public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {
    // Makes repeat initialization a no-op, so each browse prefix is registered only once per
    // provider instance.
    if (rootDirs != null) {
      return;
    }
    rootDirs = MetaIntegrationConfiguration.getRootDirectories();

    // Add root directories handles
    for (File rootDir : rootDirs) {
      FileHandles.addBrowseDir(rootDir);
    }
  }

  @Override
  public Response executeServiceCall(Request request, RequestParameters parameters) throws ServiceFaultException {
    if (request instanceof GetDirectoryContentRequest) {
      return listFiles((GetDirectoryContentRequest) request);
    }
    // Requests of any other type get null rather than a fault.
    return null;
  }

  private Response listFiles(GetDirectoryContentRequest request) throws ServiceFaultException {
    ArrayList<BrowseFile> files = new ArrayList<>();

    String handle = request.getHandle();
    // List the root directories
    if ((handle == null) || handle.isEmpty()) {
      for (File file : rootDirs) {
        files.add(getBrowseFile(file));
      }
    } else {
      try {
        File dir = FileHandles.getFile(handle, null, FileHandles.FileType.DIRECTORY);
        if (dir.isDirectory()) {
          for (File file : (Collection<File>) (Collection) FileUtil.list(dir)) {
            files.add(getBrowseFile(file));
          }
        }
      } catch (ServiceFaultException ex) {
        // Return an empty list if the handle is not a valid directory
      }
    }

    GetDirectoryContentResponse response = new GetDirectoryContentResponse();
    response.setFiles(files);
    return response;
  }

  private BrowseFile getBrowseFile(File file) throws ServiceFaultException {
    BrowseFile bFile = new BrowseFile();
    // Throws when the file lies under no registered handle directory.
    bFile.setHandle(FileHandles.getHandle(file, null));
    bFile.setDirectory(file.isDirectory());
    bFile.setName(FileUtil.getName(file));
    bFile.setSize(file.length());
    bFile.setLastModified(file.lastModified());
    bFile.setHidden(file.isHidden());
    bFile.setCanRead(file.canRead());
    bFile.setCanWrite(file.canWrite());

    return bFile;
  }
}
