package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.bridges.mimb.BridgeLibrary;
import MITI.bridges.mimb.MIRModelBridges;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the Java interface of a bridge by its catalogue id: the interface class that the list of
 * installed bridges names for it, or, for a bridge class without interface of its own, the
 * generic JavaBridgeInterface over that class. Each bridge is loaded through its own class loader over the jar
 * files of the installation's java folder (the classes of this build come first), which
 * unloadBridge closes.
 */
public class BridgeLoader
{
	private final File javaDirectory;
	private MIRModelBridges bridges;
	private final Map<BridgeInterface, URLClassLoader> loaders = new IdentityHashMap<>();

	public BridgeLoader(File javaDirectory)
	{
		this.javaDirectory = javaDirectory;
	}

	/**
	 * @return the bridge's interface, or null when the bridge is unknown or has no Java class
	 */
	public BridgeInterface loadBridge(String bridgeId, boolean isExport) throws MIRException
	{
		if (bridges == null)
			bridges = MIRModelBridges.load(javaDirectory.getParentFile());
		BridgeLibrary library = bridges.loadBridgeLibrary(bridgeId, isExport);
		if (library == null || (library.getInterfaceClassName() == null && library.getBridgeClassName() == null))
			return null;
		URLClassLoader loader = new URLClassLoader(getJars(), getClass().getClassLoader());
		try
		{
			// a bridge class without interface of its own runs through the generic one
			BridgeInterface bridge = (library.getInterfaceClassName() != null)
				? (BridgeInterface) Class.forName(library.getInterfaceClassName(), true, loader).getDeclaredConstructor().newInstance()
				: new JavaBridgeInterface(Class.forName(library.getBridgeClassName(), true, loader), isExport, library.getOptions());
			synchronized (loaders)
			{
				loaders.put(bridge, loader);
			}
			return bridge;
		}
		catch (ReflectiveOperationException | LinkageError | ClassCastException e)
		{
			unload(loader);
			throw new MIRException(e.toString(), e);
		}
	}

	/**
	 * Releases the class loader of a bridge interface this loader gave.
	 */
	public void unloadBridge(BridgeInterface bridge)
	{
		URLClassLoader loader;
		synchronized (loaders)
		{
			loader = loaders.remove(bridge);
		}
		if (loader != null)
			unload(loader);
	}

	private static void unload(URLClassLoader loader)
	{
		try
		{
			loader.close();
		}
		catch (IOException e)
		{
			// nothing left to release
		}
	}

	private URL[] getJars()
	{
		List<URL> urls = new ArrayList<>();
		File[] files = javaDirectory.listFiles((dir, name) -> name.endsWith(".jar"));
		if (files != null)
			for (File file : files)
				try
				{
					urls.add(file.toURI().toURL());
				}
				catch (MalformedURLException e)
				{
					// not a file name
				}
		return urls.toArray(new URL[0]);
	}
}
