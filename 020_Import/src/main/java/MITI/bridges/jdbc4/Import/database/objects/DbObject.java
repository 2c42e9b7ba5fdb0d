package MITI.bridges.jdbc4.Import.database.objects;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A database object as a database import reads it, from the database or from a backup: the names
 * that place it (catalog, schema, owner, name), its comment, native id, case sensitivity and
 * extended properties (UDPs), each with a value and a type.
 */
public abstract class DbObject {

	/** The names that place the object, outermost first; a null part is not known. */
	private final String[] path;
	private String comment;
	private String nativeId;
	private boolean caseSensitive;
	/** Property name to its value and type, in the order read. */
	private final Map<String, String[]> udps = new LinkedHashMap<>();

	protected DbObject(String... path) {
		this.path = path;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setNativeId(String nativeId) {
		this.nativeId = nativeId;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	/**
	 * @param type the type of the value (e.g. STRING), null when not known; a property of the same
	 *            name is replaced.
	 */
	public void addUDP(String name, String value, String type) {
		udps.put(name, new String[] {value, type});
	}

	/**
	 * @return the kind of object and its names joined by '.', e.g. "Classifier sales.dbo.orders",
	 *         as the import logs it.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append(' ');
		boolean first = true;
		for (String part : path) {
			if (part != null) {
				sb.append(first ? "" : ".").append(part); //$NON-NLS-1$ //$NON-NLS-2$
				first = false;
			}
		}
		return sb.toString();
	}
}
