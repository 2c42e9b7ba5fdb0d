/*
 * Request element CreateFolder with a Folder string, a Parent string and optional Properties. JAXB
 * writes them in the Folder, Parent, Properties order given by propOrder, so reordering that list
 * changes the XML.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "folder",
    "parent",
    "properties"
})
@XmlRootElement(name = "CreateFolder")
public class CreateFolder {

    @XmlElement(name = "Folder")
    protected String folder;
    @XmlElement(name = "Parent")
    protected String parent;
    // The ArrayOfProperty wrapper is held by reference. Leaving it null omits the Properties
    // element when marshalling, and the same holds for the two string fields.
    @XmlElement(name = "Properties")
    protected ArrayOfProperty properties;

    public String getFolder() {
        return folder;
    }

    public void setFolder(String value) {
        this.folder = value;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String value) {
        this.parent = value;
    }

    public ArrayOfProperty getProperties() {
        return properties;
    }

    public void setProperties(ArrayOfProperty value) {
        this.properties = value;
    }

}
