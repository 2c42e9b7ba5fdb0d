/*
 * Request element CreateItemHistorySnapshot carrying one ItemPath string.
 * CreateItemHistorySnapshotResponse returns a HistoryID, and DeleteItemHistorySnapshot takes that
 * same pair of names.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemPath"
})
@XmlRootElement(name = "CreateItemHistorySnapshot")
public class CreateItemHistorySnapshot {

    // A null value leaves out the ItemPath element when the request is marshalled.
    @XmlElement(name = "ItemPath")
    protected String itemPath;

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String value) {
        this.itemPath = value;
    }

}
