package MITI.sdk;

/**
 * Type-code arithmetic for callers that hold an element type code rather than an object, such as
 * the object definitions of a profile.
 */
public final class MIR_Object {

	private MIR_Object() {
	}

	/**
	 * @return true when the type is the ancestor type or one of its subtypes (see MIRElementType),
	 *         e.g. a store model (2) is an instance of a model.
	 */
	public static boolean isInstanceOf(short type, short ancestorType) {
		for (short t = type; t >= 0; t = MIRElementType.getParentType(t))
			if (t == ancestorType)
				return true;
		return false;
	}
}
