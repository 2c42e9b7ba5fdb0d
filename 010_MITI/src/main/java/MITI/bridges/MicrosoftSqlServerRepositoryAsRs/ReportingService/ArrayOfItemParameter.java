package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The parameters of an item (GetItemParameters, SetItemParameters).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfItemParameter", propOrder = {
    "itemParameter"
})
public class ArrayOfItemParameter {

    @XmlElement(name = "ItemParameter", nillable = true)
    protected List<ItemParameter> itemParameter;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ItemParameter> getItemParameter() {
        if (itemParameter == null) {
            itemParameter = new ArrayList<ItemParameter>();
        }
        return this.itemParameter;
    }

}
