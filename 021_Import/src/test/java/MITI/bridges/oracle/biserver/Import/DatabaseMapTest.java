/*
 * Checks the path from a repository's database type to a store model: storeModel converts the type
 * with DatabaseMap, and MIRDataTypeLib applies the result as the data store. The assertions then
 * read back the system type, version, name and store type, with a buffered logger catching the
 * warnings.
 */
package MITI.bridges.oracle.biserver.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.BufferedLogger;
import MITI.util.log.MIRLogger;

import org.junit.jupiter.api.Test;

/**
 * The database types of a BI Server repository turned into the data store of store models; an
 * unknown type falls back to ODBC 2.0, with one warning.
 */
class DatabaseMapTest {

	private static MIRStoreModel storeModel(String obiDatabaseType) {
		DatabaseMap database = DatabaseMap.convertDatabaseType(obiDatabaseType);
		MIRStoreModel model = new MIRStoreModel();
		model.setName(database.mirDatabase);
		model.setStoreType(database.mirStoreType);
		MIRDataTypeLib.setDataStore(model, database);
		return model;
	}

	@Test
	void databaseTypesBecomeDataStores() {
		BufferedLogger logger = new BufferedLogger();
		// The logger is global, so the finally block below must clear it.
		MIRLogger.setLogger(logger);
		try {
			MIRStoreModel oracle = storeModel("Oracle12c");
			assertEquals("ORACLE", oracle.getSystemType());
			assertEquals(12, oracle.getSystemMajorVersion());
			// The name comes from mirDatabase, apart from the version setDataStore records, so 12c
			// is named 11.x.
			assertEquals("ORACLE 11.x", oracle.getName());
			assertEquals(0, oracle.getStoreType());

			MIRStoreModel db2 = storeModel("DB2V95");
			assertEquals("DB2/UDB", db2.getSystemType());
			assertEquals(5, db2.getSystemMinorVersion());
			assertEquals(1, storeModel("AnalysisServices2008").getStoreType());

			// Two conversions let the count below show the warning is logged once, not once per
			// call.
			for (int i = 0; i < 2; i++) {
				MIRStoreModel unknown = storeModel("NoSuchDatabase");
				assertEquals("ODBC", unknown.getSystemType());
				assertEquals(2, unknown.getSystemMajorVersion());
			}
			assertEquals(1, logger.getEvents().stream().filter(e -> e.getCode().equals("MBI_OBI_W0001") && e.getText().contains("NoSuchDatabase")).count());
		} finally {
			MIRLogger.clear();
		}
	}
}
