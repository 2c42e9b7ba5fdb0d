package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/**
 * Base of the converters of one job component: it holds the component and what resolves its
 * settings (the project's repository and the context processor).
 */
public abstract class AbstractComponentConverter {

	protected final INodeType node;
	protected final ProjectStructure projectStructure;
	protected final ContextProcessor contextProcessor;

	protected AbstractComponentConverter(INodeType node, ProjectStructure projectStructure, ContextProcessor contextProcessor) {
		this.node = node;
		this.projectStructure = projectStructure;
		this.contextProcessor = contextProcessor;
	}

	public INodeType getNode() {
		return node;
	}

	public ProjectStructure getProjectStructure() {
		return projectStructure;
	}

	public ContextProcessor getContextProcessor() {
		return contextProcessor;
	}
}
