/*
 * Returns the CacheRefreshPlanID string from a CreateCacheRefreshPlanResponse root element, bound
 * by field access.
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
@XmlRootElement(name = "CreateCacheRefreshPlanResponse")
public class CreateCacheRefreshPlanResponse {

    // Uses the same element name and type as the field in DeleteCacheRefreshPlan, so a value read
    // here can be set there. It is null if the element is absent.
    @XmlElement(name = "CacheRefreshPlanID")
    protected String cacheRefreshPlanID;

    public String getCacheRefreshPlanID() {
        return cacheRefreshPlanID;
    }

    public void setCacheRefreshPlanID(String value) {
        this.cacheRefreshPlanID = value;
    }

}
