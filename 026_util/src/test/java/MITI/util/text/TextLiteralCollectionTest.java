/*
 * Writes a French literal file under a temporary home and checks that a literal takes its text
 * from it once the locale is fr_FR, while a key the file lacks falls back to the default text.
 * Locale and home property are global, so clear resets both after the test.
 */
package MITI.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.literals.MIMBWebServicesLiterals;
import MITI.util.config.MitiLocale;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextLiteralCollectionTest {

	@AfterEach
	void clear() {
		MitiLocale.clear();
		System.clearProperty("miti.mimb.dir");
	}

	@Test
	void languageFileIsReadAndMissingKeysFallBack(@TempDir Path home) throws Exception {
		// Language files are looked up as conf/literals/<language>/ui under the folder named by
		// miti.mimb.dir.
		File dir = home.resolve("conf/literals/fr/ui").toFile();
		dir.mkdirs();
		Files.write(new File(dir, "MIMBWebServices.yaml").toPath(),
			"user_id_is_empty: \"L'identifiant est vide\"\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("miti.mimb.dir", home.toString());

		MitiLocale.setLocale("fr_FR");
		assertEquals("L'identifiant est vide", MIMBWebServicesLiterals.USER_ID_IS_EMPTY.getText());
		// no French text for this one: the default text
		String defaultText = MIMBWebServicesLiterals.CANT_LOAD_USER_PREF.getText(MitiLocale.getLocale());
		MitiLocale.clear();
		// The default text is read after clearing the locale and compared with the text obtained
		// under French.
		assertEquals(MIMBWebServicesLiterals.CANT_LOAD_USER_PREF.getText(), defaultText);
	}
}
