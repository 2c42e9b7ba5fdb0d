package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name="ReportingService2010Soap", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@XmlSeeAlso({ ObjectFactory.class })
public interface ReportingService2010Soap {

    // The result is read from the SubscriptionItems element. This operation and
    // ListMySubscriptions share the parameter name, the result element and the return type. They
    // differ only in operation name and action, so a copied annotation left unchanged would call
    // the other operation with no compile or runtime error.
    @WebMethod(operationName="ListSubscriptions", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSubscriptions")
    @WebResult(name="SubscriptionItems", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListSubscriptions", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptions")
    @ResponseWrapper(localName="ListSubscriptionsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptionsResponse")
    public ArrayOfSubscription listSubscriptions(
        @WebParam(name="ItemPathOrSiteURL", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPathOrSiteURL);

    // This is identical in signature to listSubscriptions; only the operationName and action
    // select the server operation.
    @WebMethod(operationName="ListMySubscriptions", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListMySubscriptions")
    @WebResult(name="SubscriptionItems", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListMySubscriptions", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListMySubscriptions")
    @ResponseWrapper(localName="ListMySubscriptionsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListMySubscriptionsResponse")
    public ArrayOfSubscription listMySubscriptions(
        @WebParam(name="ItemPathOrSiteURL", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPathOrSiteURL);

    // The data source here is a String path. prepareQuery uses the same element name, DataSource,
    // for a full DataSource object, so the two are not interchangeable.
    @WebMethod(operationName="ListSubscriptionsUsingDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListSubscriptionsUsingDataSource")
    @WebResult(name="SubscriptionItems", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListSubscriptionsUsingDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptionsUsingDataSource")
    @ResponseWrapper(localName="ListSubscriptionsUsingDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListSubscriptionsUsingDataSourceResponse")
    public ArrayOfSubscription listSubscriptionsUsingDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // There is no @WebResult and the return is void, so the response wrapper carries no value.
    // Success shows only as the call returning without a SOAP fault.
    @WebMethod(operationName="ChangeSubscriptionOwner", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ChangeSubscriptionOwner")
    @RequestWrapper(localName="ChangeSubscriptionOwner", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ChangeSubscriptionOwner")
    @ResponseWrapper(localName="ChangeSubscriptionOwnerResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ChangeSubscriptionOwnerResponse")
    public void changeSubscriptionOwner(
        @WebParam(name="SubscriptionID", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String subscriptionID,
        @WebParam(name="NewOwner", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String newOwner);

    // Returns the CatalogItem read from the ItemInfo response element. Overwrite is a primitive
    // boolean, so it is always sent and cannot be left out as null.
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

    // Only DataSource and DataSet are sent. The three Holder arguments are OUT-only, so any value
    // they hold on entry is ignored. After the call, their values are set from the DataSettings,
    // Changed and ParameterNames response elements. The method returns void, so pass a Holder for
    // each and read it afterwards; there is no other way to get these results.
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

    // This is a void operation with a single String argument. Its operationName and action must
    // differ from DisableDataSource, which has the same shape.
    @WebMethod(operationName="EnableDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/EnableDataSource")
    @RequestWrapper(localName="EnableDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.EnableDataSource")
    @ResponseWrapper(localName="EnableDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.EnableDataSourceResponse")
    public void enableDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // This mirrors enableDataSource; only the operationName and action select which server
    // operation runs.
    @WebMethod(operationName="DisableDataSource", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/DisableDataSource")
    @RequestWrapper(localName="DisableDataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DisableDataSource")
    @ResponseWrapper(localName="DisableDataSourceResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.DisableDataSourceResponse")
    public void disableDataSource(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // Sends a full DataSourceDefinition for the data source at the given path.
    // getDataSourceContents reads the same type back from the Definition element.
    @WebMethod(operationName="SetDataSourceContents", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetDataSourceContents")
    @RequestWrapper(localName="SetDataSourceContents", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetDataSourceContents")
    @ResponseWrapper(localName="SetDataSourceContentsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetDataSourceContentsResponse")
    public void setDataSourceContents(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource,
        @WebParam(name="Definition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        DataSourceDefinition definition);

    // The result element is Definition, which is the same element name setDataSourceContents uses
    // for its input.
    @WebMethod(operationName="GetDataSourceContents", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetDataSourceContents")
    @WebResult(name="Definition", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="GetDataSourceContents", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetDataSourceContents")
    @ResponseWrapper(localName="GetDataSourceContentsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetDataSourceContentsResponse")
    public DataSourceDefinition getDataSourceContents(
        @WebParam(name="DataSource", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String dataSource);

    // This takes no arguments, so the request wrapper is empty. The result element is
    // ListDatabaseCredentialRetrievalOptionsResult, not a shorter name like the other list
    // operations use.
    @WebMethod(operationName="ListDatabaseCredentialRetrievalOptions", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/ListDatabaseCredentialRetrievalOptions")
    @WebResult(name="ListDatabaseCredentialRetrievalOptionsResult", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="ListDatabaseCredentialRetrievalOptions", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListDatabaseCredentialRetrievalOptions")
    @ResponseWrapper(localName="ListDatabaseCredentialRetrievalOptionsResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.ListDatabaseCredentialRetrievalOptionsResponse")
    public ArrayOfString1 listDatabaseCredentialRetrievalOptions();

    // Takes the same ArrayOfDataSource type that getItemDataSources returns, so a fetched value
    // can be passed back unchanged.
    @WebMethod(operationName="SetItemDataSources", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/SetItemDataSources")
    @RequestWrapper(localName="SetItemDataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemDataSources")
    @ResponseWrapper(localName="SetItemDataSourcesResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.SetItemDataSourcesResponse")
    public void setItemDataSources(
        @WebParam(name="ItemPath", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath,
        @WebParam(name="DataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        ArrayOfDataSource dataSources);

    // The result is read from the DataSources element, the same name setItemDataSources uses for
    // its input.
    @WebMethod(operationName="GetItemDataSources", action="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/GetItemDataSources")
    @WebResult(name="DataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    @RequestWrapper(localName="GetItemDataSources", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSources")
    @ResponseWrapper(localName="GetItemDataSourcesResponse", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", className="MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService.GetItemDataSourcesResponse")
    public ArrayOfDataSource getItemDataSources(
        @WebParam(name="ItemPath", targetNamespace="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
        String itemPath);

    // The connection test reports through two OUT holders instead of a return value. The Boolean
    // holder receives TestConnectForDataSourceDefinitionResult and the String holder receives
    // ConnectError. These @WebParam names tie the holders to the response elements, so renaming
    // them breaks that mapping. UserName and Password are sent as ordinary elements of the request
    // body.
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

    // This has the same result shape as testConnectForDataSourceDefinition. Here the data source
    // is addressed by ItemPath plus DataSourceName instead of being sent as a definition. Callers
    // bind to the Java parameter order, while the server matches on the element names. Reordering
    // one without the other mixes up the arguments, for example ItemPath and DataSourceName, which
    // are both Strings.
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

}
