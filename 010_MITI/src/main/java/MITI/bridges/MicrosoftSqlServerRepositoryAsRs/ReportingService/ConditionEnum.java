package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * How a {@link SearchCondition} compares a property with its values. Written as the XML value given
 * to each constant.
 */
@XmlType(name = "ConditionEnum")
@XmlEnum
public enum ConditionEnum {

    @XmlEnumValue("Contains")
    CONTAINS,
    @XmlEnumValue("Equals")
    EQUALS,
    @XmlEnumValue("In")
    IN,
    @XmlEnumValue("Between")
    BETWEEN

}
