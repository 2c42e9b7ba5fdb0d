package MITI.bridges.MicrosoftSqlServerRs.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared data set (RSD) of the catalog, with the shared data source its query runs on.
 */
public class ReportServerDataSet extends ReportServerObject {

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
