package MITI.providers.fileaccess;

import MITI.messages.MIMBWebServices.FACS;
import MITI.providers.mimb.MimbSession;
import MITI.sf.common.ServiceFaultException;
import MITI.util.file.FileUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

public class FileHandles {

  private static enum HandleType {
    BROWSE("browse://"),
    FILE("file://"),
    MIMB("mimb://");

    private String prefix;

    HandleType(String prefix) {
      this.prefix = prefix;
    }

    public boolean isValid(String handle) {
      return handle.startsWith(prefix);
    }
  }

  public enum FileType {
    ANY,
    DIRECTORY,
    EXIST,
    FILE;

    public boolean isValid(File file) {
      if (file != null) {
        // Check the file against the required kind
        if (this == DIRECTORY) {
          return file.isDirectory();
        } else if (this == EXIST) {
          return file.exists();
        } else if (this == FILE) {
          return file.isFile();
        }
        // Any non-null file is accepted for ANY
        return this == ANY;
      }
      return false;
    }
  }

  private static LinkedHashMap<String, HandleDir> handleDirs = new LinkedHashMap<>();

  private static class HandleDir {
    private File dir;    // Root directory
    private String prefix;
    private int length;  // Number of charaters in front of a relative path

    public HandleDir(File dir, String prefix) {
      this.dir = dir;
      this.prefix = prefix;
    }

    public boolean isValid(String handle) {
      return handle.startsWith(prefix);
    }

    public File getFile(String handle, FileType type) throws ServiceFaultException {
      File file = null;

      if (isValid(handle)) {
        // Strip prefix & get the relative path
        String relativePath = handle.substring(prefix.length());

        if (relativePath.isEmpty()) {
          // A handle may point to a directory
          if (type == FileType.DIRECTORY) {
            file = dir;
          }
        } else {
          // Test if this is a valid file handle
          if (FileUtil.isSubPath(dir, relativePath)) {
            file = new File(dir, relativePath);
          }
        }
      }
      if (!type.isValid(file)) {
        throw new ServiceFaultException(FACS.WRONG_FILE_HANDLE.getMessage(handle));
      }
      return file;
    }

    public int length() throws IOException {
      if (length == 0) {
        length = dir.getCanonicalPath().length();
        // On non-root directories we need to add a leading separator char
        if (dir.getParentFile() != null) {
          length++;
        }
      }
      return length;
    }
  }

  static {
    // Handles starting with "file://" map to the "files/mimb" data directory
    HandleDir handle = new HandleDir(MetaIntegrationConfiguration.getDataFile("files/mimb"), HandleType.FILE.prefix);
    handleDirs.put(handle.prefix, handle);
  }

  public static void addBrowseDir(File file) {
    if (file.isDirectory()) {
      String prefix = HandleType.BROWSE.prefix + FileUtil.getName(file) + "/";
      handleDirs.put(prefix, new HandleDir(file, prefix));
    }
  }

  public static boolean isValidHandle(String handle) {
    // Test if it starts with a valid prefix
    for (HandleType type : HandleType.values()) {
      if (type.isValid(handle)) {
        return true;
      }
    }
    return false;
  }

  // Returns the file for a handle or throws if the handle is wrong
  public static File getFile(String handle, MimbSession mimbSession, FileType type) throws ServiceFaultException {
    // A MIMB handle has the directory of a session
    if (HandleType.MIMB.isValid(handle)) {
      if (mimbSession != null) {
        return new HandleDir(mimbSession.getSessionDir(), HandleType.MIMB.prefix).getFile(handle, type);
      }
    } else {
      for (HandleDir handleDir : handleDirs.values()) {
        if (handleDir.isValid(handle)) {
          return handleDir.getFile(handle, type);
        }
      }
    }
    throw new ServiceFaultException(FACS.WRONG_FILE_HANDLE.getMessage(handle));
  }

  // Returns a handle for a file
  public static String getHandle(File file, MimbSession mimbSession) throws ServiceFaultException {
    try {
      String path = file.getCanonicalPath();

      // MIMB sessions are using mimb:// prefix
      if (mimbSession != null) {
        if (FileUtil.isSubPath(mimbSession.getSessionDir(), path)) {
          String prefix = HandleType.MIMB.prefix;
          String sessionPath = mimbSession.getSessionDir().getCanonicalPath();
          String relPath = path.substring(sessionPath.length() + 1);
          return prefix + relPath;
        }
      }

      for (HandleDir handleDir : handleDirs.values()) {
        if (FileUtil.isSubPath(handleDir.dir, path)) {
          return handleDir.prefix + path.substring(Math.min(path.length(), handleDir.length())).replace(File.separator, "/");
        }
      }
    } catch (IOException ex) {
    }
    throw new ServiceFaultException(FACS.FILE_NOT_FOUND.getMessage(file.getName()));
  }
}
