package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.util.file.FileUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The model files of a run directory. A single model is kept in model.xml; a multi-model is kept
 * in main.xml (the directory structure, see MIRDirectoryStructureModel) with the model of
 * each content in a file of its own below the models folder beside it, e.g. models/1.xml. The
 * content records its file's path, relative to the folder of the multi-model file. All files are
 * written by MIRMIXExport and read by MIRMIXImport.
 */
public class MIRMixManager {

	private static final String MODEL_FILE = "model.xml"; //$NON-NLS-1$
	private static final String MULTI_MODEL_FILE = "main.xml"; //$NON-NLS-1$
	private static final String MODELS_FOLDER = "models"; //$NON-NLS-1$

	private final File directory;
	private final File multiModelFile;
	private final Set<String> usedFiles = new HashSet<>();
	private int lastFileNumber;

	/**
	 * @param file a run directory, or the multi-model file itself
	 */
	public MIRMixManager(File file) {
		if (file.isDirectory()) {
			directory = file;
			multiModelFile = getMultiModelFile(file);
		} else {
			directory = file.getAbsoluteFile().getParentFile();
			multiModelFile = file;
		}
	}

	/**
	 * @return the single-model file of a run directory.
	 */
	public static File getModelFile(File dir) {
		return new File(dir, MODEL_FILE);
	}

	/**
	 * @return the multi-model file of a run directory.
	 */
	public static File getMultiModelFile(File dir) {
		return new File(dir, MULTI_MODEL_FILE);
	}

	/**
	 * Reads the directory structure from the multi-model file. The models of its contents are
	 * read on demand by loadModel.
	 */
	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException {
		if (!multiModelFile.isFile())
			throw new MIRException("The multi-model file " + multiModelFile + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
		MIRModel model = MIRMIXImport.load(multiModelFile);
		if (!(model instanceof MIRDirectoryStructureModel))
			throw new MIRException("The file " + multiModelFile + " holds no directory structure."); //$NON-NLS-1$ //$NON-NLS-2$
		model.depthTraversal(object -> {
			if (object instanceof MIRContent && ((MIRContent) object).getModelFile() != null)
				usedFiles.add(((MIRContent) object).getModelFile());
		});
		return (MIRDirectoryStructureModel) model;
	}

	/**
	 * Writes the directory structure (without the contents' models) to the multi-model file.
	 */
	public void saveDirectoryStructure(MIRDirectoryStructureModel model) throws MIRException {
		MIRMIXExport.save(model, multiModelFile);
	}

	/**
	 * @return the model the content holds; when it holds none, the model read from the content's
	 *         file and added to the content, or null when that file does not exist.
	 */
	public MIRModel loadModel(MIRContent content) throws MIRException {
		if (content.getModel() != null)
			return content.getModel();
		File file = getFile(content);
		if (!file.isFile())
			return null;
		MIRModel model = MIRMIXImport.load(file);
		content.addModel(model);
		return model;
	}

	/**
	 * Writes the model the content holds to the content's file.
	 */
	public void saveModel(MIRContent content) throws MIRException {
		if (content.getModel() == null)
			throw new MIRException("The content " + content.getName() + " holds no model."); //$NON-NLS-1$ //$NON-NLS-2$
		MIRMIXExport.save(content.getModel(), getFile(content));
	}

	/**
	 * Writes the model the content holds so far to the content's file, while the bridge goes on
	 * building it; the model stays with the content.
	 */
	public void savePartialModel(MIRContent content) throws MIRException {
		saveModel(content);
	}

	/**
	 * Makes a copy of a model file the content's model: the file is copied to the content's file
	 * and a model the content holds is released, so loadModel reads the copy.
	 */
	public void copyModel(MIRContent content, File source) throws MIRException {
		if (!source.isFile())
			throw new MIRException("The model file " + source + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
		File target = getFile(content);
		if (!target.getAbsoluteFile().equals(source.getAbsoluteFile()) && !FileUtil.copy(source, target))
			throw new MIRException("Cannot copy the model file " + source + " to " + target); //$NON-NLS-1$ //$NON-NLS-2$
		content.removeModel();
	}

	/**
	 * @return the file of the content's model. A content without one is given a new, unused name
	 *         in the models folder.
	 */
	public File getFile(MIRContent content) {
		if (content.getModelFile() == null) {
			String name;
			do
				name = MODELS_FOLDER + "/" + (++lastFileNumber) + ".xml"; //$NON-NLS-1$ //$NON-NLS-2$
			while (usedFiles.contains(name) || new File(directory, name).exists());
			content.setModelFile(name);
		}
		usedFiles.add(content.getModelFile());
		return new File(directory, content.getModelFile());
	}
}
