package MITI.bridges.Talend.Export.Utils;

import MITI.sdk.MIRModelObject;

/**
 * Small helpers of the Talend export bridge.
 */
public class BridgeUtils {

	/**
	 * @return the physical name of the object, or its name when it has no physical name.
	 */
	public static String getObjectPhysicalName(MIRModelObject object) {
		String physicalName = object.getPhysicalName();
		return isNullOrEmpty(physicalName) ? object.getName() : physicalName;
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
