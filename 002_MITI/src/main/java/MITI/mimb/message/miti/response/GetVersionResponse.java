/*
 * Carries the server's answer to the version handshake as five string attributes on the response
 * root: the interface major and minor versions plus the MIMB version, build date and patch date.
 * The server fills each field through its setter and then writes. The receiving side reads all
 * five back by the same attribute names, so the constants must match on both ends.
 */
package MITI.mimb.message.miti.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * The server's side of the version handshake: the interface version it speaks (attributes
 * "major" and "minor") and the MIMB version, build date and patch date.
 */
public class GetVersionResponse extends Response {

	private static final String MAJOR = "major"; //$NON-NLS-1$
	private static final String MINOR = "minor"; //$NON-NLS-1$
	private static final String MIMB_VERSION = "mimbVersion"; //$NON-NLS-1$
	private static final String MIMB_BUILD_DATE = "mimbBuildDate"; //$NON-NLS-1$
	private static final String MIMB_PATCH_DATE = "mimbPatchDate"; //$NON-NLS-1$

	/**
	 * All five fields start null until a setter or read assigns them.
	 */
	private String major;
	private String minor;
	private String mimbVersion;
	private String mimbBuildDate;
	private String mimbPatchDate;

	public void setMajor(String major) {
		this.major = major;
	}

	public void setMinor(String minor) {
		this.minor = minor;
	}

	public void setMimbVersion(String mimbVersion) {
		this.mimbVersion = mimbVersion;
	}

	public void setMimbBuildDate(String mimbBuildDate) {
		this.mimbBuildDate = mimbBuildDate;
	}

	public void setMimbPatchDate(String mimbPatchDate) {
		this.mimbPatchDate = mimbPatchDate;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, MAJOR, major);
		XmlUtil.setAttribute(root, MINOR, minor);
		XmlUtil.setAttribute(root, MIMB_VERSION, mimbVersion);
		XmlUtil.setAttribute(root, MIMB_BUILD_DATE, mimbBuildDate);
		XmlUtil.setAttribute(root, MIMB_PATCH_DATE, mimbPatchDate);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		// The values pass through as plain strings, so nothing here checks that major or minor are
		// numeric.
		major = XmlUtil.getAttribute(root, MAJOR);
		minor = XmlUtil.getAttribute(root, MINOR);
		mimbVersion = XmlUtil.getAttribute(root, MIMB_VERSION);
		mimbBuildDate = XmlUtil.getAttribute(root, MIMB_BUILD_DATE);
		mimbPatchDate = XmlUtil.getAttribute(root, MIMB_PATCH_DATE);
	}
}
