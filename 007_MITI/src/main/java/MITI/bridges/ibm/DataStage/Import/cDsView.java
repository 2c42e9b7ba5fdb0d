package MITI.bridges.ibm.DataStage.Import;

import java.util.Arrays;
import java.util.List;

/**
 * A view (ContainerView record) of a job's canvas: it lists the stages drawn in it (StageList),
 * which are its children.
 */
class cDsView extends cDsRecord {

	private final List<String> imvStageIds;

	cDsView(cDsJob imiOwner, cDsImporter.cElement imiElement) {
		super(imiOwner, imiElement, imiElement.getAttribute("Identifier")); //$NON-NLS-1$
		imvStageIds = Arrays.asList(imiElement.getProperty("StageList").split("\\|")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean compare(MapSearchKey imiMapKey) {
		if (imiMapKey instanceof cSearchKeyByChildStageIds)
			return imvStageIds.contains(((cSearchKeyByChildStageIds) imiMapKey).imvChildStageId);
		return super.compare(imiMapKey);
	}

	/**
	 * A view maps to nothing of its own.
	 */
	@Override
	public boolean mapToMir(int imiMapCount) {
		return completed(true);
	}
}
