/*
 * Builds keys for two file caches: one for native files and one for converted XMI files.
 * getNativeFile records each item's id, path and modified date, and getXmiFile looks those records
 * up. An item and every item it depends on must therefore pass through getNativeFile before its
 * XMI file can be found.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MicrosoftSqlServerRepositoryAsRs.MBC_SSRASRS;
import MITI.sdk.MIRDate;
import MITI.util.MiscParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MIMBCacheASRS
{
	private final String BRIDGE_ID = "MicrosoftSqlServerRepositoryAsRs";

	MIMBCache nativeCache;
	MIMBCache xmiCache;
	Map<String, CacheObj> objs = new HashMap<String, CacheObj>();

	public MIMBCacheASRS(String rsHost, String options) throws MIRException
	{
		// Native files are keyed by host alone. The XMI key also hashes the miscellaneous options,
		// so changing any option other than -cache.clear selects a different XMI cache.
		nativeCache = new MIMBCache(BRIDGE_ID, String.valueOf(rsHost.hashCode()), 0, 0);

		MiscParams params = MiscParams.parse(options);
		params.removeValue("-cache.clear");
		String miscHash = params.toString();

		xmiCache = new MIMBCache(BRIDGE_ID, String.valueOf(getHash(rsHost, miscHash)), 0, 0);
	}

	public MIMBCacheResourceFile getNativeFile(String id, String path, String modifiedDate, String fileName) throws MIRException
	{
		CacheObj obj = new CacheObj(id, path, modifiedDate);

		objs.put(obj.id, obj);

		// The key joins the id, the second space-separated token of the date's string form with
		// colons removed, and the path hash. An item that is moved or re-dated therefore gets a
		// new key.
		String fullId = obj.id + "_" + obj.modifiedDate.toString().split(" ")[1].replace(":", "") + "_" + obj.path.hashCode();

		return nativeCache.getNativeFile(fullId, obj.modifiedDate, fileName);
	}

	public MIMBCacheResourceFile getXmiFile(String id, List<String> nativeFileIds) throws MIRException
	{
		CacheObj obj = objs.get(id);

		if (obj == null)
		{
			MBC_SSRASRS.DEBUG_MSG.log("Could not found Object with id: " + id + ". XMI cache is not used for object with id: " + id);
			return null;
		}

		List<CacheObj> nativeObjs = new ArrayList<>();
		for (String nativeFileId : nativeFileIds)
		{
			CacheObj nativeObj = objs.get(nativeFileId);
			if (nativeObj == null)
			{
				MBC_SSRASRS.DEBUG_MSG.log("Could not found Object with id: " + nativeFileId + ". XMI cache is not used for object with id: " + id);
				return null;
			}
			nativeObjs.add(nativeObj);
		}


		String xmiFileId = getHashDependent(obj.id, nativeObjs);

		return xmiCache.getXmiFile(xmiFileId, obj.modifiedDate);
	}

	private int getHash(String... vals)
	{
		// This uses the same scheme as String.hashCode over the values. For example, getHash("a")
		// is 31 + 97 = 128, and getHash("a", "b") is 31 * 128 + 98 = 4066.
		int hash = 1;
		for (String val : vals)
		{
			hash = 31 * hash + val.hashCode();
		}
		return hash;
	}

	private String getHashDependent(String id, List<CacheObj> objs)
	{
		// The order of the dependency list changes the result. An empty list yields the id
		// followed by _1.
		int hash = 1;
		for (CacheObj obj : objs)
		{
			hash = 31 * hash + getHash(obj.id, obj.path, obj.modifiedDate.toString());
		}
		return id + "_" + hash;
	}

	private class CacheObj
	{
		String id;
		String path;
		MIRDate modifiedDate;

		CacheObj(String id, String path, String modifiedDate)
		{
			this.id = id;
			this.path = path;
			this.modifiedDate = Util.convertDate(modifiedDate);
		}

	}

}
