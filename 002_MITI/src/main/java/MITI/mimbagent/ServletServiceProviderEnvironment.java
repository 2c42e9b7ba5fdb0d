package MITI.mimbagent;

import MITI.sf.common.ServiceProviderEnvironment;

import javax.servlet.ServletConfig;

/**
 * The environment of a provider that a servlet runs: a parameter is the servlet's init-param,
 * else the global value (system property), else the web application's context-param.
 */
public class ServletServiceProviderEnvironment extends ServiceProviderEnvironment {

	private final ServletConfig config;

	public ServletServiceProviderEnvironment(ServletConfig config) {
		this.config = config;
	}

	@Override
	public String getParameter(String name) {
		String value = config.getInitParameter(name);
		if (value == null) {
			value = getGlobalValue(name);
		}
		if (value == null) {
			value = config.getServletContext().getInitParameter(name);
		}
		return value;
	}
}
