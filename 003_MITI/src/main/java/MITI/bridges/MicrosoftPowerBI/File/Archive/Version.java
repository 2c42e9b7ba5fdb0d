/*
 * Holds the text of a version part, decoded as UTF-16LE from a file or a stream. The stream
 * overload returns null when reading throws IOException.
 */
package MITI.bridges.MicrosoftPowerBI.File.Archive;

import MITI.opc.IOUtil;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Version
{
	private String text;

	public Version(String text) {
		this.text = text;
	}
	
	public static Version parse(File file)
	{
		String text = FileUtil.readContent(file, StandardCharsets.UTF_16LE);
		return new Version(text);
	}
	
	public static Version parse(InputStream inputStream)
	{
		try {
			String text = IOUtil.read(inputStream, StandardCharsets.UTF_16LE);
			return new Version(text);
		} catch (IOException e) {
			return null;
		}
	}
	
	public String getText() {
		return text;
	}
}
