/*
 * Parses reply text more simply than the WebSocketClient variant. A "result" object goes to the
 * subclass's parseResponse(JSONObject), and everything else yields -1, with no OnConnected or
 * error-message handling. prepareRequest delegates to prepareRequestInternal.
 */
package MITI.bridges.qliksense.Import.Wrappers;

import MITI.messages.MIRModelBridge.BLIB;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public abstract class BaseQlikEngineWrapper implements IQlikEngineWrapper
{

	@Override
	public long parseResponse(String data)
    {
		JSONParser parser = new JSONParser();
        JSONObject json=null;
        try {
            // A ParseException is only logged, leaving json null so the method returns -1. A
            // top-level value that is not an object raises ClassCastException, which is not caught
            // here.
            json = (JSONObject) parser.parse(data);
        } catch (ParseException e) {
        	BLIB.DBG_DEBUG.log("Cannot parse JSON");
        	BLIB.DBG_DEBUG.log(e);
        }
        if(json!=null)
        {
            JSONObject result= (JSONObject) json.get("result");
            if(result!=null)
                return this.parseResponse(result);
            else
                return -1;
        }
            
        return -1;
    }


	@Override
	public String prepareRequest(int requestId) {
		
		return this.prepareRequestInternal(requestId);
	}

	protected abstract String prepareRequestInternal(int requestId);

	protected abstract long parseResponse(JSONObject json);

}
