package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Summarizes the data connections of the models of a directory structure: each store connection
 * of a model that is not stitched to a store content of the structure gets a connection store
 * content of the structure (named after the connection), whose store model lists what the
 * models use of that data store (its schemas or folders, tables or files, and columns), and the
 * model's content becomes a client of it.
 */
public class MIRConnectionSummarizer {

	private static final short DERIVED_TYPE = new MIRDerivedType().getElementType();

	/**
	 * @param model a model held by a content of a directory structure (otherwise nothing is
	 *            done).
	 * @param filter the connections to summarize, null for all.
	 * @param merge whether the connections of the same name of several models share one
	 *            connection store content (otherwise each gets its own).
	 */
	public static void summarizeConnections(MIRModel model, Predicate<MIRStoreConnection> filter, boolean merge) {
		MIRContent content = model != null ? model.getContent() : null;
		MIRDirectoryStructureModel structure = null;
		for (MIRObject o = content; o != null && structure == null; o = o.getParent())
			if (o instanceof MIRDirectoryStructureModel)
				structure = (MIRDirectoryStructureModel) o;
		if (structure == null)
			return;
		for (MIRStoreConnection connection : model.getStoreConnections()) {
			if (filter != null && !filter.test(connection))
				continue;
			String name = MIRBridgeLib.getPhysicalName(connection);
			MIRConnection link = content.getClientOfConnection(name);
			MIRStoreContent supplier = link != null ? link.getSupplierStoreContent() : null;
			if (supplier != null && supplier.getConnectionOfDirectoryStructureModel() == null)
				continue; // stitched to a content of the structure
			if (supplier == null) {
				supplier = merge ? structure.getConnectionStoreContent(name) : null;
				if (supplier == null) {
					supplier = new MIRStoreContent();
					supplier.setName(name);
					structure.addConnectionStoreContentUniqueName(supplier);
				}
				if (link == null) {
					link = new MIRConnection();
					link.setName(name);
					link.addClientContent(content);
				}
				link.addSupplierStoreContent(supplier);
				// a connection only written to is a target of the model
				link.setUsage((byte) (connection.getDestinationOfMappingModel() != null && connection.getSourceOfMappingModel() == null ? 1 : 0));
			}
			MIRStoreModel summary = (MIRStoreModel) supplier.getModel();
			if (summary == null) {
				summary = new MIRStoreModel();
				summary.setName(supplier.getName());
				summary.setStoreType(connection.getStoreType());
				summary.setSystemType(connection.getSystemType());
				MIRMetadataOrigin origin = new MIRMetadataOrigin();
				if (model.getMetadataOrigin() != null)
					origin.setBridgeName(model.getMetadataOrigin().getBridgeName());
				origin.setSource(connection.getConnection());
				origin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
				summary.addMetadataOrigin(origin);
				supplier.addModel(summary);
			}
			for (MIRConnectionDataPackage pkg : new ArrayList<MIRConnectionDataPackage>(connection.getConnectionNamespaces()))
				copyPackage(pkg, summary, null);
			for (MIRConnectionDataPackage pkg : new ArrayList<MIRConnectionDataPackage>(connection.getConnectionPackages()))
				copyPackage(pkg, summary, null);
		}
	}

	/**
	 * Saves the models of the connection store contents of the structure.
	 */
	public static void saveConnectionModels(MIRDirectoryStructureModel structure, MIRMixManager manager) throws MIRException {
		for (MIRStoreContent content : structure.getConnectionStoreContents())
			if (content.getModel() != null)
				manager.saveModel(content);
	}

	/**
	 * Adds to the summary model (or to its package parent) the package of the connection's
	 * package, and to it the classifiers and features the connection's package holds.
	 */
	private static void copyPackage(MIRConnectionDataPackage source, MIRStoreModel summary, MIRDataPackage parent) {
		MIRNamespaceElement existing = parent != null ? parent.getNamespaceElement(source.getName()) : summary.getDataPackage(source.getName());
		MIRDataPackage target;
		if (existing instanceof MIRDataPackage) {
			target = (MIRDataPackage) existing;
		} else {
			target = summary.getStoreType() == 0 ? new MIRDatabaseSchema() : summary.getStoreType() == 2 ? new MIRFileDirectory() : new MIRDesignPackage();
			copyNames(source, target);
			if (parent != null)
				parent.addNamespaceElementUniqueName(target);
			else
				summary.addDataPackage(target);
		}
		List<MIRClassifier> classifiers = new ArrayList<>(source.getClassifiers());
		for (MIRNamespaceElement element : source.getNamespaceElements()) {
			if (element instanceof MIRClassifier)
				classifiers.add((MIRClassifier) element);
			else if (element instanceof MIRConnectionDataPackage)
				copyPackage((MIRConnectionDataPackage) element, summary, target);
		}
		for (MIRClassifier classifier : classifiers) {
			MIRNamespaceElement found = target.getNamespaceElement(classifier.getName());
			MIRClassifier copy;
			if (found instanceof MIRClassifier) {
				copy = (MIRClassifier) found;
			} else {
				copy = newInstance(classifier);
				copyNames(classifier, copy);
				target.addNamespaceElementUniqueName(copy);
			}
			for (MIRFeature feature : classifier.getFeatureByPosition()) {
				if (copy.getFeature(feature.getName()) != null)
					continue;
				MIRFeature featureCopy = newInstance(feature);
				copyNames(feature, featureCopy);
				featureCopy.setPosition(feature.getPosition());
				copy.addFeatureUniqueName(featureCopy);
				featureCopy.addType(copyType(feature.getType(), summary));
			}
		}
	}

	/**
	 * @return the type of the summary model like the given one: the base type of its name, or a
	 *         derived type of the same name (added when missing).
	 */
	private static MIRType copyType(MIRType type, MIRStoreModel summary) {
		if (type instanceof MIRBaseType)
			return MIRTypeLib.getBaseType(summary, type.getName());
		if (!(type instanceof MIRDerivedType))
			return MIRTypeLib.getUndefinedBaseType(summary);
		MIRType found = MIRTypeLib.getType(summary, type.getName(), DERIVED_TYPE);
		if (found != null)
			return found;
		MIRDerivedType source = (MIRDerivedType) type;
		MIRDerivedType copy = new MIRDerivedType();
		copyNames(source, copy);
		copy.setDataType(source.getDataType());
		copy.setLength(source.getLength());
		copy.setScale(source.getScale());
		summary.addType(copy);
		copy.addDerivedFromConcreteType(MIRTypeLib.getBaseType(summary, MIRBaseTypeList.getLogicalName(source.getDataType())));
		return copy;
	}

	private static void copyNames(MIRModelObject source, MIRModelObject target) {
		target.setFrom(source);
		target.setPhysicalName(source.getPhysicalName());
		// the case sensitivity of the name
		if (source.hasLineageOption(4096))
			target.setLineageOption(4096);
	}

	@SuppressWarnings("unchecked")
	private static <T extends MIRObject> T newInstance(T object) {
		try {
			return (T) object.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
