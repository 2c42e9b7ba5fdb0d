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
 *         &lt;element name="CacheItem" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ScheduleExpiration" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}ScheduleExpiration" minOccurs="0"/>
 *         &lt;element name="TimeExpiration" type="{http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer}TimeExpiration" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"itemPath", "cacheItem", "scheduleExpiration", "timeExpiration"})
@XmlRootElement(name = "SetCacheOptions")
public class SetCacheOptions {
   @XmlElement(name = "ItemPath")
   protected String itemPath;
   // This is a primitive boolean, so it is never null. CacheItem is therefore always marshalled,
   // as false by default, even though the schema makes it optional.
   @XmlElement(name = "CacheItem")
   protected boolean cacheItem;
   // ScheduleExpiration and TimeExpiration are independent fields. Nothing here prevents both from
   // being set, and each one that is not null is written.
   @XmlElement(name = "ScheduleExpiration")
   protected ScheduleExpiration scheduleExpiration;
   @XmlElement(name = "TimeExpiration")
   protected TimeExpiration timeExpiration;

   /**
    * Gets the value of the itemPath property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getItemPath() {
      // Returns null when the optional ItemPath element was absent.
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
    * Gets the value of the cacheItem property.
    * 
    */
   public boolean isCacheItem() {
      // When CacheItem is missing from the XML this returns false, so "not sent" cannot be told
      // apart from false.
      return cacheItem;
   }

   /**
    * Sets the value of the cacheItem property.
    * 
    */
   public void setCacheItem(boolean value) {
      // There is no way to unset this value and leave the element out.
      this.cacheItem = value;
   }

   /**
    * Gets the value of the scheduleExpiration property.
    * 
    * @return possible object is {@link ScheduleExpiration }
    * 
    */
   public ScheduleExpiration getScheduleExpiration() {
      return scheduleExpiration;
   }

   /**
    * Sets the value of the scheduleExpiration property.
    * 
    * @param value allowed object is {@link ScheduleExpiration }
    * 
    */
   public void setScheduleExpiration(ScheduleExpiration value) {
      // A null value omits ScheduleExpiration from the request.
      this.scheduleExpiration = value;
   }

   /**
    * Gets the value of the timeExpiration property.
    * 
    * @return possible object is {@link TimeExpiration }
    * 
    */
   public TimeExpiration getTimeExpiration() {
      return timeExpiration;
   }

   /**
    * Sets the value of the timeExpiration property.
    * 
    * @param value allowed object is {@link TimeExpiration }
    * 
    */
   public void setTimeExpiration(TimeExpiration value) {
      // A null value omits TimeExpiration from the request.
      this.timeExpiration = value;
   }

}
