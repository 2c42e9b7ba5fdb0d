package MITI.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the secrets that clients send (passwords) and that the services hand out: AES in
 * CBC mode with a random initialisation vector written before the cipher text. The key is
 * derived from the text of the environment variable MIMB_ENCRYPTION_KEY, shared by the
 * installation and its clients.
 */
public class Encryption {

	public static final String ENV_KEY = "MIMB_ENCRYPTION_KEY"; //$NON-NLS-1$

	private static SecretKeySpec getKey() throws GeneralSecurityException {
		String text = System.getenv(ENV_KEY);
		byte[] digest = MessageDigest.getInstance("SHA-256").digest((text != null ? text : "").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
		return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"); //$NON-NLS-1$
	}

	/**
	 * @return the initialisation vector followed by the cipher text.
	 */
	public static byte[] encrypt(byte[] data) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //$NON-NLS-1$
			cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
			byte[] enc = cipher.doFinal(data);
			byte[] ret = Arrays.copyOf(iv, iv.length + enc.length);
			System.arraycopy(enc, 0, ret, iv.length, enc.length);
			return ret;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param data the initialisation vector followed by the cipher text.
	 * @return the plain bytes.
	 * @throws IllegalArgumentException when the data was not encrypted with this key.
	 */
	public static byte[] decrypt(byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //$NON-NLS-1$
			cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(data, 0, 16));
			return cipher.doFinal(data, 16, data.length - 16);
		} catch (GeneralSecurityException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Cannot decrypt the value.", e); //$NON-NLS-1$
		}
	}

	/**
	 * Writes a long as 8 bytes, most significant first.
	 * @param off where the 8 bytes start in the array.
	 */
	public static void convertLongToBytes(long value, byte[] data, int off) {
		for (int i = 7; i >= 0; i--) {
			data[off + i] = (byte) value;
			value >>>= 8;
		}
	}

	/**
	 * Reads a long written by {@link #convertLongToBytes(long, byte[], int)}.
	 */
	public static long convertBytesToLong(byte[] data, int off) {
		long value = 0;
		for (int i = 0; i < 8; i++) {
			value = (value << 8) | (data[off + i] & 0xff);
		}
		return value;
	}

	/**
	 * @param hex two hexadecimal digits a byte.
	 */
	public static byte[] hexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
