/*
 * Base class for a named package part. Subclasses decide where the content is stored and how close
 * releases it.
 */
package MITI.opc;

import java.io.IOException;
import java.io.InputStream;

public abstract class PackagePart implements Comparable<PackagePart>
{
	private PackagePartName name;

	public PackagePart(PackagePartName name)
	{
		this.name = name;
	}

	public PackagePartName getName()
	{
		return name;
	}

	protected abstract InputStream getInputStreamImpl() throws IOException;

	public InputStream getInputStream() throws IOException
	{
		// Delegates to the subclass, which returns a new stream that the caller must close.
		return getInputStreamImpl();
	}

	public abstract void close();

	@Override
	public int compareTo(PackagePart other)
	{
		// A null argument returns -1, so this part compares as less than null.
		if (other == null)
			return -1;

		return name.compareTo(other.getName());
	}
}
