package MITI.mimb.message.miti.response;

import MITI.mimb.driver.impl.remote.BrowseFile;
import MITI.mimb.message.Response;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The content of a browsed directory, or the browse roots: one BrowseFile element a file.
 */
public class GetDirectoryContentResponse extends Response {

	private List<BrowseFile> files = new ArrayList<>();

	public void setFiles(List<BrowseFile> files) {
		this.files = files;
	}

	@Override
	protected void write(Element root) {
		super.write(root);
		for (BrowseFile file : files) {
			file.write(root);
		}
	}

	@Override
	protected void read(Element root) {
		super.read(root);
		files = BrowseFile.readAll(root);
	}
}
