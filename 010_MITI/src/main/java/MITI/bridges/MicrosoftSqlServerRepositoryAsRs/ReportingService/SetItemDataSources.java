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
 *         &lt;element name="DataSources" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ArrayOfDataSource" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"itemPath", "dataSources"})
@XmlRootElement(name = "SetItemDataSources")
public class SetItemDataSources {
   // JAXB maps this field to the XML element "ItemPath". A null value omits the element.
   @XmlElement(name = "ItemPath")
   protected String itemPath;
   // A null value omits DataSources entirely. An empty but non-null ArrayOfDataSource is still
   // written, as an empty element.
   @XmlElement(name = "DataSources")
   protected ArrayOfDataSource dataSources;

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
    * Gets the value of the dataSources property.
    * 
    * @return possible object is {@link ArrayOfDataSource }
    * 
    */
   public ArrayOfDataSource getDataSources() {
      // Returns the held object itself, so changes made through it change this request.
      return dataSources;
   }

   /**
    * Sets the value of the dataSources property.
    * 
    * @param value allowed object is {@link ArrayOfDataSource }
    * 
    */
   public void setDataSources(ArrayOfDataSource value) {
      // Stores the caller's object without copying it.
      this.dataSources = value;
   }

}
