package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A content holding the design of a data integration job or operation (a DI model). It owns the
 * runtime contents of its runs and records which of them it executed.
 */
public class MIRDiDesignContent extends MIRContent {

	private boolean executable;
	final SortedSet<MIRDiRuntimeContent> diRuntimeContents = newSet();
	final SortedSet<MIRDiRuntimeContent> executedDiRuntimeContents = newSet();

	@Override
	public short getElementType() {
		return 278;
	}

	/**
	 * Sets whether the design can be run on its own (a job, not a part of one).
	 */
	public void setExecutable(boolean executable) {
		this.executable = executable;
	}

	public SortedSet<MIRDiRuntimeContent> getDiRuntimeContents() {
		return Collections.unmodifiableSortedSet(diRuntimeContents);
	}

	public int getDiRuntimeContentCount() {
		return diRuntimeContents.size();
	}

	/**
	 * @return false, changing nothing, when the runtime content already has an owner.
	 */
	public boolean addDiRuntimeContent(MIRDiRuntimeContent value) {
		if (value == null || value.hasPlace())
			return false;
		value.diDesignContent = this;
		diRuntimeContents.add(value);
		return true;
	}

	/**
	 * Records that this design executed the runtime content.
	 */
	public boolean addExecutedDiRuntimeContent(MIRDiRuntimeContent value) {
		if (value == null || !executedDiRuntimeContents.add(value))
			return false;
		value.executedByDiDesignContents.add(this);
		return true;
	}
}
