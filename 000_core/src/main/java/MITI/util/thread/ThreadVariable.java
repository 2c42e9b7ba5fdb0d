package MITI.util.thread;

/**
 * A variable with one value per thread. A thread that never set its value gets the one returned by
 * {@link #initialValue()}, computed on its first {@link #get()}.
 *
 * @param <T> the type of the value.
 */
public class ThreadVariable<T> extends ThreadLocal<T> {

	@Override
	protected T initialValue() {
		return null;
	}
}
