package MITI.code.interpreter.python;

import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.interpreter.ScriptInterpreter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The operators of Python scripts (PySpark jobs and notebooks): besides those of
 * ScriptInterpreter, the "%" and str.format formatting of texts, and the names of Python's
 * built-in types.
 */
public class PythonInterpreter extends ScriptInterpreter
{
	private static final Pattern PERCENT = Pattern.compile("%(\\([^)]*\\))?[-+ #0-9.]*[sdifrxXeEgGc%]"); //$NON-NLS-1$
	private static final Pattern BRACES = Pattern.compile("\\{\\{|\\}\\}|\\{([^{}]*)\\}"); //$NON-NLS-1$

	public PythonInterpreter(ExecutionTreeAnalyzer analyzer, BootstrapModuleLoader loader)
	{
		super(analyzer, loader);
	}

	@Override
	protected String getColumnType()
	{
		return "pyspark.sql.column.Column"; //$NON-NLS-1$
	}

	@Override
	protected String inerpretBuiltinType(ExecutionAtomType type)
	{
		switch (type)
		{
			case STRING:
				return "str"; //$NON-NLS-1$
			case NUMBER:
				return "float"; //$NON-NLS-1$
			case LOGICAL:
				return "bool"; //$NON-NLS-1$
			case NULL:
				return "NoneType"; //$NON-NLS-1$
			case TYPE:
				return "type"; //$NON-NLS-1$
			case FUNCTION:
				return "function"; //$NON-NLS-1$
			default:
				return "object"; //$NON-NLS-1$
		}
	}

	/**
	 * "text % values" and "text".format(values): the values by position ("{0}", "{}", "%s");
	 * one that is not known, or named, stays "{name}".
	 */
	@Override
	protected String format(String operation, String format, List<ExecutionAtom> values)
	{
		Pattern pattern = "%".equals(operation) ? PERCENT : ".format".equals(operation) ? BRACES : null; //$NON-NLS-1$ //$NON-NLS-2$
		if (pattern == null)
		{
			return null;
		}
		Matcher m = pattern.matcher(format);
		StringBuffer text = new StringBuffer();
		int next = 0;
		while (m.find())
		{
			String replacement;
			if ("%%".equals(m.group()) || "{{".equals(m.group()) || "}}".equals(m.group())) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				replacement = m.group().substring(1);
			}
			else
			{
				String key = m.group(1);
				String field = (pattern == BRACES) ? key.replaceAll("[:!].*", "") : (key != null) ? key.substring(1, key.length() - 1) : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				int index = (pattern == PERCENT && key != null) ? -1 : field.isEmpty() ? next++ : field.matches("\\d+") ? Integer.parseInt(field) : -1; //$NON-NLS-1$
				replacement = (index >= 0 && index < values.size()) ? text(values.get(index)) : "{" + field + "}"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			m.appendReplacement(text, Matcher.quoteReplacement(replacement));
		}
		m.appendTail(text);
		return text.toString();
	}
}
