package MITI.sdk;

import java.lang.reflect.Modifier;

/**
 * Makes model objects from their element type codes.
 */
public final class MIRAllClasses {

	private MIRAllClasses() {
	}

	/**
	 * @return a new object of the class of that element type code (see MIRElementType).
	 * @throws IllegalArgumentException for an unknown code or the code of an abstract class
	 */
	public static MIRObject createMIRObject(short type) {
		if (MIRElementType.isKnown(type)) {
			try {
				Class<?> c = Class.forName(MIRObject.class.getPackage().getName() + ".MIR" + MIRElementType.getName(type)); //$NON-NLS-1$
				if (!Modifier.isAbstract(c.getModifiers()))
					return (MIRObject) c.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No model class of element type " + type); //$NON-NLS-1$
	}
}
