package MITI.client.oem;

import MITI.util.Encryption;

/**
 * The hexadecimal form in which the licence tokens and challenges of the OEM handshake travel.
 */
public class OemTokenChallenge {

	/**
	 * @return two lower-case hexadecimal digits a byte.
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}

	/**
	 * @param hex two hexadecimal digits a byte.
	 * @throws IllegalArgumentException when the text is not hexadecimal.
	 */
	public static byte[] hexToBytes(String hex) {
		try {
			return Encryption.hexToBytes(hex);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
