package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a parameter file of a DI tool into the parameter contexts of a DI model: a file of
 * sections, each opened by a context line ("[...]" by default) naming where its parameters
 * apply, and "name=value" lines. The lines before the first section apply to the model itself;
 * blank lines and comments ('#' or "//") are skipped. A subclass tells which lines open a
 * section and what context they name.
 */
public abstract class MIRParameterFileLoader {

	private final MIRDiModel parameterModel;
	private final MIRFolderContent parameterFile;

	/**
	 * @param parameterModelHolder the DI model that receives the parameter contexts.
	 * @param parameterFileHolder the content standing for the parameter file in the directory
	 *            structure (it takes the file's modification time), null for none.
	 */
	protected MIRParameterFileLoader(MIRDiModel parameterModelHolder, MIRFolderContent parameterFileHolder) {
		this.parameterModel = parameterModelHolder;
		this.parameterFile = parameterFileHolder;
	}

	protected MIRDiModel getParameterModel() {
		return parameterModel;
	}

	/**
	 * Reads the parameter file.
	 */
	public void load(File file) throws MIRException {
		if (parameterFile != null)
			parameterFile.setLastModificationTime(new MIRDate(file.lastModified()));
		MIRElement context = parameterModel;
		try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			String line;
			while ((line = reader.readLine()) != null) {
				String trimmed = line.trim();
				if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith("//")) //$NON-NLS-1$ //$NON-NLS-2$
					continue;
				if (isContextLine(line)) {
					context = getContext(line);
				} else if (context != null) {
					int equal = trimmed.indexOf('=');
					if (equal > 0)
						setParameterValue(context, trimmed.substring(0, equal).trim(), trimmed.substring(equal + 1).trim());
				}
			}
		} catch (IOException e) {
			throw new MIRException("Cannot read the parameter file " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @return whether the line opens a section: by default, one starting with '['.
	 */
	protected boolean isContextLine(String line) {
		return line.trim().startsWith("["); //$NON-NLS-1$
	}

	/**
	 * @return the context (the DI model or a parameter context of it) of the section the line
	 *         opens, null to skip the section.
	 */
	protected abstract MIRElement getContext(String line);

	/**
	 * Sets the parameter in the context (the DI model or a parameter context), replacing its
	 * value when it is set there already; other contexts are ignored.
	 */
	protected void setParameterValue(MIRElement context, String parameterName, String parameterValue) {
		MIRParameterDefinition definition;
		if (context instanceof MIRDiModel)
			definition = ((MIRDiModel) context).getParameterDefinition(parameterName);
		else if (context instanceof MIRParameterContext)
			definition = ((MIRParameterContext) context).getParameterDefinition(parameterName);
		else
			return;
		if (definition == null) {
			definition = new MIRParameterDefinition();
			definition.setName(parameterName);
			if (context instanceof MIRDiModel)
				((MIRDiModel) context).addParameterDefinition(definition);
			else
				((MIRParameterContext) context).addParameterDefinition(definition);
		}
		definition.setValue(parameterValue);
	}
}
