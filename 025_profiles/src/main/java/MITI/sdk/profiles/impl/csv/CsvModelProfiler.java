package MITI.sdk.profiles.impl.csv;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfileLinkProcessor;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.ProfilerFactory;
import MITI.sdk.profiles.ProfilerOptions;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;

/**
 * CSV model profiler.
 *
 * Reads the objects of a CSV model directly from the files of its data directory. Objects are selected
 * based on their parent relationship and sequence. This class implements the filtering for objects
 * and relationships between the objects and implements a streaming interface to the model content.
 *
 * Thread Safety: unsafe
 *
 */
public class CsvModelProfiler {

	/**
	 * The data directory for the model
	 */
	private File dir;

	/**
	 * The model identity
	 */
	private int modelId;

	/**
	 * The model profile
	 */
	private MIRProfile profile;

	/**
	 * The root object if there is one.
	 */
	private CsvObject rootObject;

	/**
	 * The CSV model information
	 */
	private CsvModelInfo modelInfo;

	/**
	 * The CSV profile links
	 */
	private CsvProfileLinks profileLinks;

	/**
	 * The map of forward references
	 */
	private Map<ObjectIdentifier, List<CsvReference>> forwardReferences;

	/**
	 * The map of reverse references
	 */
	private Map<ObjectIdentifier, List<CsvReference>> reverseReferences;

	/**
	 * The map of registered objects
	 */
	private Map<ObjectIdentifier, CsvObject> objectsById = new TreeMap<>();

	/**
	 * The entity to object reader mapping.
	 */
	private Map<MIRProfileEntity, CsvObject.Reader> objectReadersMap = new HashMap<>();

	/**
	 * The collection of object readers. This is stored so that it can be closed.
	 */
	private Queue<CsvObject.Reader> objectReaders = new LinkedList<>();

	/**
	 * The collection of reference readers. This is stored so that it can be closed.
	 */
	private List<CsvReference.Reader> referenceReaders = new LinkedList<>();

	/**
	 * The entity to reference reader mapping.
	 */
	private Map<MIRProfileEntity, CsvReference.Reader> referenceReadersMap = new HashMap<>();

	/**
	 * The lineage links reader.
	 */
	private CsvLineage.Reader lineageReader;

	/**
	 * The sequence of the next expected object.
	 */
	private long sequence;

	/**
	 * The set of children.
	 */
	private Map<MIRProfileEntity, Set<MIRProfileEntity>> entityChildren;

	/**
	 * The set of entity references to be postponed.
	 */
	private Set<MIRProfileEntity> postponeEntityReferences = new LinkedHashSet<>();

	/**
	 * The list of content objects.
	 */
	private List<CsvObject> contents;

	/**
	 * The skip lineage flag
	 */
	private boolean skipLineage = false;

	/**
	 * Create new CSV model profiler instance.
	 *
	 * @param dir The data directory for the CSV model.
	 * @param modelInfo The basic model information.
	 * @param profileLinks The CSV profile links descriptor
	 * @param options The profiler options
	 * @throws MIRException In case of error
	 */
	public CsvModelProfiler(File dir, CsvModelInfo modelInfo, CsvProfileLinks profileLinks, ProfilerOptions options) throws MIRException {
		this.dir = dir;
		this.modelInfo = modelInfo;
		this.modelId = modelInfo.getModelId();
		this.profile = ProfilerFactory.getProfile(modelInfo.getProfileId());
		this.profileLinks = profileLinks;

		List<MIRProfileEntity> postponedEntities = null;
		if (options != null) {
			this.skipLineage = options.isSkipLineage();
			// Postponed references come only from CsvProfilerOptions. Plain ProfilerOptions
			// postpones nothing.
			if (options instanceof CsvProfilerOptions) {
				postponedEntities = ((CsvProfilerOptions) options).getPostponedEntityReferences();
			}
		}

		// Only entities of this model's profile are postponed
		if (postponedEntities != null) {
			for (MIRProfileEntity entity : postponedEntities) {
				// Matched by reference, so the entity must be the same instance that
				// ProfilerFactory returns for this profile.
				if (entity != null && entity.getProfile() == profile) {
					postponeEntityReferences.add(entity);
				}
			}
		}
		this.rootObject = null;
		this.entityChildren = CsvUtil.buildProfileChildren(profile);

		// TreeMaps, so keys are matched with compareTo rather than hashCode.
		forwardReferences = new TreeMap<>();
		reverseReferences = new TreeMap<>();
	}

	/**
	 *
	 * Opens readers for the object, reference link and lineage files and loads the reference links
	 * that are not postponed.
	 *
	 * @throws MIRException In case of error
	 */
	public void load() throws MIRException {
		BLIB.DBG_DEBUG.log("Loading model " + modelId + " with profile '" + profile.getName() + "'");

		// read files
		String prefix = "ReferenceLinks_";
		// dir must be a readable directory. listFiles returns null otherwise, and the loop would
		// then throw NullPointerException. File order is not specified, which also fixes the
		// reader order that getRootObject scans.
		for (File file : dir.listFiles()) {
			String fileName = file.getName();
			if (fileName.endsWith(".csv")) {
				// Only names ending in the lowercase ".csv" are read. baseName drops that
				// extension.
				String baseName = fileName.substring(0, fileName.lastIndexOf("."));
				if (baseName.startsWith(prefix)) {
					// For example, "ReferenceLinks_Table.csv" gives the entity name "Table".
					String entityName = baseName.substring(prefix.length());
					MIRProfileEntity entity = profile.getProfileEntity(entityName);
					if (entity != null) {
						CsvReference.Reader reader = new CsvReference.Reader(file, modelId, entity);
						referenceReaders.add(reader);
						referenceReadersMap.put(entity, reader);
						// Postponed references are read only after the object iteration
						if (!postponeEntityReferences.contains(entity)) {
							// Non-postponed reference files are read to the end here, and their
							// links stay in memory until iterate clears the maps.
							loadReferenceLinks(reader);
						}
					}
				} else if (baseName.equals("LineageLinks") && !skipLineage) {
					lineageReader = new CsvLineage.Reader(file, modelId);
				} else {
					MIRProfileEntity entity = profile.getProfileEntity(baseName);
					if (entity != null) {
						CsvObject.Reader reader = new CsvObject.Reader(file, modelId, entity);
						objectReaders.add(reader);
						objectReadersMap.put(entity, reader);
					} else {
						BLIB.DBG_DEBUG.log("No profile entity found for file: " + file);
					}
				}
			}
		}

		BLIB.DBG_DEBUG.log("Building reference links");
	}

	/**
	 * Registers object for lifecycle processing.
	 *
	 * @param obj
	 */
	private void registerObject(CsvObject obj) {
		objectsById.put(obj.getObjectDefinition(), obj);
	}

	/**
	 * De-registers object from lifecycle processing.
	 *
	 * @param obj
	 */
	private void deregisterObject(CsvObject obj) {
		objectsById.remove(obj.getObjectDefinition());
	}

	/**
	 * Returns CSV object for given object identifier.
	 * Note: Returns only objects registered for lifecycle processing.
	 *
	 * @param objId
	 * @return CSV object for given object identifier.
	 */
	public CsvObject getObject(ObjectIdentifier objId) {
		return objectsById.get(objId);
	}

	/**
	 * Returns root object.
	 *
	 * @return root object, or null if not found.
	 */
	public CsvObject getRootObject() {
		// Only a found root is cached. A null result, or a read error that is logged, makes the
		// next call scan again.
		if (rootObject == null) {
			try {
				// Iterate over all the file based object readers
				for (CsvObject.Reader reader : objectReaders) {
					// Check if the object fits root object criteria
					CsvObject object = reader.peek();
					if (object == null) {
						continue;
					}
					ObjectIdentifier parentId = object.getParent();
					boolean isModel = CsvUtil.isModel(object.getObjectDefinition());
					// Only the head row of each file is examined, so the root must be the first
					// row of its file.
					if (parentId == null || isModel) {
						// Found root object, set it
						rootObject = object;
						// Registers root object for lifecycle processing
						registerObject(rootObject);
						// Pops iterated object from the reader
						reader.pop();
						break; // exit
					}
				}
			} catch (MIRException e) {
				BLIB.DBG_DEBUG.log("Error reading root object: " + e.getMessage(), e);
			}
		}

		return rootObject;
	}

	/**
	 * Builds two maps for finding references from and to list of given source and destination ids.
	 *
	 * @param reader
	 */
	private void loadReferenceLinks(CsvReference.Reader reader) throws MIRException {
		if (reader != null) {
			CsvReference link = null;
			// Each row is consumed. A link with a null source or destination goes into only one of
			// the two maps.
			while ((link = reader.peek()) != null) {
				reader.pop();
				buildForwardReferences(link);
				buildReverseReferences(link);
			}
		}
	}

	/**
	 * Returns profile of this model profiler instance.
	 *
	 * @return profile
	 */
	public MIRProfile getProfile() {
		return this.profile;
	}

	/**
	 * Returns direct model information from this model profiler instance.
	 *
	 * @return model information
	 */
	public CsvModelInfo getModelInfo() {
		return modelInfo;
	}

	/**
	 * Builds forward reference map for the reference.
	 *
	 * @param ref
	 */
	private void buildForwardReferences(CsvReference ref) {
		ObjectIdentifier srcId = ref.getSrc();
		if (srcId != null) {
			List<CsvReference> links = forwardReferences.get(srcId);
			if (links == null) {
				links = new LinkedList<CsvReference>();
				forwardReferences.put(srcId, links);
			}
			links.add(ref);
		}
	}

	/**
	 * Builds reverse reference map for the reference.
	 *
	 * @param ref
	 */
	private void buildReverseReferences(CsvReference ref) {
		ObjectIdentifier dstId = ref.getDst();
		if (dstId != null) {
			List<CsvReference> map = reverseReferences.get(dstId);
			if (map == null) {
				map = new LinkedList<CsvReference>();
				reverseReferences.put(dstId, map);
			}
			map.add(ref);
		}
	}

	/**
	 * Iterates objects.
	 *
	 * @param profObject The profiled object.
	 * @param parentObject The parent object.
	 * @param processor The profile link processor
	 * @param iteratedObjects The set of iterated objects.
	 * @throws MIRException In case of error
	 */
	public void iterate(ProfiledObject profObject, CsvObject parentObject, ProfileLinkProcessor processor, Set<ObjectIdentifier> iteratedObjects) throws MIRException {
		BLIB.DBG_DEBUG.log("Iterating model: " + modelInfo.getModelId());

		// getObject returns only registered objects. profObject must therefore be the root already
		// registered by getRootObject, otherwise object is null.
		CsvObject object = getObject(profObject.getObjectDefinition());

		// Create aggregation profile link
		AggregationProfileLink link = CsvUtil.createAggregationLink(parentObject, object, profileLinks);

		// Register object and process
		registerObject(object);
		processor.process(link);
		iteratedObjects.add(profObject.getObjectDefinition());

		// Set sequence and process children
		setSequence(object.getSequence() + 1);
		iterateChildren(object, processor, iteratedObjects);

		// De-register object and clear references
		deregisterObject(object);
		// Non-postponed links whose other endpoint was never iterated are discarded here without
		// being processed.
		forwardReferences.clear();
		reverseReferences.clear();

		// Process any postponed reference links
		iteratePostponedReferences(processor, iteratedObjects);

		// Process lineage
		iterateLineage(processor);

		// Log objects left in the readers
		checkReaders();
	}

	/**
	 * Returns next child object for given object. Next object has same parent id and
	 * the current sequence number.
	 *
	 * @param parent The parent object.
	 * @param childProfiles The child profiles.
	 * @param iteratedObjects The set of iterated objects.
	 * @return first matching child object
	 */
	private CsvObject getNextChild(CsvObject parent, Set<MIRProfileEntity> childProfiles, Set<ObjectIdentifier> iteratedObjects) throws MIRException {

		// Only the head row of each child reader is examined, and the first match wins. Each file
		// must be ordered by sequence; a matching row that is not at the head ends this parent's
		// children.
		for (MIRProfileEntity childProfile : childProfiles) {
			CsvObject.Reader reader = objectReadersMap.get(childProfile);
			if (reader == null) {
				continue;
			}

			CsvObject childObject = reader.peek();
			if (childObject != null) {
				ObjectIdentifier parentId = childObject.getParent();
				if (parentId != null && parentId.equals(parent.getObjectDefinition()) && childObject.getSequence() == sequence) {
					reader.pop();
					return childObject;
				}
			}
		}
		return null;
	}

	/**
	 * Iterates child objects for given object.
	 *
	 * @param parent The parent object.
	 * @param processor The profile link processor
	 * @param iteratedObjects The set of iterated objects.
	 * @throws MIRException In case of error
	 */
	private void iterateChildren(CsvObject parent, ProfileLinkProcessor processor, Set<ObjectIdentifier> iteratedObjects) throws MIRException {

		MIRProfileEntity parentEntity = parent.getEntity();
		Set<MIRProfileEntity> childProfiles = entityChildren.get(parentEntity);

		// Children are processed depth-first. The loop stops when no child reader's head matches
		// this parent and the current sequence.
		for (CsvObject nextChild = null; (nextChild = getNextChild(parent, childProfiles, iteratedObjects)) != null;) {
			ObjectDefinition objectDefinition = nextChild.getObjectDefinition();

			// Create profile link and process
			AggregationProfileLink link = CsvUtil.createAggregationLink(parent, nextChild, profileLinks);
			// An object stays registered only while its subtree is processed, so getObject finds
			// just the objects on the current path.
			registerObject(nextChild);
			processor.process(link);
			print(link);

			// Increment sequence and add iterated objects
			sequence++;
			iteratedObjects.add(objectDefinition);

			// Add content if any
			if (CsvUtil.isContent(nextChild.getObjectDefinition())) {
				addContent(nextChild);
			}

			// Process references and children
			iterateReferences(nextChild, processor, iteratedObjects);
			iterateChildren(nextChild, processor, iteratedObjects);

			// De-register object
			deregisterObject(nextChild);
		}
	}

	/**
	 * Adds child object to list of content objects
	 *
	 * @param content
	 */
	private void addContent(CsvObject content) {
		if (contents == null) {
			contents = new LinkedList<>();
		}
		contents.add(content);
	}

	/**
	 * Logs the link at every 100000th sequence value.
	 *
	 * @param link
	 */
	private void print(ProfileLink link) {
		// Called before the sequence is incremented, so the logged value is this child's own
		// sequence.
		if (sequence % 100000 == 0) {
			ProfiledObject src = link.getSourceNode();
			ProfiledObject dst = link.getDestinationNode();
			String srcId = (src != null) ? src.toString() : "null";
			String dstId = (dst != null) ? dst.toString() : "null";

			BLIB.DBG_DEBUG.log("Processed link: " + sequence + " " + srcId + " -> " + dstId);
		}
	}

	/**
	 * Iterate references for given CSV object. The reference links are selected based on
	 * forward and reverse maps. Processed links are removed from both maps.
	 *
	 * @param object The selected CSV object.
	 * @param processor The profile link processor
	 * @param iteratedObjects The set of iterated objects.
	 * @throws MIRException In case of error
	 */
	private void iterateReferences(CsvObject object, ProfileLinkProcessor processor, Set<ObjectIdentifier> iteratedObjects) throws MIRException {

		List<CsvReference> removeList = new LinkedList<>();
		// Forward references
		List<CsvReference> forwards = forwardReferences.get(object.getObjectDefinition());
		if (forwards != null) {
			for (CsvReference link : forwards) {
				// Links whose other endpoint has not been iterated yet are kept until that
				// endpoint is visited.
				if (!link.isProcessed() && iteratedObjects.contains(link.getDst())) {
					processor.process(CsvUtil.createReferenceLink(object.getObjectDefinition(), link.getDst(), link, profileLinks));
					link.setProcessed();
				}
				if (link.isProcessed()) {
					removeList.add(link);
				}
			}
		}

		// Reverse references
		List<CsvReference> reverse = reverseReferences.get(object.getObjectDefinition());
		if (reverse != null) {
			for (CsvReference link : reverse) {
				if (!link.isProcessed() && iteratedObjects.contains(link.getSrc())) {
					processor.process(CsvUtil.createReferenceLink(link.getSrc(), object.getObjectDefinition(), link, profileLinks));
					link.setProcessed();
				}
				if (link.isProcessed()) {
					removeList.add(link);
				}
			}
		}

		// Removal waits until both lists have been walked, so neither list changes while it is
		// being iterated. Empty lists are dropped from the maps.
		for (CsvReference remove : removeList) {
			List<CsvReference> forwardList = forwardReferences.get(remove.getSrc());
			if (forwardList != null) {
				forwardList.remove(remove);
				if (forwardList.isEmpty()) {
					forwardReferences.remove(remove.getSrc());
				}
			}

			List<CsvReference> reverseList = reverseReferences.get(remove.getDst());
			if (reverseList != null) {
				reverseList.remove(remove);
				if (reverseList.isEmpty()) {
					reverseReferences.remove(remove.getDst());
				}
			}
		}
	}

	/**
	 * Iterates postponed reference files.
	 * Goes through all the postponed input files and selects the links that fit into the filter.
	 *
	 * @param processor
	 * @param iteratedObjects
	 * @throws MIRException In case of error
	 */
	private void iteratePostponedReferences(ProfileLinkProcessor processor, Set<ObjectIdentifier> iteratedObjects) throws MIRException {

		// LinkedHashSet keeps the order in which the options listed the entities.
		for (MIRProfileEntity entity : postponeEntityReferences) {
			CsvReference.Reader reader = referenceReadersMap.get(entity);
			iteratePostponedReferences(processor, entity, reader, iteratedObjects);
		}
	}

	/**
	 * Iterates postponed reference file and processes the links whose source and destination
	 * objects have both been iterated.
	 *
	 * @param processor
	 * @param entity
	 * @param reader
	 * @param iteratedObjects
	 * @throws MIRException In case of error
	 */
	private void iteratePostponedReferences(ProfileLinkProcessor processor, MIRProfileEntity entity, CsvReference.Reader reader, Set<ObjectIdentifier> iteratedObjects) throws MIRException {
		// A postponed entity without a ReferenceLinks file has no reader and is skipped.
		if (reader != null) {

			BLIB.DBG_DEBUG.log("processing model: " + modelInfo.getModelId() + " postponed references: " + entity.getName());

			CsvReference link = null;
			while ((link = reader.peek()) != null) {
				reader.pop();
				ObjectIdentifier src = link.getSrc();
				ObjectIdentifier dst = link.getDst();

				// Rows whose endpoints were not both iterated are consumed and dropped.
				if (iteratedObjects.contains(src) && iteratedObjects.contains(dst)) {
					processor.process(CsvUtil.createReferenceLink(src, dst, link, profileLinks));
				}
			}
		}
	}

	/**
	 * Iterates lineage file and creates lineage links.
	 *
	 * @param processor
	 * @throws MIRException i case of error
	 */
	private void iterateLineage(ProfileLinkProcessor processor) throws MIRException {

		if (lineageReader != null) {
			BLIB.DBG_DEBUG.log("processing model: " + modelInfo.getModelId() + " lineage");

			for (CsvLineage lineage = null; (lineage = lineageReader.peek()) != null;) {
				lineageReader.pop();
				processor.process(CsvUtil.createLineageLink(lineage.getSource(), lineage.getDestination(), lineage.getType(), lineage.getDatabaseOperation(), lineage.getTransformation()));
			}
			// The reader is closed once it has been read to the end.
			try {
				lineageReader.close();
			} catch (Exception e) {
				// close errors are ignored
			}
		}
	}

	/**
	 * Check that there are no un-processed objects on any reader.
	 *
	 * @throws MIRException in case of error
	 */
	public void checkReaders() throws MIRException {
		for (CsvObject.Reader reader : objectReaders) {
			CsvObject object = reader.peek();
			// Remaining objects are only logged. An exception comes only from peek.
			if (object != null) {
				BLIB.DBG_DEBUG.log("Objects remaining in file: " + reader.toString());
			}
		}
	}

	/**
	 * Sets sequence value for this model profiler instance.
	 *
	 * @param sequence The sequence value.
	 */
	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	/**
	 * Returns list of content objects.
	 *
	 * @return list of content objects
	 */
	public List<CsvObject> getContents() {
		// Returns null rather than an empty list when no content object was found.
		return contents;
	}

	/**
	 * Close all readers
	 *
	 */
	public void close() {
		for (CsvObject.Reader reader : objectReaders) {
			// Each reader is closed in its own try, so one failure does not stop the rest from
			// closing.
			try {
				reader.close();
			} catch (Exception e) {
				BLIB.DBG_DEBUG.log(e);
			}
		}

		for (CsvReference.Reader reader : referenceReaders) {
			try {
				reader.close();
			} catch (Exception e) {
				BLIB.DBG_DEBUG.log(e);
			}
		}

		if (lineageReader != null) {
			try {
				lineageReader.close();
			} catch (Exception e) {
				BLIB.DBG_DEBUG.log(e);
			}
		}
	}
}
