package MITI.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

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
	 * Tells whether a relative path, resolved against a directory, stays inside it.
	 */
	public static boolean isSubPath(File dir, String path) {
		if (dir == null || path == null || path.isEmpty() || new File(path).isAbsolute()) {
			return false;
		}
		try {
			String base = dir.getCanonicalPath();
			String sub = new File(dir, path).getCanonicalPath();
			return sub.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
