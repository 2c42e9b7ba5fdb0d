package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ReportingService2010Soap", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@XmlSeeAlso({
    // Listing ObjectFactory adds it to the JAXB context built for this interface. That makes every
    // type and element declaration it creates known for binding, including those not named in any
    // method signature. Without it, any element that only ObjectFactory declares would not be
    // registered, and unmarshalling such an element from a response could fail.
    ObjectFactory.class
})
public interface ReportingService2010Soap {


    /**
     * 
     * @param name
     * @param parent
     * @param overwrite
     * @param itemInfo
     * @param definition
     * @param warnings
     * @param itemType
     * @param properties
     */
    @WebMethod(operationName = "CreateCatalogItem", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateCatalogItem")
    @RequestWrapper(localName = "CreateCatalogItem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateCatalogItem")
    @ResponseWrapper(localName = "CreateCatalogItemResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateCatalogItemResponse")
    public void createCatalogItem(
        @WebParam(name = "ItemType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemType,
        @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String name,
        @WebParam(name = "Parent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String parent,
        @WebParam(name = "Overwrite", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean overwrite,
        @WebParam(name = "Definition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        byte[] definition,
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties,
        @WebParam(name = "ItemInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<CatalogItem> itemInfo,
        @WebParam(name = "Warnings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
        Holder<ArrayOfWarning> warnings);

    /**
     * 
     * @param itemPath
     * @param definition
     * @param properties
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfWarning
     */
    @WebMethod(operationName = "SetItemDefinition", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemDefinition")
    @WebResult(name = "Warnings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "SetItemDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemDefinition")
    @ResponseWrapper(localName = "SetItemDefinitionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemDefinitionResponse")
    public ArrayOfWarning setItemDefinition(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "Definition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        byte[] definition,
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    /**
     * 
     * @param itemPath
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "GetItemDefinition", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemDefinition")
    @WebResult(name = "Definition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetItemDefinition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDefinition")
    @ResponseWrapper(localName = "GetItemDefinitionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDefinitionResponse")
    public byte[] getItemDefinition(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param itemPath
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetItemType", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemType")
    @WebResult(name = "Type", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetItemType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemType")
    @ResponseWrapper(localName = "GetItemTypeResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemTypeResponse")
    public String getItemType(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param itemPath
     */
    @WebMethod(operationName = "DeleteItem", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteItem")
    @RequestWrapper(localName = "DeleteItem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteItem")
    @ResponseWrapper(localName = "DeleteItemResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteItemResponse")
    public void deleteItem(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param itemPath
     * @param target
     */
    @WebMethod(operationName = "MoveItem", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/MoveItem")
    @RequestWrapper(localName = "MoveItem", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.MoveItem")
    @ResponseWrapper(localName = "MoveItemResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.MoveItemResponse")
    public void moveItem(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "Target", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String target);

    /**
     * 
     * @param itemPath
     */
    @WebMethod(operationName = "InheritParentSecurity", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/InheritParentSecurity")
    @RequestWrapper(localName = "InheritParentSecurity", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.InheritParentSecurity")
    @ResponseWrapper(localName = "InheritParentSecurityResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.InheritParentSecurityResponse")
    public void inheritParentSecurity(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param itemPath
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfItemHistorySnapshot
     */
    @WebMethod(operationName = "ListItemHistory", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListItemHistory")
    @WebResult(name = "ItemHistory", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListItemHistory", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListItemHistory")
    @ResponseWrapper(localName = "ListItemHistoryResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListItemHistoryResponse")
    public ArrayOfItemHistorySnapshot listItemHistory(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param recursive
     * @param itemPath
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCatalogItem
     */
    @WebMethod(operationName = "ListChildren", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListChildren")
    @WebResult(name = "CatalogItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListChildren", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListChildren")
    @ResponseWrapper(localName = "ListChildrenResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListChildrenResponse")
    public ArrayOfCatalogItem listChildren(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "Recursive", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean recursive);

    /**
     * 
     * @param itemPath
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCatalogItem
     */
    @WebMethod(operationName = "ListDependentItems", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListDependentItems")
    @WebResult(name = "CatalogItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListDependentItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListDependentItems")
    @ResponseWrapper(localName = "ListDependentItemsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListDependentItemsResponse")
    public ArrayOfCatalogItem listDependentItems(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param searchConditions
     * @param folder
     * @param booleanOperator
     * @param searchOptions
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCatalogItem
     */
    @WebMethod(operationName = "FindItems", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/FindItems")
    @WebResult(name = "Items", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "FindItems", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.FindItems")
    @ResponseWrapper(localName = "FindItemsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.FindItemsResponse")
    public ArrayOfCatalogItem findItems(
        @WebParam(name = "Folder", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String folder,
        @WebParam(name = "BooleanOperator", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        BooleanOperatorEnum booleanOperator,
        @WebParam(name = "SearchOptions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty searchOptions,
        @WebParam(name = "SearchConditions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfSearchCondition searchConditions);

    /**
     * 
     * @param itemPath
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCatalogItem
     */
    @WebMethod(operationName = "ListParents", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListParents")
    @WebResult(name = "ListParentsResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListParents", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListParents")
    @ResponseWrapper(localName = "ListParentsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListParentsResponse")
    public ArrayOfCatalogItem listParents(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    /**
     * 
     * @param parent
     * @param folder
     * @param properties
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CatalogItem
     */
    @WebMethod(operationName = "CreateFolder", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateFolder")
    @WebResult(name = "ItemInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CreateFolder", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateFolder")
    @ResponseWrapper(localName = "CreateFolderResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateFolderResponse")
    public CatalogItem createFolder(
        @WebParam(name = "Folder", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String folder,
        @WebParam(name = "Parent", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String parent,
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    /**
     * 
     * @param itemPath
     * @param properties
     */
    @WebMethod(operationName = "SetProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetProperties")
    @RequestWrapper(localName = "SetProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetProperties")
    @ResponseWrapper(localName = "SetPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetPropertiesResponse")
    public void setProperties(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    /**
     * 
     * @param itemPath
     * @param properties
     * @return
     *     returns MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfProperty
     */
    @WebMethod(operationName = "GetProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetProperties")
    @WebResult(name = "Values", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetProperties")
    @ResponseWrapper(localName = "GetPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPropertiesResponse")
    public ArrayOfProperty getProperties(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    /**
     * 
     * @param itemReferences
     * @param itemPath
     */
    @WebMethod(operationName = "SetItemReferences", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemReferences")
    @RequestWrapper(localName = "SetItemReferences", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemReferences")
    @ResponseWrapper(localName = "SetItemReferencesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemReferencesResponse")
    public void setItemReferences(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "ItemReferences", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfItemReference itemReferences);
}
