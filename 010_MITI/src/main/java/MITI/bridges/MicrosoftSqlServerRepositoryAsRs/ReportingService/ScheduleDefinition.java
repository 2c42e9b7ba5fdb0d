package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ScheduleDefinition complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ScheduleDefinition">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ScheduleDefinitionOrReference">
 *       &lt;sequence>
 *         &lt;element name="StartDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="EndDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="MonthlyRecurrence" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}MonthlyRecurrence" minOccurs="0"/>
 *         &lt;element name="WeeklyRecurrence" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}WeeklyRecurrence" minOccurs="0"/>
 *         &lt;element name="MinuteRecurrence" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}MinuteRecurrence" minOccurs="0"/>
 *         &lt;element name="MonthlyDOWRecurrence" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}MonthlyDOWRecurrence" minOccurs="0"/>
 *         &lt;element name="DailyRecurrence" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}DailyRecurrence" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleDefinition", propOrder = {"startDateTime", "endDate", "monthlyRecurrence", "weeklyRecurrence", "minuteRecurrence", "monthlyDOWRecurrence", "dailyRecurrence"})
public class ScheduleDefinition extends ScheduleDefinitionOrReference {
   // StartDateTime is the only element marked required. Marshalling does not enforce this on its
   // own, so callers must set it. Every field named in propOrder must keep its Java name, or
   // propOrder must change with it.
   @XmlElement(name = "StartDateTime", required = true)
   @XmlSchemaType(name = "dateTime")
   protected XMLGregorianCalendar startDateTime;
   // EndDate is optional but uses the dateTime type, so a time-of-day part is written along with
   // the date.
   @XmlElement(name = "EndDate")
   @XmlSchemaType(name = "dateTime")
   protected XMLGregorianCalendar endDate;
   // The recurrence fields below are each optional, in propOrder sequence. Nothing in this class
   // stops more than one of them being set, and each one that is not null is written.
   @XmlElement(name = "MonthlyRecurrence")
   protected MonthlyRecurrence monthlyRecurrence;
   @XmlElement(name = "WeeklyRecurrence")
   protected WeeklyRecurrence weeklyRecurrence;
   @XmlElement(name = "MinuteRecurrence")
   protected MinuteRecurrence minuteRecurrence;
   @XmlElement(name = "MonthlyDOWRecurrence")
   protected MonthlyDOWRecurrence monthlyDOWRecurrence;
   @XmlElement(name = "DailyRecurrence")
   protected DailyRecurrence dailyRecurrence;

   /**
    * Gets the value of the startDateTime property.
    * 
    * @return possible object is {@link XMLGregorianCalendar }
    * 
    */
   public XMLGregorianCalendar getStartDateTime() {
      // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes made
      // through this reference change this object.
      return startDateTime;
   }

   /**
    * Sets the value of the startDateTime property.
    * 
    * @param value allowed object is {@link XMLGregorianCalendar }
    * 
    */
   public void setStartDateTime(XMLGregorianCalendar value) {
      // Stores the caller's calendar without copying it, so later changes to it show up here.
      this.startDateTime = value;
   }

   /**
    * Gets the value of the endDate property.
    * 
    * @return possible object is {@link XMLGregorianCalendar }
    * 
    */
   public XMLGregorianCalendar getEndDate() {
      return endDate;
   }

   /**
    * Sets the value of the endDate property.
    * 
    * @param value allowed object is {@link XMLGregorianCalendar }
    * 
    */
   public void setEndDate(XMLGregorianCalendar value) {
      // Passing null drops EndDate from the message.
      this.endDate = value;
   }

   /**
    * Gets the value of the monthlyRecurrence property.
    * 
    * @return possible object is {@link MonthlyRecurrence }
    * 
    */
   public MonthlyRecurrence getMonthlyRecurrence() {
      // Returns null when no monthly recurrence was received or set.
      return monthlyRecurrence;
   }

   /**
    * Sets the value of the monthlyRecurrence property.
    * 
    * @param value allowed object is {@link MonthlyRecurrence }
    * 
    */
   public void setMonthlyRecurrence(MonthlyRecurrence value) {
      // A null value leaves MonthlyRecurrence out of the marshalled XML.
      this.monthlyRecurrence = value;
   }

   /**
    * Gets the value of the weeklyRecurrence property.
    * 
    * @return possible object is {@link WeeklyRecurrence }
    * 
    */
   public WeeklyRecurrence getWeeklyRecurrence() {
      return weeklyRecurrence;
   }

   /**
    * Sets the value of the weeklyRecurrence property.
    * 
    * @param value allowed object is {@link WeeklyRecurrence }
    * 
    */
   public void setWeeklyRecurrence(WeeklyRecurrence value) {
      this.weeklyRecurrence = value;
   }

   /**
    * Gets the value of the minuteRecurrence property.
    * 
    * @return possible object is {@link MinuteRecurrence }
    * 
    */
   public MinuteRecurrence getMinuteRecurrence() {
      return minuteRecurrence;
   }

   /**
    * Sets the value of the minuteRecurrence property.
    * 
    * @param value allowed object is {@link MinuteRecurrence }
    * 
    */
   public void setMinuteRecurrence(MinuteRecurrence value) {
      // A null value leaves MinuteRecurrence out of the marshalled XML.
      this.minuteRecurrence = value;
   }

   /**
    * Gets the value of the monthlyDOWRecurrence property.
    * 
    * @return possible object is {@link MonthlyDOWRecurrence }
    * 
    */
   public MonthlyDOWRecurrence getMonthlyDOWRecurrence() {
      return monthlyDOWRecurrence;
   }

   /**
    * Sets the value of the monthlyDOWRecurrence property.
    * 
    * @param value allowed object is {@link MonthlyDOWRecurrence }
    * 
    */
   public void setMonthlyDOWRecurrence(MonthlyDOWRecurrence value) {
      this.monthlyDOWRecurrence = value;
   }

   /**
    * Gets the value of the dailyRecurrence property.
    * 
    * @return possible object is {@link DailyRecurrence }
    * 
    */
   public DailyRecurrence getDailyRecurrence() {
      return dailyRecurrence;
   }

   /**
    * Sets the value of the dailyRecurrence property.
    * 
    * @param value allowed object is {@link DailyRecurrence }
    * 
    */
   public void setDailyRecurrence(DailyRecurrence value) {
      // A null value leaves DailyRecurrence out of the marshalled XML.
      this.dailyRecurrence = value;
   }

}
