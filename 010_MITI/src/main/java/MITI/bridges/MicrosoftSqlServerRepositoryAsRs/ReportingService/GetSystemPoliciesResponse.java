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
        "policies"
})
@XmlRootElement(name = "GetSystemPoliciesResponse")
public class GetSystemPoliciesResponse {

    /**
     * Gets the value of the policies property.
     *
     * @return possible object is
     * {@link ArrayOfPolicy }
     */
    public ArrayOfPolicy getPolicies() {
        // Returns the held object itself, so changes made through it appear in the next marshal.
        // Null when the Policies element was absent.
        return policies;
    }

    /**
     * Sets the value of the policies property.
     *
     * @param value allowed object is
     *              {@link ArrayOfPolicy }
     */
    public void setPolicies(ArrayOfPolicy value) {
        this.policies = value;
    }

    // With field access, JAXB fills this field directly when reading XML, so setPolicies is not
    // called during unmarshalling.
    @XmlElement(name = "Policies")
    protected ArrayOfPolicy policies;

}
