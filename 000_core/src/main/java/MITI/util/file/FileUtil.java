package MITI.util.file;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * File helpers.
 */
public class FileUtil {

	public static final Charset UTF8 = StandardCharsets.UTF_8;

	/**
	 * Reads a whole text file.
	 * @return the text, or null when the file cannot be read.
	 */
	public static String readContent(File file, Charset charset) {
		try (InputStream is = new FileInputStream(file)) {
			return readContent(is, charset);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Reads a whole file.
	 * @return its bytes, none when the file cannot be read.
	 */
	public static byte[] readContent(File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return new byte[0];
		}
	}

	/**
	 * Reads a stream to its end.
	 */
	public static String readContent(InputStream is, Charset charset) throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		is.transferTo(os);
		return new String(os.toByteArray(), charset);
	}

	/**
	 * Copies a stream into a file, replacing it.
	 */
	public static void copy(InputStream is, File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try (OutputStream os = new FileOutputStream(file)) {
			is.transferTo(os);
		}
	}

	/**
	 * Copies a file to a file, or the content of a directory into a directory, recursively.
	 * @return true on success.
	 */
	public static boolean copy(File src, File dst) {
		if (src.isDirectory()) {
			if (!dst.isDirectory() && !dst.mkdirs()) {
				return false;
			}
			File[] children = src.listFiles();
			if (children == null) {
				return false;
			}
			for (File child : children) {
				if (!copy(child, new File(dst, child.getName()))) {
					return false;
				}
			}
			return true;
		}
		try (InputStream is = new FileInputStream(src)) {
			copy(is, dst);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Deletes a file, or a directory with all it holds.
	 * @return true when nothing is left.
	 */
	public static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete() || !file.exists();
	}

	/**
	 * Tells whether a path lies in a directory: a relative path, resolved against the directory,
	 * must stay below it; an absolute path must be the directory itself or lie below it.
	 */
	public static boolean isSubPath(File dir, String path) {
		if (dir == null || path == null || path.isEmpty()) {
			return false;
		}
		try {
			String base = dir.getCanonicalPath();
			if (new File(path).isAbsolute()) {
				String sub = new File(path).getCanonicalPath();
				return sub.equals(base) || sub.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
			}
			String sub = new File(dir, path).getCanonicalPath();
			return sub.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * @return the files and directories a directory holds, sorted by name; empty when it is not a
	 * readable directory.
	 */
	public static Collection<File> list(File dir) {
		File[] children = dir.listFiles();
		if (children == null) {
			return new ArrayList<>();
		}
		List<File> files = new ArrayList<>(Arrays.asList(children));
		files.sort(null);
		return files;
	}

	/**
	 * @return the name of a file; for a root, which has none, its path without the trailing
	 * separator ("C:" for C:\), or the path itself ("/").
	 */
	public static String getName(File file) {
		String name = file.getName();
		if (name.isEmpty()) {
			name = file.getPath();
			if (name.length() > 1 && name.endsWith(File.separator)) {
				name = name.substring(0, name.length() - 1);
			}
		}
		return name;
	}

	/**
	 * Moves a file or directory, replacing the target; across file systems a file is copied and
	 * then deleted.
	 * @return true on success.
	 */
	public static boolean move(File src, File dst) {
		try {
			Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Writes a whole text file, replacing it and creating its directory.
	 * @throws UncheckedIOException when the file cannot be written.
	 */
	public static void writeContent(File file, String content, Charset charset) {
		try {
			copy(new ByteArrayInputStream(content.getBytes(charset)), file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes a whole file, replacing it and creating its directory.
	 * @throws UncheckedIOException when the file cannot be written.
	 */
	public static void writeContent(File file, byte[] content) {
		try {
			copy(new ByteArrayInputStream(content), file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
