package MITI.sdk;

/**
 * A package of a connected store, such as a database schema.
 */
public class MIRConnectionPackage extends MIRConnectionDataPackage {

	@Override
	public short getElementType() {
		return 215;
	}

	/**
	 * @return the first classifier of that name resolved against the package or owned by it, or
	 *         null.
	 */
	public MIRClassifier getClassifier(String name) {
		MIRClassifier classifier = MIRObjectCollections.find(classifiers, name);
		if (classifier == null)
			classifier = MIRObjectCollections.find(MIRModel.select(namespaceElements, MIRClassifier.class), name);
		return classifier;
	}
}
