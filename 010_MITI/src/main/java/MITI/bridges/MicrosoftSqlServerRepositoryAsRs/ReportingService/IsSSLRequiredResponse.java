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
        "isSSLRequiredResult"
})
@XmlRootElement(name = "IsSSLRequiredResponse")
public class IsSSLRequiredResponse {

    /**
     * Gets the value of the isSSLRequiredResult property.
     */
    public boolean isIsSSLRequiredResult() {
        return isSSLRequiredResult;
    }

    /**
     * Sets the value of the isSSLRequiredResult property.
     */
    public void setIsSSLRequiredResult(boolean value) {
        this.isSSLRequiredResult = value;
    }

    // A primitive field, so it is always marshalled, and an absent element leaves it false on
    // unmarshal. A missing result cannot be told apart from false.
    @XmlElement(name = "IsSSLRequiredResult")
    protected boolean isSSLRequiredResult;

}
