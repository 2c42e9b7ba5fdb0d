package MITI.sdk.profiles.impl.memory;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Finds loops among the contents of a directory structure: a content connects to the store
 * contents it reads (its connections' suppliers), and a loop is a content that reaches itself
 * through such connections.
 */
public class MIRContentLoopDetector {

	private static final int NEW = 0;
	private static final int ON_PATH = 1;
	private static final int DONE = 2;

	private final Map<MIRContent, Integer> states = new IdentityHashMap<>();
	private final List<MIRContent> path = new ArrayList<>();
	private boolean found;

	/**
	 * @param log true to log each loop found, as the names of its contents.
	 * @return true when the contents hold at least one loop.
	 */
	@SuppressWarnings("unchecked")
	public boolean detectLoops(MIRDirectoryStructureModel model, boolean log) {
		states.clear();
		found = false;
		for (MIRContent content : (Iterable<MIRContent>) new ObjectCollector(new short[] {159}).collect(model))
			visit(content, log);
		return found;
	}

	private void visit(MIRContent content, boolean log) {
		int state = states.getOrDefault(content, NEW);
		if (state == DONE)
			return;
		if (state == ON_PATH) {
			found = true;
			if (log) {
				StringBuilder sb = new StringBuilder();
				for (MIRContent c : path.subList(path.indexOf(content), path.size()))
					sb.append(c.getName()).append(" -> "); //$NON-NLS-1$
				BLIB.DBG_DEBUG.log("Content loop: " + sb + content.getName()); //$NON-NLS-1$
			}
			return;
		}
		states.put(content, ON_PATH);
		path.add(content);
		for (Iterator<MIRConnection> it = content.getClientOfConnectionIterator(); it.hasNext();) {
			MIRStoreContent supplier = it.next().getSupplierStoreContent();
			if (supplier != null)
				visit(supplier, log);
		}
		path.remove(path.size() - 1);
		states.put(content, DONE);
	}
}
