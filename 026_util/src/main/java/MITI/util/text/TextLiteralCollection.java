package MITI.util.text;

import MITI.util.config.MimbConfiguration;
import MITI.util.config.MitiLocale;
import MITI.util.file.FilesWatcher;
import MITI.util.file.YamlFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.error.YAMLException;

/**
 * Generic implementation to support simplified literal collections,
 * that can be defined in yaml files with key=message syntax.
 * It described as a collection of literal classes, structured as
 * 
 * <ul>
 *  <li> TextLiteralCollection :: contains the collection definition.
 *    <ul>
 *     <li> <strong>name</strong> :: collection name, +ie. "ui"</li>
 *     <li> languages :: set of loaded languages, "" for default texts</li>
 *     <li> literals :: set of TextLiteral</li>
 *    </ul>
 *  </li>
 *  <li> TextLiteral :: defines, for a given literal, a set of texts.
 *    <ul>
 *     <li> <strong>id</strong> :: unique id of each literal</li>
 *     <li> texts :: concurrent map of texts with lang -&gt; text</li>
 *    </ul>
 *  </li>
 * </ul>
 * 
 * A central registry of TextLiteralCollection is kept, and languages are loaded
 * on demand. This also allows to have a single watch point using FilesWatcher.
 */
public abstract class TextLiteralCollection implements Comparable<TextLiteralCollection> {
	
	/**
	 * Defines a single text literal.
	 */
	public class TextLiteral {
		private String id;
		
		/** concurrent map of texts with lang -&gt; text. */
		private ConcurrentHashMap<String,String> texts = new ConcurrentHashMap<>(64, 0.9f, 1);
		
		/**
		 * Creates a new literal, with default string (to use at the parent class).
		 * @param id Literal id.
		 * @param defaultText Default value, used when no languages are available.
		 */
		public TextLiteral(String id, String defaultText) {
			this.id = id;
			texts.put("", defaultText); //$NON-NLS-1$
			literals.put(this.id, this);
		}

		/**
		 * Returns the literal ID.
		 * This will be the same known in the yaml file.
		 * @return The literal ID.
		 */
		public String getId() {
			return id;
		}

		/**
		 * Get the updated text, for the current locale.
		 * @return Updated text.
		 */
		public String getText() {
			return getText(MitiLocale.getLocale());
		}
		
		/**
		 * Gets the text for a given language.<br>
		 * The language is defined by a MitiLocale instance, this allows to
		 * support locales, not only languages (eg. en_GB)
		 * @param locale Locale to check.
		 * @return Updated text.
		 */
		public String getText(MitiLocale locale) {
			String text = getText(locale.getId());
			// if not localed text is available, check default language
			if(text == null) {
				// use the {lang}_{country} locale to find the label
				// if no label was found for the given country,
				if(!locale.getCountry().isEmpty())
					// check it for the default country for this language
					text = getText(locale.getLanguage());
				// if also not found, use English (non locale)
				if(text == null && !"en".equals(locale.getLanguage()))
					text = getText("en"); //$NON-NLS-1$
				// last resort is the default text provided in the constructor
				if(text == null)
					text = texts.getOrDefault("", id); //$NON-NLS-1$
			}
			return replaceMacros(text, locale);
		}
		
		private String getText(String language) {
			if(!language.isEmpty() && !hasLanguage(language))
				loadLanguage(language, false);
			return texts.get(language);
		}
	}

	// identify macro: capture the prefix (ui or bridge, for example) and the label to solve
	private static final Pattern PARAMETER = Pattern.compile("\\$\\{([^\\}\\.]+)\\.([^\\}\\.]+)\\}"); //$NON-NLS-1$

	private String replaceMacros(String text, MitiLocale locale) {
		Matcher m = PARAMETER.matcher(text);
		if(m.find()) {
			StringBuffer sb = new StringBuffer();
			do {
				String prefix = m.group(1);
				String id = m.group(2);
				TextLiteral literal = getLiteral(prefix, id);
				// not found, check if the we got a collection
				if(literal == null) {
					// if we got not found, check if the value that we want to replace
					// belongs to a common class; for example the model collection
					// display text uses values from a common literal collection
					try {
						Class.forName("MITI.literals." + prefix + "Literals", true, getClass().getClassLoader()); //$NON-NLS-1$ //$NON-NLS-2$
						literal = getLiteral(prefix, id);
					} catch(Exception ex) { }
				}
				m.appendReplacement(sb, "");   //$NON-NLS-1$
				sb.append(literal != null ? literal.getText(locale) : ("${" + prefix + "." + id + "}")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} while(m.find());
			m.appendTail(sb);
			return sb.toString();
		} else
			return text;
	}
	
	/**
	 * Main registry of all defined collections, populated when each
	 * collection is created.
	 */
	private static ConcurrentHashMap<String,TextLiteralCollection> textLiteralsCollections = new ConcurrentHashMap<>(8, 0.9f, 1);

	/**
	 * Collection name. It allows to identify each literals set.
	 * It is only one word, like UI.
	 */
	private String name;

	/**
	 * Set of languages that have been checked.<br>
	 * If no files were found, they file cannot be loaded.
	 */
	private Set<String> languages = new HashSet<>();
	
	/**
	 * String literals from the file, with literal ID as key.
	 * This is the original structure, after loading default values.
	 */
	private Map<String, TextLiteral> literals = new HashMap<>();
	
	/**
	 * Creates a literals collection.<br>
	 * In detail
	 * <ul>
	 *  <li>Marks the default language ("") as loaded.</li>
	 *  <li>Sets this collection into the global set, to be used through FileWatcher after loading files.</li>
	 * </ul>
	 * @param name Collection name, defining the prefix to use.
	 */
	protected TextLiteralCollection(String name) {
		this.name = name;
		languages.add(""); //$NON-NLS-1$
		
		// add the collection to the singleton
		textLiteralsCollections.put(name, this);
	}
	
	@Override
	public int compareTo(TextLiteralCollection o) {
		return name.compareTo(o.name);
	}
	
	private synchronized boolean hasLanguage(String language) {
		return languages.contains(language);
	}
	
	/**
	 * Gets the file or directory with the literals location.
	 * This does not guarantee that the folder or file exists,
	 * so it should be checked.
	 * @return Path location with all the languages.
	 */
	private static File getLiteralsLocation() {
		File mimbHome = MimbConfiguration.getMimbHome();
		return mimbHome != null ? new File(mimbHome, "conf/literals") : null; //$NON-NLS-1$
	}

	/**
	 * Returns the set of locales related with the current defined literals.
	 * @return Locale or empty for default language.
	 */
	public static Collection<String> getAvailableLanguages() {
		ArrayList<String> languages = new ArrayList<>();
		File location = getLiteralsLocation();
		if(location != null) {
			File[] dirs = location.listFiles();
			if(dirs != null) {
				for (File dir : dirs) {
					if (dir.isDirectory())
						languages.add(dir.getName());
				}
			}
		}
		return languages;
	}

	// all available application, used to avoid iteration over all
	// language directories, and define the exact path to find files
	private static final String[] APPS = new String[] {"bridge", "message", "model", "profile", "ui"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	
	/**
	 * Files watcher that control all defined literal collections.
	 */
	private static FilesWatcher watcher;

	/**
	 * Loads from yaml files a given language and stores inside the TextLiteral objects.<br>
	 * First it checks that the language was not loaded before
	 * @param language Language to load.
	 * @param force Loads language even dir it was loaded before.
	 * This is used to update translations after a file change.
	 */
	private void loadLanguage(String language, boolean force) {
		synchronized (this) {
			if(!languages.contains(language) || force) {
				File langDir = new File(getLiteralsLocation(), language);
				if(langDir.isDirectory()) {
					for(String app:APPS) {
						File langFile = new File(new File(langDir, app), name + ".yaml"); //$NON-NLS-1$
						if(langFile.isFile())
							loadFile(langFile);
					}
				}
				languages.add(language);
			}
		}
	}
	
	/**
	 * Load a language file and updates all TextLiterals that belongs to
	 * the class. If one text is not in the collection, it is not loaded.
	 * @param file The file to load.
	 */
	private void loadFile(File file) {
		synchronized (this) {
			// extract the language from the folder structure
			String lang = file.getParentFile().getParentFile().getName();
			Map<String,String> map = null;
			try {
				map = YamlFile.load(file);
			} catch (YAMLException e) {
				UTL.ERR_LOAD_YAML.log(e, file.getPath());
			}
			if (map != null) {
				for(Map.Entry<String,String> e:map.entrySet()) {
					TextLiteral literal = literals.get(e.getKey());
					if(literal != null)
						literal.texts.put(lang, e.getValue());
				}
			}
		}
	}
	
	/**
	 * Returns a literal that must be located on a given collection.
	 * If the collection is not found, this returns null.
	 * @param collection Collection name.
	 * @param id Literal ID.
	 * @return TextLiteral found, or null if it does not exists.
	 */
	public static TextLiteral getLiteral(String collection, String id) {
		TextLiteralCollection col = textLiteralsCollections.get(collection);
		return col != null ? col.literals.get(id) : null;
	}
	
	/**
	 * Allows to iterate over all collection literals.
	 * @return All the collection literals.
	 */
	public Collection<TextLiteral> getLiterals() {
		return literals.values();
	}
	
	/**
	 * Gets a literals by its ID.
	 * If the ID is not found, this returns null.
	 * @param id Literal ID.
	 * @return TextLiteral found, or null if it does not exists.
	 */
	public TextLiteral getLiteral(String id) {
		return literals.get(id);
	}

	/**
	 * Gets the prefix (folder for this literal).
	 * This is the same as the collection name.
	 * @return Prefix.
	 */
	public String getPrefix() {
		return name;
	}
	
	/**
	 * Get the literal with the given prefix.
	 * This is simply the prefix that identifies the language file.
	 * @param prefix File prefix, like ui.
	 * @return Literals with the given prefix or null.
	 */
	public static TextLiteralCollection getByPrefix(String prefix) {
		return textLiteralsCollections.get(prefix);
	}

	/**
	 * Start watching for files changes.
	 */
	public static void start() {
		if(watcher == null) {
			watcher = new FilesWatcher(getLiteralsLocation(), true) {
				@Override
				protected void updateFiles(Collection<File> files) {
					TreeMap<TextLiteralCollection,TreeSet<String>> reloadLanguages = new TreeMap<>();
					for(File f : files) {
						if(f.getName().endsWith(".yaml")) { //$NON-NLS-1$
							String collectionName = f.getName().replace(".yaml", ""); //$NON-NLS-1$ //$NON-NLS-2$
							TextLiteralCollection collection = textLiteralsCollections.get(collectionName);
							if(collection != null) {
								String lang = f.getParentFile().getParentFile().getName();
								if(collection.hasLanguage(lang)) {
									TreeSet<String> langs = reloadLanguages.get(collection);
									if(langs == null) {
										langs = new TreeSet<>();
										reloadLanguages.put(collection, langs);
									}
									if(langs.add(lang))
										collection.loadLanguage(lang, true);
								}
							}
						}
					}
				}
			};
			watcher.start();
		}
	}
	
	/**
	 * Stops watching for file change.<br/>
	 * If the watcher is not running, this does nothing.
	 */
	public static void stop() {
		if(watcher != null) {
			watcher.stop();
			watcher = null;
		}
	}
}
