package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A dataset (query and fields) as PrepareQuery takes and returns it, and as a {@link
 * DataRetrievalPlan} holds it. No caller reads its elements, so it maps none: on unmarshalling they
 * are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSetDefinition")
public class DataSetDefinition {

}
