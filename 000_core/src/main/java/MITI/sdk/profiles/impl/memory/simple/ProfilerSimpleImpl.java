package MITI.sdk.profiles.impl.memory.simple;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFields;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfileLinkProcessor;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ProfilerFactory;
import MITI.sdk.profiles.ProfilerOptions;
import MITI.sdk.profiles.ReferenceProfileLink;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The profiler of a model held in memory. Models are numbered from 1 (the root model) in the
 * order they are reached, objects from 1 in each model in the order they are reported. An object
 * whose type has no entity in its model's profile, or whose entity the owner's entity does not
 * aggregate, is left out with all it owns. References are reported after the objects, lineage (the
 * feature maps between reported features) last. Each aggregation link carries the rank of its
 * destination in the depth-first order of the destination's model.
 */
public class ProfilerSimpleImpl implements Profiler {

	/** The profile of models whose origin names no known profile. */
	private static final int DEFAULT_PROFILE = 0;

	private final MIRModel model;
	private final MIRMixCache cache;
	private final boolean extended;
	private MIRProfile rootProfile;
	private ProfilerOptions options = new ProfilerOptions();

	private final Map<MIRObject, ProfiledObject> profiled = new IdentityHashMap<>();
	private final Map<ObjectIdentifier, MIRObject> objects = new HashMap<>();
	private final Map<Integer, Integer> lastObjectIds = new HashMap<>();
	private final List<MIRModel> models = new ArrayList<>();
	private final List<Object[]> references = new ArrayList<>();
	private final Map<Integer, Long> sequences = new HashMap<>();

	/**
	 * @param extended true to report the models of contents after the directory structure, one
	 *            at a time.
	 */
	public ProfilerSimpleImpl(MIRModel model, MIRMixCache cache, boolean extended) {
		this.model = model;
		this.cache = cache;
		this.extended = extended;
	}

	@Override
	public MIRProfile getRootProfile() {
		if (rootProfile == null) {
			try {
				rootProfile = ProfilerFactory.getProfile(getOriginProfileId(model));
			} catch (MIRException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
		return rootProfile;
	}

	@Override
	public void setRootProfile(int profileId) throws MIRException {
		rootProfile = ProfilerFactory.getProfile(profileId);
		// the objects are seen through other entities now: they are numbered again
		profiled.clear();
		objects.clear();
		lastObjectIds.clear();
	}

	@Override
	public void setOptions(ProfilerOptions options) {
		this.options = (options != null) ? options : new ProfilerOptions();
	}

	@Override
	public ProfiledObject getRootObject() throws MIRException {
		MIRProfileEntity entity = getRootProfile().findEntity(model.getElementType(), model.getNativeType());
		if (entity == null)
			throw new MIRException("Profile " + rootProfile + " has no entity for the model " + model); //$NON-NLS-1$ //$NON-NLS-2$
		return profile(model, entity, 1);
	}

	@Override
	public void iterate(ProfiledObject root, ProfileLinkProcessor processor) throws MIRException {
		MIRObject rootModel = objects.get(root.getObjectDefinition());
		if (rootModel != model)
			throw new MIRException("Not the root object of this profiler: " + root); //$NON-NLS-1$
		sequences.clear();
		references.clear();
		models.clear();
		models.add(model);
		List<Object[]> pendingModels = new ArrayList<>();
		processor.process(new AggregationProfileLink(null, root, null, nextSequence(root)));
		walkChildren(model, root, processor, pendingModels);
		// extended: the models of the contents come after the directory structure
		for (int i = 0; i < pendingModels.size(); i++) {
			Object[] p = pendingModels.get(i);
			walkModel((MIRContent) p[0], (ProfiledObject) p[1], processor, pendingModels);
		}
		for (Object[] r : references) {
			ProfiledObject target = profiled.get(r[1]);
			if (target != null)
				processor.process(new ReferenceProfileLink((ProfiledObject) r[0], target, (MIRProfileLink) r[2]));
		}
		if (!options.isSkipLineage())
			for (MIRModel m : models)
				reportLineage(m, processor);
	}

	/**
	 * Reports the children of an object that its entity aggregates, each followed by what it owns.
	 */
	private void walkChildren(MIRObject object, ProfiledObject owner, ProfileLinkProcessor processor, List<Object[]> pendingModels) throws MIRException {
		MIRProfileEntity ownerEntity = owner.getEntity();
		int modelId = owner.getObjectDefinition().getModelId();
		for (MIRObject child : MIRFields.children(object)) {
			MIRProfileEntity entity = ownerEntity.getProfile().findEntity(child.getElementType(), nativeType(child));
			MIRProfileLink link = (entity != null) ? findLink(ownerEntity, entity, ProfileLink.LINK_TYPE.AGGREGATION) : null;
			if (link == null)
				continue;
			ProfiledObject po = profile(child, entity, modelId);
			processor.process(new AggregationProfileLink(owner, po, link, nextSequence(po)));
			for (MIRProfileLink ref : entity.getProfileLinks())
				if (ref.getLinkType() == ProfileLink.LINK_TYPE.REFERENCE && !ref.getField().isEmpty())
					for (MIRObject target : linked(child, ref.getField()))
						references.add(new Object[] {po, target, ref});
			walkChildren(child, po, processor, pendingModels);
			if (child instanceof MIRContent) {
				if (extended)
					pendingModels.add(new Object[] {child, po});
				else
					walkModel((MIRContent) child, po, processor, pendingModels);
			}
		}
	}

	/**
	 * Reports the model a content holds, as a new model seen through the profile the content's
	 * entity names (else that of the model's origin, else the content's own profile).
	 */
	private void walkModel(MIRContent content, ProfiledObject contentObject, ProfileLinkProcessor processor, List<Object[]> pendingModels) throws MIRException {
		boolean loaded = content.getModel() == null;
		MIRModel contentModel = loaded ? cache.loadModel(content) : content.getModel();
		if (contentModel == null)
			return;
		MIRProfileEntity contentEntity = contentObject.getEntity();
		int profileId = contentEntity.getModelProfileId();
		if (profileId == 0) {
			int originId = getOriginProfileId(contentModel);
			profileId = (originId != DEFAULT_PROFILE) ? originId : contentEntity.getProfile().getProfileId();
		}
		MIRProfile profile = ProfilerFactory.getProfile(profileId);
		MIRProfileEntity entity = profile.findEntity(contentModel.getElementType(), contentModel.getNativeType());
		if (entity == null) {
			if (extended && loaded)
				cache.removeModel(contentModel);
			return;
		}
		models.add(contentModel);
		ProfiledObject root = profile(contentModel, entity, models.size());
		processor.process(new AggregationProfileLink(contentObject, root, findLink(contentEntity, entity, ProfileLink.LINK_TYPE.AGGREGATION), nextSequence(root)));
		walkChildren(contentModel, root, processor, pendingModels);
		if (extended && loaded)
			cache.removeModel(contentModel);
	}

	/**
	 * Reports the feature maps of a model whose source and destination features were reported.
	 */
	private void reportLineage(MIRModel m, ProfileLinkProcessor processor) throws MIRException {
		List<MIRObject> all = new ArrayList<>();
		m.depthTraversal(all::add);
		for (MIRObject o : all) {
			if (!(o instanceof MIRFeatureMap))
				continue;
			MIRFeatureMap map = (MIRFeatureMap) o;
			ProfiledObject destination = profiled.get(map.getDestinationFeature());
			if (destination == null)
				continue;
			MIRClassifierMap classifierMap = map.getClassifierMap();
			MIRObject owner = (classifierMap != null) ? classifierMap.getParent() : null;
			// a view or a procedure owns the maps of its query; a transformation those of a job
			ProfiledObject operation = (owner instanceof MIRClassifier) ? profiled.get(owner) : null;
			ProfiledObject transformation = (owner instanceof MIRTransformation) ? profiled.get(owner) : null;
			String[] expressions = map.getOperation().isEmpty() ? null : new String[] {map.getOperation()};
			for (MIRFeature f : map.getSourceFeatures())
				if (profiled.containsKey(f))
					processor.process(new LineageProfileLink(profiled.get(f), destination, ProfileLink.LINK_TYPE.DATA_LINEAGE, operation, transformation, expressions));
			for (Iterator<MIRFeature> it = map.getControlFeatureIterator(); it.hasNext();) {
				MIRFeature f = it.next();
				if (profiled.containsKey(f))
					processor.process(new LineageProfileLink(profiled.get(f), destination, ProfileLink.LINK_TYPE.CONTROL_LINEAGE, operation, transformation, expressions));
			}
		}
	}

	/**
	 * @return the rank of the object in the depth-first order of its model, from 0 for the model.
	 */
	private Long nextSequence(ProfiledObject o) {
		return sequences.merge(o.getObjectDefinition().getModelId(), 1L, Long::sum) - 1;
	}

	@Override
	public Iterator<ProfileLink> createIterator(ProfiledObject root) throws MIRException {
		List<ProfileLink> links = new ArrayList<>();
		iterate(root, links::add);
		return links.iterator();
	}

	@Override
	public ProfiledAttribute[] getAttributes(ProfiledObject object) throws MIRException {
		MIRObject o = find(object);
		List<ProfiledAttribute> result = new ArrayList<>();
		for (MIRProfileProperty property : object.getEntity().getProperties())
			result.add(new ProfiledAttribute(property, read(o, property)));
		return result.toArray(new ProfiledAttribute[0]);
	}

	@Override
	public String getNativeId(ProfiledObject object) throws MIRException {
		MIRObject o = find(object);
		return (o instanceof MIRElement) ? ((MIRElement) o).getNativeId() : ""; //$NON-NLS-1$
	}

	private MIRObject find(ProfiledObject object) throws MIRException {
		MIRObject o = objects.get(object.getObjectDefinition());
		if (o == null)
			throw new MIRException("Object not reported by this profiler: " + object); //$NON-NLS-1$
		return o;
	}

	/**
	 * @return the profiled object of a model object, made on first use with the next id of its
	 *         model.
	 */
	private ProfiledObject profile(MIRObject o, MIRProfileEntity entity, int modelId) {
		ProfiledObject po = profiled.get(o);
		if (po == null) {
			int id = lastObjectIds.merge(modelId, 1, Integer::sum);
			po = new ProfiledObject(new ObjectDefinition(modelId, id, o.getElementType()), entity, o.getName());
			profiled.put(o, po);
			objects.put(po.getObjectDefinition(), o);
		}
		return po;
	}

	/**
	 * @return the value of a property as text: "" when unset, a date in the options' date format, a
	 *         linked object by its name, an enumerated value by its position.
	 */
	private String read(MIRObject o, MIRProfileProperty property) {
		Object value;
		if (property.getField().startsWith("@")) { //$NON-NLS-1$
			MIRPropertyValue pv = (o instanceof MIRElement) ? ((MIRElement) o).getPropertyValue(property.getField().substring(1)) : null;
			value = (pv != null) ? pv.getValue() : null;
		} else {
			Field f = field(o, property.getField());
			value = (f != null) ? MIRFields.get(f, o) : null;
		}
		if (value == null)
			return ""; //$NON-NLS-1$
		if (value instanceof MIRObject)
			return ((MIRObject) value).getName();
		if (value instanceof MIRDate) {
			if (options.getDateFormat() == null)
				return value.toString();
			SimpleDateFormat format = new SimpleDateFormat(options.getDateFormat());
			format.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
			return format.format(((MIRDate) value).get().getTime());
		}
		String[] values = property.getPossibleValues();
		if (values.length > 0 && value instanceof Number) {
			int i = ((Number) value).intValue();
			return (i >= 0 && i < values.length) ? values[i] : String.valueOf(i);
		}
		return value.toString();
	}

	private static Field field(MIRObject o, String name) {
		for (Field f : MIRFields.of(o.getClass()))
			if (f.getName().equals(name))
				return f;
		return null;
	}

	/**
	 * @return the objects a link field holds, none when the class has no such field.
	 */
	private static Collection<MIRObject> linked(MIRObject o, String fieldName) {
		Field f = field(o, fieldName);
		return (f != null && MIRFields.isLink(f)) ? MIRFields.linked(o, f) : new ArrayList<>();
	}

	private static String nativeType(MIRObject o) {
		return (o instanceof MIRElement) ? ((MIRElement) o).getNativeType() : ""; //$NON-NLS-1$
	}

	private static MIRProfileLink findLink(MIRProfileEntity start, MIRProfileEntity finish, ProfileLink.LINK_TYPE type) {
		for (MIRProfileLink link : start.getProfileLinks())
			if (link.getLinkType() == type && link.getFinishEntity() == finish)
				return link;
		return null;
	}

	/**
	 * @return the profile id the model's origin names when the catalogue has it, else the default
	 *         profile's.
	 */
	private static int getOriginProfileId(MIRModel m) throws MIRException {
		if (m.getMetadataOrigin() != null) {
			Field f = field(m.getMetadataOrigin(), "profileId"); //$NON-NLS-1$
			int id = (f != null) ? (Integer) MIRFields.get(f, m.getMetadataOrigin()) : DEFAULT_PROFILE;
			if (id != DEFAULT_PROFILE && ProfilerFactory.hasProfile(id))
				return id;
		}
		return DEFAULT_PROFILE;
	}
}
