package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The roles defined on the server (ListRoles).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRole", propOrder = {
    "role"
})
public class ArrayOfRole {

    @XmlElement(name = "Role", nillable = true)
    protected List<Role> role;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<Role> getRole() {
        if (role == null) {
            role = new ArrayList<Role>();
        }
        return this.role;
    }

}
