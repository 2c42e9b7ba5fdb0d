package MITI.bridges.MicrosoftPowerBI.Common;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.opc.IOUtil;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads JSON documents (json-simple objects and arrays) from the parts of a Power BI file, from
 * the responses of a report server, or from JSON text kept inside other documents. A leading byte
 * order mark is skipped. Text that does not parse to the expected kind gives null, the reason
 * logged at debug level.
 */
public final class JsonUtil
{
	private JsonUtil()
	{
	}

	/**
	 * @return the object the file holds, null when the file is missing or holds no object.
	 */
	public static JSONObject parseJson(File file, Charset charset, MIRLogger logger)
	{
		if (file == null || !file.isFile())
		{
			return null;
		}
		return parseJson(FileUtil.readContent(file, charset), logger);
	}

	/**
	 * Reads the rest of the stream, which is left open.
	 */
	public static JSONObject parseJson(InputStream inputStream, Charset charset, MIRLogger logger)
	{
		try
		{
			return parseJson(IOUtil.read(inputStream, charset), logger);
		}
		catch (IOException e)
		{
			BLIB.DBG_DEBUG.log(logger, e.toString());
			return null;
		}
	}

	public static JSONObject parseJson(String text, MIRLogger logger)
	{
		Object value = parse(text, logger);
		return (value instanceof JSONObject) ? (JSONObject) value : null;
	}

	public static JSONArray parseJsonArray(String text, MIRLogger logger)
	{
		Object value = parse(text, logger);
		return (value instanceof JSONArray) ? (JSONArray) value : null;
	}

	private static Object parse(String text, MIRLogger logger)
	{
		if (text == null)
		{
			return null;
		}
		if (text.startsWith("\uFEFF")) //$NON-NLS-1$
		{
			text = text.substring(1);
		}
		try
		{
			return new JSONParser().parse(text);
		}
		catch (ParseException | RuntimeException e)
		{
			BLIB.DBG_DEBUG.log(logger, "Invalid JSON: " + e); //$NON-NLS-1$
			return null;
		}
	}
}
