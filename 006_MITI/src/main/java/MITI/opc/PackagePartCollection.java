/*
 * Holds parts keyed by name in a TreeMap, so they iterate in name order.
 */
package MITI.opc;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class PackagePartCollection
{
	private Map<PackagePartName, PackagePart> parts;

	public PackagePartCollection()
	{
		this.parts = new TreeMap<PackagePartName, PackagePart>();
	}

	public void put(PackagePartName name, PackagePart part)
	{
		// Putting a name that already exists replaces the earlier part.
		parts.put(name, part);
	}

	public PackagePart get(PackagePartName name)
	{
		return parts.get(name);
	}

	public Collection<PackagePart> getSortedValues()
	{
		// This is a read-only view, so later puts show up through it.
		return Collections.unmodifiableCollection(parts.values());
	}
}
