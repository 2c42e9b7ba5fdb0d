package MITI.bridges;

import java.io.File;
import java.io.IOException;

/**
 * Checks on the file names a bridge makes from the names of the objects it reads.
 */
public class FileHelper {

	private FileHelper() {
	}

	/**
	 * @return true when the name can be the name of a file in the directory as it is: not empty,
	 *         not "." or "..", without path separators or characters file systems refuse
	 *         (&lt;&gt;:"/\|?* and control characters), and not ending with a space or a dot.
	 */
	public static boolean isValidFileName(File dir, String name) {
		if (name == null || name.isEmpty() || name.equals(".") || name.equals("..") || name.endsWith(" ") || name.endsWith(".")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return false;
		for (char c : name.toCharArray()) {
			if (c < ' ' || "<>:\"/\\|?*".indexOf(c) >= 0) //$NON-NLS-1$
				return false;
		}
		try {
			File file = new File(dir, name);
			return file.getCanonicalFile().getParentFile().equals(dir.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}
}
