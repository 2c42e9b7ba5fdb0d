package MITI.bridges.MicrosoftSqlServerAs.Import;

import java.util.Map;
import java.util.TreeMap;

/**
 * The properties of a connection string: "key=value" pairs separated by ";", a value possibly
 * quoted with " or ' (a doubled quote standing for one), keys compared ignoring case
 * ("Data Source", "Initial Catalog", "Provider", "DSN"...).
 */
public class ConnectionStringParser
{
	private final Map<String, String> properties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * @param connectionString the connection string, null for none.
	 */
	public ConnectionStringParser(String connectionString)
	{
		String text = (connectionString != null) ? connectionString : ""; //$NON-NLS-1$
		int i = 0;
		int n = text.length();
		while (i < n)
		{
			int equals = text.indexOf('=', i);
			int semicolon = text.indexOf(';', i);
			if (equals < 0 || (semicolon >= 0 && semicolon < equals))
			{
				i = (semicolon < 0) ? n : semicolon + 1;
				continue;
			}
			String key = text.substring(i, equals).trim();
			i = equals + 1;
			while (i < n && Character.isWhitespace(text.charAt(i)))
			{
				i++;
			}
			StringBuilder value = new StringBuilder();
			if (i < n && (text.charAt(i) == '"' || text.charAt(i) == '\''))
			{
				char quote = text.charAt(i++);
				while (i < n)
				{
					char c = text.charAt(i++);
					if (c == quote)
					{
						if (i < n && text.charAt(i) == quote)
						{
							value.append(quote);
							i++;
							continue;
						}
						break;
					}
					value.append(c);
				}
				int end = text.indexOf(';', i);
				i = (end < 0) ? n : end + 1;
			}
			else
			{
				int end = text.indexOf(';', i);
				value.append(text, i, (end < 0) ? n : end);
				i = (end < 0) ? n : end + 1;
			}
			if (!key.isEmpty())
			{
				properties.put(key, value.toString().trim());
			}
		}
	}

	/**
	 * @return the value of the property, null when the string does not set it.
	 */
	public String get(String key)
	{
		return properties.get(key);
	}
}
