package MITI.bridges.OmgUml2Xmi.uml;

/**
 * Direction of a parameter, as the direction attribute of an XMI file writes it in lower case:
 * a value passed in, out, both ways, or the return value of an operation.
 */
public enum UMLParameterDirectionKind {

	IN,
	INOUT,
	OUT,
	RETURN;

}
