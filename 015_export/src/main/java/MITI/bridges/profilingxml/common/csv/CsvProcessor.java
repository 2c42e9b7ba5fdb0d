/*
 * Turns profile links into CSV files, one link per `process` call. Aggregation links give object
 * rows in a file per model and entity. Reference links give rows in a file per model and start
 * entity. All other links give rows in one lineage file. Each file is opened on its first row and
 * stays open in `writers`. Model rows are only gathered while links arrive and are written to
 * Models.csv in `close`, so `close` must follow the last link.
 */
package MITI.bridges.profilingxml.common.csv;

import MITI.MIRException;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfileLinkProcessor;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ReferenceProfileLink;
import MITI.sdk.profiles.impl.csv.CsvModelInfo;
import MITI.sdk.profiles.impl.csv.CsvObject;
import MITI.sdk.profiles.impl.csv.CsvProfilerImpl;
import MITI.sdk.profiles.impl.csv.CsvReference;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the links of a profiled model as the CSV files CsvProfilerImpl reads back (see
 * CsvModelInfo, CsvObject, CsvReference and CsvLineage for the columns): Models.csv, for each model
 * a folder named by its id with a file per entity and per entity's references, and LineageLinks.csv
 * with the lineage of all the models.
 */
public class CsvProcessor implements ProfileLinkProcessor, Closeable {

	/**
	 * Same order as the row built in writeLineage: source pair, destination pair, link type,
	 * database operation pair, transformation pair.
	 */
	private static final String[] LINEAGE_COLUMNS = {"SourceModelId", "SourceId", "DestinationModelId", "DestinationId", "Type", "DatabaseOperationModelId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"DatabaseOperationId", "TransformationModelId", "TransformationId"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final Profiler profiler;
	private final File dir;
	/**
	 * Keyed by file path, so later rows for the same path append to the open writer instead of
	 * reopening and truncating the file.
	 */
	private final Map<String, Writer> writers = new LinkedHashMap<>();
	/**
	 * Holds one Models.csv row per model id, taken from the first object seen in that model and
	 * kept in first-seen order.
	 */
	private final Map<Integer, List<String>> models = new LinkedHashMap<>();
	/**
	 * Running count per model, used only for aggregation links that carry no sequence.
	 */
	private final Map<Integer, Long> sequences = new HashMap<>();

	/**
	 * @param profiler the profiler whose links are written, which gives the objects' values.
	 * @param dir the folder of the files, made when missing.
	 */
	public CsvProcessor(Profiler profiler, File dir) throws MIRException {
		this.profiler = profiler;
		this.dir = dir;
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new MIRException("Cannot create " + dir); //$NON-NLS-1$
	}

	@Override
	public void process(ProfileLink link) throws MIRException {
		try {
			// Any link type other than aggregation or reference goes to the default branch and is
			// cast to LineageProfileLink.
			switch (link.getLinkType()) {
				case AGGREGATION:
					writeObject(link.getSourceNode(), link.getDestinationNode(), ((AggregationProfileLink) link).getSequence());
					break;
				case REFERENCE:
					writeReference((ReferenceProfileLink) link);
					break;
				default:
					writeLineage((LineageProfileLink) link);
			}
		} catch (IOException e) {
			// The IOException stays attached as the cause.
			throw new MIRException(e.getMessage(), e);
		}
	}

	private void writeObject(ProfiledObject parent, ProfiledObject object, Long sequence) throws IOException, MIRException {
		ObjectDefinition definition = object.getObjectDefinition();
		int modelId = definition.getModelId();
		MIRProfileEntity entity = object.getEntity();
		if (!models.containsKey(modelId)) {
			// A model is held by a content when its first object's parent lies in another model.
			// Example: parent in model 3, object in model 7 gives the row "7, profileId, 3,
			// parentObjectId"; with no parent, the last two fields are empty.
			boolean held = parent != null && parent.getObjectDefinition().getModelId() != modelId;
			models.put(modelId, Arrays.asList(String.valueOf(modelId), String.valueOf(entity.getProfile().getProfileId()),
					held ? String.valueOf(parent.getObjectDefinition().getModelId()) : "", held ? String.valueOf(parent.getObjectDefinition().getObjectId()) : "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// `merge` returns the new count, so the first object of a model without a sequence gets 1
		// - 1 = 0 and the next gets 1. The counter is shared by all entities of the model.
		long rank = (sequence != null) ? sequence : sequences.merge(modelId, 1L, Long::sum) - 1;
		// The header is written only when the file is first opened; it and every row list the
		// entity's properties in the same order.
		List<String> header = new ArrayList<>(Arrays.asList(CsvObject.ID, CsvObject.PARENT_MODEL_ID, CsvObject.PARENT_ID, CsvObject.SEQUENCE, CsvObject.TYPE,
				CsvObject.NAME, CsvObject.NATIVE_ID));
		for (MIRProfileProperty property : entity.getProperties())
			header.add(property.getName());
		// The parent model id is filled only across models, while the parent id is filled whenever
		// there is a parent.
		List<String> row = new ArrayList<>(Arrays.asList(String.valueOf(definition.getObjectId()),
				(parent != null && parent.getObjectDefinition().getModelId() != modelId) ? String.valueOf(parent.getObjectDefinition().getModelId()) : "", //$NON-NLS-1$
				(parent != null) ? String.valueOf(parent.getObjectDefinition().getObjectId()) : "", String.valueOf(rank), //$NON-NLS-1$
				String.valueOf(definition.getObjectType()), object.getName(), profiler.getNativeId(object)));
		// Attribute values are matched to properties by display name; a property with no value
		// gives null, which writeRow writes as empty.
		Map<String, String> values = new HashMap<>();
		for (ProfiledAttribute attribute : profiler.getAttributes(object))
			values.put(attribute.getDisplayName(), attribute.getValue());
		for (MIRProfileProperty property : entity.getProperties())
			row.add(values.get(property.getName()));
		write(new File(new File(dir, String.valueOf(modelId)), entity.getName() + ".csv"), header, row); //$NON-NLS-1$
	}

	private void writeReference(ReferenceProfileLink link) throws IOException {
		ObjectDefinition src = link.getSourceNode().getObjectDefinition();
		ObjectDefinition dst = link.getDestinationNode().getObjectDefinition();
		MIRProfileEntity start = link.getSourceNode().getEntity();
		MIRProfileEntity finish = (link.getProfileLink() != null) ? link.getProfileLink().getFinishEntity() : link.getDestinationNode().getEntity();
		int modelId = src.getModelId();
		// The file goes in the source model's folder, so SourceModelId stays empty.
		// DestinationModelId is set only when the destination lies in another model. The finish
		// entity and role come from the profile link when there is one, else the destination's
		// entity and an empty role.
		write(new File(new File(dir, String.valueOf(modelId)), "ReferenceLinks_" + start.getName() + ".csv"), //$NON-NLS-1$ //$NON-NLS-2$
				Arrays.asList(CsvReference.SOURCE_MODEL_ID, CsvReference.SOURCE_ID, CsvReference.SOURCE_TYPE, CsvReference.DESTINATION_MODEL_ID, CsvReference.DESTINATION_ID,
						CsvReference.DESTINATION_TYPE, CsvReference.FINISH, CsvReference.ROLE),
				Arrays.asList("", String.valueOf(src.getObjectId()), String.valueOf(src.getObjectType()), //$NON-NLS-1$
						(dst.getModelId() != modelId) ? String.valueOf(dst.getModelId()) : "", String.valueOf(dst.getObjectId()), String.valueOf(dst.getObjectType()), //$NON-NLS-1$
						(finish != null) ? finish.getName() : "", (link.getProfileLink() != null) ? link.getProfileLink().getRoleName() : "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void writeLineage(LineageProfileLink link) throws IOException {
		List<String> row = new ArrayList<>();
		for (ProfiledObject o : new ProfiledObject[] {link.getSourceNode(), link.getDestinationNode()}) {
			row.add(String.valueOf(o.getObjectDefinition().getModelId()));
			row.add(String.valueOf(o.getObjectDefinition().getObjectId()));
		}
		row.add(link.getLinkType().name());
		// Database operation and transformation may be null, each then giving two empty fields.
		for (ProfiledObject o : new ProfiledObject[] {link.getDatabaseOperation(), link.getTransformation()}) {
			row.add((o != null) ? String.valueOf(o.getObjectDefinition().getModelId()) : ""); //$NON-NLS-1$
			row.add((o != null) ? String.valueOf(o.getObjectDefinition().getObjectId()) : ""); //$NON-NLS-1$
		}
		write(new File(dir, CsvProfilerImpl.LINEAGE_FILE_NAME), Arrays.asList(LINEAGE_COLUMNS), row);
	}

	/**
	 * Writes Models.csv and closes the files.
	 */
	@Override
	public void close() throws IOException {
		// Models.csv is written through `write` here, so it is opened with its header now and
		// closed in the loop below along with the other files.
		for (List<String> model : models.values())
			write(new File(dir, CsvModelInfo.FILE_NAME), Arrays.asList(CsvModelInfo.MODEL_ID, CsvModelInfo.PROFILE_ID, CsvModelInfo.CONTENT_MODEL_ID, CsvModelInfo.CONTENT_ID), model);
		for (Writer writer : writers.values())
			writer.close();
		writers.clear();
	}

	/**
	 * Appends a row to a file, opened (with the header) on first use.
	 */
	private void write(File file, List<String> header, List<String> row) throws IOException {
		Writer writer = writers.get(file.getPath());
		if (writer == null) {
			// Makes the model's folder on first use; newBufferedWriter with no options creates the
			// file or truncates an existing one.
			Files.createDirectories(file.getParentFile().toPath());
			writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8);
			writers.put(file.getPath(), writer);
			writeRow(writer, header);
		}
		writeRow(writer, row);
	}

	/**
	 * Writes the fields separated by commas, quoting those that hold a comma, a quote or a line
	 * break.
	 */
	private static void writeRow(Writer writer, List<String> fields) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.size(); i++) {
			if (i > 0)
				sb.append(',');
			String f = (fields.get(i) != null) ? fields.get(i) : ""; //$NON-NLS-1$
			// Example: `a"b,c` is written as `"a""b,c"`, with quotes doubled inside the quoted
			// field.
			if (f.indexOf(',') >= 0 || f.indexOf('"') >= 0 || f.indexOf('\n') >= 0 || f.indexOf('\r') >= 0)
				f = '"' + f.replace("\"", "\"\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(f);
		}
		// Each row ends with a single '\n'.
		writer.write(sb.append('\n').toString());
	}
}
