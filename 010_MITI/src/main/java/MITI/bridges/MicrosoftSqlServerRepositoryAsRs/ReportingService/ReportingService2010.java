/*
 * Builds a JAX-WS client for the report server's SOAP service and hands out typed port proxies for
 * the ReportingService2010Soap interface. A static block resolves the built-in WSDL location once
 * and keeps any failure instead of throwing it while the class loads. Constructors that take no
 * URL read that location through __getWsdlLocation and so raise the kept failure at that point,
 * while constructors given a URL never touch it. The two port getters bind the port QName under
 * the same namespace as the service.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ReportingService2010", 
                  wsdlLocation = "file:/D:/User/MITI-11.1.0/MIMB/java/MIRModelBridge/MicrosoftSqlServerRepositoryAsRs/wsdl/ReportService2010.asmx", 
                  targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer") 
public class ReportingService2010 extends Service {

    /**
     * Exactly one of this and the exception below ends up non-null, because the static block
     * assigns either the parsed URL or the wrapped failure.
     */
    private final static URL REPORTINGSERVICE2010_WSDL_LOCATION;
    private final static WebServiceException REPORTINGSERVICE2010_EXCEPTION;

    private final static QName REPORTINGSERVICE2010_QNAME = new QName("http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", "ReportingService2010");
    static {
        // Locals let each final static be assigned exactly once after the try, whichever way it
        // ends.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/User/MITI-11.1.0/MIMB/java/MIRModelBridge/MicrosoftSqlServerRepositoryAsRs/wsdl/ReportService2010.asmx");
        } catch (MalformedURLException ex) {
            // Wrapped and stored rather than thrown, so a bad default location only fails the
            // constructors that use it.
            e = new WebServiceException(ex);
        }
        REPORTINGSERVICE2010_WSDL_LOCATION = url;
        REPORTINGSERVICE2010_EXCEPTION = e;
    }

    /**
     * Pairs the caller's WSDL with the default service name and skips the stored default location
     * entirely.
     */
    public ReportingService2010(URL wsdlLocation) {
        super(wsdlLocation, REPORTINGSERVICE2010_QNAME);
    }

    public ReportingService2010(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ReportingService2010() {
        // Throws the stored WebServiceException if the default URL failed to parse.
        super(__getWsdlLocation(), REPORTINGSERVICE2010_QNAME);
    }
    
    public ReportingService2010(WebServiceFeature ... features) {
        super(__getWsdlLocation(), REPORTINGSERVICE2010_QNAME, features);
    }

    public ReportingService2010(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, REPORTINGSERVICE2010_QNAME, features);
    }

    public ReportingService2010(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    

    /**
     *
     * @return
     *     returns ReportingService2010Soap
     */
    @WebEndpoint(name = "ReportingService2010Soap")
    public ReportingService2010Soap getReportingService2010Soap() {
        return super.getPort(new QName("http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", "ReportingService2010Soap"), ReportingService2010Soap.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ReportingService2010Soap
     */
    @WebEndpoint(name = "ReportingService2010Soap")
    public ReportingService2010Soap getReportingService2010Soap(WebServiceFeature... features) {
        // Binds the same port as the no-argument getter, with the given features applied to the
        // returned proxy.
        return super.getPort(new QName("http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", "ReportingService2010Soap"), ReportingService2010Soap.class, features);
    }

    // Rethrows the failure recorded while building the default WSDL location, if any.
    private static URL __getWsdlLocation() {
        if (REPORTINGSERVICE2010_EXCEPTION != null) {
            throw REPORTINGSERVICE2010_EXCEPTION;
        }
        // Reached only when parsing succeeded, so this is non-null.
        return REPORTINGSERVICE2010_WSDL_LOCATION;
    }

}
