package MITI.mimb.driver.impl.remote;

import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A file or directory of the server as a remote client browses it: its handle, name, size, time
 * of last change and flags. Written as &lt;BrowseFile handle=".." name=".." isDirectory=".."
 * size=".." lastModified=".." isHidden=".." canRead=".." canWrite=".."/&gt;.
 */
public class BrowseFile {

	private static final String ELEMENT = "BrowseFile"; //$NON-NLS-1$

	private String handle;
	private String name;
	private boolean isDirectory;
	private long size;
	private long lastModified;
	private boolean isHidden;
	private boolean canRead;
	private boolean canWrite;

	public void setHandle(String handle) {
		this.handle = handle;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDirectory(boolean isDirectory) {
		this.isDirectory = isDirectory;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	public void setCanRead(boolean canRead) {
		this.canRead = canRead;
	}

	public void setCanWrite(boolean canWrite) {
		this.canWrite = canWrite;
	}

	/**
	 * Writes this file as a BrowseFile child element.
	 */
	public void write(Element parent) {
		Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
		XmlUtil.setAttribute(element, "handle", handle); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "name", name); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "isDirectory", isDirectory); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "size", size); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "lastModified", lastModified); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "isHidden", isHidden); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "canRead", canRead); //$NON-NLS-1$
		XmlUtil.setAttribute(element, "canWrite", canWrite); //$NON-NLS-1$
	}

	/**
	 * Reads the BrowseFile child elements of a message.
	 * @return the files, in document order.
	 */
	public static List<BrowseFile> readAll(Element parent) {
		List<BrowseFile> files = new ArrayList<>();
		for (Element element : XmlUtil.getChildElements(parent, ELEMENT)) {
			BrowseFile file = new BrowseFile();
			file.handle = XmlUtil.getAttribute(element, "handle"); //$NON-NLS-1$
			file.name = XmlUtil.getAttribute(element, "name"); //$NON-NLS-1$
			file.isDirectory = Boolean.parseBoolean(element.getAttribute("isDirectory")); //$NON-NLS-1$
			file.size = Long.parseLong(element.getAttribute("size")); //$NON-NLS-1$
			file.lastModified = Long.parseLong(element.getAttribute("lastModified")); //$NON-NLS-1$
			file.isHidden = Boolean.parseBoolean(element.getAttribute("isHidden")); //$NON-NLS-1$
			file.canRead = Boolean.parseBoolean(element.getAttribute("canRead")); //$NON-NLS-1$
			file.canWrite = Boolean.parseBoolean(element.getAttribute("canWrite")); //$NON-NLS-1$
			files.add(file);
		}
		return files;
	}
}
