/*
 * Reply carrying the server configuration as a single string, bound by field to ServerConfigInfo
 * under GetReportServerConfigInfoResponse.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "serverConfigInfo" }) @XmlRootElement(name = "GetReportServerConfigInfoResponse")
public class GetReportServerConfigInfoResponse {
	// [ Properties ]==================================================================================================================
	@XmlElement(name = "ServerConfigInfo"	)
	protected String serverConfigInfo;
 
	// [ Methods ]=====================================================================================================================
	public String getServerConfigInfo() { return this.serverConfigInfo; }
	// The content is kept as one opaque string that this class never parses; null omits the
	// element when marshalling.
	public void setServerConfigInfo(String value) { this.serverConfigInfo = value; }
}
