/*
 * Reads and writes the Account element as a fixed child sequence: accountName, accountType, then
 * guid and displayName when present. The parser steps through each child with ADBSupport.text,
 * which fails on a missing or nil required child. Serializing writes the same order, leaving out
 * optional fields that are null.
 */
package oracle.bi11.soa.proxy;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.ADBException;
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Bean for the Account schema type: a user or group of the catalog. accountName and accountType
 * are required; guid and displayName are optional.
 */
public class Account implements ADBBean {

    public static class Factory {
        /**
         * Reads one Account starting at or before its start tag, leaving the reader on its end tag.
         */
        public static Account parse(XMLStreamReader reader) throws Exception {
            Account object = new Account();
            try {
                Object other = ADBSupport.start(reader, "Account");
                if (other != null)
                    return (Account) other;
                ADBSupport.next(reader);
                // The order is strict: accountName must come first, then accountType.
                object.setAccountName(ADBSupport.text(reader, "accountName"));
                object.setAccountType(ConverterUtil.convertToInt(ADBSupport.text(reader, "accountType")));
                // Optional children are only recognised in this order; with displayName before
                // guid, displayName is read and the guid that follows is then rejected by end.
                if (ADBSupport.at(reader, "guid"))
                    object.setGuid(ADBSupport.text(reader, "guid"));
                if (ADBSupport.at(reader, "displayName"))
                    object.setDisplayName(ADBSupport.text(reader, "displayName"));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected String localAccountName;
    /**
     * Defaults to 0 when never set and is always written.
     */
    protected int localAccountType;
    protected String localGuid;
    protected String localDisplayName;

    public String getAccountName() {
        return localAccountName;
    }

    public void setAccountName(String param) {
        localAccountName = param;
    }

    /**
     * 0 for a user, 1 for a group, as the service codes them.
     */
    public int getAccountType() {
        return localAccountType;
    }

    public void setAccountType(int param) {
        localAccountType = param;
    }

    public String getGuid() {
        return localGuid;
    }

    public void setGuid(String param) {
        localGuid = param;
    }

    public String getDisplayName() {
        return localDisplayName;
    }

    public void setDisplayName(String param) {
        localDisplayName = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "Account", serializeType);
        // writeText fails when accountName is null, after the Account start tag has already been
        // written.
        ADBSupport.writeText(xmlWriter, "accountName", localAccountName);
        ADBSupport.writeText(xmlWriter, "accountType", ConverterUtil.convertToString(localAccountType));
        // Null optional fields are left out rather than written as nil.
        if (localGuid != null)
            ADBSupport.writeText(xmlWriter, "guid", localGuid);
        if (localDisplayName != null)
            ADBSupport.writeText(xmlWriter, "displayName", localDisplayName);
        xmlWriter.writeEndElement();
    }
}
