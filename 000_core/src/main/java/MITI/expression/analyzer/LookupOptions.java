package MITI.expression.analyzer;

/**
 * What the expression analyzer knows of a column of a query when it asks for the destination
 * feature it computes (see MIRExpressionAnalyzer.getDstFeature): its name (the alias, the column
 * named, or "" for an expression without alias), its position in the select list (1 for the
 * first, a "*" counting one per column it stands for) and whether a "*" brought it.
 */
public class LookupOptions {

	private final String name;
	private final int position;
	private final boolean star;

	public LookupOptions(String name, int position, boolean star) {
		this.name = name != null ? name : ""; //$NON-NLS-1$
		this.position = position;
		this.star = star;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public boolean hasStar() {
		return star;
	}
}
