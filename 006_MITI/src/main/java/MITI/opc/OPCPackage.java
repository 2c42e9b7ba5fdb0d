/*
 * Opens a zip-based package and reads every part at once through getParts(). Parts are cached in
 * the parts field. Whether each part lives in memory or in a temp file depends on tmpDir, which
 * the constructor checks once. The subclass fills contentTypeManager while it reads parts, so the
 * field stays null if the package has no content-types entry.
 */
package MITI.opc;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.InputStream;

public abstract class OPCPackage
{
  public static final String CONTENT_TYPES = "[Content_Types].xml";

  protected MIRLogger logger;
  protected File tmpDir;
  protected boolean useTempFilePackageParts;
  protected ContentTypeManager contentTypeManager;
  protected PackagePartCollection parts;

  public static OPCPackage open(File file, MIRLogger logger) throws MIRException
  {
    return open(file, null, logger);
  }

  public static OPCPackage open(File file, File tmpDir, MIRLogger logger) throws MIRException
  {
    OPCPackage opcp = new ZipPackage(file, tmpDir, logger);
    readParts(opcp); // read all parts right away
    return opcp;
  }

  public static OPCPackage open(InputStream is, MIRLogger logger) throws MIRException
  {
    return open(is, null, logger);
  }

  public static OPCPackage open(InputStream is, File tmpDir, MIRLogger logger) throws MIRException
  {
    OPCPackage opcp = new ZipPackage(is, tmpDir, logger);
    readParts(opcp); // read all parts right away
    return opcp;
  }

  /**
   * Reads all parts of the package; one that cannot be read to its end fails with the error.
   */
  private static void readParts(OPCPackage opcp) throws MIRException
  {
    try
    {
      // An IllegalStateException thrown by getPartsImpl is converted here into a checked
      // MIRException that keeps the original cause.
      opcp.getParts();
    }
    catch (IllegalStateException e)
    {
      throw new MIRException(e.getMessage(), e.getCause());
    }
  }

  protected OPCPackage(File tmpDir, MIRLogger logger)
  {
    this.tmpDir = tmpDir;
    this.logger = logger;
    this.parts = null;
    // Temp files are used only when tmpDir is non-null, exists and is a directory. For example, a
    // tmpDir path that names an ordinary file falls back to in-memory parts.
    if ((tmpDir != null) && tmpDir.exists() && tmpDir.isDirectory())
      useTempFilePackageParts = true;
    else
      useTempFilePackageParts = false;
  }

  protected PackagePart createPartImpl(PackagePartName name, InputStream is) throws MIRException
  {
    if (useTempFilePackageParts)
      return new TempFilePackagePart(name, is, tmpDir);
    else
      return new MemoryPackagePart(name, is);
  }

  public PackagePartCollection getParts()
  {
    // Runs getPartsImpl only on first use and caches the result.
    if (parts == null)
      parts = getPartsImpl();
    return parts;
  }

  protected abstract PackagePartCollection getPartsImpl();

  public PackagePart getPart(PackagePartName name)
  {
    if (parts == null)
      parts = getPartsImpl();
    return parts.get(name);
  }

  public ContentTypeManager getContentTypeManager()
  {
    return contentTypeManager;
  }

  public void close()
  {
    if (parts != null)
    {
      for (PackagePart pp : parts.getSortedValues())
        pp.close();
      // Clearing the cache makes a second close do nothing.
      parts = null;
    }
  }
}
