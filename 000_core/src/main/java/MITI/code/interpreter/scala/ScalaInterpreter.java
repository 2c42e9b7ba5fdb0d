package MITI.code.interpreter.scala;

import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.interpreter.ScriptInterpreter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The operators of Scala scripts (Spark jobs): besides those of ScriptInterpreter, the format
 * method of texts ("%s"), and the names of the built-in types, those of Scala and Java.
 */
public class ScalaInterpreter extends ScriptInterpreter
{
	private static final Pattern FORMAT = Pattern.compile("%(\\d+\\$)?[-+ #0-9.,(]*[sdfxXeEgGcbn%]"); //$NON-NLS-1$

	public ScalaInterpreter(ExecutionTreeAnalyzer analyzer, BootstrapModuleLoader loader)
	{
		super(analyzer, loader);
	}

	@Override
	protected String getColumnType()
	{
		return "org.apache.spark.sql.Column"; //$NON-NLS-1$
	}

	@Override
	protected String inerpretBuiltinType(ExecutionAtomType type)
	{
		switch (type)
		{
			case STRING:
				return "java.lang.String"; //$NON-NLS-1$
			case NUMBER:
				return "scala.Double"; //$NON-NLS-1$
			case LOGICAL:
				return "scala.Boolean"; //$NON-NLS-1$
			case NULL:
				return "scala.Null"; //$NON-NLS-1$
			default:
				return "scala.Any"; //$NON-NLS-1$
		}
	}

	/**
	 * "text".format(values): "%s", "%d"... take the values in order, "%1$s" the one of that
	 * position; a value that is not known stays "{name}".
	 */
	@Override
	protected String format(String operation, String format, List<ExecutionAtom> values)
	{
		if (!".format".equals(operation)) //$NON-NLS-1$
		{
			return null;
		}
		Matcher m = FORMAT.matcher(format);
		StringBuffer text = new StringBuffer();
		int next = 0;
		while (m.find())
		{
			String replacement;
			if ("%%".equals(m.group()) || "%n".equals(m.group())) //$NON-NLS-1$ //$NON-NLS-2$
			{
				replacement = "%%".equals(m.group()) ? "%" : "\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else
			{
				int index = (m.group(1) != null) ? Integer.parseInt(m.group(1).substring(0, m.group(1).length() - 1)) - 1 : next++;
				replacement = (index < values.size()) ? text(values.get(index)) : m.group();
			}
			m.appendReplacement(text, Matcher.quoteReplacement(replacement));
		}
		m.appendTail(text);
		return text.toString();
	}
}
