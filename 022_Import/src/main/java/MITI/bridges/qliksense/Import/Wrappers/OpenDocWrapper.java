/*
 * Builds an OpenDoc JSON-RPC request on the global handle -1 and returns the document handle from
 * the reply. The request targets either a local file path or a document id, with an optional
 * no-data flag. Its request name "open Document" lets the base class return -3 when the app is
 * already open in a different mode.
 */
package MITI.bridges.qliksense.Import.Wrappers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

public class OpenDocWrapper extends MITI.bridges.qliksense.Import.WebSocketClient.BaseQlikEngineWrapper {

	private File _file = null;
	private String _docId = null;
	private boolean _noData = false;

	public OpenDocWrapper(File file) {
		this._file = file;
	}
	public OpenDocWrapper(String docId,boolean noData) {
		this._docId=docId;
		this._noData = noData;
	}

	@Override
	protected String prepareRequestInternal(int requestId) {
		JSONObject obj = new JSONObject();
		obj.put("method", "OpenDoc");
		obj.put("handle", -1);

		List objList = new ArrayList();
		JSONObject jsObjParams=new JSONObject();
		
		// A file is sent as a positional list holding its absolute path. A document id is sent as
		// a named object with qDocName, plus qNoData only when it is true.
		if (this._file != null)
			objList.add(this._file.getAbsolutePath());
		else
		{
			jsObjParams.put("qDocName",_docId);
			if(this._noData)
				jsObjParams.put("qNoData",true);
		}
		obj.put("params", this._file != null ? objList : jsObjParams);

		obj.put("outKey", -1);
		obj.put("jsonrpc", "2.0");
		obj.put("id", requestId);
		return obj.toJSONString();
	}

	@Override
	protected long parseResponse(JSONObject json) {
		JSONObject returnObj = (JSONObject) json.get("qReturn");
		if (returnObj != null) {
			String type = (String) returnObj.get("qType");
			if (type != null && type.equals("Doc")) {
				// json-simple parses integers as Long, so the cast works. A missing qReturn or a
				// type other than "Doc" gives -1.
				return (long) returnObj.get("qHandle");
			}
		}
		return -1;
	}

	@Override
	protected String getRequestName() {
		return "open Document";
	}

}
