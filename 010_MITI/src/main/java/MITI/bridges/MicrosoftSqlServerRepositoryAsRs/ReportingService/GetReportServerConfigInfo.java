/*
 * Request payload for the server's configuration info, carrying one flag, scaleOut, as ScaleOut.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "", propOrder={ "scaleOut" }) @XmlRootElement(name = "GetReportServerConfigInfo")
public class GetReportServerConfigInfo {
	// [ Properties ] =================================================================================================================
	@XmlElement(name = "ScaleOut")
	protected boolean scaleOut;
	
	// Primitive field: it defaults to false and ScaleOut is written on every marshal, even if the
	// setter was never called.
	public boolean isScaleOut() { return this.scaleOut; }
	public void setScaleOut(boolean value) { this.scaleOut = value; }
}
