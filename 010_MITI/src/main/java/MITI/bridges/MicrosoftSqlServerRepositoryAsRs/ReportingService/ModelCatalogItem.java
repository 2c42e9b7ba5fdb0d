package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One perspective of a model (ListModelPerspectives). No caller reads its elements, so it maps
 * none: on unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelCatalogItem")
public class ModelCatalogItem {

}
