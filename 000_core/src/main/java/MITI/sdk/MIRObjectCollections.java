package MITI.sdk;

import java.util.Collection;

/**
 * Name look-ups in the collections of the model (getFeature(String), getFolderContent(String),
 * ...) and the unique names given by the add...UniqueName methods. Whether names compare with or
 * without case is one switch for the whole model, set by the bridge before it builds or reads a
 * model; names compare with case until it is set otherwise.
 */
public final class MIRObjectCollections {

	private static volatile boolean caseSensitive = true;

	private MIRObjectCollections() {
	}

	/**
	 * Sets whether name look-ups and unique names of the model take case into account.
	 */
	public static void __setSdkCaseSensitive(boolean value) {
		caseSensitive = value;
	}

	static boolean sameName(String a, String b) {
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	/**
	 * @return the first object of the collection with that name, or null.
	 */
	static <T extends MIRObject> T find(Collection<T> items, String name) {
		if (name == null)
			return null;
		for (T item : items)
			if (sameName(item.getName(), name))
				return item;
		return null;
	}

	/**
	 * Renames the object when another object of the collection has its name: "name", then
	 * "name" + separator + "1", "2", ... until the name is free.
	 */
	static void makeUniqueName(Collection<? extends MIRObject> items, MIRObject object, char separator) {
		String name = object.getName();
		String candidate = name;
		for (int i = 1; isTaken(items, object, candidate); i++)
			candidate = name + separator + i;
		object.setName(candidate);
	}

	private static boolean isTaken(Collection<? extends MIRObject> items, MIRObject object, String name) {
		for (MIRObject item : items)
			if (item != object && sameName(item.getName(), name))
				return true;
		return false;
	}
}
