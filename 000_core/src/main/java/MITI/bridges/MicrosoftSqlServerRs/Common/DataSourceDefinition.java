package MITI.bridges.MicrosoftSqlServerRs.Common;

import MITI.util.XmlUtil;

import java.io.File;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The definition of a shared data source (an RDS file): the data extension that reaches the data
 * ("SQL", "OLEDB-MD", "ORACLE", ...) and its connect string. Both the server form
 * (&lt;DataSourceDefinition&gt;&lt;Extension/&gt;&lt;ConnectString/&gt;) and the design form
 * (&lt;RptDataSource&gt;&lt;ConnectionProperties&gt;&lt;Extension/&gt;&lt;ConnectString/&gt;) are read.
 */
public class DataSourceDefinition {

	private final String extension;
	private final String connectString;

	private DataSourceDefinition(String extension, String connectString) {
		this.extension = extension;
		this.connectString = connectString;
	}

	/**
	 * @return the definition in the file, or null when the file cannot be read or holds no
	 *         connect string.
	 */
	public static DataSourceDefinition loadFile(File file) {
		try {
			Element root = XmlUtil.getDocumentBuilder().parse(file).getDocumentElement();
			String connectString = getText(root, "ConnectString"); //$NON-NLS-1$
			if (connectString == null)
				return null;
			String extension = getText(root, "Extension"); //$NON-NLS-1$
			return new DataSourceDefinition(extension != null ? extension : "", connectString); //$NON-NLS-1$
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @return the trimmed text of the first element of that name at any depth, or null.
	 */
	private static String getText(Element root, String name) {
		NodeList list = root.getElementsByTagNameNS("*", name); //$NON-NLS-1$
		return list.getLength() > 0 ? list.item(0).getTextContent().trim() : null;
	}

	/**
	 * @return the data extension, "" when not given.
	 */
	public String getExtension() {
		return extension;
	}

	public String getConnectString() {
		return connectString;
	}
}
