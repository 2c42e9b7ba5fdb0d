package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The cache refresh plans of an item, as ListCacheRefreshPlans returns them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCacheRefreshPlan", propOrder = {
    "cacheRefreshPlan"
})
public class ArrayOfCacheRefreshPlan {

    @XmlElement(name = "CacheRefreshPlan", nillable = true)
    protected List<CacheRefreshPlan> cacheRefreshPlan;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<CacheRefreshPlan> getCacheRefreshPlan() {
        if (cacheRefreshPlan == null) {
            cacheRefreshPlan = new ArrayList<CacheRefreshPlan>();
        }
        return this.cacheRefreshPlan;
    }

}
