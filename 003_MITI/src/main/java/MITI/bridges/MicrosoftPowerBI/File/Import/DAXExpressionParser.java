package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionMeasure;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelObjectCache;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReportDataSet;
import MITI.util.log.MIRLogger;

/**
 * Finds what a report measure's DAX expression reads: its column references ('Table'[Column] or
 * Table[Column]) and measure references ([Measure]), skipping string literals and comments. Each
 * becomes a source feature of the measure's feature map: a column or measure of the tabular
 * model, else a measure of the report's data set, else, when the report reads a live connection,
 * a column or measure of the connection's table (made there).
 */
public class DAXExpressionParser
{
	private final MIRLogger logger;
	private final MIRReportDataSet reportDataSet;
	private final ExtensionMeasure extensionMeasure;
	private final TabularModelObjectCache cache;
	private final MIRConnectionPackage liveConnection;

	/**
	 * @param extensionMeasure the report measure the expression defines, null when not known.
	 * @param liveConnection the package of the live connection of the report, null for none.
	 */
	public DAXExpressionParser(MIRLogger logger, MIRReportDataSet reportDataSet, ExtensionMeasure extensionMeasure,
			TabularModelObjectCache cache, MIRConnectionPackage liveConnection)
	{
		this.logger = logger;
		this.reportDataSet = reportDataSet;
		this.extensionMeasure = extensionMeasure;
		this.cache = cache;
		this.liveConnection = liveConnection;
	}

	/**
	 * Adds the features the map's operation (a DAX expression) reads as its source features.
	 */
	public void parse(MIRFeatureMap featureMap)
	{
		String dax = featureMap.getOperation();
		MIRFeature self = featureMap.getDestinationFeature();
		int i = 0;
		while (i < dax.length())
		{
			char c = dax.charAt(i);
			if (c == '"')
			{
				i = skipQuoted(dax, i, '"');
			}
			else if (dax.startsWith("//", i) || dax.startsWith("--", i)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				int end = dax.indexOf('\n', i);
				i = (end < 0) ? dax.length() : end + 1;
			}
			else if (dax.startsWith("/*", i)) //$NON-NLS-1$
			{
				int end = dax.indexOf("*/", i + 2); //$NON-NLS-1$
				i = (end < 0) ? dax.length() : end + 2;
			}
			else if (c == '\'' || Character.isLetter(c) || c == '_')
			{
				// a table name, then its column: 'Table Name'[Column] or Table[Column]
				int end = (c == '\'') ? skipQuoted(dax, i, '\'') : skipIdentifier(dax, i);
				String table = (c == '\'') ? dax.substring(i + 1, end - 1).replace("''", "'") : dax.substring(i, end); //$NON-NLS-1$ //$NON-NLS-2$
				int next = (c == '\'') ? skipBlanks(dax, end) : end;
				if (next < dax.length() && dax.charAt(next) == '[')
				{
					int close = skipBracketed(dax, next);
					addSource(featureMap, self, table, bracketed(dax, next, close));
					i = close;
				}
				else
				{
					i = end;
				}
			}
			else if (c == '[')
			{
				int close = skipBracketed(dax, i);
				addSource(featureMap, self, null, bracketed(dax, i, close));
				i = close;
			}
			else
			{
				i++;
			}
		}
	}

	/**
	 * @param table the table named, null for a measure named alone.
	 */
	private void addSource(MIRFeatureMap featureMap, MIRFeature self, String table, String name)
	{
		MIRFeature source = null;
		if (table != null)
		{
			MIRDimension modelTable = cache.getTabularModelTable(table, false);
			if (modelTable != null)
			{
				source = modelTable.getFeature(name);
			}
			if (source == null && table.equals(reportDataSet.getName()))
			{
				source = reportDataSet.getFeature(name);
			}
			if (source == null && liveConnection != null)
			{
				source = TabularModelUtil.createDimensionAttribute(TabularModelUtil.createConnectionDimension(liveConnection, table), name, false);
			}
		}
		else if (extensionMeasure == null || !name.equals(extensionMeasure.getName()))
		{
			source = reportDataSet.getFeature(name);
			if (source == null)
			{
				source = cache.getTabularModelMeasure(name);
			}
			if (source == null && liveConnection != null)
			{
				source = TabularModelUtil.createDimensionAttribute(TabularModelUtil.createConnectionDimension(liveConnection, reportDataSet.getName()), name, true);
			}
		}
		if (source != null && source != self)
		{
			MIRBridgeLib.addSourceFeature(featureMap, source);
		}
		else if (source == null)
		{
			BLIB.DBG_DEBUG.log(logger, "Unresolved reference in report measure: " + (table != null ? "'" + table + "'" : "") + "[" + name + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		}
	}

	/**
	 * @return the index after a quoted text (a doubled quote stands for one).
	 */
	private static int skipQuoted(String text, int start, char quote)
	{
		int i = start + 1;
		while (i < text.length())
		{
			if (text.charAt(i) == quote)
			{
				if (i + 1 < text.length() && text.charAt(i + 1) == quote)
				{
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		return text.length();
	}

	/**
	 * @return the index after a bracketed name (a doubled ] stands for one).
	 */
	private static int skipBracketed(String text, int start)
	{
		int i = start + 1;
		while (i < text.length())
		{
			if (text.charAt(i) == ']')
			{
				if (i + 1 < text.length() && text.charAt(i + 1) == ']')
				{
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		return text.length();
	}

	private static String bracketed(String text, int start, int end)
	{
		return text.substring(start + 1, Math.max(start + 1, text.charAt(end - 1) == ']' ? end - 1 : end)).replace("]]", "]").trim(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static int skipIdentifier(String text, int start)
	{
		int i = start;
		while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_' || text.charAt(i) == '.'))
		{
			i++;
		}
		return i;
	}

	private static int skipBlanks(String text, int start)
	{
		int i = start;
		while (i < text.length() && Character.isWhitespace(text.charAt(i)))
		{
			i++;
		}
		return i;
	}
}
