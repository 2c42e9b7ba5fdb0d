package MITI.sdk.profiles.impl.csv;

import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfiledObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One object of a model exported as CSV files: a row of the file of its entity
 * (&lt;Entity&gt;.csv), with the columns Id, ParentModelId (empty for the object's own model),
 * ParentId (empty for none), Sequence (the rank of the object in the depth-first order of its
 * model), Type (its element type), Name, NativeId, then one column per property of the entity,
 * named by the property.
 */
public class CsvObject extends ProfiledObject {

	public static final String ID = "Id"; //$NON-NLS-1$
	public static final String PARENT_MODEL_ID = "ParentModelId"; //$NON-NLS-1$
	public static final String PARENT_ID = "ParentId"; //$NON-NLS-1$
	public static final String SEQUENCE = "Sequence"; //$NON-NLS-1$
	public static final String TYPE = "Type"; //$NON-NLS-1$
	public static final String NAME = "Name"; //$NON-NLS-1$
	public static final String NATIVE_ID = "NativeId"; //$NON-NLS-1$

	/**
	 * Reads the objects of one entity file.
	 */
	public static class Reader extends CsvFileTask<CsvObject> {

		private final MIRProfileEntity entity;

		public Reader(File f, int modelId, MIRProfileEntity entity) {
			super(f, modelId);
			this.entity = entity;
		}

		@Override
		protected CsvObject build(List<String> fields) {
			String type = reader.getString(TYPE, fields);
			ObjectDefinition definition = new ObjectDefinition(modelId, reader.getInt(reader.getString(ID, fields)),
					(type == null || type.isEmpty()) ? entity.getElementType() : (short) reader.getInt(type));
			String parentId = reader.getString(PARENT_ID, fields);
			String parentModelId = reader.getString(PARENT_MODEL_ID, fields);
			ObjectIdentifier parent = null;
			if (parentId != null && !parentId.isEmpty())
				parent = new ObjectIdentifier((parentModelId == null || parentModelId.isEmpty()) ? modelId : reader.getInt(parentModelId), reader.getInt(parentId));
			Map<String, String> values = new HashMap<>();
			for (MIRProfileProperty property : entity.getProperties()) {
				String value = reader.getString(property.getName(), fields);
				values.put(property.getName(), (value != null) ? value : ""); //$NON-NLS-1$
			}
			return new CsvObject(definition, entity, reader.getString(NAME, fields), parent, Long.parseLong(reader.getString(SEQUENCE, fields).trim()),
					reader.getString(NATIVE_ID, fields), values);
		}
	}

	private final ObjectIdentifier parent;
	private final long sequence;
	private final String nativeId;
	private final Map<String, String> values;

	public CsvObject(ObjectDefinition definition, MIRProfileEntity entity, String name, ObjectIdentifier parent, long sequence, String nativeId,
			Map<String, String> values) {
		super(definition, entity, name);
		this.parent = parent;
		this.sequence = sequence;
		this.nativeId = nativeId;
		this.values = values;
	}

	/**
	 * @return the owner, null for none.
	 */
	public ObjectIdentifier getParent() {
		return parent;
	}

	public long getSequence() {
		return sequence;
	}

	/**
	 * @return the native id, null when the file has no such column.
	 */
	public String getNativeId() {
		return nativeId;
	}

	/**
	 * @return the value of a property of the entity, "" when empty.
	 */
	public String getValue(String property) {
		return values.get(property);
	}
}
