/*
 * Empty request element: GetSystemPolicies declares no fields, so it marshals to a bare root
 * element.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type with no children, needing no propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "") @XmlRootElement(name = "GetSystemPolicies")
public class GetSystemPolicies {
    // [ Properties ] ===================================================================
    // なし。
}
