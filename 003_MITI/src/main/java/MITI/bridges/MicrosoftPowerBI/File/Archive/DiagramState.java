package MITI.bridges.MicrosoftPowerBI.File.Archive;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Model of the DiagramState JSON part of older Power BI files, replaced since by DiagramLayout:
 * the version and the positioned nodes (tables) of the one diagram. The nodes are an array, or an
 * object keyed by table; a node gives its position as "location" {x, y} or "left"/"top", its size
 * as "size" {width, height} or "width"/"height", and its table as "tableKey" or "nodeIndex" (or
 * its key). Keys are read whatever the case of their first letter.
 */
public class DiagramState
{
	private Long version;
	private List<Node> nodes = new ArrayList<>();

	public DiagramState(JSONObject root)
	{
		Object versionObject = get(root, "version"); //$NON-NLS-1$
		if (versionObject instanceof Number) {
			this.version = ((Number)versionObject).longValue();
		}
		Object nodesObject = get(root, "nodes"); //$NON-NLS-1$
		if (nodesObject == null && get(root, "diagramViewState") instanceof JSONObject) { //$NON-NLS-1$
			nodesObject = get((JSONObject)get(root, "diagramViewState"), "nodes"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (nodesObject instanceof JSONArray) {
			for (Object nodeObject : (JSONArray)nodesObject) {
				if (nodeObject instanceof JSONObject) {
					nodes.add(new Node(null, (JSONObject)nodeObject));
				}
			}
		}
		else if (nodesObject instanceof JSONObject) {
			for (Object key : ((JSONObject)nodesObject).keySet()) {
				Object nodeObject = ((JSONObject)nodesObject).get(key);
				if (nodeObject instanceof JSONObject) {
					nodes.add(new Node((String)key, (JSONObject)nodeObject));
				}
			}
		}
	}

	/**
	 * @return the version, null when the part gives none.
	 */
	public Long getVersion() {
		return version;
	}

	public List<Node> getNodes() {
		return nodes;
	}

	private static Object get(JSONObject object, String key) {
		Object value = object.get(key);
		return (value != null) ? value : object.get(Character.toUpperCase(key.charAt(0)) + key.substring(1));
	}

	private static double getDouble(JSONObject object, String key) {
		Object value = (object != null) ? get(object, key) : null;
		return (value instanceof Number) ? ((Number)value).doubleValue() : 0d;
	}

	/**
	 * A table placed on the diagram.
	 */
	public static class Node
	{
		private double left;
		private double top;
		private double width;
		private double height;
		private String tableKey;

		public Node(String key, JSONObject nodeObject) {
			Object location = get(nodeObject, "location"); //$NON-NLS-1$
			Object size = get(nodeObject, "size"); //$NON-NLS-1$
			this.left = (location instanceof JSONObject) ? getDouble((JSONObject)location, "x") : getDouble(nodeObject, "left"); //$NON-NLS-1$ //$NON-NLS-2$
			this.top = (location instanceof JSONObject) ? getDouble((JSONObject)location, "y") : getDouble(nodeObject, "top"); //$NON-NLS-1$ //$NON-NLS-2$
			this.width = (size instanceof JSONObject) ? getDouble((JSONObject)size, "width") : getDouble(nodeObject, "width"); //$NON-NLS-1$ //$NON-NLS-2$
			this.height = (size instanceof JSONObject) ? getDouble((JSONObject)size, "height") : getDouble(nodeObject, "height"); //$NON-NLS-1$ //$NON-NLS-2$
			Object table = get(nodeObject, "tableKey"); //$NON-NLS-1$
			if (!(table instanceof String)) {
				table = get(nodeObject, "nodeIndex"); //$NON-NLS-1$
			}
			this.tableKey = (table instanceof String) ? (String)table : key;
		}

		public double getLeft() {
			return left;
		}

		public double getTop() {
			return top;
		}

		public double getWidth() {
			return width;
		}

		public double getHeight() {
			return height;
		}

		/**
		 * @return the table of the node: "Tables\&lt;id&gt;" or its name.
		 */
		public String getTableKey() {
			return tableKey;
		}
	}
}
