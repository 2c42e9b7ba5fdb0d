package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The references of an item to set with SetItemReferences.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfItemReference", propOrder = {
    "itemReference"
})
public class ArrayOfItemReference {

    @XmlElement(name = "ItemReference", nillable = true)
    protected List<ItemReference> itemReference;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ItemReference> getItemReference() {
        if (itemReference == null) {
            itemReference = new ArrayList<ItemReference>();
        }
        return this.itemReference;
    }

}
