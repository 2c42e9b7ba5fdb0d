package MITI.sdk.profiles;

import MITI.MIRException;

import java.util.Iterator;

/**
 * Walks a model as a profile sees it and reports it as profile links: each object by the
 * aggregation link from its owner (depth first, the root by a link without source), then the
 * references between the objects reported, then the lineage between them.
 */
public interface Profiler {

	/**
	 * @return the profile of the root model.
	 */
	MIRProfile getRootProfile();

	/**
	 * Makes the walk see the root model through another profile.
	 */
	void setRootProfile(int profileId) throws MIRException;

	void setOptions(ProfilerOptions options);

	/**
	 * @return the root object of the walk, the root model.
	 */
	ProfiledObject getRootObject() throws MIRException;

	/**
	 * Reports the links of the walk from the root object to the processor as they are found.
	 */
	void iterate(ProfiledObject root, ProfileLinkProcessor processor) throws MIRException;

	/**
	 * @return the links of the walk from the root object, in the order iterate reports them.
	 */
	Iterator<ProfileLink> createIterator(ProfiledObject root) throws MIRException;

	/**
	 * @return the values of the properties the object's entity shows, as text.
	 */
	ProfiledAttribute[] getAttributes(ProfiledObject object) throws MIRException;

	/**
	 * @return the identity of the object in the tool it comes from, "" when it has none.
	 */
	String getNativeId(ProfiledObject object) throws MIRException;
}
