package MITI.sdk;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A model of a data store: a database, an OLAP cube, a file system or a report (see
 * MIRStoreType). Besides its store connections it owns the packages of the store (schemas,
 * design packages) and records the version of the store's system.
 */
public class MIRStoreModel extends MIRModel {

	private byte storeType;
	private byte systemCase;
	private int systemMajorVersion;
	private int systemMinorVersion;
	private int systemReleaseVersion;

	@Override
	public short getElementType() {
		return 2;
	}

	public byte getStoreType() {
		return storeType;
	}

	public void setStoreType(byte storeType) {
		this.storeType = storeType;
	}

	/**
	 * Sets how the store's system treats the case of names (0 as is, 1 upper, 2 lower, ...).
	 */
	public void setSystemCase(byte systemCase) {
		this.systemCase = systemCase;
	}

	public int getSystemMajorVersion() {
		return systemMajorVersion;
	}

	public void setSystemMajorVersion(int systemMajorVersion) {
		this.systemMajorVersion = systemMajorVersion;
	}

	public int getSystemMinorVersion() {
		return systemMinorVersion;
	}

	public void setSystemMinorVersion(int systemMinorVersion) {
		this.systemMinorVersion = systemMinorVersion;
	}

	public int getSystemReleaseVersion() {
		return systemReleaseVersion;
	}

	public void setSystemReleaseVersion(int systemReleaseVersion) {
		this.systemReleaseVersion = systemReleaseVersion;
	}

	/**
	 * @return the top-level packages of the model other than its store connections.
	 */
	public SortedSet<MIRDataPackage> getDataPackages() {
		SortedSet<MIRDataPackage> result = new TreeSet<>(ORDER);
		for (MIRDataPackage item : dataPackages)
			if (!(item instanceof MIRStoreConnection))
				result.add(item);
		return Collections.unmodifiableSortedSet(result);
	}

	/**
	 * @return the first top-level package of that name other than a store connection, or null.
	 */
	public MIRDataPackage getDataPackage(String name) {
		return MIRObjectCollections.find(getDataPackages(), name);
	}

	public boolean addDesignPackage(MIRDesignPackage value) {
		return addDataPackage(value);
	}

	/**
	 * @return the first top-level design package of that name, or null.
	 */
	public MIRDesignPackage getDesignPackage(String name) {
		return MIRObjectCollections.find(select(dataPackages, MIRDesignPackage.class), name);
	}
}
