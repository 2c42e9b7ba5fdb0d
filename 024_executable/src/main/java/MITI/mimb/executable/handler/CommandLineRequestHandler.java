/*
 * Handles command-line requests, giving the request's toString form and the response's plain-text
 * form as the texts that are recorded for troubleshooting.
 */
package MITI.mimb.executable.handler;

import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.requests.Request;

public class CommandLineRequestHandler extends MimbExeRequestHandler
{
	
public CommandLineRequestHandler(MimbEnv env, Request request)
{
	super(env,request);
}

@Override
public String getRequestText()
{
	return getRequest().toString();
}

@Override
public String getResponseText()
{
	return getResponse().toTextString();
}

}
