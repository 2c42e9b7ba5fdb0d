package MITI.bridges.ca.erwin9xml.Export;

import MITI.bridges.ca.erwin8xml.Export.Erwin8ModelExport;
import MITI.util.log.MIRLogger;

/**
 * Writes a store model as an erwin 9.x to 12.x XML file. The layout is that of the ERwin 8 writer;
 * the version code written in the root is an ErwinVersion code, and the design level and target
 * database values of MBE_ER9 have the ids the writer compares with.
 */
public class Erwin9ModelExport extends Erwin8ModelExport {

	public Erwin9ModelExport(MIRLogger log) {
		super(log);
	}
}
