/*
 * Turns a tree of listed files and directories into nested FileItem elements and back. write walks
 * the list depth-first through writeItems, appending one element per item under its parent's
 * element. read rebuilds the tree with readItems, which goes down only into items flagged as
 * directories.
 */
package MITI.mimb.message.file.response;

import MITI.mimb.message.Response;
import MITI.mimb.message.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The files a ListTemporaryFilesRequest found: one &lt;FileItem fileHandle=".." name=".."
 * isDirectory=".." size=".." checksum=".."&gt; element a file, a directory's holding nested in it.
 */
public class ListTemporaryFilesResponse extends Response {

	private static final String ELEMENT = "FileItem"; //$NON-NLS-1$

	/**
	 * A listed file or directory; size and checksum (MD5, hexadecimal) are for files only.
	 */
	public static class FileItem {
		public String fileHandle;
		public String name;
		public boolean isDirectory;
		public long size;
		public String checksum;
		public List<FileItem> children;
	}

	private List<FileItem> files = new ArrayList<>();

	public void setFiles(List<FileItem> files) {
		this.files = files;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		writeItems(root, files);
	}

	/**
	 * Recursion depth equals the tree's nesting depth. For example, a directory holding one file
	 * yields a directory FileItem element with one nested file FileItem carrying size and
	 * checksum.
	 */
	private static void writeItems(Element parent, List<FileItem> items) {
		for (FileItem item : items) {
			Element element = XmlUtil.appendNewElement(parent, null, ELEMENT);
			XmlUtil.setAttribute(element, "fileHandle", item.fileHandle); //$NON-NLS-1$
			XmlUtil.setAttribute(element, "name", item.name); //$NON-NLS-1$
			XmlUtil.setAttribute(element, "isDirectory", item.isDirectory); //$NON-NLS-1$
			if (!item.isDirectory) {
				XmlUtil.setAttribute(element, "size", item.size); //$NON-NLS-1$
				XmlUtil.setAttribute(element, "checksum", item.checksum); //$NON-NLS-1$
			}
			if (item.children != null) {
				writeItems(element, item.children);
			}
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		files = readItems(root);
	}

	private static List<FileItem> readItems(Element parent) {
		List<FileItem> items = new ArrayList<>();
		for (Element element : XmlUtil.getChildElements(parent, ELEMENT)) {
			FileItem item = new FileItem();
			item.fileHandle = XmlUtil.getAttribute(element, "fileHandle"); //$NON-NLS-1$
			item.name = XmlUtil.getAttribute(element, "name"); //$NON-NLS-1$
			// DOM getAttribute yields an empty string for a missing attribute, and parseBoolean
			// gives false for anything but "true" in any case, so such an element reads as a file.
			item.isDirectory = Boolean.parseBoolean(element.getAttribute("isDirectory")); //$NON-NLS-1$
			String size = XmlUtil.getAttribute(element, "size"); //$NON-NLS-1$
			item.size = (size != null) ? Long.parseLong(size) : 0;
			item.checksum = XmlUtil.getAttribute(element, "checksum"); //$NON-NLS-1$
			// Elements nested under a file are ignored. A directory always gets a list, which is
			// empty when it holds no FileItem children, even if it was written with children null.
			if (item.isDirectory) {
				item.children = readItems(element);
			}
			items.add(item);
		}
		return items;
	}
}
