package MITI.mimb.executable;

import MITI.MIRException;
import MITI.license.mimb.MimbLicenseFile;
import MITI.mimb.executable.oem.OEMCode;
import MITI.util.file.FileUtil;

import java.io.File;

/**
 * Class for validating license file given by the user
 *
 */
public class LicenseKey {

  /**
   * Applies relevant criteria to determine validity of the given license file to the supplied oemCode.
   * This method runs the license through its paces.
   *
   * @param oemCode    the OEM code
   * @param licenseKey the license file
   * @throws MIRException
   */
  public static void isValid(OEMCode oemCode, File licenseKey) throws MIRException {
    // Only NOT_OEM and MIMB_WEB are checked against a license file. Any other OEM code returns
    // without reading the file.
    if (oemCode == OEMCode.NOT_OEM || oemCode == OEMCode.MIMB_WEB) {
      try {
        // read the license
        MimbLicenseFile lic = new MimbLicenseFile();
        // read file contents if normal license file
        lic.read(FileUtil.readContent(licenseKey, FileUtil.UTF8));
        // ensure license is valid
        lic.validate();
      } catch (Exception e) {
        // Any failure while reading or validating surfaces as a MIRException that keeps the
        // original cause.
        throw new MIRException(e.getMessage(), e);
      } catch (NoClassDefFoundError e) {
        // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is
        // reported as the missing licensing library.
        throw new MIRException("Invalid Licensing Configuration: no OEM token supplied and no Licensing.jar found");
      }
    }
  }

  /**
   * Applies relevant criteria to determine validity of the given license file to the supplied oemCode, and if the
   * license supplies the options for this bridge
   *
   * @param oemCode
   * @param licenseKey
   * @param bridgeId
   * @param isExport
   * @throws MIRException
   */
  public static void isValidBridge(OEMCode oemCode, File licenseKey, String bridgeId, boolean isExport) throws MIRException {
    // Same OEM gate as isValid. The bridge check runs only after the license itself has validated.
    if (oemCode == OEMCode.NOT_OEM || oemCode == OEMCode.MIMB_WEB) {
      try {
        // read the license
        MimbLicenseFile lic = new MimbLicenseFile();
        // read file contents if normal license file
        lic.read(FileUtil.readContent(licenseKey, FileUtil.UTF8));
        // ensure license is valid
        lic.validate();
        // check for bridge
        lic.checkBridge(bridgeId, isExport);
      } catch (Exception e) {
        throw new MIRException(e.getMessage(), e);
      } catch (NoClassDefFoundError e) {
        throw new MIRException("Invalid Licensing Configuration: no OEM token supplied and no Licensing.jar found");
      }
    }
  }

}
