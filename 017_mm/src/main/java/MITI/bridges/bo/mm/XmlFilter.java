/*
 * Accepts file names whose second dot-separated part is "xml" in any case, unless the part before
 * the first dot names a predefined definition. For example, "Foo.xml" passes, while
 * "MirObject.XML" and "Foo.bak.xml" are rejected.
 */
package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.common.IntegratorUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;

/**
 * 
 *  A filter used to specify which XML file will be processed
 */
class XmlFilter implements FilenameFilter {

	/**
	 * Names are stored uppercased, so the check against the uppercased base name ignores case.
	 */
	static HashSet<String> predefinedFiles = new HashSet<String>();
	static {
		predefinedFiles.add("MirObject".toUpperCase());
		predefinedFiles.add("MirEtlFolder".toUpperCase());
		predefinedFiles.add("MirEtlWorkflow".toUpperCase());
	}

	@Override
	public boolean accept(File iFile, String iFileName) {
		// A name without a dot, such as "Foo", yields one token and is rejected.
		String[] toks = iFileName.split("[.]");
		if (IntegratorUtil.isEmpty(toks) || toks.length < 2)
			return false;
		// Skip pre-defined files...
		String baseName = toks[0].toUpperCase();
		if (predefinedFiles.contains(baseName))
			return false;

		return "xml".equalsIgnoreCase(toks[1]);
	}
}
