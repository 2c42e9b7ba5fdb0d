package MITI.bridges.bo.mm.common;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.profiles.MIRProfileEntity;

import java.io.File;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Helpers of the integrator: names of MIR types and objects as the metadata management server
 * shows them, and the version of the MIMB installation.
 */
public class IntegratorUtil {

	/** Prefix of the server's object types for MIR types, e.g. MirClass. */
	private static final String MIR_TYPE_PREFIX = "Mir"; //$NON-NLS-1$

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(String[] s) {
		return s == null || s.length == 0;
	}

	/**
	 * @return the text of the comment that heads a generated file, e.g.
	 *         " Generated from MIMB 11.0.0 for 'MIR' ".
	 */
	public static String createIntegratorVersionComment(MitiVersionInfo versionInfo, String configEntryName) {
		String version = versionInfo != null ? versionInfo.getMitiVersion() : "(unknown version)"; //$NON-NLS-1$
		return " Generated from MIMB " + version + " for '" + configEntryName + "' "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Reads the version of an installation: the Implementation-Version of the first jar of its java
	 * folder (in name order) whose manifest has one.
	 * @throws Exception when no jar there has a version.
	 */
	public static MitiVersionInfo extractMitiVersion(String mimbPath) throws Exception {
		File[] jars = new File(mimbPath, "java").listFiles((dir, name) -> name.endsWith(".jar")); //$NON-NLS-1$ //$NON-NLS-2$
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				try (JarFile file = new JarFile(jar)) {
					Manifest manifest = file.getManifest();
					String version = manifest != null ? manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION) : null;
					if (!isEmpty(version)) {
						return new MitiVersionInfo(version);
					}
				}
			}
		}
		throw new Exception("No jar of " + new File(mimbPath, "java") + " has a version."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the name of the entity's element type, e.g. "Class".
	 */
	public static String getElementTypeName(MIRProfileEntity entity) {
		return MIRElementType.getName(entity.getElementType());
	}

	/**
	 * @return the server's object type of the entity's element type, e.g. "MirClass".
	 */
	public static String getMirTypeName(MIRProfileEntity entity) {
		return getMirTypeName(entity.getElementType());
	}

	public static String getMirTypeName(short type) {
		return MIR_TYPE_PREFIX + MIRElementType.getName(type);
	}

	/**
	 * Appends the object type of a MIR type to a comma-separated list.
	 */
	public static void appendMirClassName(StringBuilder list, short type) {
		if (list.length() > 0) {
			list.append(',');
		}
		list.append(getMirTypeName(type));
	}

	/**
	 * @return the physical name of an object that has one, else its name.
	 */
	public static String getTechnicalName(MIRElement element) {
		if (element instanceof MIRModelObject && !isEmpty(((MIRModelObject) element).getPhysicalName())) {
			return ((MIRModelObject) element).getPhysicalName();
		}
		return element.getName();
	}

	/**
	 * @return the name of the object, the one its users know it by.
	 */
	public static String getBusinessName(MIRElement element) {
		return element.getName();
	}

	/**
	 * @return the technical name of an element (the name of another object) on one line, trimmed.
	 */
	public static String getAdjustedTechnicalName(MIRObject object) {
		String name = object instanceof MIRElement ? getTechnicalName((MIRElement) object) : object.getName();
		return name.replaceAll("\\s+", " ").trim(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the expression of a lineage path: the operation upstream, then the expression
	 *         downstream of it, e.g. "trim(A) -> upper(B)"; either one alone when the other is
	 *         empty.
	 */
	public static String getMergedExpression(String operation, String downstream) {
		if (isEmpty(operation)) {
			return downstream;
		}
		return isEmpty(downstream) ? operation : operation + " -> " + downstream; //$NON-NLS-1$
	}
}
