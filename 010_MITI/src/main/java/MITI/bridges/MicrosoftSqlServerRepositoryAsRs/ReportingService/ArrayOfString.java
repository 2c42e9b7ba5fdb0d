package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The values of a {@link SearchCondition}, one Value element each.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", propOrder = {
    "value"
})
public class ArrayOfString {

    @XmlElement(name = "Value", nillable = true)
    protected List<String> value;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<String> getValue() {
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }

}
