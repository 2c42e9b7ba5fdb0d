package MITI.sdk.validation;

/**
 * How thoroughly a model is checked after an import or before an export.
 */
public class MIRValidationLevel {

	public static enum Enum {
		NONE,
		BASIC,
		ADVANCED;
	}

	public static final Enum NONE = Enum.NONE;
	public static final Enum BASIC = Enum.BASIC;
	public static final Enum ADVANCED = Enum.ADVANCED;

	/**
	 * @return the level used when a request names none.
	 * @deprecated a request should name its level.
	 */
	@Deprecated
	public static Enum getDefaultLevel() {
		return BASIC;
	}
}
