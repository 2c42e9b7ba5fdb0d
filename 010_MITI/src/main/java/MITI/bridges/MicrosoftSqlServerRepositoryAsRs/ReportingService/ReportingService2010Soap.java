/*
 * Declares, as a JAX-WS service endpoint interface, the SOAP operations a client can call on a
 * report server. The operations cover catalog items and folders, data sources, subscriptions,
 * schedules, roles and policies, models, caching, history snapshots, jobs, events and system
 * settings. A proxy created for this interface turns each Java call into a document/literal
 * wrapped request. The arguments fill the bean named by @RequestWrapper, the message goes out with
 * the SOAPAction taken from @WebMethod, and the bean named by @ResponseWrapper is read back into
 * the return value or into the OUT Holder arguments. The interface keeps no state of its own, so
 * each method call is a separate request and response exchange.
 */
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
 * The name attribute is the port type name, and together with targetNamespace it forms the
 * qualified name the runtime matches against the service description when it builds a proxy, so
 * changing either one breaks that match. The wrapper, parameter and result annotations below all
 * repeat the same namespace, so every request and response element is qualified in it. A method
 * added with a different namespace would put its elements in another namespace than the rest of
 * the contract. Each action string is that namespace followed by the operation name, and that
 * string is what goes out as the SOAPAction.
 */
@WebService(name = "ReportingService2010Soap", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory to the JAXB context built for this interface. The element
    // factory methods, and the classes they refer to in this package, are then bound even when no
    // method signature names them directly, such as types that only appear nested inside wrapper
    // beans. If a class were not known to the context, marshalling a value of that class could
    // fail while the program runs, even though it compiles cleanly, because JAXB checks the
    // classes it binds only when the context is created or used.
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

    // Sends ItemPath and ReferenceItemType as two string elements and returns the content of the
    // ItemReferences response element as ArrayOfItemReferenceData. That is a different type from
    // the ArrayOfItemReference that setItemReferences accepts, so a result from this call cannot
    // be handed straight back to the setter; each entry has to be copied into the other type
    // first. No fault is declared, so a SOAP fault sent by the server reaches the caller as an
    // unchecked SOAPFaultException, not as a checked exception the compiler would make the caller
    // handle.
    @WebMethod(operationName = "GetItemReferences", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemReferences")
    @WebResult(name = "ItemReferences", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetItemReferences", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemReferences")
    @ResponseWrapper(localName = "GetItemReferencesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemReferencesResponse")
    public ArrayOfItemReferenceData getItemReferences(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String itemPath,
            @WebParam(name = "ReferenceItemType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String referenceItemType);

    // Takes no arguments, but the proxy still sends an empty ListItemTypes element, because the
    // wrapped style always places the operation's wrapper element in the body. The strings come
    // back inside ListItemTypesResult as ArrayOfString1. The same type is also returned by the
    // calls for parameter types and states, schedule states, extension types, job types, actions
    // and states, security scopes and model item types. The type alone therefore does not show
    // which list a value came from, so callers keep track of which method produced it.
    @WebMethod(operationName = "ListItemTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListItemTypes")
    @WebResult(name = "ListItemTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListItemTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListItemTypes")
    @ResponseWrapper(localName = "ListItemTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListItemTypesResponse")
    public ArrayOfString1 listItemTypes();



    // Sends new settings for the subscription identified by SubscriptionID in one request:
    // ExtensionSettings, a description, an event type with its match data, and an
    // ArrayOfParameterValue. The method is void and has no OUT parameters, so a normal return is
    // the only sign of success; a SOAP fault comes back as a runtime exception. The argument list
    // mirrors createSubscription, except that the identifier takes the place of the item path.
    // getSubscriptionProperties hands back the same fields through Holders, so a caller can read
    // the current values, change some and send them all back here.
    @WebMethod(operationName = "SetSubscriptionProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetSubscriptionProperties")
    @RequestWrapper(localName = "SetSubscriptionProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSubscriptionProperties")
    @ResponseWrapper(localName = "SetSubscriptionPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSubscriptionPropertiesResponse")
    public void setSubscriptionProperties(
            @WebParam(name = "SubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String subscriptionID,
            @WebParam(name = "ExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ExtensionSettings extensionSettings,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String description,
            @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String eventType,
            @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String matchData,
            @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ArrayOfParameterValue parameters);

    // Returns nothing directly. All eight results arrive through OUT Holders, which the proxy
    // fills from the elements of GetSubscriptionPropertiesResponse once the call returns. A Holder
    // object is passed for each one and its value field is read afterwards; a Holder made with the
    // no-argument constructor starts with a null value until the response sets it. Owner, Active
    // and Status appear here but not among the setter's parameters, so setSubscriptionProperties
    // cannot change them. The owner has its own call, changeSubscriptionOwner.
    @WebMethod(operationName = "GetSubscriptionProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSubscriptionProperties")
    @RequestWrapper(localName = "GetSubscriptionProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSubscriptionProperties")
    @ResponseWrapper(localName = "GetSubscriptionPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSubscriptionPropertiesResponse")
    public void getSubscriptionProperties(
            @WebParam(name = "SubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String subscriptionID,
            @WebParam(name = "Owner", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> owner,
            @WebParam(name = "ExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<ExtensionSettings> extensionSettings,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> description,
            @WebParam(name = "Active", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<ActiveState> active,
            @WebParam(name = "Status", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> status,
            @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> eventType,
            @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> matchData,
            @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<ArrayOfParameterValue> parameters);


    // Has the same shape as setSubscriptionProperties, with a DataRetrievalPlan added. The
    // Parameters element takes ArrayOfParameterValueOrFieldReference instead of
    // ArrayOfParameterValue, so parameter lists built for standard subscriptions cannot be passed
    // here without converting them. The identifier travels in an element named
    // DataDrivenSubscriptionID rather than SubscriptionID, and that element name must stay exactly
    // as written for the request bean to carry it. Like the other setters it returns nothing, and
    // a server rejection arrives as a SOAP fault raised as an exception.
    @WebMethod(operationName = "SetDataDrivenSubscriptionProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetDataDrivenSubscriptionProperties")
    @RequestWrapper(localName = "SetDataDrivenSubscriptionProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetDataDrivenSubscriptionProperties")
    @ResponseWrapper(localName = "SetDataDrivenSubscriptionPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetDataDrivenSubscriptionPropertiesResponse")
    public void setDataDrivenSubscriptionProperties(
            @WebParam(name = "DataDrivenSubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String dataDrivenSubscriptionID,
            @WebParam(name = "ExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ExtensionSettings extensionSettings,
            @WebParam(name = "DataRetrievalPlan", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    DataRetrievalPlan dataRetrievalPlan,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String description,
            @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String eventType,
            @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String matchData,
            @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ArrayOfParameterValueOrFieldReference parameters);

    // Reads a data-driven subscription entirely through nine OUT Holders, one more than
    // getSubscriptionProperties because DataRetrievalPlan is added. The Parameters holder is typed
    // ArrayOfParameterValueOrFieldReference, the same type setDataDrivenSubscriptionProperties
    // accepts, so a value read here can be changed and sent back through that setter. Active comes
    // back as an ActiveState and Status as a plain string, and neither has a counterpart among the
    // setter's arguments. Holders whose element is absent from the response keep whatever value
    // they held before the call.
    @WebMethod(operationName = "GetDataDrivenSubscriptionProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetDataDrivenSubscriptionProperties")
    @RequestWrapper(localName = "GetDataDrivenSubscriptionProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetDataDrivenSubscriptionProperties")
    @ResponseWrapper(localName = "GetDataDrivenSubscriptionPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetDataDrivenSubscriptionPropertiesResponse")
    public void getDataDrivenSubscriptionProperties(
            @WebParam(name = "DataDrivenSubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String dataDrivenSubscriptionID,
            @WebParam(name = "Owner", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> owner,
            @WebParam(name = "ExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<ExtensionSettings> extensionSettings,
            @WebParam(name = "DataRetrievalPlan", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<DataRetrievalPlan> dataRetrievalPlan,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> description,
            @WebParam(name = "Active", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<ActiveState> active,
            @WebParam(name = "Status", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> status,
            @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> eventType,
            @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<String> matchData,
            @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode = WebParam.Mode.OUT)
                    Holder<ArrayOfParameterValueOrFieldReference> parameters);


    // Takes a single identifier in the SubscriptionID element and returns nothing.
    // createSubscription and createDataDrivenSubscription both return their new identifier in an
    // element named SubscriptionID, so this is the value to pass. A normal return only means the
    // response was not a fault; nothing in the result confirms what the server removed. Calling it
    // twice with the same ID sends two identical requests, and whatever the server answers to the
    // second one reaches the caller as a fault exception.
    @WebMethod(operationName = "DeleteSubscription", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteSubscription")
    @RequestWrapper(localName = "DeleteSubscription", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteSubscription")
    @ResponseWrapper(localName = "DeleteSubscriptionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteSubscriptionResponse")
    public void deleteSubscription(
            @WebParam(name = "SubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String subscriptionID);

    // Returns the new subscription's identifier from the SubscriptionID response element as a
    // plain String. That string is what the subscription property, delete and owner calls take, so
    // the caller has to keep it. The subscription is tied to the catalog item given in ItemPath;
    // ExtensionSettings, description, event type, match data and ArrayOfParameterValue are sent
    // exactly as passed. EventType and MatchData are free-form strings here, so the interface does
    // nothing to check their content before the request is sent.
    @WebMethod(operationName = "CreateSubscription", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateSubscription")
    @WebResult(name = "SubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CreateSubscription", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateSubscription")
    @ResponseWrapper(localName = "CreateSubscriptionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateSubscriptionResponse")
    public String createSubscription(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String itemPath,
            @WebParam(name = "ExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ExtensionSettings extensionSettings,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String description,
            @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String eventType,
            @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String matchData,
            @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ArrayOfParameterValue parameters);


    // Works like createSubscription, with a DataRetrievalPlan added between ExtensionSettings and
    // Description. Its parameters use ArrayOfParameterValueOrFieldReference rather than
    // ArrayOfParameterValue. The new identifier also comes back as a String in a SubscriptionID
    // element, so both kinds of subscription are identified the same way. Reading or changing it
    // later goes through the DataDriven getter and setter, whose identifier element is named
    // DataDrivenSubscriptionID instead. The value is the same string; only the element that
    // carries it has a different name.
    @WebMethod(operationName = "CreateDataDrivenSubscription", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateDataDrivenSubscription")
    @WebResult(name = "SubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CreateDataDrivenSubscription", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateDataDrivenSubscription")
    @ResponseWrapper(localName = "CreateDataDrivenSubscriptionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateDataDrivenSubscriptionResponse")
    public String createDataDrivenSubscription(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String itemPath,
            @WebParam(name = "ExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ExtensionSettings extensionSettings,
            @WebParam(name = "DataRetrievalPlan", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    DataRetrievalPlan dataRetrievalPlan,
            @WebParam(name = "Description", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String description,
            @WebParam(name = "EventType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String eventType,
            @WebParam(name = "MatchData", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String matchData,
            @WebParam(name = "Parameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ArrayOfParameterValueOrFieldReference parameters);


    // Sends one extension name and returns ArrayOfExtensionParameter from the ExtensionParameters
    // element. validateExtensionSettings returns the same array type under ParameterErrors, so a
    // value of this type can be either a description of the settings or a validation result, and
    // only the method that produced it tells which. A caller that builds an ExtensionSettings
    // object for createSubscription or createDataDrivenSubscription can first fetch this list for
    // the extension it names. The list comes back as one response, so large lists are held in
    // memory.
    @WebMethod(operationName = "GetExtensionSettings", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetExtensionSettings")
    @WebResult(name = "ExtensionParameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetExtensionSettings")
    @ResponseWrapper(localName = "GetExtensionSettingsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetExtensionSettingsResponse")
    public ArrayOfExtensionParameter getExtensionSettings(
            @WebParam(name = "Extension", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String extension);

    // Sends an extension name, a set of candidate values as ArrayOfParameterValueOrFieldReference,
    // and a SiteUrl string, and reads ArrayOfExtensionParameter back from ParameterErrors. The
    // value type is the same one the data-driven subscription calls use, so values meant for those
    // calls can be checked here without conversion. Values of the plain ArrayOfParameterValue type
    // have to be copied across first. The SiteUrl element is sent even when null is passed, and
    // how a null reference is written is decided by the wrapper bean, not by this interface.
    @WebMethod(operationName = "ValidateExtensionSettings", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ValidateExtensionSettings")
    @WebResult(name = "ParameterErrors", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ValidateExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ValidateExtensionSettings")
    @ResponseWrapper(localName = "ValidateExtensionSettingsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ValidateExtensionSettingsResponse")
    public ArrayOfExtensionParameter validateExtensionSettings(
            @WebParam(name = "Extension", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String extension,
            @WebParam(name = "ParameterValues", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    ArrayOfParameterValueOrFieldReference parameterValues,
            @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String siteUrl);

    // The single string goes out in an element named ItemPathOrSiteURL, so one argument carries
    // either a catalog path or a site address and nothing in the interface tells the two apart.
    // The matching subscriptions come back as ArrayOfSubscription from SubscriptionItems. This
    // method, listMySubscriptions and listSubscriptionsUsingDataSource all return the same type
    // under the same element name, so a result does not show which of them produced it. The caller
    // has to track that itself if it matters later on.
    @WebMethod(operationName="ListSubscriptions", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSubscriptions")
    @WebResult(name="SubscriptionItems", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListSubscriptions", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptions")
    @ResponseWrapper(localName="ListSubscriptionsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptionsResponse")
    public ArrayOfSubscription listSubscriptions(
        @WebParam(name="ItemPathOrSiteURL", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPathOrSiteURL);

    // Has the same parameter, element names and result type as listSubscriptions; only the
    // operation name, the wrapper classes and the SOAPAction differ. Swapping one method for the
    // other therefore compiles and runs, but it sends a different operation to the server, which
    // decides which subscriptions belong in the answer. Tests that check only the result type
    // cannot tell which of the two methods was called, so the request element or action has to be
    // checked instead.
    @WebMethod(operationName="ListMySubscriptions", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListMySubscriptions")
    @WebResult(name="SubscriptionItems", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListMySubscriptions", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListMySubscriptions")
    @ResponseWrapper(localName="ListMySubscriptionsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListMySubscriptionsResponse")
    public ArrayOfSubscription listMySubscriptions(
        @WebParam(name="ItemPathOrSiteURL", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPathOrSiteURL);

    // Sends a single string in the DataSource element and returns ArrayOfSubscription under
    // SubscriptionItems, the same type as the other subscription lists. Here the data source is
    // named by a string, whereas prepareQuery takes a structured DataSource object and
    // createDataSource takes a name plus a DataSourceDefinition. Values of those structured types
    // cannot be passed here; only the string identifying the data source is sent. The result can
    // be empty or large, and it is read into memory in one piece.
    @WebMethod(operationName="ListSubscriptionsUsingDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSubscriptionsUsingDataSource")
    @WebResult(name="SubscriptionItems", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListSubscriptionsUsingDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptionsUsingDataSource")
    @ResponseWrapper(localName="ListSubscriptionsUsingDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptionsUsingDataSourceResponse")
    public ArrayOfSubscription listSubscriptionsUsingDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // Sends a SubscriptionID and a NewOwner string, both as plain element text, and returns
    // nothing. It is the only call in this interface whose parameters include an owner; the owner
    // can be read back afterwards through the Owner holder of getSubscriptionProperties or
    // getDataDrivenSubscriptionProperties. A normal return means the response was not a fault, and
    // any rejection from the server, such as an unknown user, reaches the caller as a
    // SOAPFaultException.
    @WebMethod(operationName="ChangeSubscriptionOwner", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ChangeSubscriptionOwner")
    @RequestWrapper(localName="ChangeSubscriptionOwner", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ChangeSubscriptionOwner")
    @ResponseWrapper(localName="ChangeSubscriptionOwnerResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ChangeSubscriptionOwnerResponse")
    public void changeSubscriptionOwner(
        @WebParam(name="SubscriptionID", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String subscriptionID,
        @WebParam(name="NewOwner", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String newOwner);

    // Unlike createCatalogItem, which takes a byte array definition and fills its CatalogItem and
    // warnings through OUT Holders, this takes a structured DataSourceDefinition and returns the
    // new CatalogItem directly from the ItemInfo element. Overwrite is a primitive boolean, so it
    // is always sent: passing false sends false, never an absent element. Properties is an
    // ArrayOfProperty, the same type used by createFolder, setProperties and createCatalogItem, so
    // one property list can be shared across those calls.
    @WebMethod(operationName="CreateDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CreateDataSource")
    @WebResult(name="ItemInfo", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="CreateDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateDataSource")
    @ResponseWrapper(localName="CreateDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CreateDataSourceResponse")
    public CatalogItem createDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource,
        @WebParam(name="Parent", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String parent,
        @WebParam(name="Overwrite", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean overwrite,
        @WebParam(name="Definition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        DataSourceDefinition definition,
        @WebParam(name="Properties", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    // Sends a DataSource and a DataSetDefinition, and gets back three OUT values: a
    // DataSetDefinition in DataSettings, a Boolean in Changed and ArrayOfString1 in
    // ParameterNames. The input and output definition travel under different element names,
    // DataSet and DataSettings, so the returned definition is a newly unmarshalled object, not the
    // argument changed in place. Changed is a boxed Boolean in a Holder; unboxing its value into a
    // boolean throws NullPointerException if the response left it unset.
    @WebMethod(operationName="PrepareQuery", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/PrepareQuery")
    @RequestWrapper(localName="PrepareQuery", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.PrepareQuery")
    @ResponseWrapper(localName="PrepareQueryResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.PrepareQueryResponse")
    public void prepareQuery(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        DataSource dataSource,
        @WebParam(name="DataSet", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        DataSetDefinition dataSet,
        @WebParam(name="DataSettings", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<DataSetDefinition> dataSettings,
        @WebParam(name="Changed", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<Boolean> changed,
        @WebParam(name="ParameterNames", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<ArrayOfString1> parameterNames);

    // Sends one data source name string and returns nothing, so the caller learns the outcome only
    // from whether a fault is raised. It pairs with disableDataSource, which has an identical
    // signature apart from its operation name and wrappers. Because the two differ only in name,
    // calling the wrong one compiles without complaint. No state is kept on the client side
    // between the two calls; each is a separate request, and neither reports the data source's
    // state before or after the change.
    @WebMethod(operationName="EnableDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/EnableDataSource")
    @RequestWrapper(localName="EnableDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.EnableDataSource")
    @ResponseWrapper(localName="EnableDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.EnableDataSourceResponse")
    public void enableDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // Has the same single-string signature as enableDataSource and, like it, returns nothing.
    // Calling it on a data source the server already treats as disabled is still sent as a normal
    // request; this interface keeps no record of the state to skip it. The state is held only on
    // the server, so a caller that needs it reads it through another call, such as the data source
    // contents or item properties, since neither this method nor its pair reports it.
    @WebMethod(operationName="DisableDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DisableDataSource")
    @RequestWrapper(localName="DisableDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DisableDataSource")
    @ResponseWrapper(localName="DisableDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DisableDataSourceResponse")
    public void disableDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // Sends a data source path together with a DataSourceDefinition under the Definition element,
    // and returns nothing. getDataSourceContents returns the same type, also under an element
    // named Definition, so a definition can be read, changed and written back through this pair.
    // createDataSource takes the same type when the item is first created; this method sends it
    // for an existing path. The whole definition travels in one request, and no partial update
    // form is offered here.
    @WebMethod(operationName="SetDataSourceContents", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetDataSourceContents")
    @RequestWrapper(localName="SetDataSourceContents", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetDataSourceContents")
    @ResponseWrapper(localName="SetDataSourceContentsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetDataSourceContentsResponse")
    public void setDataSourceContents(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource,
        @WebParam(name="Definition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        DataSourceDefinition definition);

    // Sends the data source path and reads back a DataSourceDefinition from the Definition
    // element. The value is a fresh object unmarshalled from the response, so changing it affects
    // nothing until it is passed to setDataSourceContents. testConnectForDataSourceDefinition
    // accepts the same type, which lets a caller test a definition fetched here without first
    // storing a changed copy. If the response has an empty Definition element, the result can be
    // null, so callers check it before reading fields.
    @WebMethod(operationName="GetDataSourceContents", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetDataSourceContents")
    @WebResult(name="Definition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="GetDataSourceContents", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetDataSourceContents")
    @ResponseWrapper(localName="GetDataSourceContentsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetDataSourceContentsResponse")
    public DataSourceDefinition getDataSourceContents(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // Takes no arguments and returns ArrayOfString1 from
    // ListDatabaseCredentialRetrievalOptionsResult. Like the other argument-free list calls it
    // still sends an empty wrapper element. The returned strings are whatever the server lists;
    // nothing in this interface ties them to a Java enum, so comparisons against them are plain
    // string comparisons, and the caller handles case and unknown values itself. The type is
    // shared with many other list calls, so the value has to be interpreted from the method that
    // produced it.
    @WebMethod(operationName="ListDatabaseCredentialRetrievalOptions", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListDatabaseCredentialRetrievalOptions")
    @WebResult(name="ListDatabaseCredentialRetrievalOptionsResult", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListDatabaseCredentialRetrievalOptions", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListDatabaseCredentialRetrievalOptions")
    @ResponseWrapper(localName="ListDatabaseCredentialRetrievalOptionsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListDatabaseCredentialRetrievalOptionsResponse")
    public ArrayOfString1 listDatabaseCredentialRetrievalOptions();

    // Sends an ItemPath and an ArrayOfDataSource and returns nothing. getItemDataSources returns
    // the same type under DataSources, so a caller can read the list, change entries and send it
    // back here in one request. prepareQuery takes a single DataSource of the same element type,
    // so an entry taken from this list can be passed to it directly. The whole list is sent, so
    // the caller passes every entry it wants kept, not only the changed ones.
    @WebMethod(operationName="SetItemDataSources", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemDataSources")
    @RequestWrapper(localName="SetItemDataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemDataSources")
    @ResponseWrapper(localName="SetItemDataSourcesResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemDataSourcesResponse")
    public void setItemDataSources(
        @WebParam(name="ItemPath", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name="DataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfDataSource dataSources);

    // Reads the data sources of the item at ItemPath into an ArrayOfDataSource taken from the
    // DataSources element. The result is a fresh object, so edits to it stay local until it is
    // handed to setItemDataSources. Each entry is a DataSource, the same type prepareQuery takes.
    // The names inside the entries are the strings testConnectForItemDataSource expects in
    // DataSourceName, because that call identifies a data source by item path plus name rather
    // than by an object.
    @WebMethod(operationName="GetItemDataSources", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemDataSources")
    @WebResult(name="DataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="GetItemDataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSources")
    @ResponseWrapper(localName="GetItemDataSourcesResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSourcesResponse")
    public ArrayOfDataSource getItemDataSources(
        @WebParam(name="ItemPath", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    // Returns its outcome only through two OUT Holders: a Boolean under
    // TestConnectForDataSourceDefinitionResult and a String under ConnectError. The method itself
    // is void. UserName and Password are sent as plain string elements inside the request body,
    // next to the DataSourceDefinition. A Boolean holder whose value is still null after the call
    // has to be checked before unboxing. A false result with a message in ConnectError is an
    // ordinary return, not an exception; only a SOAP fault raises one.
    @WebMethod(operationName="TestConnectForDataSourceDefinition", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/TestConnectForDataSourceDefinition")
    @RequestWrapper(localName="TestConnectForDataSourceDefinition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.TestConnectForDataSourceDefinition")
    @ResponseWrapper(localName="TestConnectForDataSourceDefinitionResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.TestConnectForDataSourceDefinitionResponse")
    public void testConnectForDataSourceDefinition(
        @WebParam(name="DataSourceDefinition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        DataSourceDefinition dataSourceDefinition,
        @WebParam(name="UserName", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String userName,
        @WebParam(name="Password", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String password,
        @WebParam(name="TestConnectForDataSourceDefinitionResult", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<Boolean> testConnectForDataSourceDefinitionResult,
        @WebParam(name="ConnectError", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<String> connectError);

    // Tests the data source named DataSourceName that belongs to the item at ItemPath. Unlike
    // testConnectForDataSourceDefinition, no definition object is sent here, only the two strings
    // that identify it plus UserName and Password. Results again come back only through a Boolean
    // holder, here under TestConnectForItemDataSourceResult, and a ConnectError string holder. A
    // failed connection can therefore come back as a normal return with false and a message, so
    // callers check the holder, not just whether an exception was thrown.
    @WebMethod(operationName="TestConnectForItemDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/TestConnectForItemDataSource")
    @RequestWrapper(localName="TestConnectForItemDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.TestConnectForItemDataSource")
    @ResponseWrapper(localName="TestConnectForItemDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.TestConnectForItemDataSourceResponse")
    public void testConnectForItemDataSource(
        @WebParam(name="ItemPath", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name="DataSourceName", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSourceName,
        @WebParam(name="UserName", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String userName,
        @WebParam(name="Password", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String password,
        @WebParam(name="TestConnectForItemDataSourceResult", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<Boolean> testConnectForItemDataSourceResult,
        @WebParam(name="ConnectError", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", mode=WebParam.Mode.OUT)
        Holder<String> connectError);

    // Sends a role Name, a Description and the role's TaskIDs as ArrayOfString1, and returns
    // nothing. setRoleProperties has exactly the same three parameters and types, so the two calls
    // are told apart only by operation name; calling one where the other is meant compiles
    // silently. listTasks returns ArrayOfTask, a different type from the ArrayOfString1 used here,
    // so task identifiers taken from that list are copied into the string array before being
    // passed in.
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

    // Same parameters as createRole, sent under a different operation and SOAPAction. The whole
    // task list goes in the TaskIDs element, so the caller passes every task the role should have,
    // not only the ones being added. Unlike getRoleProperties and listRoles, this call takes no
    // SiteUrl. It returns nothing, and a server rejection arrives as a fault exception raised by
    // the proxy, so a normal return is the only sign that the update was accepted.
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

    // Takes a role Name and a SiteUrl, and returns TaskIDs and Description only through OUT
    // Holders; the method itself is void. The TaskIDs holder is typed ArrayOfString1, so its value
    // can be passed straight to setRoleProperties after editing. Note that SiteUrl is sent here
    // while the create and set calls have no such parameter. Holders made with the no-argument
    // constructor stay null for any element the response does not carry, so callers check them
    // before use.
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

    // Sends only the role Name and returns nothing. Role names are the only key used by the role
    // calls in this interface (create, set, get, delete), so the same string identifies the role
    // throughout. A normal return only means no fault came back; nothing is returned to confirm
    // which role, if any, the server removed. A caller that needs to confirm the result can call
    // listRoles afterwards, which returns the current roles as ArrayOfRole.
    @WebMethod(operationName = "DeleteRole", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteRole")
    @RequestWrapper(localName = "DeleteRole", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteRole")
    @ResponseWrapper(localName = "DeleteRoleResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteRoleResponse")
    public void deleteRole(
            @WebParam(name = "Name", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String name);

    // Sends a SecurityScope string and a SiteUrl and returns ArrayOfRole from the Roles element.
    // The scope is a free string; listSecurityScopes returns ArrayOfString1, whose entries are
    // plain strings that can be passed in this argument without conversion. Role objects in the
    // result are not the inputs that createRole or setRoleProperties take, which use separate
    // name, description and task array arguments, so their fields are copied out when a role is
    // recreated or updated.
    @WebMethod(operationName = "ListRoles", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListRoles")
    @WebResult(name = "Roles", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListRoles", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListRoles")
    @ResponseWrapper(localName = "ListRolesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListRolesResponse")
    public ArrayOfRole listRoles(
            @WebParam(name = "SecurityScope", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String securityScope,
            @WebParam(name = "SiteUrl", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String siteUrl);

    // Sends a SecurityScope string and returns ArrayOfTask from the Tasks element. Unlike
    // listRoles it takes no SiteUrl. The role calls take task identifiers as ArrayOfString1, so
    // the identifiers in these task objects are copied into a string array before being passed to
    // createRole or setRoleProperties. The result arrives in one response and is unmarshalled into
    // a fresh object each call, so repeated calls return separate objects even if the server's
    // list has not changed.
    @WebMethod(operationName = "ListTasks", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListTasks")
    @WebResult(name = "Tasks", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListTasks", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListTasks")
    @ResponseWrapper(localName = "ListTasksResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListTasksResponse")
    public ArrayOfTask listTasks(
            @WebParam(name = "SecurityScope", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String securityScope);

    // Sends an ItemPath and an ArrayOfPolicy and returns nothing. getPolicies returns the same
    // array type through a Holder, so a caller can read the policies, edit them and send the full
    // list back here. setSystemPolicies and setModelItemPolicies take the same ArrayOfPolicy type
    // for the system and for model items. The list is sent whole, so entries the caller leaves out
    // are simply absent from the request, and the request carries no separate flag for inheriting
    // the parent's settings.
    @WebMethod(operationName = "SetPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetPolicies")
    @RequestWrapper(localName = "SetPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetPolicies")
    @ResponseWrapper(localName = "SetPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetPoliciesResponse")
    public void setPolicies(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String itemPath,
            @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            ArrayOfPolicy policies);

    // Returns two values, both through OUT Holders: the ArrayOfPolicy under Policies and a Boolean
    // under InheritParent. The method has no return value of its own. The Boolean is boxed, so
    // unboxing a null value throws NullPointerException. getModelItemPolicies has the same two
    // holders for model items, while getSystemPolicies returns its array directly and has no
    // inherit flag. Code written for one of these three calls therefore cannot be reused unchanged
    // for the others.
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

    // Sends an ItemPath and returns ArrayOfDataSourcePrompt from the DataSourcePrompts element.
    // The result type is distinct from ArrayOfDataSource, which getItemDataSources returns for the
    // same path, so the two lists cannot be swapped even though both describe an item's data
    // sources. The response is read in full into memory, and a fresh object is returned on each
    // call, so edits to it stay local and are never sent back to the server by this method.
    @WebMethod(operationName = "GetItemDataSourcePrompts", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemDataSourcePrompts")
    @WebResult(name = "DataSourcePrompts", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetItemDataSourcePrompts", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSourcePrompts")
    @ResponseWrapper(localName = "GetItemDataSourcePromptsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSourcePromptsResponse")
    public ArrayOfDataSourcePrompt getItemDataSourcePrompts(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String itemPath);

    // Like createCatalogItem, it is void and returns the new CatalogItem and an ArrayOfWarning
    // through OUT Holders under ItemInfo and Warnings. It takes a DataSource name string, a Model
    // name, a Parent path and an ArrayOfProperty, and no Overwrite flag. Warnings come back in a
    // holder, so a call can return normally and still carry warnings; callers inspect that holder
    // rather than rely only on the absence of an exception. The same warnings type is returned by
    // regenerateModel.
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

    // Sends a Model string and a ModelItemID and returns ArrayOfString1 from the Permissions
    // element. getPermissions and getSystemPermissions also use a Permissions element but return
    // ArrayOfString3, a different class, so code that handles one result type cannot take the
    // other without conversion. The model item identifier is a free string here;
    // listModelItemChildren returns ArrayOfModelItem, and its entries' identifiers are the values
    // to pass.
    @WebMethod(operationName = "GetModelItemPermissions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetModelItemPermissions")
    @WebResult(name = "Permissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetModelItemPermissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetModelItemPermissions")
    @ResponseWrapper(localName = "GetModelItemPermissionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetModelItemPermissionsResponse")
    public ArrayOfString1 getModelItemPermissions(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String modelItemID);

    // Sends Model, ModelItemID and an ArrayOfPolicy, returning nothing. The policy array type is
    // the same one setPolicies and setSystemPolicies take, so a list built for catalog items can
    // be reused for a model item. getModelItemPolicies returns the current list and an
    // InheritParent flag through holders. removeAllModelItemPolicies takes only the model name, so
    // it acts on the whole model rather than on one item identified by ModelItemID.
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

    // Returns the model item's ArrayOfPolicy and a Boolean InheritParent flag only through OUT
    // Holders, with the same holder shape as getPolicies. Model and ModelItemID together identify
    // the item, as in setModelItemPolicies and inheritModelItemParentSecurity. The Boolean holder
    // is boxed and can stay null if the response does not set it. The policy array can be edited
    // and passed to setModelItemPolicies, since both calls use the same type.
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

    // Sends a Model string and a Perspective string and returns a byte array from an element named
    // Definition, the same element name getItemDefinition uses. JAXB carries byte[] as base64 text
    // in the XML, so the whole content is decoded into one array in memory before the method
    // returns. The perspective names come from listModelPerspectives, whose entries are
    // ArrayOfModelCatalogItem objects rather than plain strings, so callers take the name from
    // each entry before passing it here.
    @WebMethod(operationName = "GetUserModel", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetUserModel")
    @WebResult(name = "Definition", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetUserModel", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetUserModel")
    @ResponseWrapper(localName = "GetUserModelResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetUserModelResponse")
    public byte[] getUserModel(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "Perspective", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String perspective);

    // Sends Model and ModelItemID and returns nothing. It takes the same identifying pair as
    // setModelItemPolicies and getModelItemPolicies, and sends no policy list. After a normal
    // return, getModelItemPolicies is the way to read the item's current policies and its
    // InheritParent flag, since this call reports nothing back. It is the model item counterpart
    // of inheritParentSecurity, which takes only an item path, so the two cannot be swapped.
    @WebMethod(operationName = "InheritModelItemParentSecurity", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/InheritModelItemParentSecurity")
    @RequestWrapper(localName = "InheritModelItemParentSecurity", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.InheritModelItemParentSecurity")
    @ResponseWrapper(localName = "InheritModelItemParentSecurityResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.InheritModelItemParentSecurityResponse")
    public void inheritModelItemParentSecurity(
            @WebParam(name = "Model", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String model,
            @WebParam(name = "ModelItemID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
            String modelItemID);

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

    // Void, with two OUT Holders: a HistoryID string and an ArrayOfWarning. The HistoryID value is
    // what deleteItemHistorySnapshot takes along with the same ItemPath, and getItemParameters
    // also accepts a HistoryID string. A caller that wants to remove or refer to the snapshot
    // later has to keep this value, since nothing else in this call returns it. Warnings can
    // arrive with a normal return, so the holder is checked after the call.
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

    // Sends the ItemPath and a HistoryID and returns nothing. Both strings are needed; the history
    // identifier alone is not enough for this call. The identifier normally comes from
    // createItemHistorySnapshot's HistoryID holder or from the entries listItemHistory returns for
    // the same path. A normal return only means no fault came back, and the method returns nothing
    // to confirm which snapshot, if any, the server removed.
    @WebMethod(operationName = "DeleteItemHistorySnapshot", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteItemHistorySnapshot")
    @RequestWrapper(localName = "DeleteItemHistorySnapshot", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteItemHistorySnapshot")
    @ResponseWrapper(localName = "DeleteItemHistorySnapshotResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteItemHistorySnapshotResponse")
    public void deleteItemHistorySnapshot(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name = "HistoryID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String historyID);

    // Both UseSystem and HistoryLimit are primitives, so both are always sent. There is no way to
    // leave out HistoryLimit even when UseSystem is true; for example, setItemHistoryLimit(path,
    // true, 0) still sends a HistoryLimit of 0. The interface does no range check on the int, so
    // negative values go out as given. getItemHistoryLimit returns the current limit and the
    // system limit through holders, so callers can read the effective values after this call.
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

    // Returns three values only through OUT Holders: Integer HistoryLimit, Boolean IsSystem and
    // Integer SystemLimit. All three are boxed, so each value may still be null after the call,
    // for example when a holder was created with the no-argument constructor and the response did
    // not fill it. Auto-unboxing such a null into int or boolean throws NullPointerException. The
    // output flag is named IsSystem, while the setter's input is named UseSystem, so the two names
    // are not interchangeable.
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

    // Sends two primitive booleans, always present in the request, and the schedule trio
    // NoSchedule, ScheduleDefinition and ScheduleReference as separate parameters.
    // setExecutionOptions takes the same three types in a different order (reference, definition,
    // then none). Because the types are distinct, a swapped argument fails to compile rather than
    // sending wrong data. Nothing in this interface checks which of the three is set, so that
    // choice reaches the server exactly as passed.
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

    // Returns all five values through OUT Holders. The two flags are boxed Booleans, and the
    // schedule trio comes back in the order ScheduleDefinition, ScheduleReference, NoSchedule,
    // which differs from both the setter's order and getExecutionOptions' order. Each holder is
    // matched to its response element by name, not by position, so order in the Java signature
    // does not change which value lands where. The flags can be null if the response leaves them
    // unset.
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

    // Sends a primitive boolean ScaleOut, always present in the request, and returns a String from
    // the ServerConfigInfo element. The result is plain text as far as this interface goes; any
    // structure inside it must be parsed by the caller, and nothing here defines that format. No
    // fault is declared, so an error from the server arrives as an unchecked SOAPFaultException
    // instead of a checked exception the compiler would require the caller to handle.
    @WebMethod(operationName = "GetReportServerConfigInfo", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetReportServerConfigInfo")
    @WebResult(name = "ServerConfigInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetReportServerConfigInfo", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetReportServerConfigInfo")
    @ResponseWrapper(localName = "GetReportServerConfigInfoResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetReportServerConfigInfoResponse")
    public String getReportServerConfigInfo(
        @WebParam(name = "ScaleOut", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        boolean scaleOut);

    // Takes no arguments and maps the IsSSLRequiredResult element to a primitive boolean, so the
    // caller never sees null here. The argument-free call still sends an empty IsSSLRequired
    // wrapper element. Because the proxy sends this request over whatever endpoint address it was
    // set up with, the answer describes the server's setting rather than the connection the call
    // just used. A caller that acts on the result has to change the address itself.
    @WebMethod(operationName = "IsSSLRequired", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/IsSSLRequired")
    @WebResult(name = "IsSSLRequiredResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "IsSSLRequired", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.IsSSLRequired")
    @ResponseWrapper(localName = "IsSSLRequiredResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.IsSSLRequiredResponse")
    public boolean isSSLRequired();

    // Sends an ArrayOfProperty under Properties and returns nothing. It is the system-wide
    // counterpart of setProperties, which also takes an ItemPath; here there is no path, so the
    // properties apply to the server as a whole. getSystemProperties takes and returns the same
    // array type, so a caller can read values, change them and send the array back. Only the
    // properties placed in the array are sent; the interface merges nothing.
    @WebMethod(operationName = "SetSystemProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetSystemProperties")
    @RequestWrapper(localName = "SetSystemProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemProperties")
    @ResponseWrapper(localName = "SetSystemPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemPropertiesResponse")
    public void setSystemProperties(
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    // Sends an ArrayOfProperty under Properties and reads the answer from an element named Values
    // of the same type. The input and output use different element names, so the result is a newly
    // unmarshalled object, not the argument updated in place. The same Properties-in, Values-out
    // pattern appears in getProperties for catalog items, where an ItemPath is also sent. An empty
    // input array is still sent as an element, and what comes back for it is up to the server.
    @WebMethod(operationName = "GetSystemProperties", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSystemProperties")
    @WebResult(name = "Values", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetSystemProperties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemProperties")
    @ResponseWrapper(localName = "GetSystemPropertiesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPropertiesResponse")
    public ArrayOfProperty getSystemProperties(
        @WebParam(name = "Properties", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfProperty properties);

    // Sends an ArrayOfPolicy under Policies and returns nothing. Unlike setPolicies there is no
    // ItemPath, and unlike getPolicies' counterpart there is no inherit flag, since system
    // policies have no parent here. The whole list goes in one request, so the caller passes every
    // policy it wants kept. getSystemPolicies returns the same array type, which supports a read,
    // edit and write cycle with one type throughout.
    @WebMethod(operationName = "SetSystemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetSystemPolicies")
    @RequestWrapper(localName = "SetSystemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemPolicies")
    @ResponseWrapper(localName = "SetSystemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetSystemPoliciesResponse")
    public void setSystemPolicies(
        @WebParam(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfPolicy policies);

    // Takes no arguments and returns ArrayOfPolicy directly from the Policies element, with no
    // Holder and no InheritParent flag, unlike getPolicies and getModelItemPolicies. The
    // argument-free call still sends an empty wrapper. The result can be edited and passed back to
    // setSystemPolicies. A fresh object is unmarshalled on each call, so two calls never return
    // the same instance, even when the server's policies have not changed in between.
    @WebMethod(operationName = "GetSystemPolicies", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSystemPolicies")
    @WebResult(name = "Policies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetSystemPolicies", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPolicies")
    @ResponseWrapper(localName = "GetSystemPoliciesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPoliciesResponse")
    public ArrayOfPolicy getSystemPolicies();

    // Sends an ExtensionType string and returns ArrayOfExtension from the Extensions element. The
    // type names are plain strings; listExtensionTypes returns them as ArrayOfString1, whose
    // entries can be passed here directly. The result is a distinct type from the
    // ArrayOfExtensionParameter that getExtensionSettings returns, so the extension entries listed
    // here have to be turned into a name string before they are used in that call or in
    // validateExtensionSettings.
    @WebMethod(operationName = "ListExtensions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListExtensions")
    @WebResult(name = "Extensions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListExtensions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensions")
    @ResponseWrapper(localName = "ListExtensionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensionsResponse")
    public ArrayOfExtension listExtensions(
        @WebParam(name = "ExtensionType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String extensionType);

    // Takes no arguments and returns ArrayOfString1 from ListExtensionTypesResult. Each entry can
    // be passed as the ExtensionType string of listExtensions. Like the other string-list calls,
    // the values are not bound to a Java enum, so new values from the server pass through without
    // any change to this interface. Code that switches over them should have a default branch for
    // values it does not know, because the compiler cannot check that all cases are covered.
    @WebMethod(operationName = "ListExtensionTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListExtensionTypes")
    @WebResult(name = "ListExtensionTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListExtensionTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensionTypes")
    @ResponseWrapper(localName = "ListExtensionTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListExtensionTypesResponse")
    public ArrayOfString1 listExtensionTypes();

    // Takes no arguments and returns ArrayOfEvent from the Events element. fireEvent,
    // createSubscription and the cache refresh plan calls all take an EventType as a plain string,
    // so event entries from this list are turned into strings before they can be passed there; no
    // typed link between them exists in this interface. The list is read in one response, and each
    // call returns a fresh object unmarshalled from that response.
    @WebMethod(operationName = "ListEvents", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListEvents")
    @WebResult(name = "Events", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListEvents", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListEvents")
    @ResponseWrapper(localName = "ListEventsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListEventsResponse")
    public ArrayOfEvent listEvents();

    // Sends three strings, EventType, EventData and SiteUrl, and returns nothing. The interface
    // does not check them, so whatever the caller passes, null included, goes into the wrapper
    // bean unchanged. EventType is the same kind of string used by subscriptions and cache refresh
    // plans. The call returns no identifier or status, so a normal return means only that the
    // server answered without a fault, and any effect has to be checked through other calls.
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

    // Takes no arguments and returns ArrayOfJob from the Jobs element. The type is named with its
    // full package, although it sits in the same package as this interface, so the short name
    // would resolve the same way. Each job's identifier is the string cancelJob takes. The result
    // is only a copy of the list at the time of the response; it does not update later, so a
    // caller that watches jobs has to call this method again.
    @WebMethod(operationName = "ListJobs", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobs")
    @WebResult(name = "Jobs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobs", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobs")
    @ResponseWrapper(localName = "ListJobsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfJob listJobs();

    // Takes no arguments and returns ArrayOfString1 from ListJobTypesResult. Together with
    // listJobActions and listJobStates it lists the string values that job entries can carry. All
    // three share the same signature and result type and differ only in operation name and
    // wrappers, so calling the wrong one compiles and runs but fills the list with a different set
    // of values. The strings are not tied to any Java enum in this interface.
    @WebMethod(operationName = "ListJobTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobTypes")
    @WebResult(name = "ListJobTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobTypes")
    @ResponseWrapper(localName = "ListJobTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobTypesResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listJobTypes();

    // Takes no arguments and returns ArrayOfString1 from ListJobActionsResult, with the same shape
    // as listJobTypes and listJobStates. Only the operation name, SOAPAction and wrapper classes
    // set it apart, so the compiler cannot catch a mix-up between these three calls. The returned
    // strings are plain values with no Java enum behind them, so code that compares them against
    // job entries has to match them as strings and allow for values it does not know.
    @WebMethod(operationName = "ListJobActions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobActions")
    @WebResult(name = "ListJobActionsResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobActions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobActions")
    @ResponseWrapper(localName = "ListJobActionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobActionsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listJobActions();

    // Takes no arguments and returns ArrayOfString1 from ListJobStatesResult, the last of the
    // three job vocabulary calls. Its values can be compared against the state strings carried by
    // the ArrayOfJob entries that listJobs returns. Nothing in this interface ties a job's state
    // to these values, so unknown strings pass through without error. Each call sends an empty
    // wrapper and reads a fresh list from the response, so repeated calls return separate objects.
    @WebMethod(operationName = "ListJobStates", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListJobStates")
    @WebResult(name = "ListJobStatesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListJobStates", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobStates")
    @ResponseWrapper(localName = "ListJobStatesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListJobStatesResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listJobStates();

    // Sends one JobID string and maps CancelJobResult to a primitive boolean, so the answer is
    // never null. A false return is an ordinary result, separate from a SOAP fault, which still
    // comes back as an unchecked exception. Callers therefore handle both: check the boolean for a
    // refused or finished job, and catch the exception for errors. The job identifier normally
    // comes from an entry in the list that listJobs returns.
    @WebMethod(operationName = "CancelJob", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/CancelJob")
    @WebResult(name = "CancelJobResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "CancelJob", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CancelJob")
    @ResponseWrapper(localName = "CancelJobResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.CancelJobResponse")
    public boolean cancelJob(
        @WebParam(name = "JobID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String jobID
    );

    // Returns the new plan's identifier from the CacheRefreshPlanID element as a String. The set,
    // get and delete calls for cache refresh plans all take that string, so callers keep it. The
    // other arguments follow createSubscription's pattern, with no ExtensionSettings: ItemPath,
    // Description, EventType, MatchData and an ArrayOfParameterValue. listCacheRefreshPlans
    // returns the plans for an item path, which is one way to recover an identifier that was not
    // kept.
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

    // Sends the plan identifier followed by Description, EventType, MatchData and an
    // ArrayOfParameterValue, and returns nothing. The item path cannot be changed through this
    // call, because only createCacheRefreshPlan takes it. The arguments mirror the fields that
    // getCacheRefreshPlanProperties returns, apart from LastRunStatus and State, which that getter
    // returns but this setter cannot send. All fields go in one request, so the caller passes the
    // full set every time.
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

    // Returns six values only through OUT Holders: Description, LastRunStatus, State as
    // CacheRefreshPlanState, EventType, MatchData and Parameters. The method itself is void, so a
    // Holder object is passed for each and its value read afterwards. LastRunStatus and State have
    // no setter counterpart, so they can be read here but not changed. A Holder made with the
    // no-argument constructor stays null for any element the response leaves out.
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

    // Sends only the CacheRefreshPlanID and returns nothing. The identifier is the string
    // createCacheRefreshPlan returned, or one taken from the entries listCacheRefreshPlans
    // returns. No other confirmation comes back, so a normal return means only that the response
    // carried no fault. A caller that needs to confirm the removal can call listCacheRefreshPlans
    // for the same item afterwards and check that the identifier is gone.
    @WebMethod(operationName = "DeleteCacheRefreshPlan", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteCacheRefreshPlan")
    @RequestWrapper(localName = "DeleteCacheRefreshPlan", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteCacheRefreshPlan")
    @ResponseWrapper(localName = "DeleteCacheRefreshPlanResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteCacheRefreshPlanResponse")
    public void deleteCacheRefreshPlan(
        @WebParam(name = "CacheRefreshPlanID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String cacheRefreshPlanID
    );

    // Sends an ItemPath and returns ArrayOfCacheRefreshPlan from the CacheRefreshPlans element.
    // The type is written with its full package, which resolves to the same class as the short
    // name would. The identifiers inside the entries are what the set, get and delete plan calls
    // take. Like the other list calls, the result is only a copy of the data at the time of the
    // response and does not change afterwards, so the caller calls again to see later changes.
    @WebMethod(operationName = "ListCacheRefreshPlans", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListCacheRefreshPlans")
    @WebResult(name = "CacheRefreshPlans", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListCacheRefreshPlans", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListCacheRefreshPlans")
    @ResponseWrapper(localName = "ListCacheRefreshPlansResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListCacheRefreshPlansResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfCacheRefreshPlan listCacheRefreshPlans(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );

    // The parameter element names here are lowercase (userName, password, authority), unlike the
    // capitalised names used everywhere else in this interface. The wrapper bean maps properties
    // by these exact names, so they must not be changed to match the others. All three values are
    // sent as plain string elements in the request body. The call returns nothing; whatever the
    // server does to establish a session is outside this interface, and logoff is its counterpart.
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

    // Takes no arguments and returns nothing, sending only an empty Logoff wrapper element. It is
    // the counterpart of logonUser. The interface keeps no session state, so it cannot tell
    // whether a logon happened first; a call without one is still sent as a normal request. A
    // normal return means no fault came back. Any session the server tracks is kept outside this
    // interface, for example in whatever the proxy's transport keeps between calls.
    @WebMethod(operationName = "Logoff", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/Logoff")
    @RequestWrapper(localName = "Logoff", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.Logoff")
    @ResponseWrapper(localName = "LogoffResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.LogoffResponse")
    public void logoff();

    // Sends an ItemPath and returns ArrayOfString3 from the Permissions element.
    // getModelItemPermissions also uses a Permissions element but returns ArrayOfString1, so
    // results from the two calls are different classes and cannot be mixed without copying.
    // getSystemPermissions returns the same ArrayOfString3 for the server as a whole. The
    // permission names are plain strings, and this interface attaches no Java enum or constant set
    // to them.
    @WebMethod(operationName = "GetPermissions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetPermissions")
    @WebResult(name = "Permissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetPermissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPermissions")
    @ResponseWrapper(localName = "GetPermissionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetPermissionsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString3 getPermissions(
        @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        java.lang.String itemPath
    );

    // Takes no arguments and returns ArrayOfString3 from the Permissions element, the same type
    // getPermissions returns for a single item. Code that handles item permissions can therefore
    // take this result unchanged. The empty wrapper is still sent. The strings are the permissions
    // as the server reports them for the calling identity; this interface does no checking of its
    // own, and a fresh object is unmarshalled from each response.
    @WebMethod(operationName = "GetSystemPermissions", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetSystemPermissions")
    @WebResult(name = "Permissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetSystemPermissions", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPermissions")
    @ResponseWrapper(localName = "GetSystemPermissionsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetSystemPermissionsResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString3 getSystemPermissions();

    // Takes no arguments and returns ArrayOfString1 from ListSecurityScopesResult. Each entry is a
    // plain string of the kind listRoles and listTasks take as their SecurityScope argument, so
    // values can be passed on without conversion. Like the other vocabulary lists in this
    // interface, the values are not bound to a Java enum, so the caller handles unknown scopes,
    // and each call sends an empty wrapper and returns a fresh list.
    @WebMethod(operationName = "ListSecurityScopes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSecurityScopes")
    @WebResult(name = "ListSecurityScopesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListSecurityScopes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSecurityScopes")
    @ResponseWrapper(localName = "ListSecurityScopesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSecurityScopesResponse")
    public MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ArrayOfString1 listSecurityScopes();
}
