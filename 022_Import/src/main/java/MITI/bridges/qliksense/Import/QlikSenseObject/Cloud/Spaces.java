package MITI.bridges.qliksense.Import.QlikSenseObject.Cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the cloud service's space list.
 */
public class Spaces extends CloudPage {

	@SerializedName("data")
	public List<Space> spaces;
}
