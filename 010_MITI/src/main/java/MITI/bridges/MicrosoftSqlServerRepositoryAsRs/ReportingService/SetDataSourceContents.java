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
 *         &lt;element name="DataSource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Definition" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}DataSourceDefinition" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"dataSource", "definition"})
@XmlRootElement(name = "SetDataSourceContents")
public class SetDataSourceContents {
   // JAXB maps this field to the XML element "DataSource". It stays null when that element is
   // absent.
   @XmlElement(name = "DataSource")
   protected String dataSource;
   // The definition object is held by reference, and a null value omits the Definition element.
   @XmlElement(name = "Definition")
   protected DataSourceDefinition definition;

   /**
    * Gets the value of the dataSource property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getDataSource() {
      return dataSource;
   }

   /**
    * Sets the value of the dataSource property.
    * 
    * @param value allowed object is {@link String }
    * 
    */
   public void setDataSource(String value) {
      // A null value leaves DataSource out of the marshalled request.
      this.dataSource = value;
   }

   /**
    * Gets the value of the definition property.
    * 
    * @return possible object is {@link DataSourceDefinition }
    * 
    */
   public DataSourceDefinition getDefinition() {
      return definition;
   }

   /**
    * Sets the value of the definition property.
    * 
    * @param value allowed object is {@link DataSourceDefinition }
    * 
    */
   public void setDefinition(DataSourceDefinition value) {
      // Stores the caller's object without copying it, so later changes to it are sent as well.
      this.definition = value;
   }

}
