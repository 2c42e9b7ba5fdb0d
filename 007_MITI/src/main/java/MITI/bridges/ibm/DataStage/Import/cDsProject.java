package MITI.bridges.ibm.DataStage.Import;

/**
 * The root of the object tree: the project the export comes from. Its children are the jobs and
 * the table definitions.
 */
class cDsProject extends cObject {

	final cDsImporter imvImporter;

	cDsProject(cDsImporter imiImporter, String imiName) {
		super(null, imiName);
		imvImporter = imiImporter;
	}

	/**
	 * Names the directory structure after the project.
	 */
	@Override
	public boolean mapToMir(int imiMapCount) {
		imvImporter.imvDirModel.setName(imvSrcName);
		imvIsNodeCompleted = true;
		imvIsNodeSuccess = true;
		return true;
	}
}
