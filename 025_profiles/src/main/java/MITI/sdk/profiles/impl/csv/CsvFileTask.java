package MITI.sdk.profiles.impl.csv;

import MITI.MIRException;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads the records of one CSV file one at a time: peek gives the record at the head of the file
 * (read on first use), pop drops it so that the next peek reads the next one.
 *
 * @param <T> the record type.
 */
public abstract class CsvFileTask<T> {

	private final File file;
	protected ProfiledCsvFileReader reader;
	protected int modelId;
	private T head;
	private boolean ended;

	/**
	 * @param modelId the model the records belong to, -1 for none.
	 */
	public CsvFileTask(File file, int modelId) {
		this.file = file;
		this.modelId = modelId;
	}

	/**
	 * @return the record of the fields of a row.
	 */
	protected abstract T build(List<String> fields);

	/**
	 * @return the record at the head of the file, null at its end.
	 */
	public T peek() throws MIRException {
		if (head == null && !ended) {
			try {
				if (reader == null)
					reader = new ProfiledCsvFileReader(file);
				List<String> fields = reader.readRow();
				while (fields != null && fields.size() == 1 && fields.get(0).isEmpty())
					fields = reader.readRow();
				if (fields == null)
					ended = true;
				else
					head = build(fields);
			} catch (IOException | RuntimeException e) {
				throw new MIRException("Cannot read " + file + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return head;
	}

	/**
	 * Drops the record at the head of the file.
	 */
	public void pop() {
		head = null;
	}

	public void close() throws Exception {
		if (reader != null)
			reader.close();
		ended = true;
		head = null;
	}

	@Override
	public String toString() {
		return file.getPath();
	}
}
