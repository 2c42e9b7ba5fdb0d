/*
 * Extends schema checksum data with the list of table names in a Hive database. It is serialized
 * through Externalizable, and writeExternal and readExternal handle only that array. It compares
 * two lists without regard to case to find added and removed tables. It also asks TableNameFilter
 * for listener files modified since a given date. The public no-argument constructor is needed for
 * Externalizable to rebuild instances.
 */
package MITI.bridges.hive.Import.service.incremental;

import MITI.bridges.sql.SchemaChecksumData;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Add support for tables incremental import
 *
 */
public class HiveDatabaseChecksumData extends SchemaChecksumData implements Externalizable {

  /**
   * The array stays null until setTables or readExternal fills it. Both comparison methods loop
   * over it, so it must be set before they are called.
   */
  String[] tablesList = null;

  public HiveDatabaseChecksumData( MIRDate date, long checksum) {
    super(date, checksum);
  }

  /**
   * Externalizable deserialization needs this public no-argument constructor.
   */
  public HiveDatabaseChecksumData() {
    super(null,0);
  }

  /**
   * A null list leaves the previous array unchanged.
   */
  public void setTables(List<String> tables) {
    if( tables == null) {
      return;
    }
    // The list is copied into a new array, so later changes to the list are not seen.
    tablesList = new String[tables.size()];
    tables.toArray(tablesList);
		BLIB.DBG_DEBUG.log("HiveDatabaseChecksumData: added " + tablesList.length + " tables");
  }

  // tables of tables1 that are not in tables2 (case-insensitive)
  private List<String> getNewTables(String[] tables1, String[] tables2) {
    List<String> newTables = new ArrayList<String>();
    for (String table1: tables1) {
      boolean found = false;
      for(String table2: tables2) {
        if( table2.equalsIgnoreCase(table1) == true){
          //no new table
          found = true;
        }
      }
      if( found == false) {
        newTables.add(table1);
      }
    }
    return newTables;
  }



  public String[] getTables(){
    return tablesList;
  }

  public List<String> getNewTables(HiveDatabaseChecksumData data2) {
    // Names that appear in data2 but not in this list count as new.
    return getNewTables(data2.getTables(), tablesList);
  }

  public List<String> getRemovedTables(HiveDatabaseChecksumData data2) {
    // Names that appear in this list but not in data2 count as removed.
    return getNewTables(tablesList, data2.getTables());
  }

  @Override
  public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
  	// This must read the same single object, in the same order, that writeExternal writes.
  	tablesList = (String[])objectInput.readObject();
  }

  @Override
  public void writeExternal(ObjectOutput objectOutput) throws IOException {
    objectOutput.writeObject(tablesList);
  }

  public List<String> getChangedTables(File incrementalListenerDir, HiveDatabaseChecksumData oldData) {
    TableNameFilter flist = new TableNameFilter(incrementalListenerDir.getAbsolutePath());
    BLIB.DBG_DEBUG.log("Testing the Hive listener folder '" + incrementalListenerDir.getAbsolutePath() + "' for date " + formatDate(oldData.getLastModificationDate()));
    // The cutoff comes from oldData's date, not this object's date, so that date must be set
    // first, as readCachedCheckSumData does. A file counts as changed when its modification time
    // is at or after the cutoff.
    String[] changedTables = flist.getChangedTableNames( oldData.getLastModificationDate().get().getTimeInMillis() );
    // No listener folder (one that could not be made) reports no changed table.
    List<String> tablesList = (changedTables != null) ? Arrays.asList(changedTables) : new ArrayList<String>();
    return tablesList;
  }

  /**
   * Output has the form "[<date> (<epoch millis>) ]". A null date throws NullPointerException.
   */
  public static String formatDate(MIRDate date) {
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    sb.append(date + " (" + date.get().getTimeInMillis() + ") ]");
    return sb.toString();
  }

}
