package MITI.sf.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of the service providers of this web application, by the simple name of their
 * class ("LicenseServiceProvider", "MimbServiceProvider", ...). Each provider servlet registers its
 * provider when it starts.
 */
public class Uddi {

	private static final Map<String, ServiceProvider> providers = new ConcurrentHashMap<>();

	/**
	 * Registers a provider, replacing the one registered before under the same class name.
	 */
	public static void registerProvider(ServiceProvider provider) {
		providers.put(provider.getClass().getSimpleName(), provider);
	}

	/**
	 * @param name the simple name of the provider's class.
	 * @return the provider, or null when none was registered under the name.
	 */
	public static ServiceProvider getServiceProvider(String name) {
		return providers.get(name);
	}
}
