package MITI.bridges.hive;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The Hive metastore database the tests read: PostgreSQL from Debian's packages, as .ci/run starts
 * it (database metastore, user hive, password hive on 127.0.0.1:5432; the environment variables
 * HIVE_METASTORE_URL, HIVE_METASTORE_USER and HIVE_METASTORE_PASSWORD name another). Its tables are
 * made anew from metastore-postgresql.sql for each test class.
 */
final class HiveMetastoreDatabase {

	static final String SERVER_URL = env("HIVE_METASTORE_SERVER_URL", "jdbc:postgresql://127.0.0.1:5432");
	static final String DATABASE = env("HIVE_METASTORE_DATABASE", "metastore");
	static final String USER = env("HIVE_METASTORE_USER", "hive");
	static final String PASSWORD = env("HIVE_METASTORE_PASSWORD", "hive");

	private HiveMetastoreDatabase() {
	}

	private static String env(String name, String value) {
		String v = System.getenv(name);
		return v != null && !v.isEmpty() ? v : value;
	}

	static Connection connect() throws SQLException {
		return DriverManager.getConnection(SERVER_URL + "/" + DATABASE, USER, PASSWORD);
	}

	/**
	 * Loads the metastore's tables and rows; skips the test when the server cannot be reached.
	 */
	static void load() throws Exception {
		Connection connection = null;
		try {
			connection = connect();
		} catch (SQLException e) {
			assumeTrue(false, "No Hive metastore database at " + SERVER_URL + "/" + DATABASE + " (user " + USER + ") - " + e.getMessage()
					+ " - start PostgreSQL and create the database as .ci/run does.");
		}
		try (Connection c = connection; Statement statement = c.createStatement();
				InputStream in = HiveMetastoreDatabase.class.getResourceAsStream("metastore-postgresql.sql")) {
			StringBuilder sql = new StringBuilder();
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				if (!line.trim().startsWith("--")) {
					sql.append(line).append('\n');
				}
			}
			for (String s : sql.toString().split(";\\s*\n")) {
				if (!s.trim().isEmpty()) {
					statement.execute(s);
				}
			}
		}
	}

	static void execute(String sql) throws SQLException {
		try (Connection c = connect(); Statement statement = c.createStatement()) {
			statement.execute(sql);
		}
	}
}
