package MITI.util.file;

import java.io.IOException;
import java.io.InputStream;

/**
 * A zip stream that can be handed, entry by entry, to readers that close what they read (an XML
 * parser, say): close() while an entry is open only closes that entry, and the next getNextEntry
 * goes on with the following one. close() with no entry open (before the first entry, after the
 * last, or called again) closes the stream.
 */
public class ZipInputStream extends java.util.zip.ZipInputStream {

	private boolean entryOpen;

	public ZipInputStream(InputStream in) {
		super(in);
	}

	@Override
	public java.util.zip.ZipEntry getNextEntry() throws IOException {
		java.util.zip.ZipEntry entry = super.getNextEntry();
		entryOpen = entry != null;
		return entry;
	}

	@Override
	public void closeEntry() throws IOException {
		entryOpen = false;
		super.closeEntry();
	}

	@Override
	public void close() throws IOException {
		if (entryOpen)
			closeEntry();
		else
			super.close();
	}
}
