package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parameter values or field references of data-driven subscriptions. Each entry is a {@link
 * ParameterValue} or a {@link ParameterFieldReference}, told apart by xsi:type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfParameterValueOrFieldReference", propOrder = {
    "parameterValueOrFieldReference"
})
public class ArrayOfParameterValueOrFieldReference {

    @XmlElement(name = "ParameterValueOrFieldReference", nillable = true)
    protected List<ParameterValueOrFieldReference> parameterValueOrFieldReference;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ParameterValueOrFieldReference> getParameterValueOrFieldReference() {
        if (parameterValueOrFieldReference == null) {
            parameterValueOrFieldReference = new ArrayList<ParameterValueOrFieldReference>();
        }
        return this.parameterValueOrFieldReference;
    }

}
