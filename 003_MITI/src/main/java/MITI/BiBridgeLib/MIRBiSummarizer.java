package MITI.BiBridgeLib;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRConnectionSummarizer;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Summarizes the data connections of the models a BI server's directory structure holds (its
 * reports, data sets): each connection of a model that is not linked to a data source content of
 * the structure gets a connection content of its own (shared by the models that name the same
 * connection), whose model lists what the models read from it (see MIRConnectionSummarizer).
 */
public class MIRBiSummarizer
{
	/**
	 * Reads the model of each content of the structure (other than its connection contents) from
	 * the multi-model files, summarizes its connections and saves the connection contents'
	 * models; the contents' models are then released.
	 */
	@SuppressWarnings("unchecked")
	public void run(MIRDirectoryStructureModel structure, MIRMixManager manager) throws MIRException
	{
		List<MIRContent> contents = new ArrayList<>();
		for (Object object : new ObjectCollector(new short[] { 159 }).collect(structure))
		{
			MIRContent content = (MIRContent) object;
			if (!(content instanceof MIRStoreContent) || ((MIRStoreContent) content).getConnectionOfDirectoryStructureModel() == null)
			{
				contents.add(content);
			}
		}
		for (MIRContent content : contents)
		{
			if (content.getModel() == null && content.getModelFile() == null)
			{
				// a content without model
				continue;
			}
			boolean loaded = content.getModel() == null;
			MIRModel model = manager.loadModel(content);
			if (model != null)
			{
				MIRConnectionSummarizer.summarizeConnections(model, null, true);
				if (loaded)
				{
					content.removeModel();
				}
			}
		}
		MIRConnectionSummarizer.saveConnectionModels(structure, manager);
	}
}
