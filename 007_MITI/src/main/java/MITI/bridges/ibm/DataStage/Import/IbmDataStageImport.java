/*
 * Imports a DataStage export file into a directory structure model. run reads the file, scope,
 * variable-values and miscellaneous options. A .dsx input is first converted by
 * cDsImporter.processDsxFile into an XML element, which is written to a temporary .xml file that
 * then stands in for the input path. cDsImporter parses that file and maps it to a
 * MIRDirectoryStructureModel. cDsDesignTreeProcessor then processes the model with two parameter
 * finders and with the connection-to-system-type map the importer built. The temporary file is
 * deleted in a finally block, so this happens whether or not the import throws.
 */
package MITI.bridges.ibm.DataStage.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.HierarchicalMetadataProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public class IbmDataStageImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
	/**
	 * Keeps the input path as the user gave it; byteStreamFile may later be replaced by the
	 * converted temp XML path, and cDsImporter receives both.
	 */
	private String imvSrcOrigFilePath;

	/**
	 * Strips DataStage delimiters from the base finder's result: a value wrapped in '#' loses both
	 * ends, and a value starting with '@' loses its first character.
	 */
	protected static class DsSimpleParameterFinder extends MIRSimpleParameterFinder{
		public DsSimpleParameterFinder(String beginSymbol, String endSymbol, String terminalCharacters){
			super(beginSymbol, endSymbol, terminalCharacters);
		}
		@Override
		public String findParameter(String parameterString, Positions positions){
			String value = super.findParameter(parameterString, positions);
			// Example: "#Src#" becomes "Src" and "@Src" becomes "Src", while "#Src" matches
			// neither branch and is returned unchanged.
			if (value.startsWith("#") && value.endsWith("#")) {
				value = value.substring(1, value.length() - 1);
			} else if (value.startsWith("@")) {
				value = value.substring(1, value.length());
			}
			return value;
		}
	}

	/**
	 * Adds DataStage rules to the generic design tree processor: parameter and variable naming,
	 * operation node types, relational store types, ignored nodes, profile ids and XPath lookup.
	 */
	protected static class cDsDesignTreeProcessor extends DesignTreeProcessor
	{
		protected static class DsHmProcessor extends HierarchicalMetadataProcessor
		{
			public DsHmProcessor(DesignTreeProcessor a_dtProcessor)
			{
				super(a_dtProcessor);
			}
			/**
			 * Returns the source feature's description as an XPath only when both features have
			 * classifiers and share one transformation that is either XMLInputPX (target's data
			 * set is its input and source's is its output) or XMLOutputPX (the reverse), and the
			 * source comment contains the target name; otherwise returns "".
			 */
			protected String getXPath(MIRFeature a_target, MIRFeature a_source)
			{
				String xpath = "";

				if ((a_target != null) && (a_source != null))
				{
					MIRClassifier xOutputDataSet = retrieveClassifier(a_target);
					MIRClassifier xInputDataSet = retrieveClassifier(a_source);

					MIRTransformation xxOutputTransformation = retrieveTransformation(a_target);
					MIRTransformation xxInputTransformation = retrieveTransformation(a_source);

					// Uses identity comparison, so both features must resolve to the very same
					// transformation object.
					if ((xOutputDataSet != null) && (xInputDataSet != null) && (xxOutputTransformation != null) && (xxOutputTransformation == xxInputTransformation))
					{
						if (xxOutputTransformation.getNativeType().equals("XMLInputPX") && xxOutputTransformation.getInputTransformationDataSets().contains(xOutputDataSet)
								&& xxOutputTransformation.getOutputTransformationDataSets().contains(xInputDataSet) && a_source.getComment().contains(a_target.getName()))
							xpath = a_source.getDescription();
						if (xxOutputTransformation.getNativeType().equals("XMLOutputPX") && xxOutputTransformation.getInputTransformationDataSets().contains(xInputDataSet)
								&& xxOutputTransformation.getOutputTransformationDataSets().contains(xOutputDataSet) && a_source.getComment().contains(a_target.getName()))
							xpath = a_source.getDescription();
					}
				}
				return xpath;
			}
		}
		/**
		 * Maps a trimmed connection name to a system type; it comes from the importer and is read
		 * by getRelationalStoreType.
		 */
		protected TreeMap<String, String> imvConnToSysType = null;

		public cDsDesignTreeProcessor(JavaBridge a_bridge, MIRLogger a_logger, MIRMixManager a_mixManager, ArrayList<MIRParameterFinder> a_parameterFinders,
				MIRDirectoryStructureModel a_model,
				String a_miscParams, TreeMap<String, String> a_imvConnToSysType)
		{
			super(a_bridge, a_logger, a_mixManager, a_parameterFinders, 11, a_model, a_miscParams);
			imvConnToSysType = a_imvConnToSysType;
		}

		/**
		 * Method to get the name of a query parameter from its textual presentation
		 */
		@Override
		public String getQueryParameterName(String a_parameterText)
		{
			// Because && binds tighter than ||, the length check only guards the "@" case.
			// Example: "@p1" gives "p1", while "#p#" gives "p#", since only the first character is
			// removed. "@" alone, "#" alone and "" all give "".
			if ((a_parameterText.length() > 1) && (a_parameterText.startsWith("@")) || (a_parameterText.startsWith("#")))
				return a_parameterText.substring(1, a_parameterText.length());
			return "";
		}

		/**
		 * Compared against upper-cased names in getTransformationTaskVariableName.
		 */
		static protected final HashSet<String> smvDsParameters = new HashSet<String>(Arrays.asList("BATCH_ID", "DS_PROCESSING_DATE", "DB_CONNECT_STRING", "DB_DATABASE_TYPE", "DB_DATABASE_VARIANT",
					"DB_USERID", "DB_PASSWORD", "DB_SCHEMA", "DB_CLIENT_INSTANCE", "DB_SERVER_INSTANCE", "DB_ALIAS", "DS_EMAIL_ERROR_CHECK_DISTRIBUTION", "DS_EMAIL_ERROR_CHECK_REPORT",
					"DS_LANGUAGE_TYPE_CODE", "DS_PERFORM_VALIDATION", "DS_PARALLEL_APT_CONFIG_FILE", "DS_SEQUENTIAL_APT_CONFIG_FILE", "DS_SOURCE_DATE_FORMAT", "DS_USE_NATIVE_KEY",
					"FS_SIF_FILE_PATTERN", "FS_CONTRACT_SIF_FILE_PATTERN", "FS_DATA_SET_HEADER_DIR", "FS_ERROR_DIR", "FS_LOG_DIR", "FS_REJECT_DIR", "FS_ARCHIVE_DIR", "FS_SK_FILE_DIR", "FS_TMP_DIR"));

		/**
		 * Repeated entries in the list collapse to one in the HashSet.
		 */
		static protected final HashSet<String> smvDsConstants = new HashSet<String>(Arrays.asList("DSJ.JOBSTATUS", "DSJ.JOBNAME", "DSJ.JOBCONTROLLER", "DSJ.JOBSTARTTIMESTAMP", "DSJ.JOBWAVENO",
					"DSJ.PARAMLIST", "DSJ.STAGELIST", "DSJ.USERSTATUS", "DSJ.JOBCONTROL", "DSJ.JOBPID", "DSJ.JPBLASTTIMESTAMP", "DSJ.JOBINVOCATIONS", "DSJ.JOBINTERIMSTATUS",
					"DSJ.JOBINVOCATIONID", "DSJ.JOBDESC", "DSJ.JOBFULLDESC", "DSJ.STAGELIST2", "DSJ.JOBELAPSED", "DSJ.JOBEOTCOUNT", "DSJ.JOBEOTTIMESTAMP", "DSJ.JOBRTISERVICE", "DSJ.JOBMULTIINVOKABLE", "DSJ.JOBFULLSTAGELIST",
					/* Job extension constants */
					"DSJ.JOBSTATUS", "DSJS.RESET", "DSJS.RUNFAILED", "DSJS.RUNNING", "DSJS.RUNOK", "DSJS.RUNWARN", "DSJS.STOPPED", "DSJS.VALFAILED", "DSJS.VALOK", "DSJS.VALWARN", "DSJ.JOBNAME", "DSJ.JOBCONTROLLER",
					"DSJ.JOBSTARTTIMESTAMP", "DSJ.JOBWAVENO", "DSJ.PARAMLIST", "DSJ.STAGELIST", "DSJ.USERSTATUS", "DSJ.JOBCONTROL", "DSJ.JOBPID", "DSJ.JOBLASTTIMESTAMP", "DSJ.JOBINVOCATIONS", "DSJ.JOBINTERIMSTATUS",
					"DSJ.JOBINVOCATIONID", "DSJ.STAGELIST2", "DSJ.JOBELAPSED", "DSJ.JOBDESC", "DSJ.JOBFULLDESSC", "DSJ.JOBRTISERVICE", "DSJ.JOBMULTIINVOKABLE", "DSJ.JOBEOTCOUNT", "DSJ.JOBEOTTIMESTAMP", "DSJ.FULLSTAGELIST",
					/* Job extension macros */
					"DSJE.BADHANDLE", "DSJE.BADTYPE", "DSJOBSTARTTIMESTAMP"));

		static protected final HashSet<String> smvDsMacro = new HashSet<String>(Arrays.asList("DSHOSTNAME", "DSPROJECTNAME",
					/* Job macros */
					"DSJOBSTATUS", "DSJOBNAME", "DSJOBCONTROLLER", "DSJOBSTARTDATE", "DSJOBSTARTTIME", "DSJOBWAVENO",
					"DSJOBINVOCATIONS", "DSJOBINVOCATIONID",
					/* Occurence macros */
					"DSSTAGENAME", "DSSTAGELASTERR", "DSSTAGETYPE", "DSSTAGEINROWNUM", "DSSTAGEVARLIST", "DSLINKROWCOUNT", "DSLINKLASTERR",
					"DSLINKNAME"));

		/**
		 * <p>
		 * Returns the name as is when it is a known DataStage macro, constant or parameter
		 * (compared case-insensitively) or when it starts with the '@' symbol; otherwise returns an empty string.
		 * </p>
		 *
		 * @param a_element - object containing semantics of the expression.
		 * @param a_name - unadorned name of the variable/parameter.
		 */
		@Override
		public String getTransformationTaskVariableName(MIRElement a_element, String a_name)
		{
			// Only the lookup is upper-cased; the name is returned in its original case. Example:
			// "dsJobName" matches "DSJOBNAME" and is returned as "dsJobName", "@x" is returned
			// unchanged, and "Foo" gives "".
			if (smvDsMacro.contains(a_name.toUpperCase()) || smvDsConstants.contains(a_name.toUpperCase()) || smvDsParameters.contains(a_name.toUpperCase()) || a_name.startsWith("@"))
				return a_name;
			else
				return "";
		}

		/**
		 * Maps "?" to the caller's position and ":n" to the zero-based index n-1 (":3" gives 2);
		 * any other text gives -1.
		 */
		public int getQueryParameterByPosition(String a_parameterString, int a_position)
		{
			int pos = -1;
			if (a_parameterString.equals("?"))
				pos = a_position;
			else if (a_parameterString.charAt(0) == ':')
				pos = cDsImporter.parseInt(a_parameterString.substring(1, a_parameterString.length())) - 1;
			return pos;
		}

		@Override
		@SuppressWarnings("unused")
		public int getTransformationExpressionDbType(MIRFeatureMap a_featureMap)
		{
			// Returns the same value for every feature map; the argument is ignored.
			return 8;
		}
		@Override
		protected String getParameterValue(MIRElement a_element, MIRParameterDefinition a_paramDef, MIRParameterDefinition a_fallbackParamDef)
		{
			// A parameter whose value is "$PROJDEF" (any case) resolves to "PROJDEF_" plus its
			// name with every '$' removed. Example: name "$DB_USER" gives "PROJDEF_DB_USER". Other
			// parameters fall through to the base lookup.
			if ((a_paramDef != null) && (a_paramDef.getValue() != null) && (a_paramDef.getValue().equalsIgnoreCase("$PROJDEF")))
			{
				return "PROJDEF_" + a_paramDef.getName().replace("$", "");
			}
			return super.getParameterValue(a_element, a_paramDef, a_fallbackParamDef);
		}

		@Override
		public void customizeOperationNode(MIROperationNode a_node)
		{
			String funcName = a_node.getName().toUpperCase();
			// The match is made on the upper-cased name: "dsJobName", "iconv" and "OCONV" get
			// native type "DS", and anything else, such as "trim", gets "DS.B".
			a_node.setNativeType(funcName.startsWith("DS") || funcName.equals("ICONV") || funcName.equals("OCONV") ? "DS" : "DS.B");
		}

		@Override
		public String getRelationalStoreType(MIRConnectedTransformation a_conTr)
		{
			String connType = null;
			if (a_conTr != null)
			{
				// The connection-name mapping takes priority. Only when it has no entry is the
				// native type mapped, and the AtomicInteger passed for that is discarded. A null
				// transformation or no result in either lookup yields "".
				connType = imvConnToSysType.get(a_conTr.getConnectionName().trim());
				if (connType == null)
					connType = cDsImporter.mapSystemType(a_conTr.getNativeType(), new AtomicInteger());
			}
			return connType != null ? connType : "";
		}

		@Override
		public boolean ignoreElementNode(MIRElementNode a_node)
		{
			// Case-sensitive: skips names ending in "NOTFOUND" and the exact names "@date" and
			// "@true".
			return a_node.getName().endsWith("NOTFOUND") || a_node.getName().equals("@date") || a_node.getName().equals("@true");
		}
		@Override
		protected int getModelProfileId(MIRModel a_model)
		{
			// Models for which isInstanceOf((short) 2) holds get the data-store profile, and every
			// other model gets the job profile.
			return (a_model.isInstanceOf((short) 2) ? ProfileIds.IBM_INFOSPHERE_DATASTAGE__DATA_STORE : ProfileIds.IBM_INFOSPHERE_DATASTAGE__JOB);
		}
		@Override
		public HierarchicalMetadataProcessor createHierarchicalMetadataProcessor()
		{
			// Makes hierarchical metadata use the XML stage XPath rule in DsHmProcessor.
			return new DsHmProcessor(this);
		}
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions a_bridgeOptions, MIRMixManager a_mixManager) throws MIRException
	{
		MIRDirectoryStructureModel dirStr = null;
		String byteStreamFile = a_bridgeOptions.getValue(MBI_ASCL.OPTION_FILE);
		String paramValuesFilePath = a_bridgeOptions.getValue(MBI_ASCL.BP_VARIABLE_VALUES_FILE);
		String scope = a_bridgeOptions.getValue(MBI_ASCL.OPTION_SCOPE);
		String miscParams = a_bridgeOptions.getValue(MBI_ASCL.BP_MISCELLANEOUS);
		imvSrcOrigFilePath = byteStreamFile;

		String sourcePath = new File(byteStreamFile).getName();
		cObject.eImportScope eis = cObject.eImportScope.eisAll;

		// Only these three exact strings are recognised; any other scope keeps the eisAll default.
		if (scope.equals("Table definitions only"))
			eis = cObject.eImportScope.eisTables;
		else if (scope.equals("Sequences and standalone jobs"))
			eis = cObject.eImportScope.eisSequence;
		else if (scope.equals("All supported objects"))
			eis = cObject.eImportScope.eisAll;

		File tmpFile = null;
		try {
			// The extension check ignores case, so "job.DSX" is converted while a ".xml" file is
			// parsed directly.
			if (byteStreamFile.toUpperCase().endsWith(".DSX"))
			{
				try
				{
					File file = new File(byteStreamFile);
					Element dsFragment = cDsImporter.processDsxFile(file);
					file = MIRBridgeLib.makeTempFile(file.getName(), ".xml");
					tmpFile = file;
					// deleteOnExit only backs up the explicit delete in the finally block.
					tmpFile.deleteOnExit();
					// From here on byteStreamFile names the temp XML, while sourcePath and
					// imvSrcOrigFilePath still describe the original .dsx.
					byteStreamFile = tmpFile.getAbsolutePath();
					Transformer tf = TransformerFactory.newInstance().newTransformer();
					tf.transform(new DOMSource(dsFragment), new StreamResult(file));
				}
				catch (TransformerException e)
				{
					// Wraps a failed XML write so that callers only see MIRException.
					throw new MIRException(e);
				}
			}
			MBI_ASCL.PARSING_FILE.log(byteStreamFile);
			cDsImporter dsImporter = new cDsImporter(this, a_mixManager, sourcePath, imvSrcOrigFilePath, byteStreamFile, paramValuesFilePath, eis, miscParams);
			// The importer is processed before mapping, and the map it builds is then handed to
			// the design tree processor.
			dsImporter.process();


			dirStr = dsImporter.mapToMirDirectoryStructureModel(0);
			ArrayList<MIRParameterFinder> paramFinders = new ArrayList<MIRParameterFinder>();
			// The first finder matches #Param#. The second has no end symbol, so a $Param ends at
			// the first terminal character, and '$' is among those characters.
			paramFinders.add(new DsSimpleParameterFinder("#", "#", " ,()[]+-*/|\\\"'!`~%^&#@?<>\t\n\r=")); //Parameters are #Param#
			paramFinders.add(new DsSimpleParameterFinder("$", "", " ,()[]+-*/|\\\"'!`~%^&$#@?<>\t\n\r="));
			cDsDesignTreeProcessor dtProc = new cDsDesignTreeProcessor(this, MIRLogger.getLogger(), a_mixManager, paramFinders, dirStr, miscParams, dsImporter.imvConnToSysType);
			dtProc.execute();
		}finally {
			// Removes the temporary XML even when parsing or processing throws.
			if (tmpFile != null)
				tmpFile.delete();
		}
		return dirStr;
	}
	@Override
	public MIRDirectoryStructureModel browse(String url, BridgeOptions options) throws MIRException
	{
		// Browsing is not supported here and always yields no model.
		return null;
	}
	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		// Reports success without checking any option.
		return true;
	}
}
