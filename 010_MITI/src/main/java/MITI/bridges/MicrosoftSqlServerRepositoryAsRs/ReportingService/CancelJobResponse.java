/*
 * Holds the boolean CancelJobResult of a CancelJobResponse root element, bound by field access.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cancelJobResult"
})
@XmlRootElement(name = "CancelJobResponse")
public class CancelJobResponse {

    // As a primitive, this reads false both when the element says false and when it is missing.
    // The two cases cannot be told apart here.
    @XmlElement(name = "CancelJobResult")
    protected boolean cancelJobResult;

    public boolean isCancelJobResult() {
        return cancelJobResult;
    }

    public void setCancelJobResult(boolean value) {
        this.cancelJobResult = value;
    }

}
