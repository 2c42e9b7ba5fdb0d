package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", name = "ReportingService2010Soap")
@XmlSeeAlso({ObjectFactory.class})
public interface ReportingService2010Soap {

    /**
     * 
     * @param forRendering
     * @param values
     * @param itemPath
     * @param historyID
     * @param credentials
     * @return returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfItemParameter
     */
    @RequestWrapper(localName = "GetItemParameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemParameters")
    @WebMethod(operationName = "GetItemParameters", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemParameters")
    @WebResult(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @ResponseWrapper(localName = "GetItemParametersResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemParametersResponse")
    public ArrayOfItemParameter getItemParameters(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "HistoryID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String historyID,
        @WebParam(name = "ForRendering", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean forRendering,
        @WebParam(name = "Values", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfParameterValue values,
        @WebParam(name = "Credentials", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfDataSourceCredentials credentials
    );

    /**
     * 
     * @return returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1
     */
    @RequestWrapper(localName = "ListParameterTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListParameterTypes")
    @WebMethod(operationName = "ListParameterTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListParameterTypes")
    @WebResult(name = "ListParameterTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @ResponseWrapper(localName = "ListParameterTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListParameterTypesResponse")
    public ArrayOfString1 listParameterTypes();

    /**
     * 
     * @return returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1
     */
    @RequestWrapper(localName = "ListParameterStates", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListParameterStates")
    @WebMethod(operationName = "ListParameterStates", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListParameterStates")
    @WebResult(name = "ListParameterStatesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @ResponseWrapper(localName = "ListParameterStatesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListParameterStatesResponse")
    public ArrayOfString1 listParameterStates();

    /**
     * 
     * @param definition
     * @param parent
     * @param report
     * @param editSessionID
     * @param warnings
     */
    @RequestWrapper(localName = "CreateReportEditSession", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateReportEditSession")
    @WebMethod(operationName = "CreateReportEditSession", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateReportEditSession")
    @ResponseWrapper(localName = "CreateReportEditSessionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateReportEditSessionResponse")
    public void createReportEditSession(
        @WebParam(name = "Report", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String report,
        @WebParam(name = "Parent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String parent,
        @WebParam(name = "Definition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        byte[] definition,
        @WebParam(name = "EditSessionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> editSessionID,
        @WebParam(name = "Warnings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<ArrayOfWarning> warnings
    );

    /**
     * 
     * @param properties
     * @param itemPath
     * @param parent
     * @param link
     */
    @RequestWrapper(localName = "CreateLinkedItem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateLinkedItem")
    @WebMethod(operationName = "CreateLinkedItem", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateLinkedItem")
    @ResponseWrapper(localName = "CreateLinkedItemResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateLinkedItemResponse")
    public void createLinkedItem(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "Parent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String parent,
        @WebParam(name = "Link", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String link,
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties
    );

    /**
     * 
     * @param itemPath
     * @param link
     */
    @RequestWrapper(localName = "SetItemLink", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemLink")
    @WebMethod(operationName = "SetItemLink", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemLink")
    @ResponseWrapper(localName = "SetItemLinkResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemLinkResponse")
    public void setItemLink(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "Link", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String link
    );

    /**
     * 
     * @param itemPath
     * @return returns java.lang.String
     */
    @RequestWrapper(localName = "GetItemLink", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemLink")
    @WebMethod(operationName = "GetItemLink", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemLink")
    @WebResult(name = "Link", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @ResponseWrapper(localName = "GetItemLinkResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemLinkResponse")
    public java.lang.String getItemLink(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );

    /**
     * 
     * @return returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1
     */
    @RequestWrapper(localName = "ListExecutionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExecutionSettings")
    @WebMethod(operationName = "ListExecutionSettings", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListExecutionSettings")
    @WebResult(name = "ListExecutionSettingsResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @ResponseWrapper(localName = "ListExecutionSettingsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExecutionSettingsResponse")
    public ArrayOfString1 listExecutionSettings();

    /**
     * 
     * @param itemPath
     * @param executionSetting
     * @param scheduleReference
     * @param scheduleDefinition
     * @param noSchedule
     */
    @RequestWrapper(localName = "SetExecutionOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetExecutionOptions")
    @WebMethod(operationName = "SetExecutionOptions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetExecutionOptions")
    @ResponseWrapper(localName = "SetExecutionOptionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetExecutionOptionsResponse")
    public void setExecutionOptions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "ExecutionSetting", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String executionSetting,
        @WebParam(name = "ScheduleReference", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleReference scheduleReference,
        @WebParam(name = "ScheduleDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleDefinition scheduleDefinition,
        @WebParam(name = "NoSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        NoSchedule noSchedule
    );

    /**
     * 
     * @param itemPath
     * @param executionSetting
     * @param noSchedule
     * @param scheduleDefinition
     * @param scheduleReference
     */
    @RequestWrapper(localName = "GetExecutionOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetExecutionOptions")
    @WebMethod(operationName = "GetExecutionOptions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetExecutionOptions")
    @ResponseWrapper(localName = "GetExecutionOptionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetExecutionOptionsResponse")
    public void getExecutionOptions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "ExecutionSetting", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> executionSetting,
        @WebParam(name = "NoSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<NoSchedule> noSchedule,
        @WebParam(name = "ScheduleDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<ScheduleDefinition> scheduleDefinition,
        @WebParam(name = "ScheduleReference", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<ScheduleReference> scheduleReference
    );

    /**
     * 
     * @param itemPath
     */
    @RequestWrapper(localName = "UpdateItemExecutionSnapshot", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.UpdateItemExecutionSnapshot")
    @WebMethod(operationName = "UpdateItemExecutionSnapshot", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/UpdateItemExecutionSnapshot")
    @ResponseWrapper(localName = "UpdateItemExecutionSnapshotResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.UpdateItemExecutionSnapshotResponse")
    public void updateItemExecutionSnapshot(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );

    /**
     * 
     * @param scheduleExpiration
     * @param cacheItem
     * @param itemPath
     * @param timeExpiration
     */
    @RequestWrapper(localName = "SetCacheOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetCacheOptions")
    @WebMethod(operationName = "SetCacheOptions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetCacheOptions")
    @ResponseWrapper(localName = "SetCacheOptionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetCacheOptionsResponse")
    public void setCacheOptions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "CacheItem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean cacheItem,
        @WebParam(name = "ScheduleExpiration", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleExpiration scheduleExpiration,
        @WebParam(name = "TimeExpiration", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        TimeExpiration timeExpiration
    );

    /**
     * 
     * @param itemPath
     * @param cacheItem
     * @param timeExpiration
     * @param scheduleExpiration
     */
    @RequestWrapper(localName = "GetCacheOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetCacheOptions")
    @WebMethod(operationName = "GetCacheOptions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetCacheOptions")
    @ResponseWrapper(localName = "GetCacheOptionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetCacheOptionsResponse")
    public void getCacheOptions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath,
        @WebParam(name = "CacheItem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<Boolean> cacheItem,
        @WebParam(name = "TimeExpiration", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<TimeExpiration> timeExpiration,
        @WebParam(name = "ScheduleExpiration", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<ScheduleExpiration> scheduleExpiration
    );

    /**
     * 
     * @param itemPath
     */
    @RequestWrapper(localName = "FlushCache", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.FlushCache")
    @WebMethod(operationName = "FlushCache", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/FlushCache")
    @ResponseWrapper(localName = "FlushCacheResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.FlushCacheResponse")
    public void flushCache(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );
}
