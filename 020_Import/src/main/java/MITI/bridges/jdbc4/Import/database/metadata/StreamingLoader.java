package MITI.bridges.jdbc4.Import.database.metadata;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Catalog;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.sql.SchemaChecksumData;

/**
 * The metadata of a database as a stream of objects, read kind by kind: the description of the
 * server, then the catalogs, schemas, classifiers, columns, keys, indexes, procedures, synonyms,
 * SQL texts, triggers, sequences and constraints. Each getNext method returns the next object of
 * its kind, null when there are no more; a kind is read to its end before the next is asked for.
 * A loader reads one database, catalog or schema; subLoader gives the loader of one of its parts.
 */
public interface StreamingLoader {

	/**
	 * @param name the name of the catalog or schema.
	 * @param fallbackName the name of the schema when the part is one, else "".
	 */
	StreamingLoader subLoader(String name, String fallbackName) throws MIRException;

	/**
	 * @return the loader of the whole database.
	 */
	StreamingLoader getRootLoader();

	String getDbType();

	/**
	 * @return the code of the data type mapping of the database (its data type converter).
	 */
	String getDatatypeMappingCode();

	int getMajorVersion();

	int getMinorVersion();

	int getReleaseVersion();

	String getStrVersion();

	String getDomainName();

	String getHostName();

	String getDbName();

	String getDescription();

	/**
	 * @return how the server stores unquoted names: 0 as given, 1 upper case, 2 lower case.
	 */
	byte getServerCase();

	boolean isCatalogSupported();

	Catalog getNextCatalog() throws MIRException;

	Schema getNextSchema() throws MIRException;

	Classifier getNextClassifier() throws MIRException;

	Feature getNextFeature() throws MIRException;

	/**
	 * @return the next column of a primary or unique key.
	 */
	KeyColumn getNextCkColumn() throws MIRException;

	/**
	 * @return the next column pair of a foreign key.
	 */
	Association getNextFkColumn() throws MIRException;

	IndexMember getNextIdxMember() throws MIRException;

	Procedure getNextProcedure() throws MIRException;

	Argument getNextArgument() throws MIRException;

	Synonym getNextPrivSynonym() throws MIRException;

	Synonym getNextPubSynonym() throws MIRException;

	SqlText getNextSqlText() throws MIRException;

	Trigger getNextTrigger() throws MIRException;

	Sequence getNextSequence() throws MIRException;

	Constraint getNextConstraint() throws MIRException;

	/**
	 * @return what tells whether the cached model of the part is current.
	 */
	SchemaChecksumData loadChecksumData() throws MIRException;

	/**
	 * @param loadFromCache true when the model of the part comes from the cache, so its objects
	 *            need not be read.
	 */
	void setIsLoadFromCache(boolean loadFromCache);
}
