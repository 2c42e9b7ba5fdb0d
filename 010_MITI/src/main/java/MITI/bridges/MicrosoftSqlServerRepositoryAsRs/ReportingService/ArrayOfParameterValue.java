package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parameter values of subscriptions, cache refresh plans and GetItemParameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfParameterValue", propOrder = {
    "parameterValue"
})
public class ArrayOfParameterValue {

    @XmlElement(name = "ParameterValue", nillable = true)
    protected List<ParameterValue> parameterValue;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ParameterValue> getParameterValue() {
        if (parameterValue == null) {
            parameterValue = new ArrayList<ParameterValue>();
        }
        return this.parameterValue;
    }

}
