/*
 * Reads and writes the AccessControlToken element: an account child parsed by Account's own
 * parser, then a permissionMask integer. Parsing demands exactly that order. Serializing writes
 * the same two children after the start tag from ADBSupport.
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
 * Bean for the AccessControlToken schema type: the permissions (a bit mask) an account has on a
 * catalog item. Both fields are required.
 */
public class AccessControlToken implements ADBBean {

    public static class Factory {
        /**
         * Reads one AccessControlToken starting at or before its start tag, leaving the reader on
         * its end tag.
         */
        public static AccessControlToken parse(XMLStreamReader reader) throws Exception {
            AccessControlToken object = new AccessControlToken();
            try {
                // When xsi:type names another type, that bean is built instead and cast to this
                // type.
                Object other = ADBSupport.start(reader, "AccessControlToken");
                if (other != null)
                    return (AccessControlToken) other;
                ADBSupport.next(reader);
                // account must be the first child; anything else fails here.
                if (!ADBSupport.at(reader, "account"))
                    throw new ADBException("Unexpected subelement " + reader.getName());
                object.setAccount(Account.Factory.parse(reader));
                // Account's parser leaves the reader on the account end tag, so this moves on to
                // permissionMask.
                ADBSupport.next(reader);
                // text fails when permissionMask is missing or nil, and steps to the next tag so
                // that end can check it.
                object.setPermissionMask(ConverterUtil.convertToInt(ADBSupport.text(reader, "permissionMask")));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    protected Account localAccount;
    /**
     * Defaults to 0 when never set, and 0 is then serialized as a real mask.
     */
    protected int localPermissionMask;

    public Account getAccount() {
        return localAccount;
    }

    public void setAccount(Account param) {
        localAccount = param;
    }

    public int getPermissionMask() {
        return localPermissionMask;
    }

    public void setPermissionMask(int param) {
        localPermissionMask = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "AccessControlToken", serializeType);
        // The start tag has already been written by this point, so a missing account leaves a
        // partly written element.
        if (localAccount == null)
            throw new ADBException("account cannot be null!!");
        localAccount.serialize(new QName(ADBSupport.NAMESPACE, "account"), xmlWriter);
        ADBSupport.writeText(xmlWriter, "permissionMask", ConverterUtil.convertToString(localPermissionMask));
        xmlWriter.writeEndElement();
    }
}
