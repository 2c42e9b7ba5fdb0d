/*
 * Base for service providers, with a shared static entry point that turns an XML request into a
 * Response. execute gates the provider by multi-tenant setup and OEM licence, parses the XML and
 * dispatches to the subclass's executeServiceCall. It turns any Throwable into an ErrorResponse,
 * so callers always receive a Response. init runs initProvider once and keeps the environment for
 * getEnvironment.
 */
package MITI.sf.common;

import MITI.messages.MIMBWebServices.SVLT;
import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.MimbError;
import MITI.mimb.message.ErrorResponse;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.mimb.cloud.MimbCloudProvider;
import MITI.providers.upgrade.UpgradeServiceProvider;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

public abstract class ServiceProvider {
	
	private ServiceProviderEnvironment environment;
	private boolean isInitialized;
	
	public ServiceProvider () {
		this.environment = null;
		this.isInitialized = false;
	}
	
	public boolean isInitialized() {
		return this.isInitialized;
	}
	
	public final String getName() {		
		// Drops the suffix from the class name, e.g. UpgradeServiceProvider gives Upgrade; the
		// result is used in fault messages and logs.
		return this.getClass().getSimpleName().replace("ServiceProvider", "");
	}

	protected void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {
		/* Default implementation: do nothing */
	}

	public void init(ServiceProviderEnvironment environment) throws ServiceFaultException {
		if (!this.isInitialized) {
			this.environment = environment;
			initProvider(environment);
			// Set only after initProvider returns, so a provider whose setup threw is initialized
			// again on the next init call.
			this.isInitialized = true;
		}
	}

	public void deinit() {
		/* Default implementation: do nothing */
	}

	public final static Response execute(ServiceProvider serviceProvider, String xmlRequest, RequestParameters args) {

		try {

			if (MimbCloudProvider.isMultiTenantSetup()) {
				if (serviceProvider instanceof FileBrowseServiceProvider
					|| serviceProvider instanceof UpgradeServiceProvider)

					throw new GenericFaultException("Service " + serviceProvider.getName() + " is disabled for multi-tenant setup");
			}

			// Every provider except the licence provider, including a null one, must pass the OEM
			// licence token check before the request is read.
			if (!(serviceProvider instanceof LicenseServiceProvider)) {
				LicenseServiceProvider.verifyOemLicenseToken(args);
			}

			if (serviceProvider != null && xmlRequest != null) {
				try {
					Request request = Request.fromXml(xmlRequest);
					if (request == null) {
						throw new GenericFaultException("Invalid request");
					}						
					Response response = serviceProvider.executeServiceCall(request, args);
					// A provider returns null for request types it does not handle, and this is
					// reported the same way as a parse failure.
					if (response == null) {
						throw new GenericFaultException("Invalid request");
					}						
					return response;
				}
				catch (DriverError e) {
					throw new GenericFaultException("Invalid request");
				}
			}

			if (xmlRequest == null && MIRLogger.getGlobalLevel() >= 6) {
				SVLT.REQUEST_PARAMETER_MISSING.log("XmlRequest");
			}

			throw new GenericFaultException("Invalid request");
		}
		catch (Throwable e) {
			SVLT.FAILED.log(MIRLogger.getLogger(), e, 
				serviceProvider != null ? serviceProvider.getName() : "", e.getMessage());
			// Licence provider faults and GenericFaultException carry only their message; any
			// other error also gets stack trace lines and its cause chain.
			boolean isPlainError = serviceProvider instanceof LicenseServiceProvider || e instanceof GenericFaultException;
			ErrorResponse errorResponse = new ErrorResponse();
			errorResponse.setError(buildError(e, "MimbAgentException", isPlainError));
			return errorResponse;
		}	
	} 

	private static MimbError buildError(Throwable throwable, String faultCode, boolean isPlainError) {

		MimbError error = new MimbError("");
		error.setFaultCode(faultCode);
		error.setFaultString(throwable.getMessage());
		if (!isPlainError) {
			List<String> lines = new ArrayList<>();
			for (StackTraceElement ste : throwable.getStackTrace())
				lines.add(ste.toString());

			error.setStackTraceLines(lines);
			// Causes are nested recursively with an empty fault code and always include their
			// stack traces.
			if (throwable.getCause() != null)
				error.setCause(buildError(throwable.getCause(), "", false));
		}		
		return error;
	}

	public abstract Response executeServiceCall(Request request, RequestParameters args) throws ServiceFaultException;

	public ServiceProviderEnvironment getEnvironment() {
		return environment;
	}
}
