package MITI.ddl.util;

/**
 * The walk through a column of a complex type (array, map, struct, union), field by field.
 */
public class ComplexTypeTraversal
{
	/**
	 * A field met on the walk: a field of a struct, the element of an array, the key or value of a
	 * map.
	 */
	public static class ComplexField
	{
	}
}
