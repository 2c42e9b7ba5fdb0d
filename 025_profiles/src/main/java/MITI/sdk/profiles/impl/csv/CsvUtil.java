package MITI.sdk.profiles.impl.csv;

import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.ReferenceProfileLink;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helpers of the CSV model profiler: the owner-to-owned entities of a profile, the kinds of
 * objects the walk treats apart, and the links made of the rows of the files.
 */
public final class CsvUtil {

	/** The element type of models. */
	private static final short MODEL = 1006;
	/** The element type of contents. */
	private static final short CONTENT = 159;

	private CsvUtil() {
	}

	/**
	 * @return for each entity of the profile (every one, with an empty set when it owns nothing),
	 *         the entities it aggregates, in profile order.
	 */
	public static Map<MIRProfileEntity, Set<MIRProfileEntity>> buildProfileChildren(MIRProfile profile) {
		Map<MIRProfileEntity, Set<MIRProfileEntity>> children = new LinkedHashMap<>();
		for (MIRProfileEntity entity : profile.getProfileEntities()) {
			Set<MIRProfileEntity> set = new LinkedHashSet<>();
			for (MIRProfileLink link : entity.getProfileLinks())
				if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION)
					set.add(link.getFinishEntity());
			children.put(entity, set);
		}
		return children;
	}

	public static boolean isModel(ObjectDefinition definition) {
		return MIR_Object.isInstanceOf(definition.getObjectType(), MODEL);
	}

	public static boolean isContent(ObjectDefinition definition) {
		return MIR_Object.isInstanceOf(definition.getObjectType(), CONTENT);
	}

	/**
	 * @param parent the owner, null for the root of the walk.
	 */
	public static AggregationProfileLink createAggregationLink(CsvObject parent, CsvObject child, CsvProfileLinks profileLinks) {
		MIRProfileLink link = (parent != null) ? profileLinks.getLink(parent.getEntity(), child.getEntity(), ProfileLink.LINK_TYPE.AGGREGATION) : null;
		return new AggregationProfileLink(parent, child, link, child.getSequence());
	}

	/**
	 * @return the reference of a row between two objects; an end known only by its identifier gets
	 *         the entity the row or its profile link names.
	 */
	public static ProfileLink createReferenceLink(ObjectIdentifier src, ObjectIdentifier dst, CsvReference ref, CsvProfileLinks profileLinks) {
		MIRProfileLink link = profileLinks.getReference(ref.getEntity(), ref.getFinish(), ref.getRole());
		MIRProfileEntity finish = (link != null) ? link.getFinishEntity() : profileLinks.getEntity(ref.getFinish());
		return new ReferenceProfileLink(new ProfiledObject(definition(src), ref.getEntity(), null), new ProfiledObject(definition(dst), finish, null), link);
	}

	/**
	 * @param type DATA_LINEAGE or CONTROL_LINEAGE.
	 * @param dbOp the database operation, or null.
	 * @param tr the transformation, or null.
	 */
	public static ProfileLink createLineageLink(ObjectIdentifier src, ObjectIdentifier dst, ProfileLink.LINK_TYPE type, ObjectIdentifier dbOp, ObjectIdentifier tr) {
		return new LineageProfileLink(object(src), object(dst), type, object(dbOp), object(tr), null);
	}

	private static ProfiledObject object(ObjectIdentifier id) {
		return (id != null) ? new ProfiledObject(definition(id), null, null) : null;
	}

	/**
	 * @return the identifier itself when it is a definition, else a definition of unknown type.
	 */
	private static ObjectDefinition definition(ObjectIdentifier id) {
		return (id instanceof ObjectDefinition) ? (ObjectDefinition) id : new ObjectDefinition(id.getModelId(), id.getObjectId(), (short) -1);
	}
}
