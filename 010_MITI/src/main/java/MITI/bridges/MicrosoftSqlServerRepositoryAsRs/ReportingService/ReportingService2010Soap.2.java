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
 * Service endpoint interface for the JAX-WS runtime, which builds a client proxy from these
 * annotations. The name and targetNamespace must match the portType in the service description.
 * Every request, response and parameter element below is qualified by this same namespace, so
 * changing it in one place breaks marshalling for that operation only.
 */
@WebService(name = "ReportingService2010Soap", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@XmlSeeAlso({
    // Registers the generated ObjectFactory with the JAXB context, so types reachable only through
    // the factory are still known. Removing it can make unmarshalling fail for elements that no
    // method signature names directly.
    ObjectFactory.class
})
public interface ReportingService2010Soap {





    // Document/literal wrapped style. The className in each wrapper annotation must name an
    // existing bean in this package, and each WebParam name must match a property of that bean.
    // The action is sent as the SOAPAction header and follows the pattern namespace + "/" +
    // operation name, e.g. ".../ReportServer/GetItemReferences". A mismatch here shows up at
    // runtime, not at compile time.
    @WebMethod(operationName = "GetItemReferences", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemReferences")
    @WebResult(name = "ItemReferences", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetItemReferences", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemReferences")
    @ResponseWrapper(localName = "GetItemReferencesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemReferencesResponse")
    public ArrayOfItemReferenceData getItemReferences(
            @WebParam(name = "ItemPath", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String itemPath,
            @WebParam(name = "ReferenceItemType", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String referenceItemType);

    // Takes no arguments, so the request wrapper is an empty element. The result element is named
    // ListItemTypesResult, unlike the bare names other operations use. That name must match the
    // response bean or the result comes back null.
    @WebMethod(operationName = "ListItemTypes", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListItemTypes")
    @WebResult(name = "ListItemTypesResult", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "ListItemTypes", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListItemTypes")
    @ResponseWrapper(localName = "ListItemTypesResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListItemTypesResponse")
    public ArrayOfString1 listItemTypes();



    // Has no WebResult, so the response wrapper carries no value and success is signalled only by
    // the absence of a SOAP fault. The only input that picks the target is the subscription ID;
    // the other arguments are the new property values.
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

    // Every parameter after the ID is OUT-only. The caller passes Holder instances, and the
    // runtime sets each holder's value from the matching element of the response wrapper. Nothing
    // in those holders is sent to the server. This is why the method returns void instead of a
    // result object.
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


    // Differs from setSubscriptionProperties by the extra DataRetrievalPlan argument and by taking
    // ArrayOfParameterValueOrFieldReference instead of ArrayOfParameterValue. The two array types
    // are distinct generated classes and cannot be passed in place of each other. The ID element
    // here is named DataDrivenSubscriptionID, not SubscriptionID.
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

    // Mirror of getSubscriptionProperties with an added DataRetrievalPlan holder. It has ten
    // parameters, one IN and nine OUT; only the ID is serialized into the request. Parameters come
    // back as ArrayOfParameterValueOrFieldReference, matching what
    // setDataDrivenSubscriptionProperties accepts.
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


    // Void with no WebResult. The subscription ID is the only request content.
    @WebMethod(operationName = "DeleteSubscription", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DeleteSubscription")
    @RequestWrapper(localName = "DeleteSubscription", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteSubscription")
    @ResponseWrapper(localName = "DeleteSubscriptionResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DeleteSubscriptionResponse")
    public void deleteSubscription(
            @WebParam(name = "SubscriptionID", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String subscriptionID);

    // The return value is the content of the SubscriptionID element in the response wrapper. The
    // input set matches setSubscriptionProperties except that ItemPath replaces the subscription
    // ID, because the subscription does not exist yet.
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


    // The result element is named SubscriptionID, the same as createSubscription, while the
    // data-driven get and set methods name their input DataDrivenSubscriptionID. These are wire
    // names fixed by the wrapper beans and must not be aligned by renaming.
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


    // The result element is named ExtensionParameters while the Java type is
    // ArrayOfExtensionParameter. The WebResult name, not the type name, is what the response bean
    // is matched against.
    @WebMethod(operationName = "GetExtensionSettings", action = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetExtensionSettings")
    @WebResult(name = "ExtensionParameters", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName = "GetExtensionSettings", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetExtensionSettings")
    @ResponseWrapper(localName = "GetExtensionSettingsResponse", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className = "MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetExtensionSettingsResponse")
    public ArrayOfExtensionParameter getExtensionSettings(
            @WebParam(name = "Extension", targetNamespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
                    String extension);

    // Returns the same Java type as getExtensionSettings, but under the element name
    // ParameterErrors, so the two results are told apart only by their annotation. parameterValues
    // uses the OrFieldReference array type, the same one the data-driven subscription methods
    // take.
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

}
