package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ParameterValueOrFieldReference complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ParameterValueOrFieldReference">
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterValueOrFieldReference")
@XmlSeeAlso({
        // These entries register the subclasses with the JAXB context. Dropping one stops that
        // subtype from being read or written through this type.
        ParameterValue.class,
        ParameterFieldReference.class
})
public class ParameterValueOrFieldReference {
}
