package MITI.bridges.ibm.DataStage.Import;

/**
 * An object read from a record of the export, known by the record's Identifier (e.g. "V0S1P2"),
 * with the lookups of the importer and of the job above it.
 */
abstract class cDsRecord extends cObject {

	protected final String imvIdentifier;

	cDsRecord(cObject imiOwner, cDsImporter.cElement imiElement, String imiIdentifier) {
		super(imiOwner, imiElement);
		imvIdentifier = imiIdentifier;
	}

	@Override
	public boolean compare(MapSearchKey imiMapKey) {
		if (imiMapKey instanceof cSearchKeyByIdentifier)
			return ((cSearchKeyByIdentifier) imiMapKey).imvIdentifier.equals(imvIdentifier);
		return super.compare(imiMapKey);
	}

	cDsImporter getImporter() {
		return ((cDsProject) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cDsProject.class) })).imvImporter;
	}

	/**
	 * @return the job the object belongs to, null for an object of no job.
	 */
	cDsJob getJob() {
		return (cDsJob) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cDsJob.class) });
	}

	/**
	 * @return the value of the record's property, looked up as a direct property, then by name
	 *         (case ignored) among the subrecords of its "Properties" collection; "" when absent.
	 */
	String getProperty(String imiName) {
		String value = imvSrcElement.getProperty(imiName);
		if (!value.isEmpty())
			return value;
		for (cDsImporter.cElement property : imvSrcElement.getSubRecords("Properties")) //$NON-NLS-1$
			if (property.getProperty("Name").equalsIgnoreCase(imiName)) //$NON-NLS-1$
				return property.getProperty("Value"); //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	/**
	 * Marks the node done, so later passes of the tree skip it.
	 *
	 * @return true
	 */
	boolean completed(boolean imiSuccess) {
		imvIsNodeCompleted = true;
		imvIsNodeSuccess = imiSuccess;
		return true;
	}
}
