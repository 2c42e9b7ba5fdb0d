package oracle.bi11.soa.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.ADBException;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The bean has no state beyond its fields, and a new instance has every tracker false. Only path
 * and type must be set before serialize is called.
 */
public class ItemInfo implements ADBBean {
    public ItemInfo() {
    }

    /**
     * Holds the static entry point that builds an ItemInfo from a stream. Callers use it instead
     * of a constructor.
     */
    public static class Factory {
        private static Log log = LogFactory.getLog(Factory.class);

        /**
         * Expects the reader at, or just before, the start tag of the element that holds an
         * ItemInfo. On success it leaves the reader on that element's end tag. Children must
         * appear as path, type, caption, attributes, lastModified, created, accessed, creator,
         * lastModifier, signature, targetPath, acl, owner, then zero or more itemProperties. A
         * child that is out of order, unknown or missing where required ends in an ADBException.
         */
        public static ItemInfo parse(XMLStreamReader xmlStreamReader) throws Exception{
            ItemInfo typeInstance = new ItemInfo();
            Object o = null;
            Object nillableValue = null;
            java.lang.String prefix = "";
            java.lang.String namespaceuri = "";

            try {
                // Skips whitespace, comments and other non-tag events until the reader sits on a
                // tag. The xsi:type check below needs the reader on the wrapper's start tag.
                while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement())
                    xmlStreamReader.next();


                xmlStreamReader.getName();

                // An xsi:type attribute can name a derived type. The parse is then handed to
                // ExtensionMapper, and the method returns whatever that call gives back, cast to
                // ItemInfo.
                if (xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type") != null) {
                    String fullTypeName = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "type");

                    if (fullTypeName != null) {
                        java.lang.String nsPrefix = null;
                        // For "ns2:Special" this gives nsPrefix "ns2". With no colon, nsPrefix
                        // stays null and becomes "" on the next line, which stands for the default
                        // namespace.
                        if (fullTypeName.indexOf(':') > -1) {
                            nsPrefix = fullTypeName.substring(0, fullTypeName.indexOf(':'));
                        }
                        nsPrefix = nsPrefix == null ? "" : nsPrefix;
                        // indexOf returns -1 when there is no colon, so substring(0) keeps the
                        // whole value. For "ns2:Special" it gives "Special".
                        java.lang.String type = fullTypeName.substring(fullTypeName.indexOf(':') + 1);

                        // Only the local name is compared, so "anyprefix:ItemInfo" still takes the
                        // normal path below, whatever namespace its prefix is bound to.
                        if (!"ItemInfo".equals(type)) {
                            //find namespace for the prefix
                            String nsUri = xmlStreamReader.getNamespaceContext().getNamespaceURI(nsPrefix);
                            return (ItemInfo) ExtensionMapper.getTypeObject(nsUri, type, xmlStreamReader);
                        }
                    }
                }

                new Vector();
                // Steps past the wrapper's start tag so the following loop lands on the first
                // child tag or on the wrapper's end tag.
                xmlStreamReader.next();
                // Collects each parsed itemProperties entry until the repeated run ends. It is
                // then turned into an array.
                ArrayList list10 = new ArrayList();
              
                while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                    xmlStreamReader.next();
                }
                // path is required. If the first child is anything else, or the wrapper is empty,
                // the else branch throws "Unexpected subelement".
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "path").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    // xsi:nil is rejected whether it is written "true" or "1". A nil path is an
                    // error, not a null field.
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "path" + "  cannot be null");
                    }
                    // getElementText consumes the text and leaves the reader on path's end tag.
                    // next() and the skip loop then move it onto the following tag.
                    typeInstance.setPath(ConverterUtil.convertToString(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                } else {
                    throw new ADBException("Unexpected subelement " + xmlStreamReader.getName());
                }
                // type is also required. Its content is parsed by ItemInfoType.Factory.parse, and
                // then the reader is advanced past it the same way as for the text fields.
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "type").equals(xmlStreamReader.getName())) {
                    typeInstance.setType(ItemInfoType.Factory.parse(xmlStreamReader));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                } else {
                    throw new ADBException("Unexpected subelement " + xmlStreamReader.getName());
                }
                // caption is optional and has no else branch. When it is absent, setCaption is
                // never called and its tracker stays false.
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "caption").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "caption" + "  cannot be null");
                    }
                    typeInstance.setCaption(ConverterUtil.convertToString(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                // When attributes is absent, the else branch stores Integer.MIN_VALUE, which
                // setAttributes treats as "not specified". A literal -2147483648 in the XML
                // therefore also leaves the tracker false.
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "attributes").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "attributes" + "  cannot be null");
                    }
                    typeInstance.setAttributes(ConverterUtil.convertToInt(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                } else {
                    typeInstance.setAttributes(java.lang.Integer.MIN_VALUE);
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "lastModified").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "lastModified" + "  cannot be null");
                    }
                    // The text is converted to a Calendar by ConverterUtil.convertToDateTime. The
                    // same applies to created and accessed below.
                    typeInstance.setLastModified(ConverterUtil.convertToDateTime(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "created").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "created" + "  cannot be null");
                    }
                    typeInstance.setCreated(ConverterUtil.convertToDateTime(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "accessed").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "accessed" + "  cannot be null");
                    }
                    typeInstance.setAccessed(ConverterUtil.convertToDateTime(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                // creator, lastModifier and owner are all Account values, each parsed by
                // Account.Factory.parse. Only the element name tells them apart, so their order
                // matters.
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "creator").equals(xmlStreamReader.getName())) {
                    typeInstance.setCreator(Account.Factory.parse(xmlStreamReader));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "lastModifier").equals(xmlStreamReader.getName())) {
                    typeInstance.setLastModifier(Account.Factory.parse(xmlStreamReader));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "signature").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "signature" + "  cannot be null");
                    }
                    typeInstance.setSignature(ConverterUtil.convertToString(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "targetPath").equals(xmlStreamReader.getName())) {
                    nillableValue = xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
                    if ("true".equals(nillableValue) || "1".equals(nillableValue)) {
                        throw new ADBException("The element: " + "targetPath" + "  cannot be null");
                    }
                    typeInstance.setTargetPath(ConverterUtil.convertToString(xmlStreamReader.getElementText()));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                // acl is parsed by ACL.Factory.parse and stored only when present.
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "acl").equals(xmlStreamReader.getName())) {
                    typeInstance.setAcl(ACL.Factory.parse(xmlStreamReader));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "owner").equals(xmlStreamReader.getName())) {
                    typeInstance.setOwner(Account.Factory.parse(xmlStreamReader));
                    xmlStreamReader.next();
                    while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                        xmlStreamReader.next();
                    }
                }
                // The first itemProperties is parsed directly. The loop then advances to the next
                // end tag, steps past it and skips to the next tag. A further itemProperties
                // sibling is parsed and added. Any other start tag, or an end tag, stops the loop.
                if (xmlStreamReader.isStartElement()
                        && new QName("urn://oracle.bi.webservices/v6", "itemProperties").equals(xmlStreamReader.getName())) {
                    list10.add(NameValuePair.Factory.parse(xmlStreamReader));
                    boolean done10 = false;
                    while (!done10) {
                        while (!xmlStreamReader.isEndElement()) {
                            xmlStreamReader.next();
                        }
                        xmlStreamReader.next();
                        while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                            xmlStreamReader.next();
                        }
                        // Reaching an end tag here means the wrapper is closing, so the run is
                        // complete. The reader stays on that end tag for the final check below.
                        if (xmlStreamReader.isEndElement()) {
                            done10 = true;
                        } else if (new QName("urn://oracle.bi.webservices/v6", "itemProperties").equals(xmlStreamReader.getName())) {
                            list10.add(NameValuePair.Factory.parse(xmlStreamReader));
                        } else {
                            done10 = true;
                        }
                    }
                    // convertToArray copies the collected entries into a NameValuePair[] of the
                    // same length. For example, three consecutive itemProperties give an array of
                    // three.
                    typeInstance.setItemProperties((NameValuePair[]) ConverterUtil.convertToArray(
                            NameValuePair.class, list10));
                }
                // After the last known child, any remaining start tag is a child that is unknown
                // or out of order. An optional element placed before one that precedes it in the
                // schema is never matched above and lands here.
                while (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
                    xmlStreamReader.next();
                }
                if (xmlStreamReader.isStartElement()) {
                    throw new ADBException("Unexpected subelement " + xmlStreamReader.getName());
                } else {
                    // The reader is on the wrapper's end tag, which is where callers such as an
                    // enclosing bean's parser expect it.
                    return typeInstance;
                }
            } catch (XMLStreamException e) {
                // Every StAX failure during the walk reaches the caller wrapped in a plain
                // Exception. ADBExceptions thrown above are not wrapped.
                throw new Exception(e);
            }
        }
    }

    /**
     * Required value. serialize throws if it is still null.
     */
    protected java.lang.String localPath;

    public java.lang.String getPath() {
        return this.localPath;
    }

    public void setPath(java.lang.String param) {
        localPath = param;
    }

    /**
     * Required nested value. serialize throws if it is null, otherwise it delegates to
     * ItemInfoType.serialize.
     */
    protected ItemInfoType localType;

    public ItemInfoType getType() {
        return this.localType;
    }

    public void setType(ItemInfoType param) {
        this.localType = param;
    }

    /**
     * Records whether caption should be written. It is kept in step with the value by setCaption.
     */
    protected boolean localCaptionTracker = false;
    protected java.lang.String localCaption;

    public boolean isCaptionSpecified() {
        return this.localCaptionTracker;
    }

    public java.lang.String getCaption() {
        return this.localCaption;
    }

    /**
     * Passing null clears the tracker, so serialize then skips caption instead of writing an empty
     * element.
     */
    public void setCaption(java.lang.String param) {
        this.localCaptionTracker = param != null;
        localCaption = param;
    }

    /**
     * No separate null exists for an int, so Integer.MIN_VALUE serves as the "unset" marker.
     */
    protected boolean localAttributesTracker = false;
    protected int localAttributes;

    public boolean isAttributesSpecified() {
        return this.localAttributesTracker;
    }

    public int getAttributes() {
        return this.localAttributes;
    }

    /**
     * setAttributes(0) sets the tracker and serialize writes "0". setAttributes(Integer.MIN_VALUE)
     * clears it, and the element is left out.
     */
    public void setAttributes(int param) {
        this.localAttributesTracker = param != java.lang.Integer.MIN_VALUE;
        localAttributes = param;
    }

    protected boolean localLastModifiedTracker = false;
    protected java.util.Calendar localLastModified;

    public boolean isLastModifiedSpecified() {
        return this.localLastModifiedTracker;
    }

    public java.util.Calendar getLastModified() {
        return this.localLastModified;
    }

    /**
     * A null Calendar clears the tracker. Any non-null value sets it and is written through
     * ConverterUtil.convertToString.
     */
    public void setLastModified(java.util.Calendar param) {
        this.localLastModifiedTracker = param != null;
        localLastModified = param;
    }

    protected boolean localCreatedTracker = false;
    protected java.util.Calendar localCreated;

    public boolean isCreatedSpecified() {
        return this.localCreatedTracker;
    }

    public java.util.Calendar getCreated() {
        return this.localCreated;
    }

    public void setCreated(java.util.Calendar param) {
        this.localCreatedTracker = param != null;
        localCreated = param;
    }

    protected boolean localAccessedTracker = false;
    protected java.util.Calendar localAccessed;

    public boolean isAccessedSpecified() {
        return this.localAccessedTracker;
    }

    public java.util.Calendar getAccessed() {
        return this.localAccessed;
    }

    public void setAccessed(java.util.Calendar param) {
        this.localAccessedTracker = param != null;
        localAccessed = param;
    }

    protected boolean localCreatorTracker = false;
    protected Account localCreator;

    public boolean isCreatorSpecified() {
        return this.localCreatorTracker;
    }

    public Account getCreator() {
        return this.localCreator;
    }

    /**
     * creator, lastModifier and owner follow the same pattern: null means "omit", and non-null
     * means the Account's own serialize writes it.
     */
    public void setCreator(Account param) {
        this.localCreatorTracker = param != null;
        localCreator = param;
    }

    protected boolean localLastModifierTracker = false;
    protected Account localLastModifier;

    public boolean isLastModifierSpecified() {
        return this.localLastModifierTracker;
    }

    public Account getLastModifier() {
        return this.localLastModifier;
    }

    public void setLastModifier(Account param) {
        this.localLastModifierTracker = param != null;
        localLastModifier = param;
    }

    protected boolean localSignatureTracker = false;
    protected java.lang.String localSignature;

    public boolean isSignatureSpecified() {
        return this.localSignatureTracker;
    }

    public java.lang.String getSignature() {
        return this.localSignature;
    }

    public void setSignature(java.lang.String param) {
        this.localSignatureTracker = param != null;
        localSignature = param;
    }

    protected boolean localTargetPathTracker = false;
    protected java.lang.String localTargetPath;

    public boolean isTargetPathSpecified() {
        return this.localTargetPathTracker;
    }

    public java.lang.String getTargetPath() {
        return this.localTargetPath;
    }

    public void setTargetPath(java.lang.String param) {
        this.localTargetPathTracker = param != null;
        localTargetPath = param;
    }

    protected boolean localAclTracker = false;
    protected ACL localAcl;

    public boolean isAclSpecified() {
        return this.localAclTracker;
    }

    public ACL getAcl() {
        return this.localAcl;
    }

    /**
     * A non-null ACL is written by its own serialize under the element name acl.
     */
    public void setAcl(ACL param) {
        this.localAclTracker = param != null;
        localAcl = param;
    }

    protected boolean localOwnerTracker = false;
    protected Account localOwner;

    public boolean isOwnerSpecified() {
        return this.localOwnerTracker;
    }

    public Account getOwner() {
        return this.localOwner;
    }

    public void setOwner(Account param) {
        this.localOwnerTracker = param != null;
        localOwner = param;
    }

    /**
     * Tracks whether the repeated itemProperties run should be written at all. An empty array with
     * the tracker set writes no elements.
     */
    protected boolean localItemPropertiesTracker = false;
    protected NameValuePair[] localItemProperties;

    public boolean isItemPropertiesSpecified() {
        return this.localItemPropertiesTracker;
    }

    public NameValuePair[] getItemProperties() {
        return this.localItemProperties;
    }

    protected void validateItemProperties(NameValuePair[] param) {

    }

    /**
     * validateItemProperties runs before the array is stored. A null array clears the tracker.
     */
    public void setItemProperties(NameValuePair[] param) {
        validateItemProperties(param);
        this.localItemPropertiesTracker = param != null;
        localItemProperties = param;
    }

    /**
     * A null array is first replaced by an empty one, so the first add gives an array of length 1.
     * Each call copies the entries into a list, appends the new one and builds a fresh array of
     * size n+1, and it always sets the tracker.
     */
    public void addItemProperties(NameValuePair param) {
        if (localItemProperties == null) {
            localItemProperties = new NameValuePair[]{};
        }
        this.localItemPropertiesTracker = true;
        List list = ConverterUtil.toList(localItemProperties);
        list.add(param);
        localItemProperties = (NameValuePair[]) list.toArray(new NameValuePair[list.size()]);
    }

    /**
     * The returned element is backed by an ADBDataSource over this bean and parentQName rather
     * than built from finished XML. The bean is serialized through it under parentQName.
     */
    public OMElement getOMElement(final QName parentQName, final OMFactory factory) throws ADBException {

        final org.apache.axiom.om.OMDataSource dataSource =
                new ADBDataSource(this, parentQName);
        return factory.createOMElement(dataSource);

    }

    /**
     * Same as the three-argument form with serializeType false, so no xsi:type attribute is
     * written.
     */
    public void serialize(final QName parentQName, XMLStreamWriter xmlWriter)
            throws XMLStreamException, ADBException {
        serialize(parentQName, xmlWriter, false);
    }

    /**
     * Writes the wrapper element named by parentQName, then the children in the same order that
     * parse expects, then closes the wrapper. path and type are checked for null and written
     * unconditionally. Each optional child is written only when its tracker is set.
     */
    @Override
    public void serialize(final QName parentQName, XMLStreamWriter xmlWriter, boolean serializeType)
            throws XMLStreamException, ADBException {

        java.lang.String prefix = null;
        java.lang.String namespace = null;

        prefix = parentQName.getPrefix();
        namespace = parentQName.getNamespaceURI();
        writeStartElement(prefix, namespace, parentQName.getLocalPart(), xmlWriter);

        // When requested, xsi:type names this type. With the namespace bound to "ns1" the value is
        // "ns1:ItemInfo". With the default (empty) prefix it is plain "ItemInfo", so the namespace
        // comes from the default binding.
        if (serializeType) {

            java.lang.String namespacePrefix = registerPrefix(xmlWriter, "urn://oracle.bi.webservices/v6");
            if ((namespacePrefix != null) && (namespacePrefix.trim().length() > 0)) {
                writeAttribute("xsi", "http://www.w3.org/2001/XMLSchema-instance", "type",
                        namespacePrefix + ":ItemInfo", xmlWriter);
            } else {
                writeAttribute("xsi", "http://www.w3.org/2001/XMLSchema-instance", "type",
                        "ItemInfo", xmlWriter);
            }


        }

        // A null prefix lets writeStartElement reuse the writer's existing binding for the
        // namespace or create a new one.
        writeStartElement(null, "urn://oracle.bi.webservices/v6", "path", xmlWriter);


        // Throwing here leaves a path start tag already written, so the output stream is unusable
        // after this error.
        if (localPath == null) {

            throw new ADBException("path cannot be null!!");

        } else {


            xmlWriter.writeCharacters(localPath);

        }

        xmlWriter.writeEndElement();

        // The null check happens before any type tag is written. The ItemInfoType then writes its
        // own element named type.
        if (localType == null) {
            throw new ADBException("type cannot be null!!");
        }
        localType.serialize(new QName("urn://oracle.bi.webservices/v6", "type"),
                xmlWriter);
        if (localCaptionTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "caption", xmlWriter);


            if (localCaption == null) {

                throw new ADBException("caption cannot be null!!");

            } else {


                xmlWriter.writeCharacters(localCaption);

            }

            xmlWriter.writeEndElement();
        }
        // The tracker and the sentinel agree through setAttributes. For 42 this writes "42"
        // through ConverterUtil.convertToString.
        if (localAttributesTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "attributes", xmlWriter);


            if (localAttributes == java.lang.Integer.MIN_VALUE) {

                throw new ADBException("attributes cannot be null!!");

            } else {
                xmlWriter.writeCharacters(ConverterUtil.convertToString(localAttributes));
            }

            xmlWriter.writeEndElement();
        }
        // The Calendar is written in the text form produced by ConverterUtil.convertToString.
        // parse reads that form back with convertToDateTime.
        if (localLastModifiedTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "lastModified", xmlWriter);


            if (localLastModified == null) {

                throw new ADBException("lastModified cannot be null!!");

            } else {


                xmlWriter.writeCharacters(
                        ConverterUtil.convertToString(localLastModified));

            }

            xmlWriter.writeEndElement();
        }
        if (localCreatedTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "created", xmlWriter);


            if (localCreated == null) {

                throw new ADBException("created cannot be null!!");

            } else {


                xmlWriter.writeCharacters(
                        ConverterUtil.convertToString(localCreated));

            }

            xmlWriter.writeEndElement();
        }
        if (localAccessedTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "accessed", xmlWriter);


            if (localAccessed == null) {

                throw new ADBException("accessed cannot be null!!");

            } else {


                xmlWriter.writeCharacters(
                        ConverterUtil.convertToString(localAccessed));

            }

            xmlWriter.writeEndElement();
        }
        // Nested Account values write their own start and end tags, so no writeStartElement call
        // is made here.
        if (localCreatorTracker) {
            if (localCreator == null) {
                throw new ADBException("creator cannot be null!!");
            }
            localCreator.serialize(new QName("urn://oracle.bi.webservices/v6", "creator"),
                    xmlWriter);
        }
        if (localLastModifierTracker) {
            if (localLastModifier == null) {
                throw new ADBException("lastModifier cannot be null!!");
            }
            localLastModifier.serialize(new QName("urn://oracle.bi.webservices/v6", "lastModifier"),
                    xmlWriter);
        }
        if (localSignatureTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "signature", xmlWriter);


            if (localSignature == null) {

                throw new ADBException("signature cannot be null!!");

            } else {


                xmlWriter.writeCharacters(localSignature);

            }

            xmlWriter.writeEndElement();
        }
        if (localTargetPathTracker) {
            writeStartElement(null, "urn://oracle.bi.webservices/v6", "targetPath", xmlWriter);


            if (localTargetPath == null) {

                throw new ADBException("targetPath cannot be null!!");

            } else {


                xmlWriter.writeCharacters(localTargetPath);

            }

            xmlWriter.writeEndElement();
        }
        if (localAclTracker) {
            if (localAcl == null) {
                throw new ADBException("acl cannot be null!!");
            }
            localAcl.serialize(new QName("urn://oracle.bi.webservices/v6", "acl"),
                    xmlWriter);
        }
        if (localOwnerTracker) {
            if (localOwner == null) {
                throw new ADBException("owner cannot be null!!");
            }
            localOwner.serialize(new QName("urn://oracle.bi.webservices/v6", "owner"),
                    xmlWriter);
        }
        // Each non-null entry becomes its own itemProperties element, in array order, and null
        // slots are skipped. For example, [a, null, b] writes two elements.
        if (localItemPropertiesTracker) {
            if (localItemProperties != null) {
                for (int i = 0; i < localItemProperties.length; i++) {
                    if (localItemProperties[i] != null) {
                        localItemProperties[i].serialize(new QName("urn://oracle.bi.webservices/v6", "itemProperties"),
                                xmlWriter);
                    }
                }
            } else {

                throw new ADBException("itemProperties cannot be null!!");

            }

        }
        // Closes the wrapper opened at the top, and so balances the first writeStartElement.
        xmlWriter.writeEndElement();


    }

    /**
     * The bi namespace gets the fixed candidate "ns1". Any other namespace gets a prefix from
     * BeanUtil.getUniquePrefix.
     */
    private static java.lang.String generatePrefix(java.lang.String namespace) {
        if (namespace.equals("urn://oracle.bi.webservices/v6")) {
            return "ns1";
        }
        return BeanUtil.getUniquePrefix();
    }

    /**
     * When the writer already has a prefix for the namespace, that prefix is reused and no
     * declaration is written. Otherwise an empty namespace forces an empty prefix, a null prefix
     * is replaced by a generated one, and the binding is declared on this element and registered
     * with setPrefix so later children reuse it.
     */
    private void writeStartElement(java.lang.String prefix, java.lang.String namespace, java.lang.String localPart, javax.xml.stream.XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        java.lang.String writerPrefix = xmlWriter.getPrefix(namespace);
        if (writerPrefix != null) {
            xmlWriter.writeStartElement(writerPrefix, localPart, namespace);
        } else {
            if (namespace.length() == 0) {
                prefix = "";
            } else if (prefix == null) {
                prefix = generatePrefix(namespace);
            }

            xmlWriter.writeStartElement(prefix, localPart, namespace);
            xmlWriter.writeNamespace(prefix, namespace);
            xmlWriter.setPrefix(prefix, namespace);
        }

    }

    /**
     * Uses the writer's existing prefix when one is bound. Otherwise it declares the given prefix
     * first, because an attribute cannot be written with an undeclared prefix.
     */
    private void writeAttribute(java.lang.String prefix, java.lang.String namespace, java.lang.String attName,
                                java.lang.String attValue, javax.xml.stream.XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        java.lang.String writerPrefix = xmlWriter.getPrefix(namespace);
        if (writerPrefix != null) {
            xmlWriter.writeAttribute(writerPrefix, namespace, attName, attValue);
        } else {
            xmlWriter.writeNamespace(prefix, namespace);
            xmlWriter.setPrefix(prefix, namespace);
            xmlWriter.writeAttribute(prefix, namespace, attName, attValue);
        }
    }

    /**
     * An empty namespace gives an unqualified attribute. Any other namespace goes through
     * registerPrefix, so its prefix is bound before use.
     */
    private void writeAttribute(java.lang.String namespace, java.lang.String attName,
                                java.lang.String attValue, javax.xml.stream.XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        if (namespace.equals("")) {
            xmlWriter.writeAttribute(attName, attValue);
        } else {
            xmlWriter.writeAttribute(registerPrefix(xmlWriter, namespace), namespace, attName, attValue);
        }
    }


    /**
     * The attribute value is the QName in prefixed form. For example, namespace bound to "p" and
     * local part "x" gives "p:x". With an empty prefix only the local part is written.
     */
    private void writeQNameAttribute(java.lang.String namespace, java.lang.String attName,
                                     javax.xml.namespace.QName qname, javax.xml.stream.XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {

        java.lang.String attributeNamespace = qname.getNamespaceURI();
        java.lang.String attributePrefix = xmlWriter.getPrefix(attributeNamespace);
        if (attributePrefix == null) {
            attributePrefix = registerPrefix(xmlWriter, attributeNamespace);
        }
        java.lang.String attributeValue;
        if (attributePrefix.trim().length() > 0) {
            attributeValue = attributePrefix + ":" + qname.getLocalPart();
        } else {
            attributeValue = qname.getLocalPart();
        }

        if (namespace.equals("")) {
            xmlWriter.writeAttribute(attName, attributeValue);
        } else {
            registerPrefix(xmlWriter, namespace);
            xmlWriter.writeAttribute(attributePrefix, namespace, attName, attributeValue);
        }
    }

    /**
     * Writes a QName as element text, declaring a prefix first if none is bound. A null namespace
     * URI writes only the converted QName.
     */
    private void writeQName(javax.xml.namespace.QName qname,
                            javax.xml.stream.XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
        java.lang.String namespaceURI = qname.getNamespaceURI();
        if (namespaceURI != null) {
            java.lang.String prefix = xmlWriter.getPrefix(namespaceURI);
            if (prefix == null) {
                prefix = generatePrefix(namespaceURI);
                xmlWriter.writeNamespace(prefix, namespaceURI);
                xmlWriter.setPrefix(prefix, namespaceURI);
            }

            // An empty prefix means the namespace is the default one, so no "prefix:" is added.
            if (prefix.trim().length() > 0) {
                xmlWriter.writeCharacters(prefix + ":" + ConverterUtil.convertToString(qname));
            } else {
                // i.e this is the default namespace
                xmlWriter.writeCharacters(ConverterUtil.convertToString(qname));
            }

        } else {
            xmlWriter.writeCharacters(ConverterUtil.convertToString(qname));
        }
    }

    /**
     * Writes an array of QNames as one space-separated text value, for example "a:x b:y". A null
     * array writes nothing.
     */
    private void writeQNames(javax.xml.namespace.QName[] qnames,
                             javax.xml.stream.XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {

        if (qnames != null) {
            // we have to store this data until last moment since it is not possible to write any
            // namespace data after writing the charactor data
            java.lang.StringBuffer stringToWrite = new java.lang.StringBuffer();
            java.lang.String namespaceURI = null;
            java.lang.String prefix = null;

            for (int i = 0; i < qnames.length; i++) {
                if (i > 0) {
                    stringToWrite.append(" ");
                }
                namespaceURI = qnames[i].getNamespaceURI();
                if (namespaceURI != null) {
                    prefix = xmlWriter.getPrefix(namespaceURI);
                    // Unlike writeQName, an empty prefix is also replaced here with a generated
                    // one. This is needed because namespaces can only be declared before the
                    // buffered text is written.
                    if ((prefix == null) || (prefix.length() == 0)) {
                        prefix = generatePrefix(namespaceURI);
                        xmlWriter.writeNamespace(prefix, namespaceURI);
                        xmlWriter.setPrefix(prefix, namespaceURI);
                    }

                    if (prefix.trim().length() > 0) {
                        stringToWrite.append(prefix).append(":").append(ConverterUtil.convertToString(qnames[i]));
                    } else {
                        stringToWrite.append(ConverterUtil.convertToString(qnames[i]));
                    }
                } else {
                    stringToWrite.append(ConverterUtil.convertToString(qnames[i]));
                }
            }
            xmlWriter.writeCharacters(stringToWrite.toString());
        }

    }


    /**
     * Returns the writer's prefix for the namespace, or binds a new one. A generated candidate
     * that the namespace context already maps to a non-empty URI is replaced by
     * BeanUtil.getUniquePrefix until a free one is found. For example, "ns1" already bound to
     * another URI is skipped.
     */
    private java.lang.String registerPrefix(javax.xml.stream.XMLStreamWriter xmlWriter, java.lang.String namespace) throws javax.xml.stream.XMLStreamException {
        java.lang.String prefix = xmlWriter.getPrefix(namespace);
        if (prefix == null) {
            prefix = generatePrefix(namespace);
            NamespaceContext nsContext = xmlWriter.getNamespaceContext();

            // pick another prefix while the candidate is already bound
            while (true) {
                java.lang.String boundUri = nsContext.getNamespaceURI(prefix);
                if (boundUri == null || boundUri.length() == 0) {
                    break;
                }
                prefix = BeanUtil.getUniquePrefix();
            }

            // Declares the binding on the current element and registers it, so later calls with
            // the same namespace find it through getPrefix and do not declare it again.
            xmlWriter.writeNamespace(prefix, namespace);
            xmlWriter.setPrefix(prefix, namespace);
        }

        return prefix;
    }


}
