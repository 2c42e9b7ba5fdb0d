package MITI.bridges.qliksense.Import.QlikSenseObject;

import com.google.gson.annotations.SerializedName;

/**
 * An object of the engine or of the cloud service, known by its id and name. Read by hand from
 * engine replies, or by Gson from service responses (which name the fields qID/id and qName/name).
 */
public class BaseQlikSenseObject {

	@SerializedName(value = "qId", alternate = { "qID", "id" })
	private String qId;
	@SerializedName(value = "qName", alternate = { "name" })
	private String name;

	public String getqId() {
		return qId;
	}

	public void setqId(String qId) {
		this.qId = qId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
