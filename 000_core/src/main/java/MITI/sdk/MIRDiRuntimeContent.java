package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;

/**
 * A content holding the model of one run of a data integration design. It belongs to its design
 * content.
 */
public class MIRDiRuntimeContent extends MIRContent {

	MIRDiDesignContent diDesignContent;
	final SortedSet<MIRDiDesignContent> executedByDiDesignContents = newSet();

	@Override
	public short getElementType() {
		return 283;
	}

	@Override
	public MIRObject getParent() {
		return diDesignContent != null ? diDesignContent : super.getParent();
	}

	public MIRDiDesignContent getDiDesignContent() {
		return diDesignContent;
	}

	/**
	 * @return the design contents that executed this runtime content.
	 */
	public SortedSet<MIRDiDesignContent> getExecutedByDiDesignContents() {
		return Collections.unmodifiableSortedSet(executedByDiDesignContents);
	}
}
