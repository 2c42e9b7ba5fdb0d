/*
 * Models a diagram layout read from JSON: a version string and a list of diagrams, each with a
 * name, a default flag, table names and a layout of positioned nodes. The parsing constructors
 * walk the JSON top-down from Diagram to Layout to Node. Each type also has a no-argument
 * constructor and setters, so DiagramStateMigration can build the same tree by hand. All numbers
 * go through parseDouble, so missing or non-numeric values read as 0.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class DiagramLayout
{
	private String version;
	private List<Diagram> diagrams = new ArrayList<>();
	
	public DiagramLayout() {
	}
	
	/**
	 * "version" must be a string or absent. Every "diagrams" entry is cast to JSONObject, so each
	 * one must be an object.
	 */
	public DiagramLayout(JSONObject root) {
		this.version = (String)root.get("version");
		Object diagramsObject = root.get("diagrams");
		if (diagramsObject instanceof JSONArray) {
			for (Object diagramObject : (JSONArray)diagramsObject) {
				Diagram diagram = new Diagram((JSONObject)diagramObject);
				this.diagrams.add(diagram);
			}
		}
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<Diagram> getDiagrams() {
		return diagrams;
	}

	public void setDiagrams(List<Diagram> diagrams) {
		this.diagrams = diagrams;
	}
	
	public void addDiagram(Diagram diagram) {
		this.diagrams.add(diagram);
	}

	
	public static class Diagram
	{
		private String name;
		private boolean isDefault;
		private List<String> tables = new ArrayList<>();
		private Layout layout;
		
		public Diagram() {
		}
		
		/**
		 * A missing or non-boolean "isDefault" reads as false, and only the string entries of
		 * "tables" are kept.
		 */
		public Diagram(JSONObject diagramObject) {
			this.name = (String)diagramObject.get("name");
			Object isDefaultObject = diagramObject.get("isDefault");
			if (isDefaultObject instanceof Boolean) {
				this.isDefault = (boolean)isDefaultObject;
			}
			else {
				isDefault = false;
			}
			Object tablesObject = diagramObject.get("tables");
			if (tablesObject instanceof JSONArray) {
				for (Object tableObject : (JSONArray)tablesObject) {
					if (tableObject instanceof String) {
						tables.add((String)tableObject);
					}
				}
			}
			Object layoutObject = diagramObject.get("layout");
			if (layoutObject instanceof JSONObject) {
				this.layout = new Layout((JSONObject)layoutObject);
			}
			// Nodes listed directly under the diagram are read only when no "layout" object was
			// found, so a diagram that carries both uses the layout's nodes and ignores these.
			Object nodesObject = diagramObject.get("nodes");
			if (nodesObject instanceof JSONArray) {
				if (layout == null) {
					layout = new Layout();
					for (Object nodeObject : (JSONArray)nodesObject) {
						if (nodeObject instanceof JSONObject) {
							Node node = new Node((JSONObject)nodeObject);
							layout.addNode(node);
						}
					}
				}
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isDefault() {
			return isDefault;
		}

		public void setDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}

		public List<String> getTables() {
			return tables;
		}

		public void setTables(List<String> tables) {
			this.tables = tables;
		}

		public Layout getLayout() {
			return layout;
		}

		public void setLayout(Layout layout) {
			this.layout = layout;
		}
	}
	
	public static class Layout
	{
		private List<Node> nodes = new ArrayList<>();

		public Layout() {
		}

		public Layout(JSONObject layoutObject) {
			Object nodesObject = layoutObject.get("nodes");
			if (nodesObject instanceof JSONArray) {
				for (Object nodeObject : (JSONArray)nodesObject) {
					if (nodeObject instanceof JSONObject) {
						Node node = new Node((JSONObject)nodeObject);
						nodes.add(node);
					}
				}
			}
		}

		public List<Node> getNodes() {
			return nodes;
		}

		public void setNodes(List<Node> nodes) {
			this.nodes = nodes;
		}
		
		public void addNode(Node node) {
			this.nodes.add(node);
		}

	}
	
	public static class Node
	{
		private double width;
		private double height;
		private double left;
		private double top;
		private String nodeIndex;
		/**
		 * Defaults to true and changes only when the JSON holds a boolean "layedOut".
		 */
		private boolean layedOut = true;
		
		public Node() {
		}
		
		/**
		 * Position comes from a nested "location" {x, y} when present, else from flat "left" and
		 * "top". Size comes likewise from "size" {width, height} or from flat "width" and
		 * "height". For {"location":{"x":10,"y":2.5},"width":120}, left is 10.0, top 2.5, width
		 * 120.0 and height 0.0.
		 */
		public Node(JSONObject nodeObject)
		{
			Object locationObject = nodeObject.get("location");
			if (locationObject instanceof JSONObject) {
				left = parseDouble((JSONObject)locationObject, "x");
				top = parseDouble((JSONObject)locationObject, "y");
			}
			else {
				left = parseDouble(nodeObject, "left");
				top = parseDouble(nodeObject, "top");
			}
			Object sizeObject = nodeObject.get("size");
			if (sizeObject instanceof JSONObject) {
				width = parseDouble((JSONObject)sizeObject, "width");
				height = parseDouble((JSONObject)sizeObject, "height");
			}
			else {
				width = parseDouble(nodeObject, "width");
				height = parseDouble(nodeObject, "height");
			}
			
			this.nodeIndex = (String)nodeObject.get("nodeIndex");
			Object layedOutObject = nodeObject.get("layedOut");
			if (layedOutObject instanceof Boolean) {
				this.layedOut = (boolean)layedOutObject;
			}
		}

		public double getWidth() {
			return width;
		}

		public void setWidth(double width) {
			this.width = width;
		}

		public double getHeight() {
			return height;
		}

		public void setHeight(double height) {
			this.height = height;
		}

		public double getLeft() {
			return left;
		}

		public void setLeft(double left) {
			this.left = left;
		}

		public double getTop() {
			return top;
		}

		public void setTop(double top) {
			this.top = top;
		}

		public String getNodeIndex() {
			return nodeIndex;
		}

		public void setNodeIndex(String nodeIndex) {
			this.nodeIndex = nodeIndex;
		}

		public boolean isLayedOut() {
			return layedOut;
		}

		public void setLayedOut(boolean layedOut) {
			this.layedOut = layedOut;
		}
	}
	
	/**
	 * json-simple yields whole numbers as Long and fractional ones as Double, so both are
	 * accepted. Anything else, including a missing key or a string such as "12", becomes 0.
	 */
	private static double parseDouble(JSONObject json, String field) {
		Object obj = json.get(field);
		if (obj instanceof Double) {
			return (Double)obj;
		}
		if (obj instanceof Long) {
			return ((Long)obj).doubleValue();
		}
		return 0d;
	}
}
