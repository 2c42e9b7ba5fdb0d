package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled element order: CacheItem first, then TimeExpiration, then
 * ScheduleExpiration. It lists Java field names, so renaming a field requires editing this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cacheItem",
    "timeExpiration",
    "scheduleExpiration"
})
@XmlRootElement(name = "GetCacheOptionsResponse")
public class GetCacheOptionsResponse {

    // A primitive boolean, so an absent CacheItem element reads as false, indistinguishable from
    // an explicit false.
    @XmlElement(name = "CacheItem")
    protected boolean cacheItem;
    // Null when the TimeExpiration element is absent.
    @XmlElement(name = "TimeExpiration")
    protected TimeExpiration timeExpiration;
    // Null when the ScheduleExpiration element is absent; nothing here stops both expirations from
    // being set at once.
    @XmlElement(name = "ScheduleExpiration")
    protected ScheduleExpiration scheduleExpiration;

    /**
     * Gets the value of the cacheItem property.
     * 
     */
    public boolean isCacheItem() {
        return cacheItem;
    }

    /**
     * Sets the value of the cacheItem property.
     * 
     */
    public void setCacheItem(boolean value) {
        this.cacheItem = value;
    }

    /**
     * Gets the value of the timeExpiration property.
     * 
     * @return
     *     possible object is
     *     {@link TimeExpiration }
     *     
     */
    public TimeExpiration getTimeExpiration() {
        return timeExpiration;
    }

    /**
     * Sets the value of the timeExpiration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TimeExpiration }
     *     
     */
    public void setTimeExpiration(TimeExpiration value) {
        this.timeExpiration = value;
    }

    /**
     * Gets the value of the scheduleExpiration property.
     * 
     * @return
     *     possible object is
     *     {@link ScheduleExpiration }
     *     
     */
    public ScheduleExpiration getScheduleExpiration() {
        return scheduleExpiration;
    }

    /**
     * Sets the value of the scheduleExpiration property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScheduleExpiration }
     *     
     */
    public void setScheduleExpiration(ScheduleExpiration value) {
        this.scheduleExpiration = value;
    }

}
