package MITI.sdk.profiles.impl.csv;

import MITI.MIRException;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfileLinkProcessor;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ProfilerFactory;
import MITI.sdk.profiles.ProfilerOptions;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The profiler of models exported as CSV files into a folder: Models.csv lists the models (see
 * CsvModelInfo), the files of each model are in the folder named by its id (read by
 * CsvModelProfiler), and LineageLinks.csv holds the lineage between the objects of all the models,
 * with their model ids. The walk reports the root model, then the model of each content it met,
 * then the lineage.
 */
public class CsvProfilerImpl implements Profiler {

	public static final String LINEAGE_FILE_NAME = "LineageLinks.csv"; //$NON-NLS-1$

	private final File dir;
	private ProfilerOptions options;
	private final List<CsvModelInfo> models = new ArrayList<>();
	private CsvModelInfo rootModel;
	private MIRProfile rootProfile;
	private CsvModelProfiler rootProfiler;

	/**
	 * @throws MIRException when the folder has no model list or it names no root model.
	 */
	public CsvProfilerImpl(File dir, CsvProfilerOptions options) throws MIRException {
		this.dir = dir;
		this.options = options;
		CsvModelInfo.Reader reader = new CsvModelInfo.Reader(new File(dir, CsvModelInfo.FILE_NAME));
		try {
			for (CsvModelInfo info; (info = reader.peek()) != null; reader.pop()) {
				models.add(info);
				if (info.getContent() == null && rootModel == null)
					rootModel = info;
			}
		} catch (MIRException e) {
			throw e;
		} catch (Exception e) {
			throw new MIRException(e.getMessage(), e);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				// nothing more is read from it
			}
		}
		if (rootModel == null)
			throw new MIRException("No root model in " + new File(dir, CsvModelInfo.FILE_NAME)); //$NON-NLS-1$
		rootProfile = ProfilerFactory.getProfile(rootModel.getProfileId());
	}

	@Override
	public MIRProfile getRootProfile() {
		return rootProfile;
	}

	/**
	 * Reads the root model's files as following another profile.
	 */
	@Override
	public void setRootProfile(int profileId) throws MIRException {
		rootProfile = ProfilerFactory.getProfile(profileId);
		if (rootProfiler != null) {
			rootProfiler.close();
			rootProfiler = null;
		}
	}

	@Override
	public void setOptions(ProfilerOptions options) {
		this.options = options;
	}

	@Override
	public ProfiledObject getRootObject() throws MIRException {
		if (rootProfiler == null)
			rootProfiler = open(new CsvModelInfo(rootModel.getModelId(), rootProfile.getProfileId(), null));
		CsvObject root = rootProfiler.getRootObject();
		if (root == null)
			throw new MIRException("No root object in " + new File(dir, String.valueOf(rootModel.getModelId()))); //$NON-NLS-1$
		return root;
	}

	/**
	 * The root object must be the one getRootObject gave last.
	 */
	@Override
	public void iterate(ProfiledObject root, ProfileLinkProcessor processor) throws MIRException {
		if (rootProfiler == null || rootProfiler.getRootObject() != root)
			throw new MIRException("Not the root object of this profiler: " + root); //$NON-NLS-1$
		Set<ObjectIdentifier> iterated = new HashSet<>();
		try {
			rootProfiler.iterate(root, null, processor, iterated);
			iterateContents(rootProfiler, processor, iterated);
		} finally {
			rootProfiler.close();
			rootProfiler = null;
		}
		if (options == null || !options.isSkipLineage())
			iterateLineage(processor);
	}

	/**
	 * Reports the models of the contents a model profiler met, each below its content.
	 */
	private void iterateContents(CsvModelProfiler profiler, ProfileLinkProcessor processor, Set<ObjectIdentifier> iterated) throws MIRException {
		if (profiler.getContents() == null)
			return;
		for (CsvObject content : profiler.getContents()) {
			for (CsvModelInfo info : models) {
				if (!content.getObjectDefinition().equals(info.getContent()))
					continue;
				CsvModelProfiler modelProfiler = open(info);
				try {
					CsvObject root = modelProfiler.getRootObject();
					if (root != null) {
						modelProfiler.iterate(root, content, processor, iterated);
						iterateContents(modelProfiler, processor, iterated);
					}
				} finally {
					modelProfiler.close();
				}
			}
		}
	}

	private void iterateLineage(ProfileLinkProcessor processor) throws MIRException {
		File file = new File(dir, LINEAGE_FILE_NAME);
		if (!file.isFile())
			return;
		CsvLineage.Reader reader = new CsvLineage.Reader(file, -1);
		try {
			for (CsvLineage lineage; (lineage = reader.peek()) != null; reader.pop())
				if (lineage.getSource() != null && lineage.getDestination() != null)
					processor.process(CsvUtil.createLineageLink(lineage.getSource(), lineage.getDestination(), lineage.getType(),
							lineage.getDatabaseOperation(), lineage.getTransformation()));
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				// nothing more is read from it
			}
		}
	}

	private CsvModelProfiler open(CsvModelInfo info) throws MIRException {
		CsvModelProfiler profiler = new CsvModelProfiler(new File(dir, String.valueOf(info.getModelId())), info,
				new CsvProfileLinks(ProfilerFactory.getProfile(info.getProfileId())), options);
		profiler.load();
		return profiler;
	}

	@Override
	public Iterator<ProfileLink> createIterator(ProfiledObject root) throws MIRException {
		List<ProfileLink> links = new ArrayList<>();
		iterate(root, links::add);
		return links.iterator();
	}

	/**
	 * @return the property values of an object read from its entity file; none for an object known
	 *         only by its identifier.
	 */
	@Override
	public ProfiledAttribute[] getAttributes(ProfiledObject object) {
		if (!(object instanceof CsvObject))
			return new ProfiledAttribute[0];
		List<ProfiledAttribute> result = new ArrayList<>();
		for (MIRProfileProperty property : object.getEntity().getProperties())
			result.add(new ProfiledAttribute(property, ((CsvObject) object).getValue(property.getName())));
		return result.toArray(new ProfiledAttribute[0]);
	}

	@Override
	public String getNativeId(ProfiledObject object) {
		String id = (object instanceof CsvObject) ? ((CsvObject) object).getNativeId() : null;
		return (id != null) ? id : ""; //$NON-NLS-1$
	}
}
