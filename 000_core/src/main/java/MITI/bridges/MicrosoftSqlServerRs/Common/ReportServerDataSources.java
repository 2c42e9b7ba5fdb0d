package MITI.bridges.MicrosoftSqlServerRs.Common;

import MITI.MIRException;
import MITI.util.XmlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The index of the catalog items an import reads (the "connections definition"): reports, shared
 * data sets and shared data sources, each with its local file, and the references between them.
 * It is saved as XML, which loadFromFile reads back:
 * <pre>
 * &lt;ReportServerDataSources&gt;
 *   &lt;DataSource id=".." name=".." path="/Data Sources/AW" file=".."/&gt;
 *   &lt;DataSet id=".." name=".." path=".." file=".."&gt;&lt;Reference id=".." name=".." path=".." type="DataSource"/&gt;&lt;/DataSet&gt;
 *   &lt;Report id=".." name=".." path=".." file=".."&gt;&lt;Reference .../&gt;&lt;/Report&gt;
 * &lt;/ReportServerDataSources&gt;
 * </pre>
 * An attribute is left out when its value is null.
 */
public class ReportServerDataSources {

	private static final String ROOT = "ReportServerDataSources"; //$NON-NLS-1$
	private static final String REPORT = "Report"; //$NON-NLS-1$
	private static final String DATA_SET = "DataSet"; //$NON-NLS-1$
	private static final String DATA_SOURCE = "DataSource"; //$NON-NLS-1$
	private static final String REFERENCE = "Reference"; //$NON-NLS-1$

	private final List<ReportServerReport> reports = new ArrayList<>();
	private final List<ReportServerDataSet> dataSets = new ArrayList<>();
	private final List<ReportServerDataSource> dataSources = new ArrayList<>();

	public void addReport(ReportServerReport report) {
		reports.add(report);
	}

	public void addDataSet(ReportServerDataSet dataSet) {
		dataSets.add(dataSet);
	}

	public void addDataSource(ReportServerDataSource dataSource) {
		dataSources.add(dataSource);
	}

	public List<ReportServerReport> getReports() {
		return reports;
	}

	public List<ReportServerDataSet> getDataSets() {
		return dataSets;
	}

	public List<ReportServerDataSource> getDataSources() {
		return dataSources;
	}

	/**
	 * Writes the index as UTF-8 XML, replacing the file.
	 */
	public void saveToFile(File file) throws MIRException {
		try {
			Document document = XmlUtil.getDocumentBuilder().newDocument();
			Element root = XmlUtil.appendNewElement(document, null, ROOT);
			for (ReportServerDataSource dataSource : dataSources)
				writeObject(root, DATA_SOURCE, dataSource);
			for (ReportServerDataSet dataSet : dataSets)
				writeReferences(writeObject(root, DATA_SET, dataSet), dataSet.getReferences());
			for (ReportServerReport report : reports)
				writeReferences(writeObject(root, REPORT, report), report.getReferences());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(document), new StreamResult(file));
		} catch (Exception e) {
			throw new MIRException("Cannot write the report server index " + file + ": " + e, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Adds the items of an index file to this index.
	 */
	public void loadFromFile(File file) throws MIRException {
		Element root;
		try {
			root = XmlUtil.getDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new MIRException("Cannot read the report server index " + file + ": " + e, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!ROOT.equals(root.getLocalName()))
			throw new MIRException("Not a report server index: " + file); //$NON-NLS-1$
		for (Element element : XmlUtil.getChildElements(root, DATA_SOURCE))
			dataSources.add(readObject(element, new ReportServerDataSource()));
		for (Element element : XmlUtil.getChildElements(root, DATA_SET)) {
			ReportServerDataSet dataSet = readObject(element, new ReportServerDataSet());
			for (Element ref : XmlUtil.getChildElements(element, REFERENCE))
				dataSet.addReference(readReference(ref));
			dataSets.add(dataSet);
		}
		for (Element element : XmlUtil.getChildElements(root, REPORT)) {
			ReportServerReport report = readObject(element, new ReportServerReport());
			for (Element ref : XmlUtil.getChildElements(element, REFERENCE))
				report.addReference(readReference(ref));
			reports.add(report);
		}
	}

	private static Element writeObject(Element parent, String tag, ReportServerObject object) {
		Element element = XmlUtil.appendNewElement(parent, null, tag);
		setAttribute(element, "id", object.getId()); //$NON-NLS-1$
		setAttribute(element, "name", object.getName()); //$NON-NLS-1$
		setAttribute(element, "path", object.getPath()); //$NON-NLS-1$
		setAttribute(element, "file", object.getFile()); //$NON-NLS-1$
		return element;
	}

	private static void writeReferences(Element parent, List<ReportServerReference> references) {
		for (ReportServerReference reference : references) {
			Element element = XmlUtil.appendNewElement(parent, null, REFERENCE);
			setAttribute(element, "id", reference.getId()); //$NON-NLS-1$
			setAttribute(element, "name", reference.getName()); //$NON-NLS-1$
			setAttribute(element, "path", reference.getPath()); //$NON-NLS-1$
			setAttribute(element, "type", reference.getType()); //$NON-NLS-1$
		}
	}

	private static <T extends ReportServerObject> T readObject(Element element, T object) {
		object.setId(getAttribute(element, "id")); //$NON-NLS-1$
		object.setName(getAttribute(element, "name")); //$NON-NLS-1$
		object.setPath(getAttribute(element, "path")); //$NON-NLS-1$
		object.setFile(getAttribute(element, "file")); //$NON-NLS-1$
		return object;
	}

	private static ReportServerReference readReference(Element element) {
		ReportServerReference reference = new ReportServerReference();
		reference.setId(getAttribute(element, "id")); //$NON-NLS-1$
		reference.setName(getAttribute(element, "name")); //$NON-NLS-1$
		reference.setPath(getAttribute(element, "path")); //$NON-NLS-1$
		reference.setType(getAttribute(element, "type")); //$NON-NLS-1$
		return reference;
	}

	private static void setAttribute(Element element, String name, String value) {
		if (value != null)
			element.setAttribute(name, value);
	}

	private static String getAttribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
