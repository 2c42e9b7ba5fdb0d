/*
 * Part name built from a zip entry name, made absolute by adding a leading slash.
 */
package MITI.opc;

public class PackagePartName implements Comparable<PackagePartName>
{
	private String name;

	public static PackagePartName createPackagePartName(String zipItemName)
	{
		String partName = getPartNameFromZipItemName(zipItemName);
		PackagePartName ppn = new PackagePartName(partName);
		return ppn;
	}

	protected static String getPartNameFromZipItemName(String zipItemName)
	{
		// For example, "word/document.xml" becomes "/word/document.xml", while "/a.xml" is kept as
		// it is.
		if (zipItemName.startsWith("/"))
			return zipItemName;
		return "/" + zipItemName;
	}

	/**
	 * Private, so names can only be created through createPackagePartName.
	 */
	private PackagePartName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public int compareTo(PackagePartName other)
	{
		// Plain String ordering, which the TreeMap in PackagePartCollection uses for lookup.
		return name.compareTo(other.getName());
	}

	public String toString()
	{
		return name;
	}
}
