/*
 * Reply carrying an item's property values, unmarshalled by field from a Values element into one
 * wrapper under GetPropertiesResponse.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type with a single ordered child, so Values is the only element JAXB binds.
 */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="", propOrder={"values"}) @XmlRootElement(name="GetPropertiesResponse" )
public class GetPropertiesResponse {
	// [ Properties ]=================================================================================================
	@XmlElement(name="Values")
	protected ArrayOfProperty values;
	
	// [ Methods ] ===================================================================================================
	public ArrayOfProperty getValues() {  return this.values; }
	// Null is accepted and drops Values from marshalled output.
	public void setValues(ArrayOfProperty value) {  this.values = value;  }
}
