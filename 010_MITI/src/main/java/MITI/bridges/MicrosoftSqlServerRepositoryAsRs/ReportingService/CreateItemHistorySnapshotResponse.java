/*
 * Binds the CreateItemHistorySnapshotResponse root element: a HistoryID string followed by an
 * optional Warnings wrapper, in propOrder sequence.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "historyID",
    "warnings"
})
@XmlRootElement(name = "CreateItemHistorySnapshotResponse")
public class CreateItemHistorySnapshotResponse {

    // Has the same type and element name as the HistoryID in DeleteItemHistorySnapshot, so it can
    // be passed there together with the item path.
    @XmlElement(name = "HistoryID")
    protected String historyID;
    // Null when no Warnings element came back. Only the inner list from ArrayOfWarning.getWarning
    // is created on demand.
    @XmlElement(name = "Warnings")
    protected ArrayOfWarning warnings;

    public String getHistoryID() {
        return historyID;
    }

    public void setHistoryID(String value) {
        this.historyID = value;
    }

    public ArrayOfWarning getWarnings() {
        return warnings;
    }

    public void setWarnings(ArrayOfWarning value) {
        this.warnings = value;
    }

}
