package MITI.mimb.driver;

/**
 * How thoroughly an imported model is checked before it is exported.
 */
public enum ValidationLevel {
	NONE,
	BASIC,
	ADVANCED;

	/**
	 * @param name a level name, case ignored.
	 * @return the level of that name; BASIC, the default level, for any other value.
	 */
	public static ValidationLevel getByName(String name) {
		for (ValidationLevel level : values()) {
			if (level.name().equalsIgnoreCase(name != null ? name.trim() : null)) {
				return level;
			}
		}
		return BASIC;
	}
}
