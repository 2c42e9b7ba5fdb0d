package MITI.sdk.profiles.impl.csv;

import MITI.sdk.profiles.MIRProfileEntity;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.List;

/**
 * One reference of a model exported as CSV files: a row of the reference file of the entity of its
 * source (ReferenceLinks_&lt;Entity&gt;.csv), with the columns SourceModelId, SourceId, SourceType,
 * DestinationModelId, DestinationId, DestinationType (the model id columns empty for the file's own
 * model), Finish (the entity of the destination) and Role (the role of the profile link).
 */
public class CsvReference {

	public static final String SOURCE_MODEL_ID = "SourceModelId"; //$NON-NLS-1$
	public static final String SOURCE_ID = "SourceId"; //$NON-NLS-1$
	public static final String SOURCE_TYPE = "SourceType"; //$NON-NLS-1$
	public static final String DESTINATION_MODEL_ID = "DestinationModelId"; //$NON-NLS-1$
	public static final String DESTINATION_ID = "DestinationId"; //$NON-NLS-1$
	public static final String DESTINATION_TYPE = "DestinationType"; //$NON-NLS-1$
	public static final String FINISH = "Finish"; //$NON-NLS-1$
	public static final String ROLE = "Role"; //$NON-NLS-1$

	/**
	 * Reads the references of one reference file.
	 */
	public static class Reader extends CsvFileTask<CsvReference> {

		private final MIRProfileEntity entity;

		public Reader(File f, int modelId, MIRProfileEntity entity) {
			super(f, modelId);
			this.entity = entity;
		}

		@Override
		protected CsvReference build(List<String> fields) {
			return new CsvReference(entity, read(fields, SOURCE_MODEL_ID, SOURCE_ID, SOURCE_TYPE), read(fields, DESTINATION_MODEL_ID, DESTINATION_ID, DESTINATION_TYPE),
					reader.getString(FINISH, fields), reader.getString(ROLE, fields));
		}

		/**
		 * @return the end, null when its id is empty.
		 */
		private ObjectDefinition read(List<String> fields, String modelIdKey, String idKey, String typeKey) {
			String id = reader.getString(idKey, fields);
			if (id == null || id.isEmpty())
				return null;
			String mId = reader.getString(modelIdKey, fields);
			String type = reader.getString(typeKey, fields);
			return new ObjectDefinition((mId == null || mId.isEmpty()) ? modelId : reader.getInt(mId), reader.getInt(id),
					(type == null || type.isEmpty()) ? -1 : (short) reader.getInt(type));
		}
	}

	private final MIRProfileEntity entity;
	private final ObjectDefinition src;
	private final ObjectDefinition dst;
	private final String finish;
	private final String role;
	private boolean processed;

	public CsvReference(MIRProfileEntity entity, ObjectDefinition src, ObjectDefinition dst, String finish, String role) {
		this.entity = entity;
		this.src = src;
		this.dst = dst;
		this.finish = finish;
		this.role = role;
	}

	/**
	 * @return the entity of the source.
	 */
	public MIRProfileEntity getEntity() {
		return entity;
	}

	public ObjectIdentifier getSrc() {
		return src;
	}

	public ObjectIdentifier getDst() {
		return dst;
	}

	/**
	 * @return the name of the destination's entity.
	 */
	public String getFinish() {
		return finish;
	}

	public String getRole() {
		return (role != null) ? role : ""; //$NON-NLS-1$
	}

	public boolean isProcessed() {
		return processed;
	}

	public void setProcessed() {
		processed = true;
	}
}
