package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One reference of an item, as GetItemReferences returns it: the name the item uses, the path of
 * the referenced shared item, and its type ("DataSet", "DataSource").
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemReferenceData", propOrder = {
    "name",
    "reference",
    "referenceType"
})
public class ItemReferenceData {

    @XmlElement(name = "Name")
    protected String name;
    // Null when the reference points at no item (a broken reference).
    @XmlElement(name = "Reference")
    protected String reference;
    @XmlElement(name = "ReferenceType")
    protected String referenceType;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String value) {
        this.referenceType = value;
    }

}
