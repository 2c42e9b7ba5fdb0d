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
 *         &lt;element name="Model" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"model"})
@XmlRootElement(name = "RemoveAllModelItemPolicies")
public class RemoveAllModelItemPolicies {
   // JAXB maps this field to the XML element "Model". Renaming the field leaves the message
   // unchanged, but changing this name breaks it.
   @XmlElement(name = "Model")
   protected String model;

   /**
    * Gets the value of the model property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getModel() {
      // Returns null when the optional Model element was absent.
      return model;
   }

   /**
    * Sets the value of the model property.
    * 
    * @param value allowed object is {@link String }
    * 
    */
   public void setModel(String value) {
      // A null value makes JAXB omit the Model element when marshalling, rather than send it
      // empty.
      this.model = value;
   }

}
