package MITI.bridges.jdbc4.Import.database.mir;

import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tidies the model a database import builds.
 */
public class ModelProcessor {

	private ModelProcessor() {
	}

	/**
	 * Deletes the connections of the store model (to external databases) that lead to nothing:
	 * no package, or packages without any element.
	 */
	public static void emptyConnectionsCleanup(MIRStoreModel model) {
		List<MIRStoreConnection> empty = new ArrayList<>();
		for (MIRStoreConnection connection : model.getStoreConnections()) {
			boolean used = false;
			for (MIRConnectionPackage connectionPackage : connection.getConnectionPackages()) {
				used |= !connectionPackage.getNamespaceElements().isEmpty();
			}
			if (!used) {
				empty.add(connection);
			}
		}
		for (MIRStoreConnection connection : empty) {
			connection.delete();
		}
	}
}
