package MITI.util.config;

import MITI.util.thread.ThreadVariable;

import java.util.Locale;

/**
 * The locale in which a thread shows its texts. A thread starts with the language of the
 * MIR_I18N_LANG environment variable (for example "fr" or "fr_FR"), else the JVM's default
 * locale.
 */
public class MitiLocale {

	public static final String ENV_MIR_I18N_LANG = "MIR_I18N_LANG"; //$NON-NLS-1$

	private static ThreadVariable<MitiLocale> locales = new ThreadVariable<MitiLocale>() {
		@Override
		protected MitiLocale initialValue() {
			String lang = System.getenv(ENV_MIR_I18N_LANG);
			return (lang != null && !lang.isEmpty()) ? new MitiLocale(lang) : new MitiLocale(Locale.getDefault().toString());
		}
	};

	private String language;
	private String country;

	private MitiLocale(String id) {
		String[] parts = id.replace('-', '_').split("_"); //$NON-NLS-1$
		this.language = parts[0].toLowerCase(Locale.ROOT);
		this.country = (parts.length > 1) ? parts[1].toUpperCase(Locale.ROOT) : ""; //$NON-NLS-1$
	}

	/**
	 * @return the current thread's locale.
	 */
	public static MitiLocale getLocale() {
		return locales.get();
	}

	/**
	 * Sets the current thread's locale, as the language of a request.
	 * @param id language and optional country, as "fr" or "fr_FR"; null or empty is ignored.
	 */
	public static void setLocale(String id) {
		if (id != null && !id.isEmpty()) {
			locales.set(new MitiLocale(id));
		}
	}

	/**
	 * Forgets the current thread's locale; its next use starts again from the environment.
	 */
	public static void clear() {
		locales.remove();
	}

	/**
	 * @return language and country, as "fr_FR", or the language alone when there is no country.
	 */
	public String getId() {
		return country.isEmpty() ? language : language + "_" + country; //$NON-NLS-1$
	}

	public String getLanguage() {
		return language;
	}

	public String getCountry() {
		return country;
	}
}
