package MITI.sdk.profiles.impl.csv;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.List;

/**
 * One model of a set of models exported as CSV files: a row of Models.csv, with the columns
 * ModelId, ProfileId (the profile its entity files follow) and ContentModelId and ContentId (the
 * content that holds the model, empty for the root model). The files of a model are in the folder
 * named by its id.
 */
public class CsvModelInfo {

	public static final String FILE_NAME = "Models.csv"; //$NON-NLS-1$
	public static final String MODEL_ID = "ModelId"; //$NON-NLS-1$
	public static final String PROFILE_ID = "ProfileId"; //$NON-NLS-1$
	public static final String CONTENT_MODEL_ID = "ContentModelId"; //$NON-NLS-1$
	public static final String CONTENT_ID = "ContentId"; //$NON-NLS-1$

	/**
	 * Reads Models.csv.
	 */
	public static class Reader extends CsvFileTask<CsvModelInfo> {

		public Reader(File f) {
			super(f, -1);
		}

		@Override
		protected CsvModelInfo build(List<String> fields) {
			String contentId = reader.getString(CONTENT_ID, fields);
			ObjectIdentifier content = (contentId == null || contentId.isEmpty()) ? null
					: new ObjectIdentifier(reader.getInt(reader.getString(CONTENT_MODEL_ID, fields)), reader.getInt(contentId));
			return new CsvModelInfo(reader.getInt(reader.getString(MODEL_ID, fields)), reader.getInt(reader.getString(PROFILE_ID, fields)), content);
		}
	}

	private final int modelId;
	private final int profileId;
	private final ObjectIdentifier content;

	public CsvModelInfo(int modelId, int profileId, ObjectIdentifier content) {
		this.modelId = modelId;
		this.profileId = profileId;
		this.content = content;
	}

	public int getModelId() {
		return modelId;
	}

	public int getProfileId() {
		return profileId;
	}

	/**
	 * @return the content holding the model, null for the root model.
	 */
	public ObjectIdentifier getContent() {
		return content;
	}
}
