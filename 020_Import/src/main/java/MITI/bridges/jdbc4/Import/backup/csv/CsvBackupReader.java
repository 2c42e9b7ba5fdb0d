/*
 * Reads one CSV backup file of database metadata and turns each data row into a DbObject subclass.
 * The constructor opens the file named by the CsvType inside the given directory. It consumes the
 * first row as a header that maps column names to positions, so every later lookup works by column
 * name rather than by index. Each readObject call reads one row, picks the read method for the
 * type, and that method fills its object through getString and the typed getters. Each read method
 * then calls readProperties for the trailing name=type:value cells. Callers repeat readObject
 * until it returns null and then call close.
 */
package MITI.bridges.jdbc4.Import.backup.csv;

import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Catalog;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.util.csv.SimpleCsvOptions;
import MITI.util.csv.SimpleCsvReader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one file and reads forward only: the header is taken once and rows can't be
 * re-read.
 */
public class CsvBackupReader {	
	/**
	 * Chooses both the file name opened in the constructor and the branch readObject takes for
	 * every row.
	 */
	protected CsvType type;	
	protected SimpleCsvReader reader;
	/**
	 * The row most recently returned by the reader; null before the first readObject call and once
	 * the file is exhausted.
	 */
	protected List<String> line;
	
	/**
	 * Column name to zero-based index; for a repeated header name the later column wins because
	 * put overwrites. An empty file leaves this empty, so every getString then returns null.
	 */
	private Map<String, Integer> headers = new HashMap<String, Integer>();
	
	/**
	 * The header row is consumed here, so the first readObject call already gets the first data
	 * row.
	 */
	public CsvBackupReader(File dir, CsvType type) throws IOException {
		this.type = type;		
		reader = new SimpleCsvReader(new File(dir, type.getFileName()), SimpleCsvOptions.EXCEL_US);
		line = null;
		
		// read header
		readHeader();
	}
	
	public void close() throws IOException {
		reader.close();
	}
	
	/**
	 * For a header "Name,Comment,Properties" this maps Name to 0, Comment to 1 and Properties to
	 * 2.
	 */
	private void readHeader() throws IOException {
		List<String> line = reader.getNextLine();
		if (line == null) return;
		int i = 0;
		for (String h : line) {
			headers.put(h, i++);
		}
	}

	/**
	 * Only a case-insensitive "true" yields true; a missing column, short row or empty cell gives
	 * null, which parses to false.
	 */
	protected boolean getBool(String category, List<String> line) {
		return Boolean.parseBoolean(getString(category, line));
	}
	
	/**
	 * A null value also makes parseByte throw NumberFormatException, so missing, empty,
	 * non-numeric or out-of-range text such as "200" all come back as 0.
	 */
	protected byte getByte(String category, List<String> line) {
		try {
			return Byte.parseByte(getString(category, line));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * As with getByte, anything unparsable falls back to 0, including "3.5" and values beyond int
	 * range.
	 */
	protected int getInt(String category, List<String> line) {
		try {
			return Integer.parseInt(getString(category, line));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Same fallback to 0 for missing or unparsable text.
	 */
	protected long getLong(String category, List<String> line) {
		try {
			return Long.parseLong(getString(category, line));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Returns null in three cases: the column name is absent from the header, the row is shorter
	 * than that index, or the cell is empty after unescaping.
	 */
	protected String getString(String category, List<String> line) {
		Integer i = headers.get(category);
		if (i == null) return null;
		// catch an out-of-bounds condition (e.g. missing property values)
		if (i >= line.size()) return null;
		String value = line.get(i);
		// Unescaping runs before the emptiness test; it never turns a non-empty cell empty, so the
		// order doesn't change which cells become null.
		if (isUnescapeText(category))
			value = unescapeText(value);
		return (value.isEmpty() ? null : value);
	}

	/**
	 * Exact, case-sensitive match, so differently named columns such as PkComment or Text are
	 * returned with the character references still in place.
	 */
	protected boolean isUnescapeText(String category) { // used only for these categories
		if (category.equals("SqlText") || category.equals("Comment"))
			return true;
		else
			return false;
	}
	
	/**
	 * Turns the character references back into carriage returns and line feeds, so multi-line text
	 * can sit on a single CSV row: "a&#13;&#10;b" becomes a, CR, LF, b. Null and empty input come
	 * back unchanged.
	 */
	public static String unescapeText(String value) {
		if (value != null && !value.isEmpty()) {
			// Each reference is replaced on its own, so a lone &#10; still becomes a line feed
			// without a preceding carriage return.
			value = value.replace("&#13;", "\r").replace("&#10;", "\n");
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public <T extends DbObject> T readObject() throws IOException {
		// read an object from the line, create the valid object
		DbObject dbo = null;
		// Kept in the field as well as passed on, so the last row stays reachable after the call.
		line = reader.getNextLine();
		if (line == null) return null;
		
		// read object
		switch (type) {
			case ARGUMENT: 
				dbo = readArgument(line);
				break;
			case CATALOG: 
				dbo = readCatalog(line);
				break;
			// Check-constraint column rows share the KeyColumn layout with Pk-prefixed columns.
			case CK_COLUMN: 
				dbo = readKeyColumn(line);
				break;
			case CLASSIFIER: 
				dbo = readClassifier(line);
				break;
			case CONSTRAINT: 
				dbo = readConstraint(line);
				break;
			case FEATURE: 
				dbo = readFeature(line);
				break;
			// Foreign-key column rows yield an Association, which bundles a primary and a foreign
			// KeyColumn.
			case FK_COLUMN: 
				dbo = readAssociation(line);
				break;
			case IDX_MEMBER: 
				dbo = readIndexMember(line);
				break;
			// Private and public synonyms are read from identical columns; the difference lies
			// only in the file chosen by the type.
			case PRIVATE_SYNONYM: 
				dbo = readPrivateSynonym(line);
				break;
			case PROCEDURE: 
				dbo = readProcedure(line);
				break;
			case PUBLIC_SYNONYM: 
				dbo = readPublicSynonym(line);
				break;
			case SCHEMA: 
				dbo = readSchema(line);
				break;
			case SEQUENCE: 
				dbo = readSequence(line);
				break;
			case SQL_TEXT: 
				dbo = readSqlText(line);
				break;
			case TRIGGER:
				dbo = readTrigger(line);
				break;
			// A type without a case leaves dbo null, so a row that was read still returns null.
			default:
				break;
		}
		
		return (T)dbo;
	}
	
	protected Catalog readCatalog(List<String> line) throws IOException {
		Catalog catalog = new Catalog(getString("Name", line));
		catalog.setComment(getString("Comment", line));
		catalog.setNativeId(getString("NativeId", line));		
		// The CaseSensitive column is read as a byte into the case-sensitive model;
		// IsCaseSensitive is a separate boolean.
		catalog.setCaseSensitiveModel(getByte("CaseSensitive", line));
		catalog.setCreationDate(getString("CreationDate", line));
		catalog.setModificationDate(getString("ModificationDate", line));
		catalog.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(catalog, line);
		return catalog;
	}
	
	protected Schema readSchema(List<String> line) throws IOException {
		// FeaturesCount becomes 0 when absent or unparsable.
		Schema schema = new Schema(getString("CatalogName", line), getString("Name", line), getInt("FeaturesCount", line));
		schema.setComment(getString("Comment", line));
		schema.setNativeId(getString("NativeId", line));
		schema.setSystem(getBool("System", line));
		String dependencies = getString("Dependencies", line);
		// Dependencies is a semicolon-separated list of schema names: "A;B" adds A then B, and
		// split drops trailing empties, so "A;" adds only A.
		if (dependencies != null && !dependencies.isEmpty()) {
			for (String d : dependencies.split(";")) {
				schema.addDependentSchema(d);
			}
		}
		schema.setCaseSensitiveModel(getByte("CaseSensitive", line));
		schema.setCreationDate(getString("CreationDate", line));
		schema.setModificationDate(getString("ModificationDate", line));
		schema.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(schema, line);
		return schema;
	}
	
	protected Classifier readClassifier(List<String> line) throws IOException {
		Classifier classifier = new Classifier(getString("CatalogName", line), getString("SchemaName", line), getString("Name", line));
		classifier.setComment(getString("Comment", line));
		classifier.setNativeId(getString("NativeId", line));
		classifier.setExternalDBName(getString("ExternalDBName", line));
		classifier.setExternalDatastoreName(getString("ExternalDatastoreName", line));
		classifier.setExternalOwnerPath(getString("ExternalOwnerPath", line));
		classifier.setExternalName(getString("ExternalName", line));
		classifier.setExternalOwnerName(getString("ExternalOwnerName", line));
		// valueOf needs the exact constant name; a missing Type column passes null and throws
		// NullPointerException, an unknown name throws IllegalArgumentException, and either
		// escapes readObject.
		classifier.setMIRType(Classifier.ClassifierType.valueOf(getString("Type", line)));
		classifier.setPhysicalName(getString("PhysicalName", line));
		classifier.setQuotedIdentifier(getBool("QuotedIdentifier", line));
		classifier.setNativeType(getString("NativeType", line));
		classifier.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(classifier, line);
		return classifier;
	}
	

	protected Feature readFeature(List<String> line) throws IOException {
		// The last constructor argument is passed as null.
		Feature feature = new Feature(getString("CatalogName", line), getString("SchemaName", line), getString("ClassifierName", line), getString("Name", line), null);
		feature.setComment(getString("Comment", line));
		feature.setNativeId(getString("NativeId", line));
		feature.setObjectId(getInt("ObjectId", line));
		feature.setTypeName(getString("TypeName", line));
		feature.setTypeDisplayName(getString("TypeDisplayName", line));
		feature.setSize(getLong("Size", line));
		feature.setScale(getInt("Scale", line));
		feature.setNullable(getBool("Nullable", line));
		feature.setPosition(getInt("Position", line));
		feature.setDefaultValue(getString("DefaultValue", line));
		feature.setUserDefinedType(getBool("UserDefinedType", line));		
		feature.setIsIdentity(getBool("IsIdentity", line));
		feature.setStartValue(getString("StartValue", line));
		feature.setIncrement(getString("Increment", line));
		feature.setMaxValue(getString("MaxValue", line));
		feature.setDefinition(getString("Definition", line));
		feature.setTitle(getString("Title", line));
		feature.setDataTypeSchema(getString("DataTypeSchema", line));
		// The PartitionIndex column feeds the partition position.
		feature.setPartitionPosition(getInt("PartitionIndex", line));
		// ClassifierType goes through valueOf, so a missing or unknown value throws out of
		// readObject.
		feature.setFeatureClassifierType(Classifier.ClassifierType.valueOf(getString("ClassifierType", line)));
		feature.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(feature, line);
		return feature;
	}

	protected KeyColumn readKeyColumn(List<String> line) throws IOException {
		// Names come from Pk-prefixed columns, while the column itself comes from Name.
		KeyColumn keyColumn = new KeyColumn(getString("PkCatalogName", line), getString("PkSchemaName", line), getString("PkClassifierName", line), getString("PkKeyName", line), getString("Name", line));
		keyColumn.setComment(getString("Comment", line));
		keyColumn.setNativeId(getString("NativeId", line));
		// The cast keeps only the low 16 bits: 70000 becomes 4464.
		keyColumn.setPosition((short) getInt("PkPosition", line));
		keyColumn.setPrimary(getBool("PkPrimary", line));
		keyColumn.setUnique(getBool("PkUnique", line));
		keyColumn.setDisabled(getBool("PkIsDisabled", line));
		keyColumn.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(keyColumn, line);
		return keyColumn;
	}
	
	protected Association readAssociation(List<String> line) throws IOException {
		// The primary side reads every Pk-prefixed column; these two KeyColumns get no
		// IsCaseSensitive value and no readProperties call, only the association does.
		KeyColumn pkColumn = new KeyColumn(getString("PkCatalogName", line), getString("PkSchemaName", line), getString("PkClassifierName", line), getString("PkKeyName", line), getString("PkName", line));
		pkColumn.setComment(getString("PkComment", line));
		pkColumn.setNativeId(getString("PkNativeId", line));
		pkColumn.setPosition((short) getInt("PkPosition", line));
		pkColumn.setPrimary(getBool("PkPrimary", line));
		pkColumn.setUnique(getBool("PkUnique", line));
		pkColumn.setDisabled(getBool("PkIsDisabled", line));
		
		// The foreign side mirrors the primary side with Fk-prefixed columns.
		KeyColumn fkColumn = new KeyColumn(getString("FkCatalogName", line), getString("FkSchemaName", line), getString("FkClassifierName", line), getString("FkKeyName", line), getString("FkName", line));
		fkColumn.setComment(getString("FkComment", line));
		fkColumn.setNativeId(getString("FkNativeId", line));
		fkColumn.setPosition((short) getInt("FkPosition", line));
		fkColumn.setPrimary(getBool("FkPrimary", line));
		fkColumn.setUnique(getBool("FkUnique", line));
		fkColumn.setDisabled(getBool("FkIsDisabled", line));
		
		Association association = new Association(pkColumn, fkColumn);
		// Both rule columns must hold exact RuleType constant names, or valueOf throws.
		association.setUpdateRule(Association.RuleType.valueOf(getString("UpdateRule", line)));
		association.setDeleteRule(Association.RuleType.valueOf(getString("DeleteRule", line)));
		association.setComment(getString("Comment", line));
		association.setNativeId(getString("NativeId", line));
		// Same 16-bit truncation as the key positions.
		association.setDeferrability((short) getInt("Deferrability", line));
		association.setDisabled(getBool("IsDisabled", line));
		association.setCaseSensitive(getBool("IsCaseSensitive", line));
		
		readProperties(association, line);
		return association;
	}
	
	protected IndexMember readIndexMember(List<String> line) throws IOException {
		IndexMember indexMember = new IndexMember(getString("CatalogName", line), getString("SchemaName", line), getString("ClassifierName", line), getString("IndexName", line), getString("Name", line));
		indexMember.setComment(getString("Comment", line));
		indexMember.setNativeId(getString("NativeId", line));
		// Position is cast to short like key positions.
		indexMember.setPosition((short) getInt("Position", line));
		indexMember.setIndexQualifier(getString("IndexQualifier", line));
		indexMember.setUnique(getBool("Unique", line));
		indexMember.setClustered(getBool("Clustered", line));
		indexMember.setAscending(getBool("Ascending", line));
		indexMember.setDisabled(getBool("IsDisabled", line));
		indexMember.setCandidateKey(getString("CandidateKeyName", line));
		indexMember.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(indexMember, line);
		return indexMember;
	}
	
	protected Procedure readProcedure(List<String> line) throws IOException {
		// The procedure type is kept as a plain string, not an enum.
		Procedure procedure = new Procedure(getString("CatalogName", line), getString("SchemaName", line), getString("ClassifierName", line), getString("Name", line), getString("Type", line));
		procedure.setComment(getString("Comment", line));
		procedure.setNativeId(getString("NativeId", line));
		procedure.setPosition(getInt("Position", line));
		procedure.setQuotedIdentifier(getBool("QuotedIdentifier", line));
		procedure.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(procedure, line);
		return procedure;
	}
	
	protected Argument readArgument(List<String> line) throws IOException {
		// The sixth constructor argument is passed as null.
		Argument argument = new Argument(getString("CatalogName", line), getString("SchemaName", line), getString("ClassifierName", line), getString("ProcedureName", line), getString("Name", line), null);
		argument.setComment(getString("Comment", line));
		argument.setNativeId(getString("NativeId", line));
		// Kind must name an ArgumentType constant exactly.
		argument.setKind(Argument.ArgumentType.valueOf(getString("Kind", line)));
		argument.setProcedurePosition(getInt("ProcedurePosition", line));
		argument.setProcedureId(getString("ProcedureId", line));
		argument.setTypeName(getString("TypeName", line));
		argument.setTypeDisplayName(getString("TypeDisplayName", line));
		argument.setSize(getLong("Size", line));
		argument.setScale(getInt("Scale", line));
		argument.setPosition(getInt("Position", line));
		argument.setDefaultValue(getString("DefaultValue", line));
		argument.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(argument, line);
		return argument;
	}
	
	protected Synonym readPublicSynonym(List<String> line) throws IOException {
		Synonym synonym = new Synonym(getString("CatalogName", line), getString("SchemaName", line), getString("Name", line), getString("RefCatalogName", line), getString("RefSchemaName", line), getString("RefName", line));
		synonym.setComment(getString("Comment", line));
		synonym.setNativeId(getString("NativeId", line));
		// SynonymType must name a constant exactly.
		synonym.setSynonymType(Synonym.SynonymType.valueOf(getString("SynonymType", line)));
		synonym.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(synonym, line);
		return synonym;
	}
	
	protected Synonym readPrivateSynonym(List<String> line) throws IOException {
		Synonym synonym = new Synonym(getString("CatalogName", line), getString("SchemaName", line), getString("Name", line), getString("RefCatalogName", line), getString("RefSchemaName", line), getString("RefName", line));
		synonym.setComment(getString("Comment", line));
		synonym.setNativeId(getString("NativeId", line));
		synonym.setSynonymType(Synonym.SynonymType.valueOf(getString("SynonymType", line)));
		synonym.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(synonym, line);
		return synonym;
	}
	
	protected SqlText readSqlText(List<String> line) throws IOException {
		// Parent schema and parent object come from their own columns, separate from the catalog
		// and schema of the text itself.
		SqlText sqlText = new SqlText(getString("CatalogName", line), getString("SchemaName", line), getString("Name", line), getString("ParentSchemaName", line), getString("ParentObjectName", line));
		sqlText.setComment(getString("Comment", line));
		sqlText.setNativeId(getString("NativeId", line));
		// ObjectType must name a constant exactly.
		sqlText.setObjectType(SqlText.ObjectType.valueOf(getString("ObjectType", line)));
		sqlText.setPosition(getInt("Position", line));
		sqlText.setClassifierName(getString("ClassifierName", line));
		sqlText.setProcedureId(getString("ProcedureId", line));
		// The SqlText column is unescaped, so multi-line statement text gets its line breaks back.
		sqlText.setSqlText(getString("SqlText", line));
		sqlText.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(sqlText, line);
		return sqlText;
	}
	
	protected Trigger readTrigger(List<String> line) throws IOException {
		// Java evaluates arguments left to right, so OwnerType is converted before EventType;
		// either can throw from valueOf. Type is read as a byte, 0 when unparsable.
		Trigger trigger = new Trigger(getString("CatalogName", line), getString("SchemaName", line), getString("Name", line), Trigger.TriggerOwnerType.valueOf(getString("OwnerType", line)), getString("ClassifierCatalogName", line),getString("ClassifierSchemaName", line), getString("ClassifierName", line), getByte("Type", line), Trigger.TriggerEventType.valueOf(getString("EventType", line)));
		trigger.setComment(getString("Comment", line));
		trigger.setNativeId(getString("NativeId", line));
		trigger.setPosition(getInt("Position", line));
		trigger.setDisabled(getBool("IsDisabled", line));
		trigger.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(trigger, line);
		return trigger;
	}
	
	protected Sequence readSequence(List<String> line) throws IOException {
		// StartValue and IncrementalValue stay strings, not numbers.
		Sequence sequence = new Sequence(getString("CatalogName", line), getString("SchemaName", line), getString("Name", line), getString("StartValue", line), getString("IncrementalValue", line));
		sequence.setComment(getString("Comment", line));
		sequence.setNativeId(getString("NativeId", line));
		sequence.setTypeName(getString("TypeName", line));
		sequence.setTypeDisplayName(getString("TypeDisplayName", line));
		// Size is read as an int here, while features and arguments read it as a long.
		sequence.setSize(getInt("Size", line));
		sequence.setScale(getInt("Scale", line));
		sequence.setCycleOption(getBool("CycleOption", line));
		sequence.setMaxValue(getString("MaxValue", line));
		sequence.setMinValue(getString("MinValue", line));
		sequence.setCacheOption(getString("Cache", line));
		sequence.setParentIsSchema(getBool("ParentIsSchema", line));
		sequence.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(sequence, line);
		return sequence;
	}

	protected Constraint readConstraint(List<String> line) throws IOException {
		// The catalog isn't a constructor argument and is set afterwards.
		Constraint constraint = new Constraint(getString("SchemaName", line), getString("ClassifierName", line), getString("Name", line), getString("Text", line));
		constraint.setComment(getString("Comment", line));
		constraint.setNativeId(getString("NativeId", line));
		constraint.setCatalogName(getString("CatalogName", line));
		constraint.setCaseSensitive(getBool("IsCaseSensitive", line));
		readProperties(constraint, line);
		return constraint;
	}

	/**
	 * Every cell from the Properties column to the end of the row is one property. For example
	 * "Owner=String:a&#10;b" adds name Owner, type String and value a, LF, b. Without a Properties
	 * header this adds nothing.
	 */
	protected void readProperties(DbObject obj, List<String> line) throws IOException {
		int startIdx;
		Integer i = headers.get("Properties");
		if (i == null) return;
		startIdx = i;
		// Rows may carry any number of property cells, so the loop runs to the row's own length
		// instead of the header's.
		for (int x = startIdx; x < line.size(); x++) { // extended properties: get next until no more columns
			String prop = line.get(x);
			// each entry is laid out as name=type:value; the value is everything after the first colon following '='
			int iEqual = prop.indexOf("=");
			// The colon search starts at '=', so colons in the name stay in it: "a:b=T:v" has name
			// a:b. Later colons stay in the value: "U=T:x:y" has value x:y.
			int iColon = prop.indexOf(":", iEqual);
			// Cells lacking '=' or a colon after it are skipped silently.
			if (iEqual == -1 || iColon == -1) continue;
			String type = "";
			if (iEqual != -1) type = prop.substring(iEqual + 1, iColon);
			String value = "";
			if (iColon != -1) value = prop.substring(iColon + 1);
			// An empty value is passed as null and an empty type as null: "N=:x" adds type null,
			// and "N=T:" adds value null. Property values are always unescaped, whatever their
			// name.
			obj.addUDP(prop.substring(0, iEqual), (!value.isEmpty() ? unescapeText(value) : null), (!type.isEmpty() ? type : null));
		}
	}
}
