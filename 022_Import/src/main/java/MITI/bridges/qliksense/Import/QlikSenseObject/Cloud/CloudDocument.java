package MITI.bridges.qliksense.Import.QlikSenseObject.Cloud;

import MITI.bridges.qliksense.Import.QlikSenseObject.BaseDocument;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the cloud service's catalogue. An app item has an id of its own and names the app
 * as its resource; the engine opens the app by the resource id.
 */
public class CloudDocument extends BaseDocument {

	@SerializedName("resourceId")
	private String resourceId;

	@Override
	public String getId() {
		return resourceId != null ? resourceId : super.getId();
	}
}
