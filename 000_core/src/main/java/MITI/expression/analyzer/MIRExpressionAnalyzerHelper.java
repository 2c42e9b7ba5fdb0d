package MITI.expression.analyzer;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Name lookups in collections of model objects, the way a data store resolves identifiers. An
 * item's name is its physical name, or its name when it has none.
 */
public class MIRExpressionAnalyzerHelper {

	/**
	 * @param caseSensitive whether the name is quoted (case-sensitive in a store of collation
	 *            QuotedCaseSensitive)
	 * @return the first item of that name, or null.
	 */
	public static <T> T getItem(String name, boolean caseSensitive, Collection<T> items, CollationMode collation) {
		if (name != null && items != null)
			for (T item : items)
				if (matches(name, item, caseSensitive, collation))
					return item;
		return null;
	}

	/**
	 * @return all items of that name, in the collection's order; empty when none.
	 */
	public static <T> List<T> getItems(String name, boolean caseSensitive, Collection<T> items, CollationMode collation) {
		List<T> result = new ArrayList<>();
		if (name != null && items != null)
			for (T item : items)
				if (matches(name, item, caseSensitive, collation))
					result.add(item);
		return result;
	}

	private static boolean matches(String name, Object item, boolean caseSensitive, CollationMode collation) {
		String itemName = item instanceof MIRModelObject ? MIRBridgeLib.getPhysicalName((MIRModelObject) item)
				: item instanceof MIRObject ? ((MIRObject) item).getName() : String.valueOf(item);
		if (itemName == null)
			return false;
		boolean sensitive = collation == CollationMode.CaseSensitive || collation == CollationMode.QuotedCaseSensitive && caseSensitive;
		return sensitive ? name.equals(itemName) : name.equalsIgnoreCase(itemName);
	}
}
