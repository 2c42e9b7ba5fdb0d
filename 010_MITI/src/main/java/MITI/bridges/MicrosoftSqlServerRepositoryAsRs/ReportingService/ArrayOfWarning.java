/*
 * Binds an XML list type of Warning elements through JAXB field access, and the list is created
 * lazily on first read.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWarning", propOrder = {
    "warning"
})
public class ArrayOfWarning {

    // Because the element is nillable, a null entry is written as a nil Warning element, so the
    // list may hold nulls.
    @XmlElement(name = "Warning", nillable = true)
    protected List<Warning> warning;

    // Returns the live list, not a copy, and there is no setter. Callers add or remove entries
    // directly, and a missing element yields an empty list rather than null.
    public List<Warning> getWarning() {
        if (warning == null) {
            warning = new ArrayList<Warning>();
        }
        return this.warning;
    }

}
