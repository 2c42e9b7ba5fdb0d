/*
 * Receives outcomes of XmlViewService start-prefixed calls, with one result method and one error
 * method per operation. Each has an empty body, so a subclass overrides only those it needs and
 * the rest ignore their input.
 */
package oracle.bi11.soa.proxy;

/**
 *  XmlViewServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class XmlViewServiceCallbackHandler {
    /**
     * Set only by the constructors; protected so subclasses can read it without the getter.
     */
    protected Object clientData;

    public XmlViewServiceCallbackHandler(Object clientData) {
        this.clientData = clientData;
    }

    /**
     * With this constructor getClientData returns null.
     */
    public XmlViewServiceCallbackHandler() {
        this.clientData = null;
    }

    public Object getClientData() {
        return clientData;
    }

    public void receiveResultexecuteSQLQuery(QueryResults result) {
    }

    public void receiveErrorexecuteSQLQuery(java.lang.Exception e) {
    }

    public void receiveResultfetchNext(QueryResults result) {
    }

    public void receiveErrorfetchNext(java.lang.Exception e) {
    }

    /**
     * Takes no argument since cancelQuery returns void.
     */
    public void receiveResultcancelQuery() {
    }

    public void receiveErrorcancelQuery(java.lang.Exception e) {
    }

    public void receiveResultgetPromptedFilters(String[] result) {
    }

    public void receiveErrorgetPromptedFilters(java.lang.Exception e) {
    }

    public void receiveResultexecuteXMLQuery(QueryResults result) {
    }

    public void receiveErrorexecuteXMLQuery(java.lang.Exception e) {
    }

    public void receiveResultupgradeXML(java.lang.String result) {
    }

    public void receiveErrorupgradeXML(java.lang.Exception e) {
    }
}
