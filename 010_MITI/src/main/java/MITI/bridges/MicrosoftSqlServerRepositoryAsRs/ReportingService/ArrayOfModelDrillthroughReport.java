package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The drillthrough reports of a model entity (ListModelDrillthroughReports,
 * SetModelDrillthroughReports).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfModelDrillthroughReport", propOrder = {
    "modelDrillthroughReport"
})
public class ArrayOfModelDrillthroughReport {

    @XmlElement(name = "ModelDrillthroughReport", nillable = true)
    protected List<ModelDrillthroughReport> modelDrillthroughReport;

    /**
     * Gets the live list, created on first call so it is never null. There is no setter: callers
     * add to the returned list.
     */
    public List<ModelDrillthroughReport> getModelDrillthroughReport() {
        if (modelDrillthroughReport == null) {
            modelDrillthroughReport = new ArrayList<ModelDrillthroughReport>();
        }
        return this.modelDrillthroughReport;
    }

}
