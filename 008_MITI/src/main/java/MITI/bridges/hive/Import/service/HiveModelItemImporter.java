/*
 * Runs an incremental Hive import on top of a cached model. In phase one, cachedModelPostProcess
 * reads the table list saved by the previous run and compares it with the current list. It adds
 * tables named by recently touched files in a listener folder, deletes removed or changed tables
 * from the store, and reimports only the new or changed ones by narrowing the bridge's table
 * filter. In phase two, modelPostProcess writes the current list to the same checksum file, and
 * that file's modification time becomes the reference date for the next run. Phase one throws if
 * no earlier run has saved that file.
 */
package MITI.bridges.hive.Import.service;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.hive.Import.HiveSqlFilterPrinter;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.hive.Import.cache.ModelCacheManager;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelBridge;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelDatabaseImporter;
import MITI.bridges.hive.Import.database.multimodel.IMultiModelDirectoryImporter;
import MITI.bridges.hive.Import.database.multimodel.ModelItemImporter;
import MITI.bridges.hive.Import.service.incremental.HiveDatabaseChecksumData;
import MITI.bridges.sql.SchemaChecksumData;
import MITI.bridges.sql.SqlFilterParser;
import MITI.bridges.sql.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HiveModelItemImporter extends ModelItemImporter {

  public HiveModelItemImporter(ImportBridge bridge, IMultiModelDirectoryImporter locator, boolean upload) {
    super(bridge, locator, upload);
  }

  @Override
  protected String buildCacheId(String pkgName, SchemaChecksumData checkSumData) {
    // The cache id is only the package name, so the checksum data never changes which cache entry
    // is used.
    return String.format("%s", pkgName);
  }

  @Override
  /**
   * First pass check for delta tables and update checksum file with new tables.
   * If true return, we were able to do a incremental import, no old-school import
   */
  protected boolean cachedModelPostProcess(IMultiModelBridge bridge, MIRMixManager mgr, MIMBCache cache, ModelCacheManager mdlCacheMgr, SchemaChecksumData newCSmData, String pkgName, MIRStoreContent content, MIRStoreModel store) {
    BLIB.DBG_DEBUG.log("Post-processing cached model " + mdlCacheMgr.getCachedFileName() + " phase #1 ...");

    // The caller must pass Hive checksum data here, or the cast throws ClassCastException.
    HiveDatabaseChecksumData newData = (HiveDatabaseChecksumData)newCSmData;
    File cacheDir = mdlCacheMgr.getCacheDir();
    // For example, package "Sales" and content "Default" give "sales_default.csm", the same name
    // that modelPostProcess writes.
    String savedChkSumFileName = (pkgName + "_" + content.getName() + ".csm").toLowerCase();
    HiveDatabaseChecksumData oldData = readCachedCheckSumData(cacheDir, savedChkSumFileName.toLowerCase());
    BLIB.DBG_DEBUG.log("Found local MIMB cache with date " + HiveDatabaseChecksumData.formatDate(oldData.getLastModificationDate()));

    // The name comparison ignores case: an old list [a,b] and a current list [b,c] give new [c]
    // and removed [a]. Both results are ArrayLists, so the loop below can append to them.
    List<String> newTables = oldData.getNewTables( newData );
    debugTables("Hive new tables ", newTables);
    List<String> removedTables = oldData.getRemovedTables( newData );
    debugTables("Hive removed tables ", removedTables);

    // test if we have delta tables
    File incrementalListenerRootDir = new File(cacheDir, "listener" );
    // The listener folder is cacheDir/listener/<content name>. It is created here so that the scan
    // below finds an existing directory. Each file in it that is newer than the last checksum save
    // names a changed table.
    File incrementalListenerDir = new File(incrementalListenerRootDir, content.getName()  );
    // create the directory if doesn't exits
    incrementalListenerDir.mkdirs();

    // changedTables are new tables OR tables with schema changed; the ones that still exist are removed first
    // and then imported again
    List<String>  changedTables = oldData.getChangedTables(incrementalListenerDir, oldData);
    Set<String> newSet = new HashSet<>(Arrays.asList(newData.getTables()));
    // A changed table that still exists is deleted and then imported again, so with changed [b],
    // old [a,b] and current [b,c] the result is removed [a,b] and new [c,b]. These contains checks
    // are case-sensitive, unlike the list comparison above, and the newTables check keeps
    // duplicates out of the filter.
    for (String changedOneTable: changedTables) {
      if( newSet.contains(changedOneTable) ) {
        // might be removed by schema changed
        removedTables.add(changedOneTable);
      }
      if( newTables.contains(changedOneTable) == false ) {
        newTables.add(changedOneTable);
      }
    }
    debugTables("Listener changed tables ", changedTables);
    debugTables("Fixed new tables ", newTables);
    debugTables("Fixed removed tables ", removedTables);

    if( newTables.isEmpty() && removedTables.isEmpty() == true ) {
      // no delta tables detected
      return false;
    }

    if( removedTables.isEmpty() == true ) {
      BLIB.DBG_DEBUG.log("Hive model post-processing: not detected deleted tables");
    }
    else {
      // delete each removed table
      BLIB.DBG_DEBUG.log("Hive model post-processing: removing deleted tables ...");
      // The content name is used as the data package name in the store, and the removed names are
      // also dropped from oldData's table list.
      removeDeletedTables(store, content.getName(), removedTables, oldData );
    }

    // test if we have to change the filter on tables, and call import
    if( newTables.isEmpty() == true ) {
      BLIB.DBG_DEBUG.log("Hive model post-processing: not detected new tables");
    }
    else {
    	BLIB.DBG_DEBUG.log("Hive model post-processing: importing new/changed tables");
      try {
        // This builds a comma-separated filter, so [c,b] becomes "c,b". Removing the last
        // character strips the trailing comma, which is safe because this branch runs only when
        // the list is not empty.
        StringBuilder sb = new StringBuilder();
        for(String newTable: newTables){
          sb.append(newTable);
          sb.append(",");
        }
        sb.setLength(sb.length() - 1);
        String newFilter = sb.toString();

        // Replacing the table printer on the bridge options is what limits the following
        // loadMetadata call to these tables. It needs the bridge to be an ImportBridge.
        HiveSqlFilterPrinter tablePrinter = new HiveSqlFilterPrinter(new SqlFilterParser(newFilter), SqlFilterPrinter.TargetType.Table);
        ( (ImportBridge)bridge).getOptions().setTablePrinter(tablePrinter);
				BLIB.DBG_DEBUG.log("Tables filter was changed to '" + newFilter + "'");

        // call the real importer with small set of tables
        IMultiModelDatabaseImporter realMultiModelImporter = bridge.loadMetadata(null);
        ( (ImportBridge)bridge).updateMultiModel( realMultiModelImporter, content, store );

      } catch (MIRException e) {
      	// An import failure is logged and then reported to the caller.
      	BLIB.DBG_DEBUG.log(e, e.getMessage());
      	// The method declares no checked exception, so the failure is wrapped in an unchecked one.
      	throw new IllegalStateException(e);
      }

    }

    // True is returned whenever anything was deleted or reimported, even when only deletions
    // happened.
    return true;
  }

  /**
   * Logs a list as "prefix [a,b]", or as "prefix  ::empty::" for an empty list. The emptiness
   * check makes deleteCharAt safe when it drops the trailing comma.
   */
  private void debugTables(String prefix, List<String> tableList) {
    if( tableList.isEmpty() == true ) {
      BLIB.DBG_DEBUG.log(prefix + " ::empty::");
    }
    else {
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      tableList.forEach(table -> sb.append(table + ","));
      sb.deleteCharAt(sb.length()-1);
      sb.append("]");
      BLIB.DBG_DEBUG.log(prefix + " " + sb);
    }
  }

  /**
   * Read old checksum data, for incremental support; throws IllegalStateException if it is missing or can't be read
   */
  private HiveDatabaseChecksumData readCachedCheckSumData(File cacheDir, String publicSchemaName ) {
    HiveDatabaseChecksumData oldCheckSumData = null;
    File oldChecksumFile = new File(cacheDir, publicSchemaName);
    if (oldChecksumFile.exists() == false) {
      throw new IllegalStateException("The cached checksum file '" + oldChecksumFile.getAbsolutePath() + "' doesn't exists ...");
    }

    // Deserialization goes through HiveDatabaseChecksumData.readExternal, so only the table array
    // comes back. The date is set below from the file.
    try (FileInputStream fis = new FileInputStream(oldChecksumFile);
         ObjectInputStream ois = new ObjectInputStream(fis)) {
      oldCheckSumData =(HiveDatabaseChecksumData) ois.readObject();
    }
    catch (IOException | ClassNotFoundException e) {
    	// Read and class errors are only logged here. They leave the data null, which the check
    	// below then turns into an IllegalStateException.
    	BLIB.DBG_DEBUG.log(e, e.getMessage());
    }

    if (oldCheckSumData == null) {
    	BLIB.DBG_DEBUG.log("Can't restore old checksum file " + oldChecksumFile.getAbsolutePath());
      throw new IllegalStateException();
    }
    else {
    	BLIB.DBG_DEBUG.log("Restored old checksum file " + oldChecksumFile.getAbsolutePath());
    	// the checksum file's modification time is used as the last import date
      oldCheckSumData.setLastModificationDate( new MIRDate( oldChecksumFile.lastModified()));
    }

    return oldCheckSumData;
  }
  /**
   * Saves the new checksum data, which also updates the checksum file timestamp.
   * That way next import will be done using updated date
   */
  @Override
  protected void modelPostProcess(IMultiModelBridge bridge, MIRMixManager mgr, MIMBCache cache, ModelCacheManager mdlCacheMgr, SchemaChecksumData newCSmData, String pkgName, MIRStoreContent content, MIRStoreModel store) {
    // This phase must write the file that phase one reads on the next run.
    BLIB.DBG_DEBUG.log("Post-processing model " + mdlCacheMgr.getCachedFileName()+ " - phase #2 ...");

    HiveDatabaseChecksumData newData = (HiveDatabaseChecksumData)newCSmData;
    // resave the data

    File cacheDir = mdlCacheMgr.getCacheDir();
    // Lowercasing before adding ".csm" gives the same name that phase one builds.
    String savedChkSumFileName = (pkgName + "_" + content.getName()).toLowerCase();
    // Overwriting the file refreshes its modification time, and that time becomes the cutoff date
    // for the next listener scan.
    saveCheckSumFile(new File(cacheDir, savedChkSumFileName + ".csm"), newData);
  }

  /**
   * writeObject serializes through writeExternal, so the file holds only the table names.
   */
  private void saveCheckSumFile(File cachedChkSumFile, HiveDatabaseChecksumData newData) {
    try (FileOutputStream fos = new FileOutputStream(cachedChkSumFile);
         ObjectOutputStream oos = new ObjectOutputStream(fos)) {

      oos.writeObject(newData);
      oos.flush();
      BLIB.DBG_DEBUG.log("Saved the checksum file " + cachedChkSumFile.getAbsolutePath());
    }
    catch (IOException e) {
    	BLIB.DBG_DEBUG.log(e, e.getMessage());
    	throw new IllegalStateException(e);
    }
  }

  private void removeDeletedTables(MIRStoreModel store, String pkgName, List<String> removedTables, HiveDatabaseChecksumData oldData) {
    MIRDataPackage pkg = store.getDataPackage(pkgName);
    for(String tableToDelete: removedTables) {
      // Names that are not found in the package, such as a changed table that was never imported,
      // are skipped silently.
      MIRNamespaceElement element = pkg.getNamespaceElement(tableToDelete);
      if( element != null ) {
        BLIB.DBG_DEBUG.log("\tremoved table " + element);
        element.delete();
      }
    }

    // also remove them from oldData
    List<String> leftTables = new ArrayList<>();

    // This rebuilds oldData's table list without the removed names, using exact-case matching.
    for(String oldTable: oldData.getTables()) {
      if( removedTables.contains(oldTable) == false) {
        leftTables.add(oldTable);
      }
    }
    oldData.setTables(leftTables);

  }

}
