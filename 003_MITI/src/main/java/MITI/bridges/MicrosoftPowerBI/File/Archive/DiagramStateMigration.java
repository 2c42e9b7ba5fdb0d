/*
 * Converts a DiagramState into a DiagramLayout holding one default diagram named "All tables",
 * copying each node's size, position and table key into a layout node.
 */
package MITI.bridges.MicrosoftPowerBI.File.Archive;

import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout;

import java.util.List;

public class DiagramStateMigration
{
	/**
	 * Returns null when the state has no nodes, so callers must check the result, and the node
	 * list must be non-null. A null version becomes "", otherwise its decimal text, so 3 becomes
	 * "3". Node order is kept.
	 */
	public static DiagramLayout migrate(DiagramState diagramState)
	{
		Long version = diagramState.getVersion();
		List<DiagramState.Node> nodes = diagramState.getNodes();
		DiagramLayout diagramLayout = null;
		if (!nodes.isEmpty()) {
			diagramLayout = new DiagramLayout();
			diagramLayout.setVersion(version == null ? "" : version.toString());
			DiagramLayout.Diagram diagram = new DiagramLayout.Diagram();
			diagram.setName("All tables");
			diagram.setDefault(true);
			DiagramLayout.Layout layout = new DiagramLayout.Layout();
			for (DiagramState.Node node : nodes) {
				layout.addNode(migrate(node));
			}
			diagram.setLayout(layout);
			diagramLayout.addDiagram(diagram);
		}
		return diagramLayout;
	}
	
	private static DiagramLayout.Node migrate(DiagramState.Node node)
	{
		DiagramLayout.Node newNode = new DiagramLayout.Node();
		newNode.setHeight(node.getHeight());
		newNode.setWidth(node.getWidth());
		newNode.setLeft(node.getLeft());
		newNode.setTop(node.getTop());
		newNode.setNodeIndex(node.getTableKey());
		return newNode;
	}
}
