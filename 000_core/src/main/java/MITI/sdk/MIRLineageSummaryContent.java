package MITI.sdk;

/**
 * A content holding the lineage summary of a set of data integration models: a DI model of
 * summary maps, linked by its connections to the store contents it reads and writes.
 */
public class MIRLineageSummaryContent extends MIRContent {

	@Override
	public short getElementType() {
		return 343;
	}
}
