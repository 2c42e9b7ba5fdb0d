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
 * Every operation, wrapper and parameter below uses this same namespace. The request and response
 * elements are qualified by it, so a namespace change must be made in all annotations at once.
 */
@WebService(name = "ReportingService2010Soap", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@XmlSeeAlso({
        // Listing ObjectFactory puts every type it creates into the JAXB context. That includes
        // the wrapper beans named in the annotations below and nested types such as CatalogItem
        // and ArrayOfWarning. Without it, these types may fail to marshal or unmarshal.
        ObjectFactory.class
})
public interface ReportingService2010Soap {


    // The action value is sent as the SOAPAction header and must match the operation the server
    // dispatches on. The RequestWrapper and ResponseWrapper classNames must name existing JAXB
    // beans, so renaming one of those classes means updating the className string here too.
    @WebMethod(operationName = "CreateRole", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateRole")
    @RequestWrapper(localName = "CreateRole", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateRole")
    @ResponseWrapper(localName = "CreateRoleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateRoleResponse")
    public void createRole(
            @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String name,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String description,
            @WebParam(name = "TaskIDs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            ArrayOfString1 taskIDs);

    // The signature matches createRole, but this call targets an existing role by Name. Name,
    // Description and TaskIDs go out as children of the SetRoleProperties wrapper element.
    @WebMethod(operationName = "SetRoleProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetRoleProperties")
    @RequestWrapper(localName = "SetRoleProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetRoleProperties")
    @ResponseWrapper(localName = "SetRolePropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetRolePropertiesResponse")
    public void setRoleProperties(
            @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String name,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String description,
            @WebParam(name = "TaskIDs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            ArrayOfString1 taskIDs);

    // Returns void because the server's response carries two values. After the call, taskIDs.value
    // and description.value hold the response elements named TaskIDs and Description. Holders are
    // matched to those elements by the WebParam name, not by position, so only changing that name
    // breaks the mapping.
    @WebMethod(operationName = "GetRoleProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetRoleProperties")
    @RequestWrapper(localName = "GetRoleProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetRoleProperties")
    @ResponseWrapper(localName = "GetRolePropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetRolePropertiesResponse")
    public void getRoleProperties(
            @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String name,
            @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String siteUrl,
            @WebParam(name = "TaskIDs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<ArrayOfString1> taskIDs,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<String> description);

    // The role is identified only by Name, and the call returns nothing on success.
    @WebMethod(operationName = "DeleteRole", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteRole")
    @RequestWrapper(localName = "DeleteRole", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteRole")
    @ResponseWrapper(localName = "DeleteRoleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteRoleResponse")
    public void deleteRole(
            @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String name);

    // The WebResult name tells JAX-WS which child of ListRolesResponse becomes the return value.
    // Here that child is Roles, unwrapped into ArrayOfRole.
    @WebMethod(operationName = "ListRoles", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListRoles")
    @WebResult(name = "Roles", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListRoles", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListRoles")
    @ResponseWrapper(localName = "ListRolesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListRolesResponse")
    public ArrayOfRole listRoles(
            @WebParam(name = "SecurityScope", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String securityScope,
            @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String siteUrl);

    // The Tasks element of the response becomes the returned ArrayOfTask. Like listRoles, this
    // call takes a SecurityScope string.
    @WebMethod(operationName = "ListTasks", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListTasks")
    @WebResult(name = "Tasks", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListTasks", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListTasks")
    @ResponseWrapper(localName = "ListTasksResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListTasksResponse")
    public ArrayOfTask listTasks(
            @WebParam(name = "SecurityScope", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String securityScope);

    // There is no WebResult and no OUT holder, so nothing comes back from a successful call.
    // Failures can only surface as exceptions from the JAX-WS runtime.
    @WebMethod(operationName = "SetPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetPolicies")
    @RequestWrapper(localName = "SetPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetPolicies")
    @ResponseWrapper(localName = "SetPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetPoliciesResponse")
    public void setPolicies(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String itemPath,
            @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            ArrayOfPolicy policies);

    // Results arrive only through the two holders. inheritParent is read from the InheritParent
    // element of the response. Read both values after the call returns, because the holders are
    // filled in as the response is unmarshalled.
    @WebMethod(operationName = "GetPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetPolicies")
    @RequestWrapper(localName = "GetPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPolicies")
    @ResponseWrapper(localName = "GetPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPoliciesResponse")
    public void getPolicies(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String itemPath,
            @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<ArrayOfPolicy> policies,
            @WebParam(name = "InheritParent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<Boolean> inheritParent);

    // The return value is read from the DataSourcePrompts element of the response.
    @WebMethod(operationName = "GetItemDataSourcePrompts", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemDataSourcePrompts")
    @WebResult(name = "DataSourcePrompts", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetItemDataSourcePrompts", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSourcePrompts")
    @ResponseWrapper(localName = "GetItemDataSourcePromptsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSourcePromptsResponse")
    public ArrayOfDataSourcePrompt getItemDataSourcePrompts(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String itemPath);

    // The DataSource, Model, Parent and Properties parameters go out in the request. ItemInfo and
    // Warnings come back only through the holders, so the method's own return value carries
    // nothing.
    @WebMethod(operationName = "GenerateModel", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GenerateModel")
    @RequestWrapper(localName = "GenerateModel", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GenerateModel")
    @ResponseWrapper(localName = "GenerateModelResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GenerateModelResponse")
    public void generateModel(
            @WebParam(name = "DataSource", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String dataSource,
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "Parent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String parent,
            @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            ArrayOfProperty properties,
            @WebParam(name = "ItemInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<CatalogItem> itemInfo,
            @WebParam(name = "Warnings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<ArrayOfWarning> warnings);

    // The permissions come back as an ArrayOfString1, read from the Permissions element, for the
    // item given by Model and ModelItemID.
    @WebMethod(operationName = "GetModelItemPermissions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetModelItemPermissions")
    @WebResult(name = "Permissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetModelItemPermissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetModelItemPermissions")
    @ResponseWrapper(localName = "GetModelItemPermissionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetModelItemPermissionsResponse")
    public ArrayOfString1 getModelItemPermissions(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String modelItemID);

    // The write side of getModelItemPolicies. It takes the same Model and ModelItemID pair as the
    // read side, plus the Policies to send.
    @WebMethod(operationName = "SetModelItemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetModelItemPolicies")
    @RequestWrapper(localName = "SetModelItemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetModelItemPolicies")
    @ResponseWrapper(localName = "SetModelItemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetModelItemPoliciesResponse")
    public void setModelItemPolicies(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String modelItemID,
            @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            ArrayOfPolicy policies);

    // This is the model-item counterpart of getPolicies, with the same holder pattern: policies
    // and inheritParent are filled from the response elements named Policies and InheritParent.
    @WebMethod(operationName = "GetModelItemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetModelItemPolicies")
    @RequestWrapper(localName = "GetModelItemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetModelItemPolicies")
    @ResponseWrapper(localName = "GetModelItemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetModelItemPoliciesResponse")
    public void getModelItemPolicies(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String modelItemID,
            @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<ArrayOfPolicy> policies,
            @WebParam(name = "InheritParent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
            Holder<Boolean> inheritParent);

    // The Definition element is declared as binary in the schema. JAXB maps it to byte[] and
    // decodes it from base64, so callers get raw bytes, not encoded text.
    @WebMethod(operationName = "GetUserModel", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetUserModel")
    @WebResult(name = "Definition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetUserModel", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetUserModel")
    @ResponseWrapper(localName = "GetUserModelResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetUserModelResponse")
    public byte[] getUserModel(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "Perspective", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String perspective);

    // Takes only Model and ModelItemID, and both are sent. No policies are passed and nothing is
    // returned.
    @WebMethod(operationName = "InheritModelItemParentSecurity", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/InheritModelItemParentSecurity")
    @RequestWrapper(localName = "InheritModelItemParentSecurity", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.InheritModelItemParentSecurity")
    @ResponseWrapper(localName = "InheritModelItemParentSecurityResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.InheritModelItemParentSecurityResponse")
    public void inheritModelItemParentSecurity(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String modelItemID);

}
