/*
 * Turns the raw text of an engine JSON-RPC reply into a numeric result. It logs the text, parses
 * it, and passes the "result" object to the subclass's parseResponse(JSONObject). Subclasses also
 * build the request text through prepareRequestInternal and supply the request name used in
 * messages. It returns -1 for null, unparsable or error replies, -2 for an OnConnected
 * notification, and -3 when "open Document" reports that the app is already open in a different
 * mode.
 */
package MITI.bridges.qliksense.Import.WebSocketClient;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRQlikSense.MBI_QS;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public abstract class BaseQlikEngineWrapper implements IQlikEngineWrapper
{

	@Override
	public long parseResponse(String data)
    {
		if (data == null)
		{
			BLIB.DBG_DEBUG.log("Empty json");
			return -1;
		}
		JSONParser parser = new JSONParser();

        JSONObject json=null;
        BLIB.DBG_DEBUG.log("Print json");
        // Only the first 5000 characters of a long reply are logged, so large payloads stay out of
        // the debug log.
        if(data.length()>5000)
        	BLIB.DBG_DEBUG.log("Result "+ this.getRequestName()+":"+ data.substring(0,5000));
        else
        	BLIB.DBG_DEBUG.log("Result "+ this.getRequestName()+":"+ data);
        try
        {
        	BLIB.DBG_DEBUG.log("Parse json");
            json = (JSONObject) parser.parse(data);
            if(json!=null)
            {
                JSONObject result= (JSONObject) json.get("result");
                if(result!=null)
                    return this.parseResponse(result);
                else
                {
                	Object method=json.get("method");
                	// An OnConnected notification carries no result; -2 tells both controllers to
                	// wait for, or read, the next message instead of treating it as a failure.
                	if(method!=null && method.toString().equals("OnConnected")){
                		BLIB.DBG_DEBUG.log("OnConnected event");
                		return -2;
                	}
                    JSONObject jsonError= (JSONObject) json.get("error");
                    String message="Cannot "+ this.getRequestName() + " : ";
                    if(jsonError!=null)
                    {
                    	Object objMess=jsonError.get("message");
                    	// If the error object has no "message", toString throws here, and the
                    	// catch below logs the raw data and returns -1.
                    	String strMess=objMess.toString();
                    	Object objParameter=jsonError.get("parameter");
                    	String strParameter=objParameter!=null ? objParameter.toString() : null;
                    	if(strMess!=null)
                    		message = message + "Message="+ strMess;
                    	if(strParameter!=null)
                    		message=message + " Parameter="+ strParameter;
                    	
                    	// The -3 case returns before logging, so the caller can tell an open-mode
                    	// conflict apart from other OpenDoc failures.
                    	if(this.getRequestName().equals("open Document") && strMess.equals("App already open in different mode") )
                    		return -3;

                    }
                    else
                    	message=message+data;

                   MBI_QS.EXCEPTION.log(message);
                }
            }

        } catch (Exception ex)
        {
        	// Parse errors, and casts that fail because a field is not an object, end here and
        	// fall through to -1.
        	MBI_QS.EXCEPTION.log(ex,ex.getMessage()+ ". " +data);
        }
        return -1;
    }


	@Override
	public String prepareRequest(int requestId) {
		
		return this.prepareRequestInternal(requestId);
	}

	protected abstract String prepareRequestInternal(int requestId);

	protected abstract long parseResponse(JSONObject json);


	protected abstract String getRequestName();
}
