/*
 * Empty request element: GetSystemPermissions has no fields, so JAXB marshals just the bare root
 * element.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields there is nothing to order, so propOrder is left out.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "") @XmlRootElement(name = "GetSystemPermissions")
public class GetSystemPermissions {
    // [ Properties ] =================================================================================================================
    // なし。
}
