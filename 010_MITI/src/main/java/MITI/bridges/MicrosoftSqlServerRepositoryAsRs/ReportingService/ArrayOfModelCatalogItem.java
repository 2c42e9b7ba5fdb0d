package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The perspectives of a model (ListModelPerspectives).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfModelCatalogItem", propOrder = {
    "modelCatalogItem"
})
public class ArrayOfModelCatalogItem {

    @XmlElement(name = "ModelCatalogItem", nillable = true)
    protected List<ModelCatalogItem> modelCatalogItem;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ModelCatalogItem> getModelCatalogItem() {
        if (modelCatalogItem == null) {
            modelCatalogItem = new ArrayList<ModelCatalogItem>();
        }
        return this.modelCatalogItem;
    }

}
