package MITI.bridges.hive.Import.cache;

/**
 * Whether the models of a Hive import may be taken from the cache in this run. A database that
 * gives no checksum data (nothing tells whether its schemas changed) turns it off for the rest of
 * the run; the bridge turns it on when a run starts, unless it is asked to import everything again.
 */
public class CacheManager
{
	private static volatile boolean useCachedResults = true;

	private CacheManager()
	{
	}

	public static void setUseCachedResults(boolean use)
	{
		useCachedResults = use;
	}

	public static boolean isUseCachedResults()
	{
		return useCachedResults;
	}
}
