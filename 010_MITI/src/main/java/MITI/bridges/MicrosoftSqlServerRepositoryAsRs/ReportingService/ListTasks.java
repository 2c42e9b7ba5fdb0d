/*
 * Binds the XML root element ListTasks through JAXB, with one SecurityScope child stored as a
 * string. JAXB reads and writes the field directly.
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
        "securityScope"
})
@XmlRootElement(name = "ListTasks")
public class ListTasks {

    // No check limits the value; a null scope means the SecurityScope element is not written when
    // marshalled.
    @XmlElement(name = "SecurityScope")
    protected String securityScope;

    public String getSecurityScope() {
        return securityScope;
    }

    public void setSecurityScope(String value) {
        this.securityScope = value;
    }

}
