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
        "listExtensionTypesResult"
})
@XmlRootElement(name = "ListExtensionTypesResponse")
public class ListExtensionTypesResponse {

    /**
     * Gets the value of the listExtensionTypesResult property.
     *
     * @return possible object is
     * {@link ArrayOfString1 }
     */
    public ArrayOfString1 getListExtensionTypesResult() {
        return listExtensionTypesResult;
    }

    /**
     * Sets the value of the listExtensionTypesResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfString1 }
     */
    public void setListExtensionTypesResult(ArrayOfString1 value) {
        this.listExtensionTypesResult = value;
    }

    // Null if the result element is missing. Field access means JAXB ignores the getters and
    // setters, so they can change without affecting the XML.
    @XmlElement(name = "ListExtensionTypesResult")
    protected ArrayOfString1 listExtensionTypesResult;

}
