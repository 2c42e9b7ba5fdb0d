package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRStoreModel;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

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
	 * @return the classifier map whose destination is the classifier (the lineage computing it);
	 *         with create, a new one when there is none, owned by the classifier (or by no one,
	 *         when the classifier owns the map of another destination), null otherwise.
	 */
	public static MIRClassifierMap getDestinationOfClassifierMap(MIRClassifier classifier, boolean create) {
		MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
		if (map != null || !create)
			return map;
		map = classifier.getClassifierMap();
		if (map == null || map.getDestinationClassifier() != null) {
			map = new MIRClassifierMap();
			map.setName(classifier.getName());
			map.addClassifier(classifier);
		}
		map.addDestinationClassifier(classifier);
		return map;
	}

	/**
	 * @return the feature map whose destination is the feature; with create, a new one when there
	 *         is none, in the destination classifier map of the feature's classifier.
	 */
	public static MIRFeatureMap getDestinationOfFeatureMap(MIRFeature feature, boolean create) {
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map != null || !create)
			return map;
		map = new MIRFeatureMap();
		map.setName(feature.getName());
		map.addDestinationFeature(feature);
		if (feature.getClassifier() != null)
			map.addClassifierMap(getDestinationOfClassifierMap(feature.getClassifier(), true));
		return map;
	}

	/**
	 * Adds the classifier to the sources of the classifier map, unless it is one already or is
	 * null.
	 *
	 * @return true when it was added.
	 */
	public static boolean addSourceClassifier(MIRClassifierMap map, MIRClassifier classifier) {
		return map.addSourceClassifier(classifier);
	}

	/**
	 * @return the first presentation element of the diagram drawing the object, or null.
	 */
	public static MIRPresentationElement getPresentationElement(MIRModelObject object, MIRClassDiagram diagram) {
		for (MIRPresentationElement element : diagram.getPresentationElements())
			if (element.getSubjectModelObject() == object)
				return element;
		return null;
	}

	/**
	 * Deletes the design packages of the model, at any depth, that hold no element and no
	 * diagram (once their own empty packages are deleted).
	 */
	public static void deleteEmptyDesignPackages(MIRStoreModel model) {
		for (MIRDataPackage pkg : new ArrayList<>(model.getDataPackages()))
			deleteIfEmpty(pkg);
	}

	private static void deleteIfEmpty(MIRNamespaceElement element) {
		if (!(element instanceof MIRDesignPackage))
			return;
		MIRDesignPackage pkg = (MIRDesignPackage) element;
		for (MIRNamespaceElement child : new ArrayList<>(pkg.getNamespaceElements()))
			deleteIfEmpty(child);
		if (pkg.getNamespaceElements().isEmpty() && pkg.getImportedNamespaceElements().isEmpty()
				&& MIRFields.children(pkg).stream().noneMatch(c -> c instanceof MIRClassDiagram))
			pkg.delete();
	}

	/**
	 * Tells whether a file starts with a header: whether the text appears in its first 4 KB
	 * (read as UTF-8, or UTF-16 after a byte order mark), so that an XML declaration, comments
	 * or a document type may come before the root element named, e.g. "&lt;POWERMART".
	 *
	 * @return false also when the file cannot be read.
	 */
	public static boolean checkFileHeader(File file, String header) {
		byte[] buffer = new byte[4096];
		int length = 0;
		try (InputStream is = new FileInputStream(file)) {
			int n;
			while (length < buffer.length && (n = is.read(buffer, length, buffer.length - length)) > 0)
				length += n;
		} catch (IOException e) {
			return false;
		}
		boolean utf16 = length >= 2 && ((buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFE) || (buffer[0] == (byte) 0xFE && buffer[1] == (byte) 0xFF));
		String text = new String(buffer, 0, length, utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
		return text.contains(header);
	}

	/**
	 * Creates a new empty folder of a unique name, starting with the prefix, in the setup's
	 * temporary folder.
	 */
	public static File makeTempDir(String prefix) throws MIRException {
		File dir = MIRSetup.getDefault().getTempDirectory();
		try {
			return Files.createTempDirectory(dir.toPath(), prefix != null ? prefix : "").toFile(); //$NON-NLS-1$
		} catch (IOException | IllegalArgumentException e) {
			throw new MIRException("Cannot create a temporary folder in " + dir + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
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
