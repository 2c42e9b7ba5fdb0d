package MITI.stitching.memory;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.stitching.Stitching;
import MITI.stitching.StitchingLink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stitches the models of a multi-model in memory.
 */
public class StitchingUtil {

	/**
	 * Stitches the model of a content to the model of a store content it is connected to. The
	 * client model's store connection of the connection's name stands for the store model; its
	 * connection packages stand for the store model's packages, their classifiers for the classifiers
	 * of these packages and their features for the classifiers' features, all found by name (case
	 * ignored).
	 *
	 * @param mixCache the multi-model, which loads the two models.
	 * @param plugIn the client content.
	 * @param connection the connection of the client content to the store content.
	 * @param storeContent the store content.
	 * @return the links, none when a model is missing or holds nothing of the other.
	 */
	public static Stitching matchModels(MIRMixCache mixCache, MIRContent plugIn, MIRConnection connection, MIRStoreContent storeContent)
			throws MIRException {
		Stitching stitching = new Stitching();
		MIRModel client = mixCache.loadModel(plugIn);
		MIRModel supplier = mixCache.loadModel(storeContent);
		if (!(supplier instanceof MIRStoreModel) || client == null) {
			return stitching;
		}
		for (MIRStoreConnection storeConnection : client.getStoreConnections()) {
			if (!storeConnection.getName().equalsIgnoreCase(connection.getName())) {
				continue;
			}
			link(stitching, storeConnection, supplier);
			for (MIRConnectionPackage clientPackage : storeConnection.getConnectionPackages()) {
				MIRDataPackage supplierPackage = find(((MIRStoreModel) supplier).getDataPackages(), clientPackage.getName());
				if (supplierPackage == null) {
					continue;
				}
				link(stitching, clientPackage, supplierPackage);
				for (MIRClassifier clientClassifier : classifiers(clientPackage)) {
					MIRClassifier supplierClassifier = find(classifiers(supplierPackage), clientClassifier.getName());
					if (supplierClassifier == null) {
						continue;
					}
					link(stitching, clientClassifier, supplierClassifier);
					for (MIRFeature clientFeature : clientClassifier.getFeatures()) {
						MIRFeature supplierFeature = find(supplierClassifier.getFeatures(), clientFeature.getName());
						if (supplierFeature != null) {
							link(stitching, clientFeature, supplierFeature);
						}
					}
				}
			}
		}
		return stitching;
	}

	private static void link(Stitching stitching, MIRObject client, MIRObject supplier) {
		stitching.addLink(new StitchingLink(new MirStitchableObject(client), new MirStitchableObject(supplier)));
	}

	/**
	 * @return the classifiers a package holds, and those resolved against a connection package.
	 */
	private static List<MIRClassifier> classifiers(MIRDataPackage dataPackage) {
		List<MIRClassifier> result = new ArrayList<>();
		for (MIRNamespaceElement element : dataPackage.getNamespaceElements()) {
			if (element instanceof MIRClassifier) {
				result.add((MIRClassifier) element);
			}
		}
		if (dataPackage instanceof MIRConnectionPackage) {
			result.addAll(((MIRConnectionPackage) dataPackage).getClassifiers());
		}
		return result;
	}

	/**
	 * @return the first object of that name (case ignored), or null.
	 */
	private static <T extends MIRObject> T find(Collection<T> objects, String name) {
		for (T object : objects) {
			if (object.getName().equalsIgnoreCase(name)) {
				return object;
			}
		}
		return null;
	}
}
