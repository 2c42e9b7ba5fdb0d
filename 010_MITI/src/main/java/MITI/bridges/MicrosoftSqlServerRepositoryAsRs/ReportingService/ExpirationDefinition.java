/*
 * Binds the ExpirationDefinition XML type to a class with no fields of its own.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpirationDefinition")
@XmlSeeAlso({
    // Listed so that a JAXB context built from this class also knows these two types.
    ScheduleExpiration.class,
    TimeExpiration.class
})
public class ExpirationDefinition {


}
