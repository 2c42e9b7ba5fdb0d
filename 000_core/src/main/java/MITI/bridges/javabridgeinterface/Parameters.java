package MITI.bridges.javabridgeinterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The parameters a bridge declares, in order.
 */
public class Parameters implements Iterable<Parameter> {

	private final List<Parameter> parameters = new ArrayList<>();

	public void addParameter(Parameter parameter) {
		parameters.add(parameter);
	}

	/**
	 * @return an iterator that supports remove().
	 */
	@Override
	public Iterator<Parameter> iterator() {
		return parameters.iterator();
	}
}
