package MITI.qdeff.metadata;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The RelationshipInfoContainer entry of a query's metadata (JSON): the number of its columns,
 * and the identity of each, e.g. "Section1/Sales/Changed Type.{Amount,2}" (the query, then the
 * step and column it comes from, see ColumnIdentifier).
 */
public class RelationshipInfoContainer
{
	private final List<String> columnIdentities = new ArrayList<>();

	public RelationshipInfoContainer(JSONObject container)
	{
		Object identities = container.get("columnIdentities"); //$NON-NLS-1$
		if (identities instanceof JSONArray)
		{
			for (Object identity : (JSONArray) identities)
			{
				if (identity instanceof String)
				{
					columnIdentities.add((String) identity);
				}
			}
		}
	}

	public List<String> getColumnIdentities()
	{
		return columnIdentities;
	}
}
