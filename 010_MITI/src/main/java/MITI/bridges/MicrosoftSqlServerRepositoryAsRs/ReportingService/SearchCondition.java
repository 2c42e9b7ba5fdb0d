package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for SearchCondition complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SearchCondition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Condition" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ConditionEnum" minOccurs="0"/>
 *         &lt;element name="Values" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ArrayOfString" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCondition", propOrder = {"condition", "values", "name"})
public class SearchCondition {
   // The enum is written as its string value, and XmlSchemaType declares the element as xs:string.
   @XmlElement(name = "Condition")
   @XmlSchemaType(name = "string")
   protected ConditionEnum condition;
   // A null value omits Values. An empty but non-null ArrayOfString is still written, as an empty
   // element.
   @XmlElement(name = "Values")
   protected ArrayOfString values;
   // Name comes last in propOrder, so it always follows Condition and Values in the XML.
   @XmlElement(name = "Name")
   protected String name;

   /**
    * Gets the value of the condition property.
    * 
    * @return possible object is {@link ConditionEnum }
    * 
    */
   public ConditionEnum getCondition() {
      // Returns null when the optional Condition element was absent.
      return condition;
   }

   /**
    * Sets the value of the condition property.
    * 
    * @param value allowed object is {@link ConditionEnum }
    * 
    */
   public void setCondition(ConditionEnum value) {
      this.condition = value;
   }

   /**
    * Gets the value of the values property.
    * 
    * @return possible object is {@link ArrayOfString }
    * 
    */
   public ArrayOfString getValues() {
      return values;
   }

   /**
    * Sets the value of the values property.
    * 
    * @param value allowed object is {@link ArrayOfString }
    * 
    */
   public void setValues(ArrayOfString value) {
      // Stores the object itself, not a copy.
      this.values = value;
   }

   /**
    * Gets the value of the name property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getName() {
      return name;
   }

   /**
    * Sets the value of the name property.
    * 
    * @param value allowed object is {@link String }
    * 
    */
   public void setName(String value) {
      this.name = value;
   }

}
