/*
 * Holds one column of an index. Catalog, schema, classifier, index and column go to DbObject as
 * its path, so a member logs as e.g. "IndexMember SALES.dbo.orders.ix1.amount", and flags such as
 * unique and clustered are kept on each member.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of an index, at its position in the index.
 */
public class IndexMember extends DbObject {

	private short position;
	private String indexQualifier;
	private boolean unique;
	private boolean clustered;
	/**
	 * Starts true, so a member whose sort order is never set counts as ascending.
	 */
	private boolean ascending = true;
	private boolean disabled;
	/** The key the index implements, null for none. */
	private String candidateKey;

	public IndexMember(String catalogName, String schemaName, String classifierName, String indexName, String name) {
		super(catalogName, schemaName, classifierName, indexName, name);
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public void setIndexQualifier(String indexQualifier) {
		this.indexQualifier = indexQualifier;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public void setCandidateKey(String candidateKey) {
		this.candidateKey = candidateKey;
	}
}
