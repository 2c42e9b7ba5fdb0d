/*
 * Lists the three aggregation kinds: none, shared and composite.
 */
package MITI.bridges.OmgUml2Xmi.uml;

public enum UMLAggregationKind {

	NONE,
	SHARED,
	COMPOSITE;

}
