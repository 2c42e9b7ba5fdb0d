/*
 * Reply listing the item references tied to an item: the one itemReferences field is bound by
 * field access to the ItemReferences child of a GetItemReferencesResponse root.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**<p>指定の要素に紐づくアイテム参照リスト。</p>*/
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name="", propOrder={"itemReferences"}) @XmlRootElement(name="GetItemReferencesResponse")
public class GetItemReferencesResponse {
	// [ Properties ]=================================================================================================================================================================================
	@XmlElement(name="ItemReferences")
	protected ArrayOfItemReferenceData itemReferences;

	// [ Methods ] ===================================================================================================================================================================================
	public ArrayOfItemReferenceData getItemReferences() { return this.itemReferences; }
	// When the reply lacks ItemReferences the field stays null, so the getter's result needs a
	// null check before the array wrapper is walked.
	public void setItemReferences(ArrayOfItemReferenceData value) { this.itemReferences = value; }

}
