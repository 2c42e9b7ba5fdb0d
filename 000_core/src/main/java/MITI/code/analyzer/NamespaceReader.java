package MITI.code.analyzer;

import MITI.MIRException;
import MITI.code.astree.NodeCompound;

/**
 * Reads what a namespace of a script (a package, a class or an object) defines, as the scanner
 * of a compilation entry meets its definition: for the namespaces whose members other scripts
 * or the bridge need to know before the analysis.
 */
public interface NamespaceReader
{
	/**
	 * @param namespace the qualified name of the namespace.
	 * @param definition its definition: its members are the children.
	 */
	void read(String namespace, NodeCompound definition) throws MIRException;
}
