package MITI.bridges.dom;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads an XML document (a file, a stream or a text) into MIRDOMElement's with the JDK's parser.
 * Names are read without namespaces, as they are written ("Types", "BackupFile"). External
 * entities and DTDs are not fetched. Parser warnings go to the log at debug level.
 */
public class MIRDOM {

	private final MIRLogger log;

	/**
	 * @param log the log of the warnings, null for the current one.
	 */
	public MIRDOM(MIRLogger log) {
		this.log = log;
	}

	/**
	 * @return the root element of the file.
	 * @throws MIRException when the file cannot be read or is not well-formed.
	 */
	public MIRDOMElement parseFile(File file) throws MIRException {
		return parse(new InputSource(file.toURI().toString()), file.getPath());
	}

	/**
	 * Reads the stream to the end of the document. The stream is left open: it may be one entry of
	 * a zip stream whose next entries are still to be read.
	 * @return the root element.
	 */
	public MIRDOMElement parseStream(InputStream stream) throws MIRException {
		return parse(new InputSource(new FilterInputStream(stream) {
			@Override
			public void close() {
				// the owner of the stream closes it
			}
		}), "stream"); //$NON-NLS-1$
	}

	/**
	 * @return the root element of the XML text.
	 */
	public MIRDOMElement parseString(String xml) throws MIRException {
		return parse(new InputSource(new StringReader(xml)), "text"); //$NON-NLS-1$
	}

	private MIRDOMElement parse(InputSource source, String what) throws MIRException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.setExpandEntityReferences(false);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new ErrorHandler() {
				@Override
				public void warning(SAXParseException e) {
					BLIB.DBG_DEBUG.log(log != null ? log : MIRLogger.getLogger(), e.toString());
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
			Document document = builder.parse(source);
			return document.getDocumentElement() != null ? new MIRDOMElement(document.getDocumentElement()) : null;
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new MIRException("Cannot read the XML " + what + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
