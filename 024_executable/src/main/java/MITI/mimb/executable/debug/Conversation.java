/*
 * Records each handled request and its response for troubleshooting, leaving out password-bearing
 * bridge parameters. write stores both texts in new files in the configured conversation
 * directory, if that directory exists, and then in the environment's troubleshooting package, if
 * one is set. Every write goes through writeContent, which scrubs the text and silently skips
 * files that cannot be created or written.
 */
package MITI.mimb.executable.debug;

import MITI.mimb.executable.MimbEnv;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.atomic.AtomicInteger;

public class Conversation
{
static private AtomicInteger _globalRequestSeq=new AtomicInteger(0);

static public void write(MimbEnv env, RequestHandler<?,?> requestHandler)
{
	File troubleshootingDirectory=getDirectory(env);
	if (troubleshootingDirectory!=null)
	{
		// The request and response share one number from the counter shared by all threads, so
		// their files pair up, e.g. GetBridgeListRequest_3_... and its response file.
		int reqSeq=_globalRequestSeq.incrementAndGet();
		writeContent(getFile(troubleshootingDirectory,requestHandler.getRequest().getClass().getSimpleName(),reqSeq),requestHandler.getRequestText());
		writeContent(getFile(troubleshootingDirectory,requestHandler.getResponse().getClass().getSimpleName(),reqSeq),requestHandler.getResponseText());
	}
	if (env.getTroubleshootingPackage()!=null)
	{
		writeContent(env.getTroubleshootingPackage().getRequestFile(),requestHandler.getRequestText());
		writeContent(env.getTroubleshootingPackage().getResponseFile(),requestHandler.getResponseText());
	}
}

static private File getDirectory(MimbEnv mimbEnv)
{
	String modelBridgeXmlConversationDirectory=mimbEnv.getSetup().getModelBridgeXmlConversationDirectory();
	if (modelBridgeXmlConversationDirectory!=null && !modelBridgeXmlConversationDirectory.isEmpty())
	{
		File d=new File(modelBridgeXmlConversationDirectory);
		if (d.isDirectory())
			return d;
	}
	return null;
}

static private File getFile(File troubleshootingDirectory, String messageTag, int requestSequence)
{
	try
	{
		// createTempFile inserts a random part before ".xml", so a file never overwrites an
		// earlier one; on failure the null result makes writeContent skip this message.
		return File.createTempFile(messageTag+"_"+requestSequence+"_",".xml",troubleshootingDirectory);
	}
	catch (IOException ex)
	{
		return null;
	}
}

static private void writeContent(File file, String content)
{
	if (file!=null)
	{
		try (OutputStreamWriter os=new OutputStreamWriter(new FileOutputStream(file),FileUtil.UTF8))
		{
			writeScrubbedContent(os,content);
			os.flush();
		}
		catch (IOException ex) {}
	}
}

// Copies the content, leaving out every BridgeParameter element whose opening tag mentions a password
static private void writeScrubbedContent(OutputStreamWriter os, String content) throws IOException
{
	int pastFin;
	int pastBp=0;
	int deb;
	
	do
	{
		deb=content.indexOf("<BridgeParameter",pastBp);
		if (deb>=pastBp)
		{
			os.write(content.substring(pastBp,deb));
			pastFin=content.indexOf(">",deb);
			int pwdDeb=content.indexOf("Password",deb);
			// Example: in `<BridgeParameter name="Password"/>`, "Password" comes before the first
			// ">", so the whole element is dropped, while `<BridgeParameter name="Host"/>` is
			// copied.
			boolean password=pwdDeb>deb && pwdDeb<pastFin;
			// A tag that does not end in "/>" has a body, so the end moves past the next closing
			// BridgeParameter tag and the body is kept or dropped along with the tag.
			if (content.charAt(pastFin-1)!='/')
				pastFin=content.indexOf(">",content.indexOf("</BridgeParameter",pastFin+1)+1);
			if (!password)
				os.write(content.substring(deb,pastFin+1));
			pastBp=pastFin+1;
		}
	}
	while (deb!=-1);
	
	os.write(content.substring(pastBp));
}

}
