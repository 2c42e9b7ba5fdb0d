package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Proxy contract for the report server's SOAP endpoint. The targetNamespace, each operation's
 * action and every wrapper className must match the service exactly. JAXB binds request and
 * response elements through them, so changing a string or moving a wrapper class breaks
 * marshalling at call time, not at compile time. No method declares a checked fault, so server
 * faults surface as SOAPFaultException and transport failures as WebServiceException, both
 * unchecked.
 */
@WebService(targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", name = "ReportingService2010Soap")
@XmlSeeAlso(ObjectFactory.class)
public interface ReportingService2010Soap {


    @WebMethod(operationName = "CreateItemHistorySnapshot", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateItemHistorySnapshot")
    @RequestWrapper(localName = "CreateItemHistorySnapshot", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateItemHistorySnapshot")
    @ResponseWrapper(localName = "CreateItemHistorySnapshotResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateItemHistorySnapshotResponse")
    public void createItemHistorySnapshot(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "HistoryID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<String> historyID,
        @WebParam(name = "Warnings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<ArrayOfWarning> warnings);

    /**
     * Both arguments are IN only and the call returns void, so success is signalled only by the
     * absence of a fault.
     */
    @WebMethod(operationName = "DeleteItemHistorySnapshot", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteItemHistorySnapshot")
    @RequestWrapper(localName = "DeleteItemHistorySnapshot", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteItemHistorySnapshot")
    @ResponseWrapper(localName = "DeleteItemHistorySnapshotResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteItemHistorySnapshotResponse")
    public void deleteItemHistorySnapshot(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "HistoryID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String historyID);

    /**
     * useSystem and historyLimit are primitives and are always sent. There is no way to omit
     * historyLimit, so a value is transmitted even when useSystem is true.
     */
    @WebMethod(operationName = "SetItemHistoryLimit", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemHistoryLimit")
    @RequestWrapper(localName = "SetItemHistoryLimit", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemHistoryLimit")
    @ResponseWrapper(localName = "SetItemHistoryLimitResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemHistoryLimitResponse")
    public void setItemHistoryLimit(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "UseSystem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean useSystem,
        @WebParam(name = "HistoryLimit", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        int historyLimit);

    /**
     * All three results arrive through OUT Holders in boxed form. Unboxing them to primitives
     * fails with a NullPointerException if a Holder's value is still null after the call.
     */
    @WebMethod(operationName = "GetItemHistoryLimit", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemHistoryLimit")
    @RequestWrapper(localName = "GetItemHistoryLimit", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemHistoryLimit")
    @ResponseWrapper(localName = "GetItemHistoryLimitResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemHistoryLimitResponse")
    public void getItemHistoryLimit(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "HistoryLimit", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<Integer> historyLimit,
        @WebParam(name = "IsSystem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<Boolean> isSystem,
        @WebParam(name = "SystemLimit", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<Integer> systemLimit);

    /**
     * The three schedule arguments are separate parameters of the request wrapper, and each one is
     * sent as given. The two booleans are primitives, so they are always present in the request
     * and cannot be left unset.
     */
    @WebMethod(operationName = "SetItemHistoryOptions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemHistoryOptions")
    @RequestWrapper(localName = "SetItemHistoryOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemHistoryOptions")
    @ResponseWrapper(localName = "SetItemHistoryOptionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemHistoryOptionsResponse")
    public void setItemHistoryOptions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "EnableManualSnapshotCreation", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean enableManualSnapshotCreation,
        @WebParam(name = "KeepExecutionSnapshots", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean keepExecutionSnapshots,
        @WebParam(name = "NoSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        NoSchedule noSchedule,
        @WebParam(name = "ScheduleDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleDefinition scheduleDefinition,
        @WebParam(name = "ScheduleReference", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleReference scheduleReference);

    /**
     * The OUT order here (EnableManualSnapshotCreation, KeepExecutionSnapshots,
     * ScheduleDefinition, ScheduleReference, NoSchedule) differs from setItemHistoryOptions, where
     * NoSchedule comes before ScheduleDefinition. Callers that copy values between the two calls
     * by position must reorder them. Every Holder must be a non-null instance, because the runtime
     * writes each result into it.
     */
    @WebMethod(operationName = "GetItemHistoryOptions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemHistoryOptions")
    @RequestWrapper(localName = "GetItemHistoryOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemHistoryOptions")
    @ResponseWrapper(localName = "GetItemHistoryOptionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemHistoryOptionsResponse")
    public void getItemHistoryOptions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "EnableManualSnapshotCreation", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<Boolean> enableManualSnapshotCreation,
        @WebParam(name = "KeepExecutionSnapshots", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<Boolean> keepExecutionSnapshots,
        @WebParam(name = "ScheduleDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<ScheduleDefinition> scheduleDefinition,
        @WebParam(name = "ScheduleReference", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<ScheduleReference> scheduleReference,
        @WebParam(name = "NoSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<NoSchedule> noSchedule);

    /**
     * The result is bound to the ServerConfigInfo element of the response and returned as a plain
     * String. No parsing is done here.
     */
    @WebMethod(operationName = "GetReportServerConfigInfo", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetReportServerConfigInfo")
    @WebResult(name = "ServerConfigInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetReportServerConfigInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetReportServerConfigInfo")
    @ResponseWrapper(localName = "GetReportServerConfigInfoResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetReportServerConfigInfoResponse")
    public String getReportServerConfigInfo(
        @WebParam(name = "ScaleOut", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean scaleOut);

    /**
     * Takes no arguments, but an empty IsSSLRequired request wrapper is still sent. The boolean
     * result is read from IsSSLRequiredResult.
     */
    @WebMethod(operationName = "IsSSLRequired", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/IsSSLRequired")
    @WebResult(name = "IsSSLRequiredResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "IsSSLRequired", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.IsSSLRequired")
    @ResponseWrapper(localName = "IsSSLRequiredResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.IsSSLRequiredResponse")
    public boolean isSSLRequired();

    /**
     * Sends the whole ArrayOfProperty in one request and returns nothing. Success is signalled
     * only by the absence of a fault.
     */
    @WebMethod(operationName = "SetSystemProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetSystemProperties")
    @RequestWrapper(localName = "SetSystemProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemProperties")
    @ResponseWrapper(localName = "SetSystemPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemPropertiesResponse")
    public void setSystemProperties(
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    /**
     * The same type is both argument and result. The returned ArrayOfProperty is unmarshalled from
     * the response, so it is a different object from the one passed in, and changes to one do not
     * show in the other.
     */
    @WebMethod(operationName = "GetSystemProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSystemProperties")
    @WebResult(name = "Values", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetSystemProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemProperties")
    @ResponseWrapper(localName = "GetSystemPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPropertiesResponse")
    public ArrayOfProperty getSystemProperties(
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    /**
     * Sends the whole ArrayOfPolicy in one request. Success is signalled only by the absence of a
     * fault.
     */
    @WebMethod(operationName = "SetSystemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetSystemPolicies")
    @RequestWrapper(localName = "SetSystemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemPolicies")
    @ResponseWrapper(localName = "SetSystemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemPoliciesResponse")
    public void setSystemPolicies(
        @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfPolicy policies);

    /**
     * The result is bound to the Policies element of the response.
     */
    @WebMethod(operationName = "GetSystemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSystemPolicies")
    @WebResult(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetSystemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPolicies")
    @ResponseWrapper(localName = "GetSystemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPoliciesResponse")
    public ArrayOfPolicy getSystemPolicies();

    /**
     * extensionType is passed through as a string and is not checked here. A value the server does
     * not accept comes back as a fault.
     */
    @WebMethod(operationName = "ListExtensions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListExtensions")
    @WebResult(name = "Extensions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListExtensions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensions")
    @ResponseWrapper(localName = "ListExtensionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensionsResponse")
    public ArrayOfExtension listExtensions(
        @WebParam(name = "ExtensionType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String extensionType);

    /**
     * The result is bound to ListExtensionTypesResult and typed ArrayOfString1. That type is
     * distinct from any other string-array wrapper in this package, so the two are not
     * interchangeable.
     */
    @WebMethod(operationName = "ListExtensionTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListExtensionTypes")
    @WebResult(name = "ListExtensionTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListExtensionTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensionTypes")
    @ResponseWrapper(localName = "ListExtensionTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensionTypesResponse")
    public ArrayOfString1 listExtensionTypes();

    /**
     * Takes no arguments and returns the Events element of the response as an ArrayOfEvent.
     */
    @WebMethod(operationName = "ListEvents", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListEvents")
    @WebResult(name = "Events", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListEvents", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListEvents")
    @ResponseWrapper(localName = "ListEventsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListEventsResponse")
    public ArrayOfEvent listEvents();

}
