package MITI.qdeff;

import MITI.MIRException;
import MITI.opc.IOUtil;
import MITI.opc.OPCPackage;
import MITI.opc.PackagePart;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The package parts of a query definition file: an OPC package holding the package's
 * configuration (Config/Package.xml) and the Power Query documents of its sections
 * (Formulas/Section1.m ...).
 */
public class PackageParts
{
	private static final String FORMULAS = "/Formulas/"; //$NON-NLS-1$

	private final List<String> packageFormulaSections = new ArrayList<>();

	public PackageParts(InputStream inputStream, File tmpDir, MIRLogger logger) throws MIRException, IOException
	{
		OPCPackage opcPackage = OPCPackage.open(inputStream, tmpDir, logger);
		try
		{
			for (PackagePart part : opcPackage.getParts().getSortedValues())
			{
				String name = part.getName().getName();
				if (name.startsWith(FORMULAS) && name.endsWith(".m")) //$NON-NLS-1$
				{
					InputStream is = part.getInputStream();
					try
					{
						String text = IOUtil.read(is, StandardCharsets.UTF_8);
						packageFormulaSections.add(text.startsWith("\uFEFF") ? text.substring(1) : text); //$NON-NLS-1$
					}
					finally
					{
						IOUtil.closeSilently(is);
					}
				}
			}
		}
		finally
		{
			opcPackage.close();
		}
	}

	/**
	 * @return the Power Query documents of the sections (e.g. "section Section1; shared Sales =
	 *         let ... in ...;"), in the order of their part names.
	 */
	public List<String> getPackageFormulaSections()
	{
		return packageFormulaSections;
	}
}
