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
 *         &lt;element name="ExecutionSetting" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ScheduleReference" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ScheduleReference" minOccurs="0"/>
 *         &lt;element name="ScheduleDefinition" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ScheduleDefinition" minOccurs="0"/>
 *         &lt;element name="NoSchedule" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}NoSchedule" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"itemPath", "executionSetting", "scheduleReference", "scheduleDefinition", "noSchedule"})
@XmlRootElement(name = "SetExecutionOptions")
public class SetExecutionOptions {
   // JAXB maps this field to the XML element "ItemPath". A null value omits the element.
   @XmlElement(name = "ItemPath")
   protected String itemPath;
   // This is a plain string with no check here, so any text is sent exactly as given.
   @XmlElement(name = "ExecutionSetting")
   protected String executionSetting;
   // Each schedule field below is written under its own element name rather than through the
   // shared ScheduleDefinitionOrReference type. Nothing in this class stops more than one of them
   // being set.
   @XmlElement(name = "ScheduleReference")
   protected ScheduleReference scheduleReference;
   // Written under the element name ScheduleDefinition, and only when not null.
   @XmlElement(name = "ScheduleDefinition")
   protected ScheduleDefinition scheduleDefinition;
   // Written under the element name NoSchedule, and only when not null.
   @XmlElement(name = "NoSchedule")
   protected NoSchedule noSchedule;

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
    * Gets the value of the executionSetting property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getExecutionSetting() {
      return executionSetting;
   }

   /**
    * Sets the value of the executionSetting property.
    * 
    * @param value allowed object is {@link String }
    * 
    */
   public void setExecutionSetting(String value) {
      this.executionSetting = value;
   }

   /**
    * Gets the value of the scheduleReference property.
    * 
    * @return possible object is {@link ScheduleReference }
    * 
    */
   public ScheduleReference getScheduleReference() {
      // Returns null when no ScheduleReference element was received or set.
      return scheduleReference;
   }

   /**
    * Sets the value of the scheduleReference property.
    * 
    * @param value allowed object is {@link ScheduleReference }
    * 
    */
   public void setScheduleReference(ScheduleReference value) {
      this.scheduleReference = value;
   }

   /**
    * Gets the value of the scheduleDefinition property.
    * 
    * @return possible object is {@link ScheduleDefinition }
    * 
    */
   public ScheduleDefinition getScheduleDefinition() {
      return scheduleDefinition;
   }

   /**
    * Sets the value of the scheduleDefinition property.
    * 
    * @param value allowed object is {@link ScheduleDefinition }
    * 
    */
   public void setScheduleDefinition(ScheduleDefinition value) {
      // Stores the reference as given, without copying it.
      this.scheduleDefinition = value;
   }

   /**
    * Gets the value of the noSchedule property.
    * 
    * @return possible object is {@link NoSchedule }
    * 
    */
   public NoSchedule getNoSchedule() {
      return noSchedule;
   }

   /**
    * Sets the value of the noSchedule property.
    * 
    * @param value allowed object is {@link NoSchedule }
    * 
    */
   public void setNoSchedule(NoSchedule value) {
      // Setting this does not clear scheduleReference or scheduleDefinition.
      this.noSchedule = value;
   }

}
