package MITI.sdk.profiles.impl.csv;

import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.ProfilerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of the CSV profiler: besides the common ones, the entities whose references are read only
 * after all the objects of their model, each link then reported when both its ends were.
 */
public class CsvProfilerOptions extends ProfilerOptions {

	private List<MIRProfileEntity> postponedEntityReferences = new ArrayList<>();

	public List<MIRProfileEntity> getPostponedEntityReferences() {
		return postponedEntityReferences;
	}

	public void setPostponedEntityReferences(List<MIRProfileEntity> entities) {
		this.postponedEntityReferences = (entities != null) ? entities : new ArrayList<>();
	}
}
