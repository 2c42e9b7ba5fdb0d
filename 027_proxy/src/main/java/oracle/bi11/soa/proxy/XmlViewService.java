/*
 * Declares the remote calls of an XML view query service: running raw SQL or a referenced report,
 * paging further results by query id, cancelling a query, listing a report's prompted filters and
 * upgrading XML text. Each call has a blocking form and a start-prefixed form that returns nothing
 * and instead takes an XmlViewServiceCallbackHandler, whose methods are named after the same
 * operation. Every method takes a session id and may throw RemoteException.
 */
package oracle.bi11.soa.proxy;

public interface XmlViewService {
    /**
     * Runs a raw SQL string and returns its results, shaped by the given output format and
     * execution options.
     */
    public QueryResults executeSQLQuery(String sql, XMLQueryOutputFormat outputFormat,
                                        XMLQueryExecutionOptions executionOptions,
                                        String sessionId) throws java.rmi.RemoteException;

    public void startexecuteSQLQuery(String sql, XMLQueryOutputFormat outputFormat,
                                     XMLQueryExecutionOptions executionOptions,
                                     String sessionId,
                                     oracle.bi11.soa.proxy.XmlViewServiceCallbackHandler callback) throws java.rmi.RemoteException;

    /**
     * Continues an earlier query, named by its query id rather than by SQL text, within the same
     * session.
     */
    public QueryResults fetchNext(String queryId,
                                  String sessionId) throws java.rmi.RemoteException;

    public void startfetchNext(String queryId,
                               String sessionId,
                               oracle.bi11.soa.proxy.XmlViewServiceCallbackHandler callback) throws java.rmi.RemoteException;

    /**
     * Returns nothing, so its start form pairs with the handler's result method that takes no
     * argument.
     */
    public void cancelQuery(String queryId,
                            String sessionId) throws java.rmi.RemoteException;

    public void startcancelQuery(String queryId,
                                 String sessionId,
                                 oracle.bi11.soa.proxy.XmlViewServiceCallbackHandler callback) throws java.rmi.RemoteException;

    public String[] getPromptedFilters(ReportRef report,
                                       String sessionId) throws java.rmi.RemoteException;

    public void startgetPromptedFilters(ReportRef report,
                                        String sessionId,
                                        oracle.bi11.soa.proxy.XmlViewServiceCallbackHandler callback) throws java.rmi.RemoteException;

    /**
     * Runs a referenced report instead of SQL text, passing report parameters alongside the output
     * format and execution options.
     */
    public QueryResults executeXMLQuery(ReportRef report,
                                        XMLQueryOutputFormat outputFormat,
                                        XMLQueryExecutionOptions executionOptions,
                                        ReportParams reportParams,
                                        String sessionId) throws java.rmi.RemoteException;

    public void startexecuteXMLQuery(ReportRef report,
                                     XMLQueryOutputFormat outputFormat,
                                     XMLQueryExecutionOptions executionOptions,
                                     ReportParams reportParams,
                                     String sessionId,
                                     oracle.bi11.soa.proxy.XmlViewServiceCallbackHandler callback) throws java.rmi.RemoteException;

    /**
     * Takes XML text and returns XML text for the given session.
     */
    public String upgradeXML(String xml,
                             String sessionId) throws java.rmi.RemoteException;

    public void startupgradeXML(String xml,
                                String sessionId,
                                oracle.bi11.soa.proxy.XmlViewServiceCallbackHandler callback) throws java.rmi.RemoteException;
}
