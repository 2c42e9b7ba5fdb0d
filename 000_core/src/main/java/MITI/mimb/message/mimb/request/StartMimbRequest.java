package MITI.mimb.message.mimb.request;

import MITI.mimb.log.MimbLogLevel;
import MITI.mimb.message.XmlUtil;

import org.w3c.dom.Element;

/**
 * A request that starts a bridge run (browse, test, import/export, generic operation). It carries
 * the log level of the run (attribute "logLevel"), INFO unless set.
 */
public abstract class StartMimbRequest extends MimbRequest {

	private static final String LOG_LEVEL = "logLevel"; //$NON-NLS-1$

	private MimbLogLevel logLevel = MimbLogLevel.INFO;

	public MimbLogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(MimbLogLevel logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		XmlUtil.setAttribute(root, LOG_LEVEL, logLevel);
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		String level = XmlUtil.getAttribute(root, LOG_LEVEL);
		if (level != null) {
			logLevel = MimbLogLevel.get(level);
		}
	}
}
