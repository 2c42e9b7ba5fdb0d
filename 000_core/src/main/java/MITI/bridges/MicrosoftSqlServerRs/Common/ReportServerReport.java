package MITI.bridges.MicrosoftSqlServerRs.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * A report (RDL) of the catalog, with the data sources and shared data sets it references.
 */
public class ReportServerReport extends ReportServerObject {

	private final List<ReportServerReference> references = new ArrayList<>();

	public void addReference(ReportServerReference reference) {
		references.add(reference);
	}

	/**
	 * @return the references in the order they were added.
	 */
	public List<ReportServerReference> getReferences() {
		return references;
	}
}
