package MITI.sdk;

import MITI.sdk.util.ObjectVisitor;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Root of the model classes. Every object has a name, an element type code (see MIRElementType)
 * and at most one owner, its parent. Links between objects are plain fields, kept on both sides by
 * the add and remove methods of the classes.
 * <p>
 * Every collection of the model is a sorted set ordered by creation, so it iterates in the order
 * the objects were made (which is the order they are added in when a bridge builds a model), and a
 * model read back from its file iterates as the one that was written.
 * <p>
 * A text attribute that was never set reads as "", so callers may compare it without a null
 * check.
 */
public abstract class MIRObject {

	private static final AtomicLong COUNTER = new AtomicLong();

	/** The order of every model collection: creation order. */
	static final Comparator<MIRObject> ORDER = Comparator.comparingLong(o -> o.sequence);

	private final transient long sequence = COUNTER.incrementAndGet();

	private String name;

	/**
	 * @return a new empty collection for a link field.
	 */
	static <T extends MIRObject> SortedSet<T> newSet() {
		return new TreeSet<>(ORDER);
	}

	/**
	 * @return the text, "" for null.
	 */
	static String text(String value) {
		return value != null ? value : ""; //$NON-NLS-1$
	}

	public String getName() {
		return text(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the element type code of the object's class.
	 */
	public abstract short getElementType();

	/**
	 * @return true when the object's type is the given type or one of its subtypes, e.g. a store
	 *         model (2) is an instance of a model.
	 */
	public boolean isInstanceOf(short type) {
		return MIR_Object.isInstanceOf(getElementType(), type);
	}

	/**
	 * @return the owner of the object, null for a model that no content holds.
	 */
	public MIRObject getParent() {
		return null;
	}

	/**
	 * Visits this object, then each object it owns, depth first in creation order. A model held by
	 * a content is not entered.
	 */
	public void depthTraversal(ObjectVisitor visitor) {
		visitor.visit(this);
		for (MIRObject child : MIRFields.children(this))
			child.depthTraversal(visitor);
	}

	/**
	 * Unlinks the object from every object it is linked with, on both sides. The objects it owns
	 * stay linked to it.
	 */
	public void delete() {
		MIRFields.unlink(this);
	}

	@Override
	public String toString() {
		return MIRElementType.getName(getElementType()) + " " + name; //$NON-NLS-1$
	}
}
