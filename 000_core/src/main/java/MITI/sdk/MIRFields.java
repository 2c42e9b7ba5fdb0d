package MITI.sdk;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fields of the model classes, as the traversal, delete and the model file see them: every
 * non-static, non-transient field declared from MIRObject down. A link field holds a model object
 * or a collection of them; any other field is an attribute. Field names must be unique along a
 * class chain, since a model file names attributes by field.
 */
public final class MIRFields {

	private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

	private MIRFields() {
	}

	/**
	 * @return the fields of the class, those of its superclasses first, made accessible.
	 */
	public static List<Field> of(Class<?> type) {
		return FIELDS.computeIfAbsent(type, t -> {
			List<Field> result = new ArrayList<>();
			for (Class<?> c = t; c != null && MIRObject.class.isAssignableFrom(c); c = c.getSuperclass()) {
				List<Field> own = new ArrayList<>();
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic())
						continue;
					f.setAccessible(true);
					own.add(f);
				}
				result.addAll(0, own);
			}
			Set<String> names = new HashSet<>();
			for (Field f : result)
				if (!names.add(f.getName()))
					throw new IllegalStateException("Field " + f.getName() + " declared twice in " + t.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			return Collections.unmodifiableList(result);
		});
	}

	/**
	 * @return true when the field holds a model object or a collection of them.
	 */
	public static boolean isLink(Field field) {
		return MIRObject.class.isAssignableFrom(field.getType())
				|| Collection.class.isAssignableFrom(field.getType()) && MIRObject.class.isAssignableFrom(getElementClass(field));
	}

	/**
	 * @return the type of the objects a link field holds.
	 */
	public static Class<?> getElementClass(Field field) {
		if (!Collection.class.isAssignableFrom(field.getType()))
			return field.getType();
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class)
				return (Class<?>) arg;
		}
		return Object.class;
	}

	/**
	 * @return the value of a field of the object.
	 */
	public static Object get(Field field, MIRObject object) {
		try {
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sets a field of the object.
	 */
	public static void set(Field field, MIRObject object, Object value) {
		try {
			field.set(object, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the objects a link field of the object holds; the live collection for a
	 *         collection field.
	 */
	@SuppressWarnings("unchecked")
	public static Collection<MIRObject> linked(MIRObject object, Field field) {
		Object value = get(field, object);
		if (value == null)
			return Collections.emptyList();
		if (value instanceof MIRObject)
			return Collections.singletonList((MIRObject) value);
		return (Collection<MIRObject>) value;
	}

	/**
	 * @return the objects the object owns (those whose parent it is), models excepted, in
	 *         creation order.
	 */
	public static SortedSet<MIRObject> children(MIRObject object) {
		SortedSet<MIRObject> result = MIRObject.newSet();
		for (Field f : of(object.getClass()))
			if (isLink(f))
				for (MIRObject item : linked(object, f))
					if (item.getParent() == object && !(item instanceof MIRModel))
						result.add(item);
		return result;
	}

	/**
	 * @return the objects a model file holds for the model: the model, the objects it owns at any
	 *         depth (other models excepted), and the objects without owner that these link, in
	 *         creation order.
	 */
	public static List<MIRObject> members(MIRModel model) {
		Set<MIRObject> above = Collections.newSetFromMap(new IdentityHashMap<>());
		for (MIRObject o = model.getParent(); o != null && above.add(o); o = o.getParent())
			;
		SortedSet<MIRObject> found = MIRObject.newSet();
		Deque<MIRObject> todo = new ArrayDeque<>();
		found.add(model);
		todo.add(model);
		while (!todo.isEmpty()) {
			MIRObject object = todo.poll();
			for (Field f : of(object.getClass())) {
				if (!isLink(f))
					continue;
				for (MIRObject item : linked(object, f)) {
					MIRObject parent = item.getParent();
					if (!(item instanceof MIRModel) && !above.contains(item) && (parent == object || parent == null) && found.add(item))
						todo.add(item);
				}
			}
		}
		return new ArrayList<>(found);
	}

	/**
	 * Copies the attribute fields (not the links) that the two objects have in common.
	 */
	static void copyAttributes(MIRObject from, MIRObject to) {
		for (Field f : of(to.getClass()))
			if (!isLink(f) && f.getDeclaringClass().isInstance(from))
				set(f, to, get(f, from));
	}

	/**
	 * Removes the object from every object it links, and empties its own link fields.
	 */
	static void unlink(MIRObject object) {
		for (Field f : of(object.getClass())) {
			if (!isLink(f))
				continue;
			for (MIRObject item : new ArrayList<>(linked(object, f))) {
				for (Field g : of(item.getClass())) {
					if (!isLink(g))
						continue;
					Object value = get(g, item);
					if (value == object)
						set(g, item, null);
					else if (value instanceof Collection)
						((Collection<?>) value).remove(object);
				}
			}
			Object value = get(f, object);
			if (value instanceof Collection)
				((Collection<?>) value).clear();
			else
				set(f, object, null);
		}
	}
}
