/*
 * Binds the XML root element ListSecurityScopesResponse through JAXB, holding one
 * ListSecurityScopesResult child as an ArrayOfString1, the same holder type used by
 * ListScheduleStatesResponse. JAXB works on the field directly.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "listSecurityScopesResult"
})
@XmlRootElement(name = "ListSecurityScopesResponse")
public class ListSecurityScopesResponse {

    // Null when the element is missing on input; a null value drops the element on output.
    @XmlElement(name = "ListSecurityScopesResult")
    protected ArrayOfString1 listSecurityScopesResult;

    public ArrayOfString1 getListSecurityScopesResult() {
        return listSecurityScopesResult;
    }

    public void setListSecurityScopesResult(ArrayOfString1 value) {
        this.listSecurityScopesResult = value;
    }

}
