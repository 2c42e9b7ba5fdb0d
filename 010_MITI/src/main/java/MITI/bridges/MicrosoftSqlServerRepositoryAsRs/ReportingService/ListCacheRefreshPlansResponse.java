package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cacheRefreshPlans"
})
@XmlRootElement(name = "ListCacheRefreshPlansResponse")
public class ListCacheRefreshPlansResponse {

    /**
     * Gets the value of the cacheRefreshPlans property.
     *
     * @return possible object is
     * {@link ArrayOfCacheRefreshPlan }
     */
    public ArrayOfCacheRefreshPlan getCacheRefreshPlans() {
        return cacheRefreshPlans;
    }

    /**
     * Sets the value of the cacheRefreshPlans property.
     *
     * @param value allowed object is
     *              {@link ArrayOfCacheRefreshPlan }
     */
    public void setCacheRefreshPlans(ArrayOfCacheRefreshPlan value) {
        this.cacheRefreshPlans = value;
    }

    // JAXB fills this field directly. When the element is absent the field stays null rather than
    // holding an empty wrapper, so check it before reading plans.
    @XmlElement(name = "CacheRefreshPlans")
    protected ArrayOfCacheRefreshPlan cacheRefreshPlans;

}
