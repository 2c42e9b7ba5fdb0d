package MITI.sdk.profiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named set of links of a profile, e.g. the structure of a database or its lineage.
 */
public class MIRProfileGroup {

	private final String name;
	final List<MIRProfileLink> links = new ArrayList<>();

	MIRProfileGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<MIRProfileLink> getProfileLinks() {
		return Collections.unmodifiableList(links);
	}
}
