package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One item of the report server catalog (folder, report, shared dataset, data source, ...), as
 * ListChildren returns it. Only the elements the bridge reads are mapped; the others the server
 * sends (description, size, creation data, metadata) are skipped on unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CatalogItem", propOrder = {
    "id",
    "name",
    "path",
    "typeName",
    "modifiedDate"
})
public class CatalogItem {

    @XmlElement(name = "ID")
    protected String id;
    @XmlElement(name = "Name")
    protected String name;
    // The full "/"-separated path of the item, from the root folder.
    @XmlElement(name = "Path")
    protected String path;
    // "Folder", "Report", "LinkedReport", "DataSet", "DataSource", ...
    @XmlElement(name = "TypeName")
    protected String typeName;
    // Its toString() is the lexical xs:dateTime form, fractional seconds included when sent.
    @XmlElement(name = "ModifiedDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modifiedDate;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }

    public XMLGregorianCalendar getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(XMLGregorianCalendar value) {
        this.modifiedDate = value;
    }

}
