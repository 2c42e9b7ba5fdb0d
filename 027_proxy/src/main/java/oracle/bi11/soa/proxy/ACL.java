/*
 * Reads and writes the ACL element as a StAX stream through the shared ADBSupport steps. Parsing
 * builds the token array by handing each accessControlTokens child to AccessControlToken's parser.
 * Serializing writes each token under the accessControlTokens name in the service namespace.
 */
package oracle.bi11.soa.proxy;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.ADBException;

/**
 * Bean for the ACL schema type: the access control list of a catalog item, a sequence of
 * accessControlTokens (possibly empty).
 */
public class ACL implements ADBBean {

    public static class Factory {
        /**
         * Reads one ACL starting at or before its start tag, leaving the reader on its end tag.
         */
        public static ACL parse(XMLStreamReader reader) throws Exception {
            ACL object = new ACL();
            try {
                // When xsi:type names another type, that bean is built instead and cast to ACL.
                Object other = ADBSupport.start(reader, "ACL");
                if (other != null)
                    return (ACL) other;
                // Moves off the ACL start tag to its first child, or to its end tag when it has
                // none.
                ADBSupport.next(reader);
                List<AccessControlToken> tokens = new ArrayList<>();
                // The loop stops at the first tag that is not an accessControlTokens start,
                // normally the ACL end tag; any other child is then rejected by end.
                while (ADBSupport.at(reader, "accessControlTokens")) {
                    tokens.add(AccessControlToken.Factory.parse(reader));
                    // The token parser leaves the reader on that token's end tag, so this step
                    // moves to the next sibling.
                    ADBSupport.next(reader);
                }
                // With no tokens the array is empty, not null.
                object.setAccessControlTokens(tokens.toArray(new AccessControlToken[0]));
                ADBSupport.end(reader);
                return object;
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }

    /**
     * May be null, for example when the bean was built by hand; serialize then writes an empty
     * ACL.
     */
    protected AccessControlToken[] localAccessControlTokens;

    public AccessControlToken[] getAccessControlTokens() {
        return localAccessControlTokens;
    }

    public void setAccessControlTokens(AccessControlToken[] param) {
        localAccessControlTokens = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) throws ADBException {
        return factory.createOMElement(new ADBDataSource(this, parentQName));
    }

    public void serialize(QName parentQName, XMLStreamWriter xmlWriter) throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    /**
     * Null entries of the token array are skipped.
     */
    public void serialize(QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType) throws XMLStreamException, ADBException {
        ADBSupport.writeStart(parentQName, xmlWriter, "ACL", serializeType);
        if (localAccessControlTokens != null)
            for (AccessControlToken token : localAccessControlTokens)
                if (token != null)
                    token.serialize(new QName(ADBSupport.NAMESPACE, "accessControlTokens"), xmlWriter);
        xmlWriter.writeEndElement();
    }
}
