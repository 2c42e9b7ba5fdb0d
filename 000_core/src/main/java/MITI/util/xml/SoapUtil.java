package MITI.util.xml;

import MITI.util.XmlUtil;

/**
 * Namespaces of the executable's messages.
 */
public class SoapUtil {

	/** Namespace of the executable's requests and responses. */
	public static final XmlUtil.NsName NS_MIMB_EXE = new XmlUtil.NsName("mimb", "urn:mimb:exe"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Namespace of the elements the messages share, such as a log message. */
	public static final XmlUtil.NsName NS_COMMON = new XmlUtil.NsName("cmn", "urn:mimb:common"); //$NON-NLS-1$ //$NON-NLS-2$
}
