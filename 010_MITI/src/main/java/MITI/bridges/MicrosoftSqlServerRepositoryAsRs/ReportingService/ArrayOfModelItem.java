package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The child items of a model item (ListModelItemChildren).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfModelItem", propOrder = {
    "modelItem"
})
public class ArrayOfModelItem {

    @XmlElement(name = "ModelItem", nillable = true)
    protected List<ModelItem> modelItem;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ModelItem> getModelItem() {
        if (modelItem == null) {
            modelItem = new ArrayList<ModelItem>();
        }
        return this.modelItem;
    }

}
