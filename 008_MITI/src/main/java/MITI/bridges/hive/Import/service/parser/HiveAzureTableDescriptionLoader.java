/*
 * Adapts the Hive table description loader to the Azure output format. It registers the column and
 * partition sections by their exact header text and recognizes table types from lines that start
 * with "Type" and have the values EXTERNAL, VIEW or MANAGED. It replaces the "comment:" and "Table
 * Type:" property handlers with "Comment" and "Type" ones. View text is read from the detailed
 * table information section, and both partition columns and partition indexes are built from the
 * values in the partitioning section.
 */
package MITI.bridges.hive.Import.service.parser;

import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class HiveAzureTableDescriptionLoader extends HiveTableDescriptionLoader {

  public HiveAzureTableDescriptionLoader(String tableName, String dbName, String packageName, HiveImportOptions options) {
    super(tableName, dbName, packageName, options);
  }

  @Override
  protected void initSpecificTableSections(List<AbstractTableSectionReader> sectionReaders) {
    // The header has to match the described output exactly, including its padding spaces and tabs,
    // for the section to be found.
    columnsDefinitions = registerSection(new GenericTableSectionReader("# col_name            \tdata_type           \tcomment", sectionReaders));
    partitionInformation = registerSection(new PartitionSectionReader("# Partitioning", sectionReaders));
  }

  @Override
  protected AbstractTableSectionReader getViewSection() {
    return getDetailedTableInformation();
  }

  @Override
  protected boolean isTableTypeIdentifier(String token) {
    // This is a prefix match, so any token starting with "Type" counts as the table type
    // identifier.
    return token.startsWith("Type");

  }

  @Override
  protected boolean isExternalTableType(String str) {
    // The comparison is exact and case-sensitive, as are the view and managed checks below.
    return str.equals("EXTERNAL");
  }

  @Override
  protected boolean isViewType(String str) {
    return str.equals("VIEW");
  }

  @Override
  protected boolean isManagedTableType(String str) {
    return str.equals("MANAGED");
  }

  protected static final String VIEW = "VIEW";

  /**
   * These names are handed to the base loader through getPredefined, and the exclude set below is
   * handed over through getExcludePredefined.
   */
  private static Set<String> predefined = new HashSet<>();
  static {
    predefined.add("Database");
    predefined.add("Location");
    predefined.add("Owner");
  }

  private static Set<String> excludePredefined = new HashSet<>();
  static {
    excludePredefined.add("Catalog");
    excludePredefined.add("Table");
  }

  @Override
  protected Set<String> getPredefined() {
    return predefined;
  }

  @Override
  protected Set<String> getExcludePredefined() {
    return excludePredefined;
  }

  @Override
  protected Hashtable<String, PropertyUDPBuilder> getPropertiesHandlers(Classifier sourceTable) {
    Hashtable<String, PropertyUDPBuilder> propertiesHandlers = super.getPropertiesHandlers(sourceTable);

    // The parent's handlers are keyed by the labels of another output format, so those keys are
    // replaced with the Azure property names.
    propertiesHandlers.remove("comment:");
    propertiesHandlers.put("Comment", new CommentPropertyUDPBuilder("Comment", sourceTable));

    propertiesHandlers.remove("Table Type:");
    propertiesHandlers.put("Type", new TableTypePropertyUDPBuilder("Type", sourceTable));

    return propertiesHandlers;
  }

  @Override
  public List<Feature> getPartitionedColumns() {
    final List<Feature> ret = new ArrayList<>();

    // Each partition value becomes one Feature with an empty list of extra values.
    partitionInformation.getSectionData().getPropertyValues().forEach((value) -> ret.add(createFeature(new AbstractMap.SimpleEntry<String, List<String>>(value, new ArrayList<String>()))));
    return ret;
  }

  @Override
  public List<IndexMember> getIndexes() {
    final List<IndexMember> ret = new ArrayList<>();
    // Each partition value gets a "PARTITION" index member, with positions counting up from 0 in
    // section order.
    short position = 0;

    for (String val : partitionInformation.getSectionData().getPropertyValues()) {
      ret.add(createIndex("PARTITION", val, position++, false));
    }

    return ret;
  }
}
