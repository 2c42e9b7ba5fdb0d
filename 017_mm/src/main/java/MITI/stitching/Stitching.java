package MITI.stitching;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result of stitching a model that uses a store (the client, a DI model say) to the model of
 * that store (the supplier): one link per client object found in the store's model.
 */
public class Stitching {

	private final List<StitchingLink> links = new ArrayList<>();

	public void addLink(StitchingLink link) {
		links.add(link);
	}

	/**
	 * @return the links, from the outermost objects (the store) to the innermost (the features).
	 */
	public List<StitchingLink> getLinks() {
		return Collections.unmodifiableList(links);
	}
}
