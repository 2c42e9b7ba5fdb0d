package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The interface of a bridge class (a JavaBridge) that has none of its own: the list of installed
 * bridges names the class (bridgeClass) and the option literals of its parameters (options),
 * either as the message class declaring them, "MITI.messages.X.MBX", whose public static
 * BridgeOptionLiteral constants are then the parameters in the order the class declares them, or
 * as the message class followed by "#" and the constants to take, in order, a "!" after one
 * marking a mandatory parameter, "MITI.messages.X.MBX#BP_FILE!,BP_MISCELLANEOUS". The static
 * prefix() of the message class, when it has one, names the literal collection of the bridge's
 * description. The bridge class runs through JavaBridgeExec, in this JVM.
 */
public class JavaBridgeInterface implements BridgeInterface
{
	private final Class<?> bridgeClass;
	private final boolean isExport;
	private final String options;

	/**
	 * @param bridgeClass the bridge class.
	 * @param isExport the direction the bridge runs in.
	 * @param options the option literals of the parameters (see above), null for none.
	 */
	public JavaBridgeInterface(Class<?> bridgeClass, boolean isExport, String options)
	{
		this.bridgeClass = bridgeClass;
		this.isExport = isExport;
		this.options = options;
	}

	@Override
	public Parameters getParameters() throws MIRException
	{
		Parameters parameters = new Parameters();
		if (options == null)
		{
			return parameters;
		}
		int hash = options.indexOf('#');
		Class<?> messages = getMessageClass();
		try
		{
			if (hash < 0)
			{
				for (Field field : messages.getDeclaredFields())
				{
					if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()) && field.getType() == BridgeOptionLiteral.class)
					{
						parameters.addParameter((BridgeOptionLiteral) field.get(null), false, null, Parameter.OpenMode.DEFAULT, true);
					}
				}
				return parameters;
			}
			for (String name : options.substring(hash + 1).split(",")) //$NON-NLS-1$
			{
				name = name.trim();
				boolean mandatory = name.endsWith("!"); //$NON-NLS-1$
				Field field = messages.getField(mandatory ? name.substring(0, name.length() - 1).trim() : name);
				parameters.addParameter((BridgeOptionLiteral) field.get(null), mandatory, null, Parameter.OpenMode.DEFAULT, true);
			}
			return parameters;
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new MIRException(e.toString(), e);
		}
	}

	/**
	 * @return the message class of the options, loaded as the bridge class is.
	 */
	private Class<?> getMessageClass() throws MIRException
	{
		int hash = options.indexOf('#');
		try
		{
			return Class.forName((hash < 0 ? options : options.substring(0, hash)).trim(), true, bridgeClass.getClassLoader());
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			throw new MIRException(e.toString(), e);
		}
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeId) throws MIRException
	{
		String prefix = null;
		if (options != null)
		{
			try
			{
				Method method = getMessageClass().getMethod("prefix"); //$NON-NLS-1$
				prefix = (String) method.invoke(null);
			}
			catch (ReflectiveOperationException | ClassCastException e)
			{
				// no prefix: no description
			}
		}
		return MIRModelBridges.buildSpecification(bridgeId, isExport, MIRModelBridges.getBridgeSpecificationLiteral(bridgeId, isExport), prefix, bridgeClass);
	}

	/**
	 * Runs the bridge class on the model file of the directory: an import writes it, an export
	 * reads it (the multi-model file when the directory has one).
	 */
	@Override
	public boolean run(String bridgeId, File dir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec exec = newExec(options, environment, logger);
		if (isExport)
		{
			File multiModel = MIRMixManager.getMultiModelFile(dir);
			exec.javaExport(multiModel.isFile() ? multiModel : MIRMixManager.getModelFile(dir), options);
		}
		else
		{
			// a bridge class importing only sets of models writes the multi-model file
			boolean multiModel = MITI.bridges.javabridge.MultiModelImport.class.isAssignableFrom(bridgeClass)
				&& !MITI.bridges.javabridge.ModelImport.class.isAssignableFrom(bridgeClass);
			exec.javaImport(multiModel ? MIRMixManager.getMultiModelFile(dir) : MIRMixManager.getModelFile(dir), options, getSpecification(bridgeId));
		}
		return true;
	}

	@Override
	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		newExec(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeId, File dir, String parentNode, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		newExec(options, environment, logger).javaBrowse(dir, options, getSpecification(bridgeId), parentNode);
		return true;
	}

	private JavaBridgeExec newExec(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		ClassPath classPath = new ClassPath(environment, logger, options);
		configureClassPath(classPath, options, environment, logger);
		return new JavaBridgeExec(logger, bridgeClass.getName(), classPath, environment);
	}
}
