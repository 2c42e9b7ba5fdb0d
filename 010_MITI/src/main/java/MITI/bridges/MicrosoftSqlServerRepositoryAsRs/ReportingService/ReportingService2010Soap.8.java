package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The target namespace must match the service WSDL byte for byte, because every request, response
 * and parameter element below is qualified with it. XmlSeeAlso registers ObjectFactory so the JAXB
 * context also knows the wrapper and ArrayOf types that appear only in annotations.
 */
@WebService(targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", name = "ReportingService2010Soap")
@XmlSeeAlso({ObjectFactory.class})
public interface ReportingService2010Soap {

    // This call is not marked Oneway and declares a FireEventResponse wrapper, so it still waits
    // for an empty reply. A server-side failure therefore reaches the caller as a fault rather
    // than being lost.
    @WebMethod(operationName = "FireEvent", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/FireEvent")
    @RequestWrapper(localName = "FireEvent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.FireEvent")
    @ResponseWrapper(localName = "FireEventResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.FireEventResponse")
    public void fireEvent(
        @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String eventType,
        @WebParam(name = "EventData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String eventData,
        @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String siteUrl
    );

    // The result is read from the child element "Jobs", not "ListJobsResult". Each WebResult name
    // must match the element the service actually returns, or the return value will not be found
    // when the response is unmarshalled.
    @WebMethod(operationName = "ListJobs", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobs")
    @WebResult(name = "Jobs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobs")
    @ResponseWrapper(localName = "ListJobsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfJob listJobs();

    // ListJobTypes, ListJobActions, ListJobStates and ListSecurityScopes all return
    // ArrayOfString1. The permission calls return ArrayOfString3, which is a distinct generated
    // type, so the two are not interchangeable.
    @WebMethod(operationName = "ListJobTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobTypes")
    @WebResult(name = "ListJobTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobTypes")
    @ResponseWrapper(localName = "ListJobTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobTypesResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listJobTypes();

    // The operationName and action are fixed in the annotation, so renaming the Java method does
    // not change what is sent on the wire. Changing the annotation strings does change it.
    @WebMethod(operationName = "ListJobActions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobActions")
    @WebResult(name = "ListJobActionsResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobActions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobActions")
    @ResponseWrapper(localName = "ListJobActionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobActionsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listJobActions();

    // The wrapper className values must name existing generated classes in this package. The
    // runtime builds the request and reads the reply through them.
    @WebMethod(operationName = "ListJobStates", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobStates")
    @WebResult(name = "ListJobStatesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobStates", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobStates")
    @ResponseWrapper(localName = "ListJobStatesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobStatesResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listJobStates();

    // The boolean is the CancelJobResult element taken from the response wrapper. The JobID value
    // is passed through as a string with no checking on this side.
    @WebMethod(operationName = "CancelJob", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CancelJob")
    @WebResult(name = "CancelJobResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CancelJob", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CancelJob")
    @ResponseWrapper(localName = "CancelJobResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CancelJobResponse")
    public boolean cancelJob(
        @WebParam(name = "JobID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String jobID
    );

    // The string returned from the CacheRefreshPlanID element is the only handle for this plan.
    // Set, get and delete below all take it as their key.
    @WebMethod(operationName = "CreateCacheRefreshPlan", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateCacheRefreshPlan")
    @WebResult(name = "CacheRefreshPlanID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CreateCacheRefreshPlan", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateCacheRefreshPlan")
    @ResponseWrapper(localName = "CreateCacheRefreshPlanResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateCacheRefreshPlanResponse")
    public java.lang.String createCacheRefreshPlan(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String description,
        @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String eventType,
        @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String matchData,
        @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfParameterValue parameters
    );

    // This takes the same fields as createCacheRefreshPlan except ItemPath, so it cannot move a
    // plan to another item. It addresses the plan by the ID from the create call instead.
    @WebMethod(operationName = "SetCacheRefreshPlanProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetCacheRefreshPlanProperties")
    @RequestWrapper(localName = "SetCacheRefreshPlanProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetCacheRefreshPlanProperties")
    @ResponseWrapper(localName = "SetCacheRefreshPlanPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetCacheRefreshPlanPropertiesResponse")
    public void setCacheRefreshPlanProperties(
        @WebParam(name = "CacheRefreshPlanID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String cacheRefreshPlanID,
        @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String description,
        @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String eventType,
        @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String matchData,
        @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfParameterValue parameters
    );

    // The seven fields come back through the Holder arguments rather than a return value, because
    // the response wrapper carries several elements. Each argument is marked OUT, so it is not
    // sent in the request. After the call, read each holder's value, since the runtime replaces
    // whatever was there before.
    @WebMethod(operationName = "GetCacheRefreshPlanProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetCacheRefreshPlanProperties")
    @RequestWrapper(localName = "GetCacheRefreshPlanProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetCacheRefreshPlanProperties")
    @ResponseWrapper(localName = "GetCacheRefreshPlanPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetCacheRefreshPlanPropertiesResponse")
    public void getCacheRefreshPlanProperties(
        @WebParam(name = "CacheRefreshPlanID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String cacheRefreshPlanID,
        @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> description,
        @WebParam(name = "LastRunStatus", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> lastRunStatus,
        @WebParam(name = "State", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<CacheRefreshPlanState> state,
        @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> eventType,
        @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> matchData,
        @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfParameterValue> parameters
    );

    // After this call the ID no longer names a plan, so later get or set calls with it go to a
    // plan that is gone.
    @WebMethod(operationName = "DeleteCacheRefreshPlan", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteCacheRefreshPlan")
    @RequestWrapper(localName = "DeleteCacheRefreshPlan", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteCacheRefreshPlan")
    @ResponseWrapper(localName = "DeleteCacheRefreshPlanResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteCacheRefreshPlanResponse")
    public void deleteCacheRefreshPlan(
        @WebParam(name = "CacheRefreshPlanID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String cacheRefreshPlanID
    );

    // Plans are listed for the single item named by ItemPath, each entry carrying the ID used by
    // the other plan calls.
    @WebMethod(operationName = "ListCacheRefreshPlans", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListCacheRefreshPlans")
    @WebResult(name = "CacheRefreshPlans", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListCacheRefreshPlans", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListCacheRefreshPlans")
    @ResponseWrapper(localName = "ListCacheRefreshPlansResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListCacheRefreshPlansResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCacheRefreshPlan listCacheRefreshPlans(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );

    // These three part names are lower-case, unlike every other parameter in this interface. They
    // must stay exactly "userName", "password" and "authority" or the request elements will not
    // match the service schema. The credentials travel as plain strings inside the SOAP body.
    @WebMethod(operationName = "LogonUser", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/LogonUser")
    @RequestWrapper(localName = "LogonUser", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.LogonUser")
    @ResponseWrapper(localName = "LogonUserResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.LogonUserResponse")
    public void logonUser(
        @WebParam(name = "userName", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String userName,
        @WebParam(name = "password", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String password,
        @WebParam(name = "authority", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String authority
    );

    // There are no parameters, so the request is just an empty Logoff wrapper element.
    @WebMethod(operationName = "Logoff", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/Logoff")
    @RequestWrapper(localName = "Logoff", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.Logoff")
    @ResponseWrapper(localName = "LogoffResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.LogoffResponse")
    public void logoff();

    // This returns the caller's permissions on the single item at ItemPath. The sibling
    // getSystemPermissions returns site-wide ones. Both read a result element named "Permissions".
    @WebMethod(operationName = "GetPermissions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetPermissions")
    @WebResult(name = "Permissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetPermissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPermissions")
    @ResponseWrapper(localName = "GetPermissionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPermissionsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString3 getPermissions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );

    // There is no ItemPath here, so the request body is an empty GetSystemPermissions wrapper
    // element.
    @WebMethod(operationName = "GetSystemPermissions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSystemPermissions")
    @WebResult(name = "Permissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetSystemPermissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPermissions")
    @ResponseWrapper(localName = "GetSystemPermissionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPermissionsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString3 getSystemPermissions();

    // Like the other list calls, this goes through ArrayOfString1 rather than a plain List, so
    // callers must unwrap the array type to get the strings.
    @WebMethod(operationName = "ListSecurityScopes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSecurityScopes")
    @WebResult(name = "ListSecurityScopesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListSecurityScopes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSecurityScopes")
    @ResponseWrapper(localName = "ListSecurityScopesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSecurityScopesResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listSecurityScopes();
}
