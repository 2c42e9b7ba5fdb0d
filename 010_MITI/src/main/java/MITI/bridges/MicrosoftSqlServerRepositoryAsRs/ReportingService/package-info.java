/**
 * Places every JAXB element of this package's classes in one schema namespace and qualifies local
 * child elements with it.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer", elementFormDefault = XmlNsForm.QUALIFIED)
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
