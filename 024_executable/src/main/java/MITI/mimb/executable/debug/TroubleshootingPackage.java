/*
 * Gathers troubleshooting output under one directory. The getters hand out fixed file and folder
 * names and create them on demand. close shuts the lazily opened XML log, and then zip packs the
 * directory's entries into troubleshooting.zip and deletes them.
 */
package MITI.mimb.executable.debug;

import MITI.util.file.FileUtil;
import MITI.util.file.Zip;
import MITI.util.log.LogEventHandler;
import MITI.util.log.XmlLogEventHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TroubleshootingPackage
{

private File dir;
private XmlLogEventHandler log;

public TroubleshootingPackage(File dir)
{
	this.dir=dir;
	this.dir.mkdirs();
}

public File getBackupFolder()
{
	return getDir("bkp");
}

public File getLogFile()
{
	return getFile("log.xml");
}

public File getRequestFile()
{
	return getFile("request.xml");
}

public File getResponseFile()
{
	return getFile("response.xml");
}

public File getXmiFolder()
{
	return getDir("xmi");
}

private File getDir(String name)
{
	File ret=new File(dir,name);
	ret.mkdirs();
	return ret;
}

/**
 * Creates an empty file if it is absent, and returns the File even if creating it fails.
 */
private File getFile(String name)
{
	File ret=new File(dir,name);
	try
	{
		ret.createNewFile();
	}
	catch (IOException ex)
	{
	}
	return ret;
}

public LogEventHandler getLogHandler()
{
	if (log==null)
	{
		try
		{
			log=new XmlLogEventHandler(new FileOutputStream(getLogFile()));
		}
		catch (IOException ex)
		{
		}
	}
	return log;
}

public void close()
{
	if (log!=null) log.close();
	zip();
}

public void zip()
{
	try
	{
		// The entries are listed before the zip is created, so the archive is neither packed into
		// itself nor deleted.
		File[] files=dir.listFiles();
		
		File zip=new File(dir,"troubleshooting.zip");
		zip.createNewFile();
		
		Zip.zip(zip,files);
		
		for (File file : files)
			FileUtil.delete(file);
	}
	catch (IOException ex)
	{
	}
}

}
