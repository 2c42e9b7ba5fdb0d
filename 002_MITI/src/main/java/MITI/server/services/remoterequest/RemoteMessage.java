package MITI.server.services.remoterequest;

import java.io.File;

/**
 * A message between the management server and the remote agent: its id, its text (XML) and the
 * file that may go with it.
 */
public abstract class RemoteMessage {

	protected long id;
	protected String text;
	protected File file;

	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}
}
