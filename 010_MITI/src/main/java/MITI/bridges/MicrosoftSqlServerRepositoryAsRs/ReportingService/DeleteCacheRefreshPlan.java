/*
 * Request element DeleteCacheRefreshPlan carrying one CacheRefreshPlanID, the same element name
 * that CreateCacheRefreshPlanResponse returns.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cacheRefreshPlanID"
})
@XmlRootElement(name = "DeleteCacheRefreshPlan")
public class DeleteCacheRefreshPlan {

    // A null ID omits the element, and nothing here checks it before marshalling.
    @XmlElement(name = "CacheRefreshPlanID")
    protected String cacheRefreshPlanID;

    public String getCacheRefreshPlanID() {
        return cacheRefreshPlanID;
    }

    public void setCacheRefreshPlanID(String value) {
        this.cacheRefreshPlanID = value;
    }

}
