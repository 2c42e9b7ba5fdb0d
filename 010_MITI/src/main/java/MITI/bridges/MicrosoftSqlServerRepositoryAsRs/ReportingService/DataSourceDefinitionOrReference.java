package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The base of the three ways a data source is given: a definition, a reference to a shared data
 * source, or an invalid reference. The subclasses are listed so that one JAXB context knows them
 * and can resolve an xsi:type naming any of them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceDefinitionOrReference")
@XmlSeeAlso({
    DataSourceDefinition.class,
    DataSourceReference.class,
    InvalidDataSourceReference.class
})
public class DataSourceDefinitionOrReference {

}
