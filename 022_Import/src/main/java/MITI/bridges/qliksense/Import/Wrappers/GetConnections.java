/*
 * Builds a GetConnections JSON-RPC request against a document handle that is already open. It
 * collects the returned connections into a map keyed by upper-cased connection name. Because it
 * extends the WebSocketClient base parser, errors and OnConnected replies are handled there, and
 * only a "result" object reaches parseResponse.
 */
package MITI.bridges.qliksense.Import.Wrappers;

import MITI.bridges.qliksense.Import.QlikSenseObject.Connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class GetConnections extends MITI.bridges.qliksense.Import.WebSocketClient.BaseQlikEngineWrapper {
	private long qHandleId;
	/**
	 * Filled by parseResponse, and entries accumulate if the reply is parsed more than once.
	 */
	public Map<String,Connection> connections=new HashMap<>();
	
	public GetConnections(long qHandleId)
	{
		this.qHandleId=qHandleId;
	}
	
	@Override
	protected String prepareRequestInternal(int requestId) {
		JSONObject obj=new JSONObject();
		obj.put("method","GetConnections");
		obj.put("handle", qHandleId);
		obj.put("params", new ArrayList());
		obj.put("jsonrpc", "2.0");
		obj.put("id", requestId);
		return obj.toJSONString();
	}
	
	@Override
	protected long parseResponse(JSONObject json) {
		// If qConnections is absent, the loop throws; the base class catches the exception and
		// returns -1.
		JSONArray conns=(JSONArray)json.get("qConnections");
		for(Object obj: conns)
		{
			Connection conn=new Connection();
			JSONObject jsObj=((JSONObject)obj);
			conn.setqId(jsObj.get("qId").toString());
			conn.setName(jsObj.get("qName").toString());
			conn.setqConnectionString(jsObj.get("qConnectionString").toString());
			conn.setqType(jsObj.get("qType").toString());
			if(jsObj.get("qri")!=null)
				conn.setQri(jsObj.get("qri").toString());
			// Upper-casing makes lookup case-insensitive. Names that differ only in case overwrite
			// each other, so the last one wins.
			connections.put(jsObj.get("qName").toString().toUpperCase(), conn);
		}
		// Returns the handle passed to the constructor, not a value from the reply.
		return qHandleId;
	}

	@Override
	protected String getRequestName() {
		return "get Connections";
	}

}
