package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The tasks that roles can hold (ListTasks).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTask", propOrder = {
    "task"
})
public class ArrayOfTask {

    @XmlElement(name = "Task", nillable = true)
    protected List<Task> task;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<Task> getTask() {
        if (task == null) {
            task = new ArrayList<Task>();
        }
        return this.task;
    }

}
