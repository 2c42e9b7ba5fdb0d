package MITI.mimb.cloud.session;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map that forgets the entries not used for a day: each put, get or updateLastAccess notes the
 * entry's last use, and each put drops the entries unused since more than 24 * 3600 * 1000 ms.
 */
public class TimeMap<K, V> {

	private static final long TTL = 24 * 3600 * 1000L;

	private static class Entry<V> {
		private final V value;
		private long lastAccess = System.currentTimeMillis();

		private Entry(V value) {
			this.value = value;
		}
	}

	private final Map<K, Entry<V>> map = new HashMap<>();

	public synchronized void put(K key, V value) {
		long oldest = System.currentTimeMillis() - TTL;
		for (Iterator<Entry<V>> it = map.values().iterator(); it.hasNext();) {
			if (it.next().lastAccess < oldest) {
				it.remove();
			}
		}
		map.put(key, new Entry<>(value));
	}

	/**
	 * @return the value, or null when there is none.
	 */
	public synchronized V get(K key) {
		Entry<V> entry = map.get(key);
		if (entry == null) {
			return null;
		}
		entry.lastAccess = System.currentTimeMillis();
		return entry.value;
	}

	public synchronized void updateLastAccess(K key) {
		get(key);
	}
}
