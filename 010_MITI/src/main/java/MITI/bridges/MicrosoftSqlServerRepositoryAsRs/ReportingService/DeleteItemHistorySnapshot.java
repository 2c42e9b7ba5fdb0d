/*
 * Request element DeleteItemHistorySnapshot that identifies an item by ItemPath and one of its
 * snapshots by HistoryID, written in that order.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemPath",
    "historyID"
})
@XmlRootElement(name = "DeleteItemHistorySnapshot")
public class DeleteItemHistorySnapshot {

    @XmlElement(name = "ItemPath")
    protected String itemPath;
    // Takes the same kind of value that CreateItemHistorySnapshotResponse returns as HistoryID.
    // Either field left null is omitted from the XML.
    @XmlElement(name = "HistoryID")
    protected String historyID;

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String value) {
        this.itemPath = value;
    }

    public String getHistoryID() {
        return historyID;
    }

    public void setHistoryID(String value) {
        this.historyID = value;
    }

}
