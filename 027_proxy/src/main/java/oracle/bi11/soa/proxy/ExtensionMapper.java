package oracle.bi11.soa.proxy;

import javax.xml.stream.XMLStreamReader;

import org.apache.axis2.databinding.ADBException;

/**
 * Builds the bean of a schema type named by an xsi:type attribute, for the types of the service
 * namespace that this package holds.
 */
public class ExtensionMapper {

    /**
     * @throws ADBException for a type of another namespace or one this package does not hold.
     */
    public static Object getTypeObject(String namespaceURI, String typeName, XMLStreamReader reader) throws Exception {
        if (ADBSupport.NAMESPACE.equals(namespaceURI)) {
            switch (typeName) {
            case "ItemInfo":
                return ItemInfo.Factory.parse(reader);
            case "ItemInfoType":
                return ItemInfoType.Factory.parse(reader);
            case "SAColumn":
                return SAColumn.Factory.parse(reader);
            case "Account":
                return Account.Factory.parse(reader);
            case "AccessControlToken":
                return AccessControlToken.Factory.parse(reader);
            case "ACL":
                return ACL.Factory.parse(reader);
            case "NameValuePair":
                return NameValuePair.Factory.parse(reader);
            case "QueryResults":
                return QueryResults.Factory.parse(reader);
            case "ReportRef":
                return ReportRef.Factory.parse(reader);
            case "ReportParams":
                return ReportParams.Factory.parse(reader);
            case "XMLQueryExecutionOptions":
                return XMLQueryExecutionOptions.Factory.parse(reader);
            case "XMLQueryOutputFormat":
                return XMLQueryOutputFormat.Factory.parse(reader);
            default:
                break;
            }
        }
        throw new ADBException("Unsupported type " + namespaceURI + " " + typeName);
    }
}
