package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The connection of a Tableau data source to its data: a database (server, port, service,
 * warehouse, database) or a file (directory, file name).
 */
public class TableauDataSourceConnection {

	/**
	 * @param connectionClass the class of the connection (postgres, sqlserver, textscan ...), the
	 *            name of a store that gives nothing else.
	 * @return the name of the store the connection reaches, the store connection's name: its
	 *         parts that are given, from the server (with ":port") down to the database, then the
	 *         directory and file, joined with '/', in upper case (store names are compared ignoring
	 *         case), e.g. "LOCALHOST:5432/SALES" or, with the database alone, "SALES".
	 */
	public static String getStoreName(String connectionClass, String server, String port, String service, String warehouse,
			String dbname, String directory, String filename) {
		List<String> parts = new ArrayList<>();
		String host = text(server);
		if (!host.isEmpty() && !text(port).isEmpty())
			host += ":" + port.trim(); //$NON-NLS-1$
		for (String part : new String[] { host, text(service), text(warehouse), text(dbname), text(directory), text(filename) })
			if (!part.isEmpty())
				parts.add(part);
		String name = parts.isEmpty() ? text(connectionClass) : String.join("/", parts); //$NON-NLS-1$
		return name.replace('\\', '/').toUpperCase(Locale.ROOT);
	}

	private static String text(String value) {
		// without the separators that end a directory
		return value != null ? value.trim().replaceAll("[/\\\\]+$", "") : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
