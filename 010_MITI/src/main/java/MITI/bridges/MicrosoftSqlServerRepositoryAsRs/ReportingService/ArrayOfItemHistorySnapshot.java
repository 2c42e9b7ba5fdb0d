package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The history snapshots of an item (ListItemHistory).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfItemHistorySnapshot", propOrder = {
    "itemHistorySnapshot"
})
public class ArrayOfItemHistorySnapshot {

    @XmlElement(name = "ItemHistorySnapshot", nillable = true)
    protected List<ItemHistorySnapshot> itemHistorySnapshot;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ItemHistorySnapshot> getItemHistorySnapshot() {
        if (itemHistorySnapshot == null) {
            itemHistorySnapshot = new ArrayList<ItemHistorySnapshot>();
        }
        return this.itemHistorySnapshot;
    }

}
