package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Common.Wrappers.INodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the context variables in the settings of a job's components. A text setting is a Java
 * expression such as <code>"jdbc:mysql://" + context.host + ":3306"</code>: its string literals
 * and its <code>context.NAME</code> variables (taken from the default context of the component's
 * job) are joined into one text.
 */
public class ContextProcessor {

	/**
	 * @param node the component that holds the setting.
	 * @param expression the stored value of the setting.
	 * @return the text of the expression. A term that is neither a string literal nor a known context
	 *         variable is kept as written. A value that is no expression (no literal, no variable) is
	 *         returned trimmed, and null gives "".
	 */
	public String parseContextEntries(INodeType node, String expression) {
		if (expression == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder result = new StringBuilder();
		boolean isExpression = false;
		for (String term : splitTerms(expression)) {
			term = term.trim();
			if (term.length() >= 2 && term.startsWith("\"") && term.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
				result.append(unescape(term.substring(1, term.length() - 1)));
				isExpression = true;
			}
			else if (term.startsWith("context.")) { //$NON-NLS-1$
				String value = node.getProcess() == null ? null : node.getProcess().getContextValue(term.substring("context.".length())); //$NON-NLS-1$
				result.append(value != null ? value : term);
				isExpression = true;
			}
			else {
				result.append(term);
			}
		}
		return isExpression ? result.toString() : expression.trim();
	}

	/**
	 * Splits an expression on the '+' signs that are outside string literals.
	 */
	private static List<String> splitTerms(String expression) {
		List<String> terms = new ArrayList<String>();
		boolean inString = false;
		int start = 0;
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			if (inString && c == '\\') {
				i++;
			}
			else if (c == '"') {
				inString = !inString;
			}
			else if (c == '+' && !inString) {
				terms.add(expression.substring(start, i));
				start = i + 1;
			}
		}
		terms.add(expression.substring(start));
		return terms;
	}

	/**
	 * Undoes the Java escapes of a string literal's body.
	 */
	private static String unescape(String text) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				c = text.charAt(++i);
				c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
			}
			result.append(c);
		}
		return result.toString();
	}
}
