/*
 * Holds the server's answer about an item's history settings: two boolean flags and three schedule
 * fields, filled by field access in propOrder sequence. No code here relates the flags to each
 * other or chooses among the schedule fields, so reading the reply means checking which schedule
 * fields are non-null.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.ReportingService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>指定の要素の履歴情報。</p> */
@XmlAccessorType(XmlAccessType.FIELD) @XmlType(name = "",propOrder={"enableManualSnapshotCreation","keepExecutionSnapshots","scheduleDefinition","scheduleReference","noSchedule"})
@XmlRootElement( name="GetItemHistoryOptionsResponse")
public class GetItemHistoryOptionsResponse {
	// [ Properties ]===================================================================================================================================
	/* <p>スナップショットを手動で取得する事が可否。</p> */	@XmlElement(name="EnableManualSnapshotCreation")
	protected boolean enableManualSnapshotCreation;
	/* <p>スナップショットを実行結果時に保存するか否か。</p> */	@XmlElement(name="KeepExecutionSnapshots")
	protected boolean keepExecutionSnapshots;
	// Null when the reply has no ScheduleDefinition element; a null field is also left out when
	// marshalling.
	@XmlElement(name="ScheduleDefinition")
	protected ScheduleDefinition scheduleDefinition;
	// Nothing here stops this being set together with the other two schedule fields.
	@XmlElement(name="ScheduleReference")
	protected ScheduleReference scheduleReference;
	// A caller can compare this with null to see whether the reply carried NoSchedule.
	@XmlElement(name="NoSchedule")
	protected NoSchedule noSchedule;
	
	// [ Getters and Setters ]==========================================================================================================================
	public boolean isEnableManualSnapshotCreation() { return this.enableManualSnapshotCreation; }
	public void setEnableManualSnapshotCreation(boolean value) { this.enableManualSnapshotCreation = value; }
	
	// Returns false both when the server sent false and when the element was absent, since the
	// primitive field defaults to false.
	public boolean isKeepExecutionSnapshots() { return this.keepExecutionSnapshots; }
	public void setKeepExecutionSnapshots(boolean value) { this.keepExecutionSnapshots = value; }

	public ScheduleDefinition getScheduleDefinition() { return this.scheduleDefinition;	}
	public void setScheduleDefinition(ScheduleDefinition scheduleDefinition) { this.scheduleDefinition = scheduleDefinition; }

	public ScheduleReference getScheduleReference() { return this.scheduleReference; }
	public void setScheduleReference(ScheduleReference value) { this.scheduleReference = value; }

	public NoSchedule getNoSchedule() { return this.noSchedule; }
	public void setNoSchedule(NoSchedule value) { this.noSchedule = value; }
}
