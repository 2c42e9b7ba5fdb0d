package MITI.code.analyzer;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The scripts a parser has parsed, by id (their paths), which the scripts may import or run:
 * the modules of a directory of scripts, the notebooks of a workspace.
 */
public class BootstrapModuleLoaderCache
{
	private final Map<String, CompilationEntry> entries = new LinkedHashMap<>();
	private Map<String, String> workspaces = Collections.emptyMap();

	/**
	 * @param registry the folders the workspaces' paths are read from, by path prefix (a
	 *        workspace path "/Repos/etl/child" is the script "folder/etl/child" when "/Repos" maps
	 *        to "folder").
	 */
	public void setWorkspaceRegistry(Map<String, String> registry)
	{
		this.workspaces = (registry != null) ? registry : Collections.<String, String> emptyMap();
	}

	void register(CompilationEntry entry)
	{
		entries.put(entry.getId(), entry);
	}

	/**
	 * @param module the qualified name of a module a script imports.
	 * @param importerId the id of the importing script.
	 * @param directoryPath the root directory of the scripts, whose sub-directories are packages;
	 *        null for none.
	 * @return the script of the module: one in the importer's directory whose file is named
	 *         after the module, else one whose path below the root directory is the module's
	 *         name; null when none is.
	 */
	CompilationEntry findModule(String module, String importerId, String directoryPath)
	{
		String relative = module.replace('.', File.separatorChar);
		File directory = new File(importerId).getAbsoluteFile().getParentFile();
		for (CompilationEntry entry : entries.values())
		{
			File file = new File(entry.getId()).getAbsoluteFile();
			String path = stripExtension(file.getPath());
			if (directory != null && path.equals(new File(directory, relative).getPath()))
			{
				return entry;
			}
			if (directoryPath != null && path.equals(new File(new File(directoryPath).getAbsoluteFile(), relative).getPath()))
			{
				return entry;
			}
		}
		return null;
	}

	/**
	 * @param path the path a script runs another with: relative to the script's directory, or a
	 *        path of a registered workspace.
	 * @return the script, with or without extension; null when none is.
	 */
	CompilationEntry findScript(String path, String importerId)
	{
		File file = null;
		for (Map.Entry<String, String> workspace : workspaces.entrySet())
		{
			if (path.startsWith(workspace.getKey()))
			{
				file = new File(workspace.getValue(), path.substring(workspace.getKey().length()));
			}
		}
		if (file == null)
		{
			File directory = new File(importerId).getAbsoluteFile().getParentFile();
			file = new File(path).isAbsolute() ? new File(path) : new File(directory, path);
		}
		String wanted = file.getAbsoluteFile().toPath().normalize().toString();
		for (CompilationEntry entry : entries.values())
		{
			String id = new File(entry.getId()).getAbsoluteFile().toPath().normalize().toString();
			if (id.equals(wanted) || stripExtension(id).equals(wanted))
			{
				return entry;
			}
		}
		return null;
	}

	private static String stripExtension(String path)
	{
		int dot = path.lastIndexOf('.');
		return (dot > path.lastIndexOf(File.separatorChar)) ? path.substring(0, dot) : path;
	}
}
