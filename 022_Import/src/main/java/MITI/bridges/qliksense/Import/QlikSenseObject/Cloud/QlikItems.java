package MITI.bridges.qliksense.Import.QlikSenseObject.Cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the cloud service's item list.
 */
public class QlikItems extends CloudPage {

	@SerializedName("data")
	public List<CloudDocument> qlikItems;
}
