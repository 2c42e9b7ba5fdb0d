/*
 * Returns the names of plain files in one directory that were modified at or after a timestamp, or
 * null when the directory is missing.
 */
package MITI.bridges.hive.Import.service.incremental;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public class TableNameFilter {

  File dirPath;

  public TableNameFilter(String string) {
    dirPath = new File(string);
  }


  public String[] getChangedTableNames(long dateTimestamp) {

    if (dirPath != null && dirPath.exists() && dirPath.isDirectory()) {
      File[] fileList = dirPath.listFiles(new FileFilter() {
        public boolean accept(File file) {
          // Subdirectories are rejected, and a file whose time equals the timestamp is accepted.
          if (file.isDirectory() || file.lastModified() < dateTimestamp){
            return false;
          }
          return true;
        }
      });
      // Only the bare file names are returned, and each one is used as a table name.
      return Arrays.stream(fileList).map(p -> p.getName()).toArray(String[]::new);
    }
    else {
      System.out.println("The directory does not exist.");
    }
    return null;
  }


}
