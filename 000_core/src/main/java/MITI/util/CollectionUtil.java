package MITI.util;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtil {

	/**
	 * @return the first element of the collection, or null when it is null or empty.
	 */
	public static <T> T first(Collection<T> collection) {
		if (collection == null) {
			return null;
		}
		Iterator<T> it = collection.iterator();
		return it.hasNext() ? it.next() : null;
	}
}
