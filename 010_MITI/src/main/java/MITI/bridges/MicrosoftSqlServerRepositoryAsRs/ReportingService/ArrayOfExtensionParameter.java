package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The settings of a delivery extension (GetExtensionSettings) or their errors
 * (ValidateExtensionSettings).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfExtensionParameter", propOrder = {
    "extensionParameter"
})
public class ArrayOfExtensionParameter {

    @XmlElement(name = "ExtensionParameter", nillable = true)
    protected List<ExtensionParameter> extensionParameter;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ExtensionParameter> getExtensionParameter() {
        if (extensionParameter == null) {
            extensionParameter = new ArrayList<ExtensionParameter>();
        }
        return this.extensionParameter;
    }

}
