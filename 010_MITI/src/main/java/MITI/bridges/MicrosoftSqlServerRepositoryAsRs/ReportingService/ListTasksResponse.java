/*
 * Binds the XML root element ListTasksResponse through JAXB, holding its single Tasks child as an
 * ArrayOfTask. JAXB sets the field directly during unmarshalling.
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
        "tasks"
})
@XmlRootElement(name = "ListTasksResponse")
public class ListTasksResponse {

    @XmlElement(name = "Tasks")
    protected ArrayOfTask tasks;

    // Returns the stored reference as is, null when the Tasks element was missing.
    public ArrayOfTask getTasks() {
        return tasks;
    }

    public void setTasks(ArrayOfTask value) {
        this.tasks = value;
    }

}
