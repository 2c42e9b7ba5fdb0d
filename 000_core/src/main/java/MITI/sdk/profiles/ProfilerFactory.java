package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.impl.memory.simple.ProfilerSimpleImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Makes the profilers of models held in memory and gives the profiles of the catalogue
 * (resource MITI/sdk/profiles/profiles.xml: Profile elements by id, each made of the Body elements
 * its body attribute names, separated by spaces, and of its own elements).
 * A profile is built once: its entities are the same objects on every call, so they may be
 * compared by identity.
 */
public final class ProfilerFactory {

	private static final String CATALOGUE = "/MITI/sdk/profiles/profiles.xml"; //$NON-NLS-1$

	private static Map<Integer, Element> profileElements;
	private static Map<String, Element> bodies;
	private static final Map<Integer, MIRProfile> PROFILES = new HashMap<>();

	private ProfilerFactory() {
	}

	/**
	 * @return a profiler that enters the model of each content where the content stands.
	 */
	public static Profiler create(MIRModel model, MIRMixCache cache) throws MIRException {
		return new ProfilerSimpleImpl(model, cache, false);
	}

	/**
	 * @return a profiler that reports a directory structure first and then the models of its
	 *         contents one at a time, releasing each from the cache once reported.
	 */
	public static Profiler createExtended(MIRModel model, MIRMixCache cache) throws MIRException {
		return new ProfilerSimpleImpl(model, cache, true);
	}

	/**
	 * @return the profile of that id.
	 * @throws MIRException when the catalogue has none.
	 */
	public static synchronized MIRProfile getProfile(int profileId) throws MIRException {
		MIRProfile profile = PROFILES.get(profileId);
		if (profile == null) {
			loadCatalogue();
			Element e = profileElements.get(profileId);
			if (e == null)
				throw new MIRException("Profile " + profileId + " is not in the profile catalogue"); //$NON-NLS-1$ //$NON-NLS-2$
			List<Element> parts = new ArrayList<>();
			for (String body : e.getAttribute("body").trim().split("\\s+")) //$NON-NLS-1$ //$NON-NLS-2$
				if (bodies.containsKey(body))
					parts.add(bodies.get(body));
			profile = MIRProfile.read(e, parts);
			PROFILES.put(profileId, profile);
		}
		return profile;
	}

	/**
	 * @return true when the catalogue has a profile of that id.
	 */
	public static synchronized boolean hasProfile(int profileId) throws MIRException {
		loadCatalogue();
		return profileElements.containsKey(profileId);
	}

	private static void loadCatalogue() throws MIRException {
		if (profileElements != null)
			return;
		try (InputStream in = ProfilerFactory.class.getResourceAsStream(CATALOGUE)) {
			if (in == null)
				throw new MIRException("Missing resource " + CATALOGUE); //$NON-NLS-1$
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
			Map<Integer, Element> elements = new HashMap<>();
			bodies = new HashMap<>();
			for (Element e : MIRProfile.children(root, "Body")) //$NON-NLS-1$
				bodies.put(e.getAttribute("name"), e); //$NON-NLS-1$
			for (Element e : MIRProfile.children(root, "Profile")) //$NON-NLS-1$
				elements.put(Integer.parseInt(e.getAttribute("id")), e); //$NON-NLS-1$
			profileElements = elements;
		} catch (MIRException e) {
			throw e;
		} catch (Exception e) {
			throw new MIRException("Cannot read the profile catalogue: " + e.getMessage(), e); //$NON-NLS-1$
		}
	}
}
