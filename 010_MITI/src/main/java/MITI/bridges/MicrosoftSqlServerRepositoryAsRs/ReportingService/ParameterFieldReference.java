package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A parameter of a data-driven subscription taken from a field of its query. No caller reads its
 * elements, so it maps none: on unmarshalling they are skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterFieldReference")
public class ParameterFieldReference
    extends ParameterValueOrFieldReference
{

}
