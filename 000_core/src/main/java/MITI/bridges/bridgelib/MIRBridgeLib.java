package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModelObject;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Helpers shared by the bridges.
 */
public class MIRBridgeLib {

	/**
	 * @return the physical name of the object, or its name when it has no physical name.
	 */
	public static String getPhysicalName(MIRModelObject object) {
		String name = object.getPhysicalName();
		return name != null && !name.isEmpty() ? name : object.getName();
	}

	/**
	 * Adds the feature to the sources of the feature map, unless it is one already or is null.
	 *
	 * @return true when it was added.
	 */
	public static boolean addSourceFeature(MIRFeatureMap map, MIRFeature feature) {
		return map.addSourceFeature(feature);
	}

	/**
	 * Adds the feature to the controls of the feature map, unless it is one already or is null.
	 *
	 * @return true when it was added.
	 */
	public static boolean addControlFeature(MIRFeatureMap map, MIRFeature feature) {
		return map.addControlFeature(feature);
	}

	/**
	 * Parses an XML text, namespace-aware. A document type declaration is refused, so the text
	 * cannot pull in external entities. Parser warnings go to the log at debug level.
	 */
	public static Document parseXmlString(String xml, MIRLogger log) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(new ErrorHandler() {
			@Override
			public void warning(SAXParseException e) {
				BLIB.DBG_DEBUG.log(log, e.toString());
			}

			@Override
			public void error(SAXParseException e) throws SAXException {
				throw e;
			}

			@Override
			public void fatalError(SAXParseException e) throws SAXException {
				throw e;
			}
		});
		return builder.parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Copies a file, replacing the target and creating its folder.
	 * @return true on success.
	 */
	public static boolean copyFile(File from, File to) {
		return FileUtil.copy(from, to);
	}

	/**
	 * Creates a new empty file of a unique name in the setup's temporary folder (see
	 * makeTempFile(File, String, String)).
	 */
	public static File makeTempFile(String prefix, String suffix) throws MIRException {
		return makeTempFile(MIRSetup.getDefault().getTempDirectory(), prefix, suffix);
	}

	/**
	 * Creates a new empty file of a unique name in the folder, which is created when missing. A
	 * prefix shorter than 3 characters is padded with '_'.
	 */
	public static File makeTempFile(File dir, String prefix, String suffix) throws MIRException {
		StringBuilder name = new StringBuilder(prefix != null ? prefix : ""); //$NON-NLS-1$
		while (name.length() < 3)
			name.append('_');
		try {
			dir.mkdirs();
			return File.createTempFile(name.toString(), suffix, dir);
		} catch (IOException | IllegalArgumentException e) {
			throw new MIRException("Cannot create a temporary file in " + dir + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
