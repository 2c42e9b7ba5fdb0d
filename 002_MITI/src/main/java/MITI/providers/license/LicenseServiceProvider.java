/*
 * Answers version checks and runs a challenge-response exchange that turns an OEM token into a
 * time-limited license token. A client first gets a challenge: an encrypted hex blob holding the
 * OEM token in the "Challenge" state with an expire time five minutes ahead. The client sends back
 * a transformed challenge, which getOemLicenseToken reverses and validates before issuing a blob
 * in the "Valid" state that expires 72 hours ahead. Both blobs use the layout written by
 * generateOemLicenseToken and read by validateOemLicenseToken, and carry the local host name, so a
 * blob validates only where the host name matches. verifyOemLicenseToken lets other code check a
 * request's license token against its OEM token.
 */
package MITI.providers.license;

import MITI.client.oem.OemTokenChallenge;
import MITI.messages.MIMBWebServices.LCNS;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.mimb.message.license.request.GetOemLicenseTokenChallengeRequest;
import MITI.mimb.message.license.request.GetOemLicenseTokenRequest;
import MITI.mimb.message.license.response.GetOemLicenseTokenChallengeResponse;
import MITI.mimb.message.license.response.GetOemLicenseTokenResponse;
import MITI.mimb.message.miti.request.GetVersionRequest;
import MITI.mimb.message.miti.response.GetVersionResponse;
import MITI.sf.common.GenericFaultException;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.Encryption;
import MITI.util.VersionInfo;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class LicenseServiceProvider extends ServiceProvider {

  public static final String MAJOR_VERSION = "5";
  public static final String MINOR_VERSION = "2";
  /**
   * Lifetimes in milliseconds: 1000*60*5 = 300000 for a challenge and 1000*60*60*72 = 259200000
   * for a token.
   */
  private static long CHALLENGE_TTL = 1000 * 60 * 5; // 5 minutes
  private static long TOKEN_TTL = 1000 * 60 * 60 * 72; // 72 hours
  /**
   * Written into each blob and compared byte for byte on validation, so a challenge is not
   * accepted where a valid token is expected, nor the reverse.
   */
  private static final byte TOKEN_STATE_CHALLENGE[] = "Challenge".getBytes();
  private static final byte TOKEN_STATE_VALID[] = "Valid".getBytes();
  /**
   * Used as the host name whenever lookup fails, on both generation and validation, so the two
   * sides still compare equal on that machine.
   */
  private static String UNKNOWN_HOST = "UNKNOWN";

  /**
   * Null until loadVersion runs; getMimbVersion and getMimbBuildDate dereference it, so
   * loadVersion must run before either is called.
   */
  private static VersionInfo mimbVersion = null;
  private static String mimbPatchDate = "";

  public static void loadVersion() {
    mimbVersion = VersionInfo.loadMitiJar(LicenseServiceProvider.class);
    mimbPatchDate = MetaIntegrationConfiguration.getPatchDate("MIMB-OEM");
  }

  public static String getMimbVersion() {
    return mimbVersion.getVersionString();
  }

  public static String getMimbBuildDate() {
    return mimbVersion.getDate();
  }

  @Override
  public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {
    // The version fields are static, so once any instance has loaded them later instances skip the
    // reload.
    if (mimbVersion != null) {
      return;
    }
    loadVersion();
  }

  @Override
  public Response executeServiceCall(Request request, RequestParameters parameters) throws ServiceFaultException {
    if (request instanceof GetVersionRequest) {
      return getVersion((GetVersionRequest) request);
    } else if (request instanceof GetOemLicenseTokenChallengeRequest) {
      return getOemLicenseTokenChallenge((GetOemLicenseTokenChallengeRequest) request);
    } else if (request instanceof GetOemLicenseTokenRequest) {
      return getOemLicenseToken((GetOemLicenseTokenRequest) request);
    }
    return null;
  }

  private Response getVersion(GetVersionRequest request) throws ServiceFaultException {
    String major = request.getMajor();
    String minor = request.getMinor();

    // Same major and minor version or minor version is lower
    if (!major.isEmpty() && !major.equalsIgnoreCase(MAJOR_VERSION)) {
      throw new ServiceFaultException(LCNS.INCOMPATIBLE_VERSION.getMessage(major, minor, MAJOR_VERSION, MINOR_VERSION));
    }
    // Minor versions are compared as strings: "1" and "2" pass and "3" is refused, and "10" counts
    // as below "2" because the comparison is lexicographic.
    if (!minor.isEmpty() && minor.compareToIgnoreCase(MINOR_VERSION) > 0) {
      throw new ServiceFaultException(LCNS.INCOMPATIBLE_VERSION.getMessage(major, minor, MAJOR_VERSION, MINOR_VERSION));
    }

    GetVersionResponse response = new GetVersionResponse();

    response.setMajor(MAJOR_VERSION);
    response.setMinor(MINOR_VERSION);

    response.setMimbVersion(getMimbVersion());
    response.setMimbBuildDate(getMimbBuildDate());
    response.setMimbPatchDate(mimbPatchDate);
    return response;
  }

  private Response getOemLicenseTokenChallenge(GetOemLicenseTokenChallengeRequest request) throws ServiceFaultException {
    String oemToken = request.getOemToken();
    if (oemToken == null || oemToken.length() == 0) {
      throw new ServiceFaultException(LCNS.INVALID_OEM_TOKEN.getMessage());
    }

    // Generate a challenge
    long expires = System.currentTimeMillis() + CHALLENGE_TTL;
    // The challenge is a token blob in the Challenge state, so validating it later needs the same
    // host and the matching state bytes.
    String oemChallenge = generateOemLicenseToken(expires, oemToken, TOKEN_STATE_CHALLENGE);

    GetOemLicenseTokenChallengeResponse response = new GetOemLicenseTokenChallengeResponse();
    response.setOemChallenge(oemChallenge);
    return response;
  }

  private Response getOemLicenseToken(GetOemLicenseTokenRequest request) throws ServiceFaultException {
    String oemToken = request.getOemToken();
    if (oemToken == null || oemToken.length() == 0) {
      throw new ServiceFaultException(LCNS.INVALID_OEM_TOKEN.getMessage());
    }

    // Validate challenge is valid
    String oemChallenge = request.getOemChallenge();
    if (oemChallenge == null || oemChallenge.length() == 0) {
      throw new ServiceFaultException(LCNS.INVALID_CHALLENGE_RESPONSE.getMessage());
    }

    // Generate a token
    String tempToken = null;
    try {
      // Decoding recovers the hex challenge; validation returns null, or the OEM token stored in
      // it, which must equal the token sent with this request.
      String decode = decodeOemTokenChallengeResponse(oemToken, oemChallenge);
      String oemTokenCheck = validateOemLicenseToken(decode, TOKEN_STATE_CHALLENGE);
      if (!oemToken.equals(oemTokenCheck)) {
        // Thrown so the catch below turns it, like any other IllegalArgumentException from this
        // block, into a ServiceFaultException.
        throw new IllegalArgumentException(LCNS.INVALID_CHALLENGE_RESPONSE.getMessage());
      }
      long expires = System.currentTimeMillis() + TOKEN_TTL;
      tempToken = generateOemLicenseToken(expires, oemToken, TOKEN_STATE_VALID);
    } catch (IllegalArgumentException ex) {
      throw new ServiceFaultException(ex.getMessage());
    }

    GetOemLicenseTokenResponse response = new GetOemLicenseTokenResponse();
    response.setTempToken(tempToken);
    return response;
  }

  // Checks that the request carries an OEM token and a valid license token for it
  public static void verifyOemLicenseToken(RequestParameters parameters) throws GenericFaultException {
    // Null parameters are treated as missing tokens and fail the check below.
    String oemPartnerToken = parameters != null ? parameters.getOemPartnerToken() : null;
    String licenseToken = parameters != null ? parameters.getLicenseToken() : null;

    if (oemPartnerToken == null || oemPartnerToken.isEmpty() || licenseToken == null || licenseToken.isEmpty()) {
      throw new GenericFaultException("Missing OEM token");
    }

    // Validate OEM license token
    String oemTokenCheck = validateOemLicenseToken(licenseToken, TOKEN_STATE_VALID);
    // A null result from validation also fails this comparison.
    if (!oemPartnerToken.equals(oemTokenCheck)) {
      throw new GenericFaultException("Invalid OEM token");
    }
  }

  /*
   Token layout before encryption (each length is a long):
   [random id] [expire time] [state length] [state bytes] [host length] [host bytes] [OEM token length] [OEM token bytes]
   */

  private static String generateOemLicenseToken(long expires, String oemToken, byte[] state) {
    // A random 64-bit id taken from the bits of a random double makes two blobs built from the
    // same inputs differ after encryption.
    long id = Double.doubleToLongBits(Math.random());

    byte[] utoken = oemToken.getBytes();

    byte[] uhost = getLocalHost().getBytes();

    // The 24 bytes hold the id, expire time and state length, and each 8 holds a length. Example:
    // state "Valid" (5 bytes), a 4-byte host and a 10-byte token give 24+5+8+4+8+10 = 59 bytes.
    byte[] data = new byte[24 + state.length + 8 + uhost.length + 8 + utoken.length];
    int off = 0;
    Encryption.convertLongToBytes(id, data, off);
    off += 8;
    Encryption.convertLongToBytes(expires, data, off);
    off += 8;
    Encryption.convertLongToBytes(state.length, data, off);
    off += 8;
    for (int i = 0; i < state.length; i++, off++) {
      data[off] = state[i];
    }
    Encryption.convertLongToBytes(uhost.length, data, off);
    off += 8;
    for (int i = 0; i < uhost.length; i++, off++) {
      data[off] = uhost[i];
    }
    Encryption.convertLongToBytes(utoken.length, data, off);
    off += 8;
    for (int i = 0; i < utoken.length; i++, off++) {
      data[off] = utoken[i];
    }

    byte[] enc = Encryption.encrypt(data);

    // The encrypted bytes are hex-encoded so the blob can travel as a string.
    return OemTokenChallenge.bytesToHex(enc);
  }

  private static String getLocalHost() {
    String host = null;
    try {
      host = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException ex) {
      host = UNKNOWN_HOST;
    }
    return host;
  }

  // Returns the oem-token or null if not valid
  private static String validateOemLicenseToken(String token, byte[] state) {
    // Compared with the host stored in the blob, so a blob made on another host name is refused.
    String thisHost = getLocalHost();
    byte[] data = OemTokenChallenge.hexToBytes(token);
    data = Encryption.decrypt(data);

    byte[] enc = data;
    // Skips the 8-byte random id; each bounds check only tests that the next field starts inside
    // the array.
    int off = 8;
    if (off >= enc.length) {
      return null;
    }
    long expires = Encryption.convertBytesToLong(enc, off);
    off += 8;
    long now = System.currentTimeMillis();
    // Accepted window: an expire time no older than now minus 72 hours and no later than now plus
    // 216 hours (TOKEN_TTL * 3).
    if (expires < now - TOKEN_TTL) { // expired
      return null;
    } else if (expires > now + TOKEN_TTL * 3) { // expiration too far in the future
      return null;
    }
    if (off >= enc.length) {
      return null;
    }
    long stateLen = Encryption.convertBytesToLong(enc, off);
    off += 8;
    // The stored state must match the expected marker in length and in every byte.
    if (stateLen != state.length) {
      return null;
    }
    for (int i = 0; i < stateLen; i++) {
      if (enc[off + i] != state[i]) {
        return null;
      }
    }
    off += stateLen;
    if (off >= enc.length) {
      return null;
    }
    long hostLen = Encryption.convertBytesToLong(enc, off);
    off += 8;
    // Host and token bytes are read back with the platform default charset, the same one getBytes
    // used when writing them.
    String host = new String(enc, off, (int) hostLen);
    if (!thisHost.equals(host)) {
      return null;
    }
    off += hostLen;
    if (off >= enc.length) {
      return null;
    }
    long tokenLen = Encryption.convertBytesToLong(enc, off);
    off += 8;
    String oemToken = new String(enc, off, (int) tokenLen);
    off += tokenLen;
    return oemToken;
  }

  /*
   Recovers the challenge from the client's response: each response byte is
   XORed with the repeated OEM token bytes and 0x12, and the result is hex-encoded.
   */
  private static String decodeOemTokenChallengeResponse(String token, String response) {
    // The token index wraps, so a 3-byte token XORs response bytes 0 to 4 with token bytes 0, 1,
    // 2, 0, 1; an empty token would index out of range, but the caller rejects empty tokens first.
    byte[] resp = OemTokenChallenge.hexToBytes(response);
    byte[] tok = token.getBytes();
    int o = 0;
    byte[] nr = new byte[resp.length];
    for (int i = 0; i < resp.length; i++) {
      nr[i] = (byte) ((resp[i] ^ tok[o++] ^ (18)) & 0xff);
      if (o >= tok.length) {
        o = 0;
      }
    }
    return OemTokenChallenge.bytesToHex(nr);
  }
}
