package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * How FindItems combines its search conditions. Written as the XML value given to each constant.
 */
@XmlType(name = "BooleanOperatorEnum")
@XmlEnum
public enum BooleanOperatorEnum {

    @XmlEnumValue("And")
    AND,
    @XmlEnumValue("Or")
    OR

}
