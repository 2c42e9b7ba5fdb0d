package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint interface for the report server's SOAP port. Each method is one
 * document/literal wrapped request-response exchange, and nothing here is marked one-way. So even
 * the void methods wait for their empty response wrapper before returning.
 */
@WebService(name = "ReportingService2010Soap", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@XmlSeeAlso({
    // Listing the ObjectFactory makes the JAXB context for this port include every type that
    // factory registers, not just the types named in the method signatures. Types reached only
    // through the factory, such as element declarations or subclasses carried inside a declared
    // parameter, would otherwise fail to marshal or unmarshal at run time. Keep the factory in the
    // same package as the wrapper and array classes that the annotations below name.
    ObjectFactory.class
})
public interface ReportingService2010Soap {


    /**
     * 
     * @param model
     * @param modelItemID
     * @param reports
     */
    @WebMethod(operationName = "SetModelDrillthroughReports", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetModelDrillthroughReports")
    @RequestWrapper(localName = "SetModelDrillthroughReports", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetModelDrillthroughReports")
    @ResponseWrapper(localName = "SetModelDrillthroughReportsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetModelDrillthroughReportsResponse")
    public void setModelDrillthroughReports(
        @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String model,
        @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String modelItemID,
        @WebParam(name = "Reports", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfModelDrillthroughReport reports);

    /**
     * 
     * @param model
     * @param modelItemID
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfModelDrillthroughReport
     */
    @WebMethod(operationName = "ListModelDrillthroughReports", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListModelDrillthroughReports")
    @WebResult(name = "Reports", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListModelDrillthroughReports", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelDrillthroughReports")
    @ResponseWrapper(localName = "ListModelDrillthroughReportsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelDrillthroughReportsResponse")
    public ArrayOfModelDrillthroughReport listModelDrillthroughReports(
        @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String model,
        @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String modelItemID);

    /**
     * 
     * @param model
     * @param modelItemID
     * @param recursive
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfModelItem
     */
    @WebMethod(operationName = "ListModelItemChildren", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListModelItemChildren")
    @WebResult(name = "ModelItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListModelItemChildren", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelItemChildren")
    @ResponseWrapper(localName = "ListModelItemChildrenResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelItemChildrenResponse")
    public ArrayOfModelItem listModelItemChildren(
        @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String model,
        @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String modelItemID,
        @WebParam(name = "Recursive", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean recursive);

    /**
     * 
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1
     */
    @WebMethod(operationName = "ListModelItemTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListModelItemTypes")
    @WebResult(name = "ListModelItemTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListModelItemTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelItemTypes")
    @ResponseWrapper(localName = "ListModelItemTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelItemTypesResponse")
    public ArrayOfString1 listModelItemTypes();

    /**
     * 
     * @param model
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfModelCatalogItem
     */
    @WebMethod(operationName = "ListModelPerspectives", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListModelPerspectives")
    @WebResult(name = "ModelCatalogItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListModelPerspectives", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelPerspectives")
    @ResponseWrapper(localName = "ListModelPerspectivesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListModelPerspectivesResponse")
    public ArrayOfModelCatalogItem listModelPerspectives(
        @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String model);

    /**
     * 
     * @param model
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfWarning
     */
    @WebMethod(operationName = "RegenerateModel", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/RegenerateModel")
    @WebResult(name = "Warnings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "RegenerateModel", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.RegenerateModel")
    @ResponseWrapper(localName = "RegenerateModelResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.RegenerateModelResponse")
    public ArrayOfWarning regenerateModel(
        @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String model);

    /**
     * 
     * @param model
     */
    @WebMethod(operationName = "RemoveAllModelItemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/RemoveAllModelItemPolicies")
    @RequestWrapper(localName = "RemoveAllModelItemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.RemoveAllModelItemPolicies")
    @ResponseWrapper(localName = "RemoveAllModelItemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.RemoveAllModelItemPoliciesResponse")
    public void removeAllModelItemPolicies(
        @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String model);

    /**
     * 
     * @param name
     * @param scheduleDefinition
     * @param siteUrl
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateSchedule", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateSchedule")
    @WebResult(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CreateSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateSchedule")
    @ResponseWrapper(localName = "CreateScheduleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateScheduleResponse")
    public String createSchedule(
        @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String name,
        @WebParam(name = "ScheduleDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleDefinition scheduleDefinition,
        @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String siteUrl);

    /**
     * 
     * @param scheduleID
     */
    @WebMethod(operationName = "DeleteSchedule", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteSchedule")
    @RequestWrapper(localName = "DeleteSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteSchedule")
    @ResponseWrapper(localName = "DeleteScheduleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteScheduleResponse")
    public void deleteSchedule(
        @WebParam(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String scheduleID);

    /**
     * 
     * @param siteUrl
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfSchedule
     */
    @WebMethod(operationName = "ListSchedules", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSchedules")
    @WebResult(name = "Schedules", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListSchedules", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSchedules")
    @ResponseWrapper(localName = "ListSchedulesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSchedulesResponse")
    public ArrayOfSchedule listSchedules(
        @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String siteUrl);

    /**
     * 
     * @param scheduleID
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.Schedule
     */
    @WebMethod(operationName = "GetScheduleProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetScheduleProperties")
    @WebResult(name = "Schedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetScheduleProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetScheduleProperties")
    @ResponseWrapper(localName = "GetSchedulePropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSchedulePropertiesResponse")
    public Schedule getScheduleProperties(
        @WebParam(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String scheduleID);

    /**
     * 
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1
     */
    @WebMethod(operationName = "ListScheduleStates", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListScheduleStates")
    @WebResult(name = "ListScheduleStatesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListScheduleStates", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListScheduleStates")
    @ResponseWrapper(localName = "ListScheduleStatesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListScheduleStatesResponse")
    public ArrayOfString1 listScheduleStates();

    /**
     * 
     * @param scheduleID
     */
    @WebMethod(operationName = "PauseSchedule", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/PauseSchedule")
    @RequestWrapper(localName = "PauseSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.PauseSchedule")
    @ResponseWrapper(localName = "PauseScheduleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.PauseScheduleResponse")
    public void pauseSchedule(
        @WebParam(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String scheduleID);

    /**
     * 
     * @param scheduleID
     */
    @WebMethod(operationName = "ResumeSchedule", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ResumeSchedule")
    @RequestWrapper(localName = "ResumeSchedule", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ResumeSchedule")
    @ResponseWrapper(localName = "ResumeScheduleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ResumeScheduleResponse")
    public void resumeSchedule(
        @WebParam(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String scheduleID);

    /**
     * 
     * @param name
     * @param scheduleID
     * @param scheduleDefinition
     */
    @WebMethod(operationName = "SetScheduleProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetScheduleProperties")
    @RequestWrapper(localName = "SetScheduleProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetScheduleProperties")
    @ResponseWrapper(localName = "SetSchedulePropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSchedulePropertiesResponse")
    public void setScheduleProperties(
        @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String name,
        @WebParam(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String scheduleID,
        @WebParam(name = "ScheduleDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ScheduleDefinition scheduleDefinition);

    /**
     * 
     * @param scheduleID
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCatalogItem
     */
    @WebMethod(operationName = "ListScheduledItems", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListScheduledItems")
    @WebResult(name = "Items", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListScheduledItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListScheduledItems")
    @ResponseWrapper(localName = "ListScheduledItemsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListScheduledItemsResponse")
    public ArrayOfCatalogItem listScheduledItems(
        @WebParam(name = "ScheduleID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String scheduleID);

    /**
     * 
     * @param itemPath
     * @param parameters
     */
    @WebMethod(operationName = "SetItemParameters", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemParameters")
    @RequestWrapper(localName = "SetItemParameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemParameters")
    @ResponseWrapper(localName = "SetItemParametersResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemParametersResponse")
    public void setItemParameters(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfItemParameter parameters);

}
