package MITI.bridges.qliksense.Import.QlikSenseObject;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.sdk.MIRStoreContent;

import com.google.gson.annotations.SerializedName;

/**
 * An app to import, as the server's repository lists it. Once imported, it carries the content
 * holding its model and the cache file the model was saved to (left out of JSON).
 */
public class BaseDocument {

	@SerializedName("id")
	private String id;
	@SerializedName("name")
	private String name;
	/** The time of the last change, in ISO 8601. */
	@SerializedName(value = "modifiedDate", alternate = { "updatedAt" })
	private String modifiedDate;

	public transient MIRStoreContent content;
	public transient MIMBCacheResourceFile resource;

	/**
	 * @return the id the engine opens the app by.
	 */
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}
}
