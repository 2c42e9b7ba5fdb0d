package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The references of an item to shared datasets or data sources, as GetItemReferences returns them.
 * The bridge reads the shared datasets of each report from it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfItemReferenceData", propOrder = {
    "itemReferenceData"
})
public class ArrayOfItemReferenceData {

    @XmlElement(name = "ItemReferenceData", nillable = true)
    protected List<ItemReferenceData> itemReferenceData;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ItemReferenceData> getItemReferenceData() {
        if (itemReferenceData == null) {
            itemReferenceData = new ArrayList<ItemReferenceData>();
        }
        return this.itemReferenceData;
    }

}
