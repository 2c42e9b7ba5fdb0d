package MITI.sdk.profiles.impl.csv;

import MITI.sdk.profiles.ProfileLink;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.List;

/**
 * Class for CSV lineage information reader. Lineage export format contains
 * multiple links between entities in different models.
 *
 *
 */
public class CsvLineage {

	/**
	 * The header key for source model id.
	 */
	private static final String SOURCE_MODEL_ID = "SourceModelId";

	/**
	 * The header key for source id.
	 */
	private static final String SOURCE_ID = "SourceId";

	/**
	 * The header key for destination model id.
	 */
	private static final String DESTINATION_MODEL_ID = "DestinationModelId";

	/**
	 * The header key for destination id.
	 */
	private static final String DESTINATION_ID = "DestinationId";

	/**
	 * The header key for link type.
	 */
	private static final String TYPE = "Type";

	/**
	 * The header key for database operation model id.
	 */
	private static final String DB_OPERATION_MODEL_ID = "DatabaseOperationModelId";

	/**
	 * The header key for database operation id.
	 */
	private static final String DB_OPERATION_ID = "DatabaseOperationId";

	/**
	 * The header key for transformation model id.
	 */
	private static final String TR_MODEL_ID = "TransformationModelId";

	/**
	 * The header key for transformation id.
	 */
	private static final String TR_OBJECT_ID = "TransformationId";

	/**
	 * The actual lineage information reader.
	 */
	public static class Reader extends CsvFileTask<CsvLineage> {

		/**
		 * Create new reader instance.
		 *
		 * @param f
		 * @param modelId
		 */
		public Reader(File f, int modelId) {
			// A modelId of -1 means there is no underlying model, so identifiers are built only
			// when their own model id column is filled.
			super(f, modelId);
		}

		/**
		 * Builds link information
		 *
		 * @param fields
		 * @return lineage information
		 */
		@Override
		protected CsvLineage build(List<String> fields) {
			// Uses the task's reader and model id, so rows parse the same way as in the static
			// build.
			return CsvLineage.build(reader, fields, modelId);
		}
	}

	/**
	 * The source object
	 */
	private ObjectIdentifier src;

	/**
	 * The destination object
	 */
	private ObjectIdentifier dst;

	/**
	 * The link type
	 */
	private ProfileLink.LINK_TYPE type;

	/**
	 * The database operation object
	 */
	private ObjectIdentifier dbOp;

	/**
	 * The transformation object
	 */
	private ObjectIdentifier tr;

	/**
	 * Create new lineage information instance.
	 *
	 * @param src
	 * @param dst
	 * @param type
	 * @param dbOp
	 * @param tr
	 */
	public CsvLineage(ObjectIdentifier src, ObjectIdentifier dst, ProfileLink.LINK_TYPE type, ObjectIdentifier dbOp, ObjectIdentifier tr) {
		this.src = src;
		this.dst = dst;
		this.type = type;
		this.dbOp = dbOp;
		this.tr = tr;
	}

	/**
	 * Builds lineage information instance.
	 *
	 * @param r The CSV file reader
	 * @param fields The list of field values
	 * @param underlyingModelId underlying model id
	 * @return lineage information instance
	 */
	public static CsvLineage build(ProfiledCsvFileReader r, List<String> fields, int underlyingModelId) {
		// The type is read first but converted last, so a bad Type value fails only after all four
		// identifiers have been parsed.
		String type = r.getString(TYPE, fields);

		// Any of these four identifiers can be null when its columns are empty. Callers must
		// accept a null source, destination, operation or transformation.
		ObjectIdentifier src = readObjectIdentifier(r, fields, SOURCE_MODEL_ID, SOURCE_ID, underlyingModelId);
		ObjectIdentifier dst = readObjectIdentifier(r, fields, DESTINATION_MODEL_ID, DESTINATION_ID, underlyingModelId);
		ObjectIdentifier dbOp = readObjectIdentifier(r, fields, DB_OPERATION_MODEL_ID, DB_OPERATION_ID, underlyingModelId);
		ObjectIdentifier tr = readObjectIdentifier(r, fields, TR_MODEL_ID, TR_OBJECT_ID, underlyingModelId);

		// valueOf needs the exact constant name. An unknown name throws IllegalArgumentException
		// and a null throws NullPointerException.
		ProfileLink.LINK_TYPE linkType = ProfileLink.LINK_TYPE.valueOf(type);
		return new CsvLineage(src, dst, linkType, dbOp, tr);
	}

	/**
	 * Reads object identifier of a source or destination object.
	 * A missing model id falls back to the underlying model id; -1 marks a missing value.
	 *
	 * @param r The CSV file reader
	 * @param fields The list of field values
	 * @param modelIdKey The header key for model id
	 * @param idKey The header key for object id
	 * @param underlyingModelId The underlying model id
	 * @return object identifier, or null if model id or object id is missing
	 */
	private static ObjectIdentifier readObjectIdentifier(ProfiledCsvFileReader r, List<String> fields, String modelIdKey, String idKey, int underlyingModelId) {
		// An underlying model id of -1 turns off the fallback for empty model id columns.
		boolean withoutModel = (underlyingModelId == -1);
		String mId = r.getString(modelIdKey, fields);
		String id = r.getString(idKey, fields);

		// With an empty model column and underlyingModelId 5, the model id is 5. With
		// underlyingModelId -1 it is -1, and the result is null.
		int modelId = (mId == null || mId.isEmpty()) ? (withoutModel ? -1 : underlyingModelId) : r.getInt(mId);
		int objectId = (id == null || id.isEmpty()) ? -1 : r.getInt(id);
		ObjectIdentifier result = null;
		// -1 is the missing-value marker, so an id of -1 read from the file also yields null.
		if (modelId != -1 && objectId != -1) {
			result = new ObjectIdentifier(modelId, objectId);
		}
		return result;
	}

	/**
	 * Returns source object identifier.
	 *
	 * @return source object identifier
	 */
	public ObjectIdentifier getSource() {
		return src;
	}

	/**
	 * Returns destination object identifier.
	 *
	 * @return destination object identifier
	 */
	public ObjectIdentifier getDestination() {
		return dst;
	}

	/**
	 * Returns link type.
	 *
	 * @return link type.
	 */
	public ProfileLink.LINK_TYPE getType() {
		return type;
	}

	/**
	 * Returns database operation object identifier.
	 *
	 * @return database operation object identifier.
	 */
	public ObjectIdentifier getDatabaseOperation() {
		return dbOp;
	}

	/**
	 * Returns transformation object identifier.
	 *
	 * @return transformation object identifier.
	 */
	public ObjectIdentifier getTransformation() {
		return tr;
	}

}
