package MITI.bridges.azuredatafactory.Import;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instance the data factory REST responses are read with.
 */
public class GsonAdapterBuilder {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private GsonAdapterBuilder() {
	}

	/**
	 * @return the shared instance (Gson is thread-safe).
	 */
	public static Gson get() {
		return GSON;
	}
}
