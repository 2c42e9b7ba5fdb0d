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
        "listDatabaseCredentialRetrievalOptionsResult"
})
@XmlRootElement(name = "ListDatabaseCredentialRetrievalOptionsResponse")
public class ListDatabaseCredentialRetrievalOptionsResponse {

    /**
     * Gets the value of the listDatabaseCredentialRetrievalOptionsResult property.
     *
     * @return possible object is
     * {@link ArrayOfString1 }
     */
    public ArrayOfString1 getListDatabaseCredentialRetrievalOptionsResult() {
        // Returns the held object, not a copy, so edits through it change this response.
        return listDatabaseCredentialRetrievalOptionsResult;
    }

    /**
     * Sets the value of the listDatabaseCredentialRetrievalOptionsResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfString1 }
     */
    public void setListDatabaseCredentialRetrievalOptionsResult(ArrayOfString1 value) {
        this.listDatabaseCredentialRetrievalOptionsResult = value;
    }

    // The element name carries the operation's Result suffix. JAXB sets the field directly, so
    // logic added to the setter does not run during unmarshalling.
    @XmlElement(name = "ListDatabaseCredentialRetrievalOptionsResult")
    protected ArrayOfString1 listDatabaseCredentialRetrievalOptionsResult;

}
