package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checksums of file contents.
 */
public class FileChecksum {

	/**
	 * @return the MD5 digest of a file's content, as 32 lower-case hexadecimal digits; empty when
	 * the file cannot be read.
	 */
	public static String getMd5(File file) {
		try (DigestInputStream is = new DigestInputStream(Files.newInputStream(file.toPath()), MessageDigest.getInstance("MD5"))) { //$NON-NLS-1$
			is.transferTo(OutputStream.nullOutputStream());
			StringBuilder sb = new StringBuilder();
			for (byte b : is.getMessageDigest().digest()) {
				sb.append(String.format("%02x", b)); //$NON-NLS-1$
			}
			return sb.toString();
		} catch (IOException | NoSuchAlgorithmException e) {
			return ""; //$NON-NLS-1$
		}
	}
}
