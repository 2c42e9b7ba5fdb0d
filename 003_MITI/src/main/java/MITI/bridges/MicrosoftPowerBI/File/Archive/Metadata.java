/*
 * Reads a metadata part, stored either as UTF-16LE JSON or as a binary record, into a version and
 * three descriptive strings. Both parse overloads read all bytes and decode them as UTF-16LE only
 * to test whether the first character is "{". They then route to the JSON or the binary reader,
 * and the binary path fills in only the version.
 */
package MITI.bridges.MicrosoftPowerBI.File.Archive;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.opc.IOUtil;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Metadata
{
	private Long version;
	private String fileDescription;
	private String createdFrom;
	private String createdFromRelease;
	
	public static Metadata parse(File file, MIRLogger logger)
	{
		Metadata metadata = null;
		byte[] content = FileUtil.readContent(file);
		// The decoded text serves only this test; the binary reader receives the original bytes.
		String text = new String(content, StandardCharsets.UTF_16LE);
		if (text.startsWith("{")) {
			metadata = parseJson(text, logger);
		}
		else {
			metadata = parseBinary(content, logger);
		}
		return metadata;
	}
	
	public static Metadata parse(InputStream inputStream, MIRLogger logger)
	{
		Metadata metadata = null;
		try {
			byte[] content = IOUtil.read(inputStream);
			String text = new String(content, StandardCharsets.UTF_16LE);
			if (text.startsWith("{")) {
				metadata = parseJson(text, logger);
			}
			else {
				metadata = parseBinary(content, logger);
			}
		} catch (IOException e) {
		}
		return metadata;
	}
	
	/**
	 * Returns null when JsonUtil yields no root. "Version" must be a JSON integer, which
	 * json-simple gives as Long, and the string fields stay null when absent.
	 */
	private static Metadata parseJson(String text, MIRLogger logger)
	{
		Metadata metadata = null;
		JSONObject root = JsonUtil.parseJson(text, logger);
		if (root != null) {
			metadata = new Metadata();
			metadata.setVersion((Long)root.get("Version"));
			Object autoCreatedRelationshipsObject = root.get("AutoCreatedRelationships");
			if (autoCreatedRelationshipsObject instanceof JSONArray) {
			}
			metadata.setFileDescription((String)root.get("FileDescription"));
			metadata.setCreatedFrom((String)root.get("CreatedFrom"));
			metadata.setCreatedFromRelease((String)root.get("CreatedFromRelease"));
		}
		return metadata;
	}
	
	/**
	 * The first byte is the version. The next 11 bytes are skipped, then length-prefixed strings
	 * are read until a length byte of 1, and a length of 0 is passed over. Running past the end
	 * throws EOFException, which is logged at debug level, and the metadata is still returned.
	 * Empty content therefore gives a version of null.
	 */
	private static Metadata parseBinary(byte[] content, MIRLogger logger)
	{
		Metadata metadata = new Metadata();
		
		// Try to extract metadata from binary
		DataInputStream in = null;
		try {
			ByteArrayInputStream byteIn = new ByteArrayInputStream(content);
			in = new DataInputStream(byteIn);
			byte version = in.readByte();
			metadata.setVersion(new Long(version));
			List<String> fragments = new ArrayList<>();
			in.read(new byte[11]);
			do {
				byte length = in.readByte();
				if (length == 0x01) {
					break;
				}
				if (length != 0) {
					String fragment = readString(in, length);
					fragments.add(fragment);
				}
			} while (true);
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(logger, e);
		} finally {
			IOUtil.closeSilently(in);
		}
		
		return metadata;
	}
	
	/**
	 * The length byte is read as unsigned, so -56 gives a 200-byte buffer. Reading stops at the
	 * first zero byte, and only the bytes before it are decoded as UTF-8: with length 5 and bytes
	 * 61 62 00, three bytes are read and "ab" is returned.
	 */
	private static String readString(DataInputStream in, byte length) throws IOException
	{
		byte[] temp = new byte[length & 0xFF];
		int endLen = -1;
		for (int i = 0; i < temp.length; i++) {
			byte b = in.readByte();
			if (b == 0) {
				endLen = i;
				break;
			}
			temp[i] = b;
		}
		return new String(temp, 0, endLen == -1 ? temp.length : endLen, StandardCharsets.UTF_8);
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public String getFileDescription() {
		return fileDescription;
	}

	public void setFileDescription(String fileDescription) {
		this.fileDescription = fileDescription;
	}

	public String getCreatedFrom() {
		return createdFrom;
	}

	public void setCreatedFrom(String createdFrom) {
		this.createdFrom = createdFrom;
	}

	public String getCreatedFromRelease() {
		return createdFromRelease;
	}

	public void setCreatedFromRelease(String createdFromRelease) {
		this.createdFromRelease = createdFromRelease;
	}
}
