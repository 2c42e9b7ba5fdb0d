package MITI.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files and folders into a zip file.
 */
public class Zip
{
	/**
	 * @param zipFile the zip file, replaced
	 * @param files the files and folders to put at its top level; the zip file itself is skipped
	 */
	public static void zip(File zipFile, File[] files) throws IOException
	{
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile)))
		{
			for (File file : files)
				add(zos, file, file.getName(), zipFile);
		}
	}

	private static void add(ZipOutputStream zos, File file, String name, File zipFile) throws IOException
	{
		if (file.getAbsoluteFile().equals(zipFile.getAbsoluteFile()))
			return;
		if (file.isDirectory())
		{
			zos.putNextEntry(new ZipEntry(name + "/"));
			zos.closeEntry();
			File[] children = file.listFiles();
			if (children != null)
				for (File child : children)
					add(zos, child, name + "/" + child.getName(), zipFile);
		}
		else
		{
			zos.putNextEntry(new ZipEntry(name));
			Files.copy(file.toPath(), zos);
			zos.closeEntry();
		}
	}
}
