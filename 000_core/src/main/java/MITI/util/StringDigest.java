package MITI.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message digest of texts (their UTF-8 bytes), given as lower-case hexadecimal, e.g.
 * StringDigest.getMd5().update(body).toString().
 */
public class StringDigest {

	private final MessageDigest digest;
	private String hex;

	private StringDigest(MessageDigest digest) {
		this.digest = digest;
	}

	/**
	 * @return a new MD5 digest.
	 */
	public static StringDigest getMd5() {
		try {
			return new StringDigest(MessageDigest.getInstance("MD5")); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			// every Java platform has MD5
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Adds the text to the digest.
	 * @return this digest.
	 */
	public StringDigest update(String text) {
		if (hex != null)
			throw new IllegalStateException("The digest is complete"); //$NON-NLS-1$
		if (text != null)
			digest.update(text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/**
	 * Completes the digest on the first call.
	 * @return the digest of the texts added, in hexadecimal.
	 */
	@Override
	public String toString() {
		if (hex == null) {
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest())
				sb.append(String.format("%02x", b & 0xff)); //$NON-NLS-1$
			hex = sb.toString();
		}
		return hex;
	}
}
