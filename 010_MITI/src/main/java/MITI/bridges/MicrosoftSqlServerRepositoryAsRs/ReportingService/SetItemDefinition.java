package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java class for anonymous complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ItemPath" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Definition" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="Properties" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ArrayOfProperty" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"itemPath", "definition", "properties"})
@XmlRootElement(name = "SetItemDefinition")
public class SetItemDefinition {
   @XmlElement(name = "ItemPath")
   protected String itemPath;
   // A byte[] maps to base64Binary, so JAXB base64-encodes it when marshalling and decodes it when
   // unmarshalling. Callers pass the raw bytes, not base64 text.
   @XmlElement(name = "Definition")
   protected byte[] definition;
   // A null value omits Properties. An empty but non-null ArrayOfProperty is still written.
   @XmlElement(name = "Properties")
   protected ArrayOfProperty properties;

   /**
    * Gets the value of the itemPath property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getItemPath() {
      return itemPath;
   }

   /**
    * Sets the value of the itemPath property.
    * 
    * @param value allowed object is {@link String }
    * 
    */
   public void setItemPath(String value) {
      this.itemPath = value;
   }

   /**
    * Gets the value of the definition property.
    * 
    * @return possible object is byte[]
    */
   public byte[] getDefinition() {
      // Returns the array itself, not a copy, so changing its bytes changes what will be sent.
      return definition;
   }

   /**
    * Sets the value of the definition property.
    * 
    * @param value allowed object is byte[]
    */
   public void setDefinition(byte[] value) {
      // Stores the caller's array without copying it. A null value leaves Definition out of the
      // request.
      this.definition = value;
   }

   /**
    * Gets the value of the properties property.
    * 
    * @return possible object is {@link ArrayOfProperty }
    * 
    */
   public ArrayOfProperty getProperties() {
      // Returns null when the optional Properties element was absent.
      return properties;
   }

   /**
    * Sets the value of the properties property.
    * 
    * @param value allowed object is {@link ArrayOfProperty }
    * 
    */
   public void setProperties(ArrayOfProperty value) {
      this.properties = value;
   }

}
