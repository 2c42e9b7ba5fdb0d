package MITI.mimb.executable.actions;

import MITI.CloudIdentity.CloudProvider;
import MITI.CloudIdentity.CloudProviderType;
import MITI.CloudIdentity.MIRCloudIdentity;
import MITI.MIRException;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.Mimb.MIMB;
import MITI.mimb.executable.handler.RequestHandler;
import MITI.mimb.executable.requests.BridgeRunRequest;
import MITI.mimb.message.mimb.request.BridgeConfig;
import MITI.mimb.message.mimb.request.BridgeOption;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.Encryption;
import MITI.util.MiscParams;
import MITI.util.StringUtil;
import MITI.util.VersionInfo;
import MITI.util.file.FileUtil;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Superclass for import/export actions
 */
public abstract class BridgeAction extends Action {

  // members used by subclasses
  protected String bridgeId;
  protected String bridgeDisplayName;
  protected MIRValidationLevel.Enum validationLevel;
  protected String language;

  // markers enclosing an encrypted password value
  private static final String MIMB_ENCRYPTED_PASSWORD_START = "$MIMB_Encrypted_Start$";
  private static final String MIMB_ENCRYPTED_PASSWORD_END = "$MIMB_Encrypted_End$";

  /**
   * Constructor
   *
   * @param h
   * @param bridgeRunRequest
   * @param validationLevel
   */
  public BridgeAction(RequestHandler<?, ?> h, BridgeRunRequest bridgeRunRequest, MIRValidationLevel.Enum validationLevel) {
    super(h);
    this.bridgeId = bridgeRunRequest.getBridgeId();
    this.bridgeDisplayName = bridgeRunRequest.getBridgeDisplayName();
    this.userOptions = bridgeRunRequest.getUserOptions();
    // Must follow the assignments above, because isMIMBIntermediateStep reads bridgeId,
    // bridgeDisplayName and userOptions.
    this.disableLog = bridgeRunRequest.getDisablelog() || isMIMBIntermediateStep();
    this.validationLevel = validationLevel;
    this.language = bridgeRunRequest.getLanguage();
  }

  /**
   * Constructor
   *
   * @param h
   * @param bridgeConfig
   * @param validationLevel
   * @param language
   */
  public BridgeAction(RequestHandler<?, ?> h, BridgeConfig bridgeConfig, MIRValidationLevel.Enum validationLevel, String language) {
    super(h);
    this.bridgeId = bridgeConfig.getBridgeId();
    this.bridgeDisplayName = bridgeConfig.getBridgeDisplayName();
    this.userOptions = convertOptions(bridgeConfig.getBridgeOptions());
    // The config form has no disable-log flag, so only the intermediate-step rule can turn on log
    // buffering here.
    this.disableLog = isMIMBIntermediateStep();
    this.validationLevel = validationLevel;
    this.language = language;
  }

  /**
   * Converts a collection of message bridge options to a set of bridge options usable by the transform functionality
   *
   * @return
   */
  private static MimbOptions convertOptions(Collection<BridgeOption> bridgeOptions) {
    MimbOptions options = new MimbOptions();
    for (BridgeOption option : bridgeOptions) {
      options.addOption(option.getName(), option.getValue(), option.getClientText());
    }
    return options;
  }

  /**
   * @return bridgeId
   */
  public String getBridgeId() {
    return bridgeId;
  }

  /**
   * @return bridgeDisplayName
   */
  public String getBridgeDisplayName() {
    return bridgeDisplayName;
  }

  /**
   * @return validation level
   */
  public MIRValidationLevel.Enum getValidationLevel() {
    return validationLevel;
  }

  /**
   * @return language
   */
  public String getLanguage() {
    return language;
  }

  /**
   * @return true if the request represents a MIMB intermediate step
   */
  public final boolean isMIMBIntermediateStep() {
    // True only for an internal MIMB bridge labeled "MIMB Intermediate Step" whose single option
    // is File or Directory. bridgeDisplayName must be non-null.
    return isMitiBridge(bridgeId)
      && bridgeDisplayName.equals("MIMB Intermediate Step")
      && ((userOptions.getCount() == 1) && (userOptions.getOption(Action.BO_FILE) != null || userOptions.getOption(Action.BO_DIRECTORY) != null));
  }

  /**
   * Build the options for this bridge
   *
   * @param bridge
   * @throws MIRException
   */
  protected MimbOptions buildOptions(Bridge bridge) throws MIRException {
    // Problems are logged and collected in valid instead of stopping at the first one, so a single
    // call reports every bad option.
    boolean valid = true;
    // for each bridge interface parameter expected
    MimbOptions mimbOptions = new MimbOptions();
    // The result holds exactly the bridge's declared parameters, with user values copied in where
    // a match exists.
    for (Parameter bridgeParameter : bridge.getInterface().getParameters()) {
      MimbOption mimbOption = mimbOptions.addOption(bridgeParameter);
      // find the corresponding entry in user options
      MimbOption userOption = getOption(userOptions, mimbOption);
      if (userOption != null) {
        // determine the final value to assign
        String value = getValue(bridgeParameter, userOption);
        // A rejected value is logged and left unset, but it does not by itself mark the result
        // invalid.
        if (value == null) {
          MIMB.TOOL_INVALID_BRIDGE_OPTION_VALUE.log(userOption.getName(), userOption.getValue());
        } else {
          // set the value in the new option to be passed to the bridge
          mimbOption.setValue(value);

          // copy over additional data if file or directory
          if (bridgeParameter.getType() == Parameter.Type.FILE || bridgeParameter.getType() == Parameter.Type.DIRECTORY) {
            // copy client-specified text
            mimbOption.setClientSpecifiedText(userOption.getClientSpecifiedText());

            // if import
            if (this instanceof ImportAction || this instanceof ImportGenericOperationAction) {
              // a mandatory input file must exist
              if (bridgeParameter.getOpenMode() != Parameter.OpenMode.WRITE) {
                // For imports, only a mandatory file or directory that is not write-only must
                // already exist. Missing optional inputs pass.
                File file = new File(value);
                if (!file.exists()) {
                  if (bridgeParameter.isMandatory()) {
                    // log error and invalidate the response
                    BLIB.ERR_MISSING_REQUIRED_FILE.log(value);
                    valid = false;
                  }
                }
              }
            } else if (this instanceof ExportAction && bridgeParameter.isMandatory()) {
              // only check parent directory path for output files
              if (bridgeParameter.getType() == Parameter.Type.FILE && bridgeParameter.getOpenMode() != Parameter.OpenMode.READ) {
                // For mandatory export output files, the parent directory must exist and an
                // existing file must be writable. A bare name with no parent directory is
                // accepted.
                File file = new File(value);
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory()) {
                  BLIB.ERR_MISSING_REQUIRED_FILE.log(parent.getPath());
                  valid = false;
                } else if (file.exists()) {
                  // log error if file is read-only
                  if (!file.canWrite()) {
                    BLIB.ERR_FILE_NOT_WRITABLE.log(value);
                    valid = false;
                  }
                }
              }
            }
          }
        }
      } else {
        // cannot find an entry for this bridge option
        if (bridgeParameter.isMandatory() && !((bridgeParameter.getType() == Parameter.Type.REPOSITORY_MODEL
            || bridgeParameter.getType() == Parameter.Type.REPOSITORY_SUBSET)
          && (this instanceof BrowseAction))) {
          // A missing mandatory option fails the build, except repository model or subset
          // parameters in a browse action.
          MIMB.TOOL_INVALID_MANDATORY_OPTION.log(mimbOption.getName());
          valid = false;
        }
      }
    }

    // log each user option not present in the Options dictionary
    for (MimbOption userOption : userOptions) {
      // skip internal options
      if (!userOption.getName().startsWith("__") && mimbOptions.getOption(userOption.getName()) == null) {
        // Unknown user options are only logged. Names starting with "__" are internal and skipped.
        MIMB.TOOL_INVALID_BRIDGE_OPTION.log(userOption.getName());
      }
    }

    // special treatment only for -backup and -java.memory options in Miscellaneous param
    // basically, note Java memory setting, and override the backup location
    MimbOption option = mimbOptions.getOption(Action.BO_MISCELLANEOUS);
    if (option != null) {
      MiscParams misc = MiscParams.parse(option.getValue());
      // imports
      if (this instanceof ImportAction || this instanceof ImportGenericOperationAction) {
        // apply backup location from TSP if set
        if (env.getTroubleshootingPackage() != null) {
          // Removing first makes the troubleshooting package's backup folder replace any user
          // -backup value instead of adding a second one.
          misc.removeValue("-backup");
          misc.addValue("-backup", env.getTroubleshootingPackage().getBackupFolder().getAbsolutePath());
          option.setValue(misc.toString());
        }

        // check for JREMemory
        if (misc.contains("-java.memory")) {
          // Kept on this action through setMiscParams. The export branch below reads whatever
          // MiscParams were set on that export action.
          setMiscParams(misc);
        }
      } else if (this instanceof ExportAction) {
        // apply saved java.memory override
        if (getMiscParams() != null) {
          // A -java.memory already present in the export's own Miscellaneous value wins over the
          // saved one.
          if (!misc.contains("-java.memory")) {
            // add java memory option from miscParams
            misc.addValue("-java.memory", getMiscParams().getValue("-java.memory"));
            option.setValue(misc.toString());
          }
        }
      }
    }

    // null signals that at least one option was invalid.
    return valid ? mimbOptions : null;
  }

  /**
   * Returns the user option corresponding to the Bridge option from the given options collection
   *
   * @param userOptions options specified by the user
   * @param mimbOption  the Bridge parameter / option for which to find the user's value
   * @return matching MimbOption from the options collection
   */
  private MimbOption getOption(MimbOptions userOptions, MimbOption mimbOption) {
    // specified value for the bridge option
    String bridgeOptionName = mimbOption.getName();
    MimbOption userOption = userOptions.getOption(bridgeOptionName);
    if (userOption == null) {
      // check for special File/Directory option
      if (Action.BO_FILE.equals(bridgeOptionName) || Action.BO_DIRECTORY.equals(bridgeOptionName)) {
        // When no exact name matches, a user File/Directory option serves either a File or a
        // Directory parameter.
        userOption = userOptions.getOption(Action.BO_FILE_DIRECTORY);
      }
    }
    return userOption;
  }

  /**
   * Determines the corresponding value to use for this Parameter, given the specified user option
   *
   * @param mimbOption
   * @param userOption
   * @return
   */
  private String getValue(Parameter mimbOption, MimbOption userOption) {
    // The user value is expected to be non-null, since isEmpty is called on it below.
    String value = userOption.getValue();

    // check against possible values
    if (!mimbOption.isPossibleValue(value)) {
      // only applies to files
      if (value.isEmpty() || mimbOption.getType() != Parameter.Type.FILE) {
        // A value outside the possible values is rejected. The exception is a non-empty file path,
        // which only gets an extension warning and continues.
        return null;
      } else {
        // warning that file extension is not as expected
        MIMB.TOOL_INVALID_FILE_EXTENSION.log(value, StringUtil.join(mimbOption.getFileExtensions()));
      }
    }

    // verify encrypted password or normal password
    if (!value.isEmpty()) {
      // Decryption runs before the cloud check, so a decrypted value can itself name a cloud
      // secret.
      if (mimbOption.getType() == Parameter.Type.PASSWORD) {
        // check for encrypted data
        if (value.startsWith(MIMB_ENCRYPTED_PASSWORD_START) && value.endsWith(MIMB_ENCRYPTED_PASSWORD_END)) {
          // password has been encrypted: decode hex substring
          byte[] encryptedPassword = Encryption.hexToBytes(value.substring(MIMB_ENCRYPTED_PASSWORD_START.length(), value.length() - MIMB_ENCRYPTED_PASSWORD_END.length()));
          // decrypt -- the password bytes follow an 8-byte prefix
          byte[] passDecryptedBytesBytes = Encryption.decrypt(encryptedPassword);
          // return UTF8-interpreted string, skipping the prefix
          value = new String(passDecryptedBytesBytes, 8, (passDecryptedBytesBytes.length - 8), FileUtil.UTF8);
        }

        // determine if secret should be retrieved from cloud
        CloudProviderType cloudProvider = CloudProviderType.get(value);
        // A value recognized as a cloud provider reference is replaced by the secret fetched from
        // that provider.
        if (cloudProvider != null) {
          // retrieve secret
          value = MIRCloudIdentity.getSecret(env.getSetup(), cloudProvider, CloudProvider.Service.SECRET, value, null);
        }
      } else if (mimbOption.getType() == Parameter.Type.FILE) {
        // check that if there's an existing entry matching this value that it is a normal file (if not, reject)
        File file = new File(value);
        if (file.exists() && !file.isFile()) {
          return null;
        }
      } else if (mimbOption.getType() == Parameter.Type.DIRECTORY) {
        // check that if there's an existing entry matching this value that it is a normal directory (if not, reject)
        File directory = new File(value);
        if (directory.exists() && !directory.isDirectory()) {
          return null;
        }
      } else if (mimbOption.getType() == Parameter.Type.STRING || mimbOption.getType() == Parameter.Type.REPOSITORY_MODEL || mimbOption.getType() == Parameter.Type.REPOSITORY_SUBSET) {
        // for strings, check if the response value actually represents a file path
        File dataParamsDir = env.getSetup().getDataParamsDirectory();
        // Only paths inside the dataParams directory are read. The file's text replaces the value,
        // and an absent, unreadable or null-content file leaves the original value.
        if (FileUtil.isSubPath(dataParamsDir, value)) {
          File responseFile = new File(dataParamsDir, value);
          if (responseFile.exists() && responseFile.isFile() && responseFile.canRead()) {
            // retrieve value from file in the dataParams directory
            String content = FileUtil.readContent(responseFile, StandardCharsets.UTF_8);
            if (content != null) {
              return content;
            }
          }
        }
      }
    }
    return value;
  }

  /**
   * Displays information about the import/export to be performed.
   *
   * @param bridge
   * @param bridgeOptions
   */
  protected void displayBridgeInfo(Bridge bridge, MimbOptions bridgeOptions) {
    // show information about the import/export
    MessageLiteral vendorName;
    MessageLiteral toolName;
    MessageLiteral bridgeType;
    // Import and export differ only in which message literals are used; the arguments logged are
    // the same.
    if (bridge.isExport()) {
      vendorName = MIMB.TOOL_EXPORT_SPECIFICATION;
      toolName = MIMB.TOOL_MODEL_EXPORT;
      bridgeType = MIMB.TOOL_EXPORT_BRIDGE;
    } else {
      vendorName = MIMB.TOOL_IMPORT_SPECIFICATION;
      toolName = MIMB.TOOL_MODEL_IMPORT;
      bridgeType = MIMB.TOOL_IMPORT_BRIDGE;
    }
    // log with parameters
    VersionInfo vi = VersionInfo.loadMitiJar(bridge.getInterface().getClass());
    vendorName.log(bridge.getBridgeSpecs().getVendor_Name(),
      bridge.getBridgeSpecs().getTool_Name(),
      bridge.getBridgeSpecs().getTool_Versions(),
      bridge.getBridgeSpecs().getTool_Web());
    toolName.log(bridge.getBridgeSpecs().getMethodology_Summary(),
      bridge.getDisplayName(),
      getCurrentDate());
    bridgeType.log(bridge.getBridgeId(),
      (vi != null ? vi.toString() : ""));

    // display options with display value and raw value
    for (MimbOption bridgeOption : bridgeOptions) {
      Parameter param = bridgeOption.getParameter();
      String optionName = param.getDisplayName();
      // For example, display name "Model" for option "File" is shown as "Model (File)".
      if (!bridgeOption.getName().equals(optionName)) {
        optionName += " (" + bridgeOption.getName() + ")";
      }
      String optionValue = getDisplayValue(bridgeOption, param);
      // For example, an enumerated raw value "1" with display text "Yes" shows as "Yes (1)".
      if (!bridgeOption.getValue().equals(optionValue)) {
        optionValue += " (" + bridgeOption.getValue() + ")";
      }
      // always mask password
      if (param.getType() == Parameter.Type.PASSWORD) {
        // Masking is applied after the combined string is built, so no raw password reaches the
        // log.
        optionValue = "******";
      } else if ((param.getType() == Parameter.Type.FILE || param.getType() == Parameter.Type.DIRECTORY)) {
        String clientText = bridgeOption.getClientSpecifiedText();
        if (!clientText.isEmpty()) {
          // For files and directories, non-empty client text replaces both the display and raw
          // values. The client text must be non-null.
          optionValue = clientText;
        }
      }
      MIMB.TOOL_BRIDGE_PARAMETER.log(optionName, optionValue);
    }
  }

  /**
   * @param bridgeOption
   * @param bridgeParam
   * @return display value for the given option
   */
  private String getDisplayValue(MimbOption bridgeOption, Parameter bridgeParam) {
    if (bridgeParam.getType() == Parameter.Type.ENUMERATED || bridgeParam.getType() == Parameter.Type.BOOLEAN) {
      // Only enumerated and boolean values have separate display text. All other types display as
      // stored.
      return bridgeParam.getDisplayPossibleValue(bridgeOption.getValue());
    } else {
      return bridgeOption.getValue();
    }
  }

}
