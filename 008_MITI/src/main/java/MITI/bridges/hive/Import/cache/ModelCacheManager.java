package MITI.bridges.hive.Import.cache;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.sdk.MIRDate;
import MITI.sdk.mix.MIRMixManager;

/**
 * The cached model of a Hive database (see the database import's ModelCacheManager); nothing is
 * found in the cache while CacheManager turns its use off.
 */
public class ModelCacheManager extends MITI.bridges.jdbc4.Import.cache.ModelCacheManager
{
	public ModelCacheManager(MIRMixManager manager, MIMBCache cache, String type, String id)
	{
		super(manager, cache, type, id);
	}

	@Override
	public boolean isObjectInCache(MIRDate lastModification) throws MIRException
	{
		boolean found = super.isObjectInCache(lastModification);
		return found && CacheManager.isUseCachedResults();
	}
}
