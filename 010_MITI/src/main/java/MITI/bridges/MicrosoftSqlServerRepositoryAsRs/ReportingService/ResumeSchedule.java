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
 *         &lt;element name="ScheduleID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"scheduleID"})
@XmlRootElement(name = "ResumeSchedule")
public class ResumeSchedule {
   // JAXB maps this field to the XML element "ScheduleID". The field name does not affect the wire
   // format, but this name does.
   @XmlElement(name = "ScheduleID")
   protected String scheduleID;

   /**
    * Gets the value of the scheduleID property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getScheduleID() {
      // Returns null when the optional ScheduleID element was absent.
      return scheduleID;
   }

   /**
    * Sets the value of the scheduleID property.
    * 
    * @param value allowed object is {@link String }
    * 
    */
   public void setScheduleID(String value) {
      // A null value makes JAXB leave ScheduleID out of the marshalled request.
      this.scheduleID = value;
   }

}
