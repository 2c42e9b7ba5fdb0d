/*
 * Defines the localizable texts for the Microsoft Power BI import bridges: four long bridge
 * descriptions (the Azure service, Report Server, desktop file and Dataflow file imports), the
 * label, help and default texts of their parameters, and the progress, warning and error messages
 * logged while importing. One private instance, held in COLLECTION, owns every literal. Each
 * public constant is built through that instance as an inner TextLiteral that pairs a lookup key
 * with its English text. Because static fields initialize top to bottom when the class loads, that
 * instance exists before any literal is created. Callers either use the constants directly or
 * resolve a literal by its key through get. Many texts embed ${BridgeLib...} tokens, which are not
 * defined in this class, and positional placeholders such as {0} and {1}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

////////////////////////////////////////////////////////////
/**
 * Collection of localizable text definitions used in this module
 */
public class MicrosoftPowerBIImportLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so no code outside this class can make a second collection, and
	 * COLLECTION holds the only instance. The string handed to the superclass is the collection
	 * name under which these literals are grouped.
	 */
	private MicrosoftPowerBIImportLiterals() { super("MicrosoftPowerBIImport"); }
	/**
	 * This declaration must stay above every TextLiteral field. Static initializers run in source
	 * order, and each COLLECTION.new TextLiteral(...) dereferences COLLECTION. A literal moved
	 * above this line would therefore meet a null reference, and loading the class would fail with
	 * an exception.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftPowerBIImportLiterals();

	/**
	 * Help text for the Azure-hosted Power BI service import. As with every literal here, the
	 * first argument is the lookup key (the field name in lower case) and the second is the
	 * default text, in which \n gives real line breaks. The ${BridgeLib...header} tokens mark
	 * where the shared Requirements, FAQ, Limitations and Support headings are placed. The
	 * -api.user option described here is also documented in BP_MISCELLANEOUS_DESC, so a change to
	 * that option's behaviour needs both texts kept in step.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftazurepowerbi_import_description", "This ${BridgeLib.import_bridge_name} imports Business Intelligence (BI) reporting metadata from Microsoft Power BI service hosted on the Microsoft Azure cloud using the Power BI REST APIs (the Admin APIs by default).\n\nThis ${BridgeLib.import_bridge_name} allows cataloging object types:\n- Workspaces (Groups)\n- Dashboards\n- Power BI reports\n- DataSets\n- DataSources\n\n${BridgeLib.bridge_spec_common_requirements_header}\n\n- Authentication Requirements:\nWhen connecting to the Power BI service hosted in Microsoft Azure cloud, the ${BridgeLib.import_bridge_name} uses Azure Active Directory authentication.\nThis bridge relies on the Microsoft Authentication Library (MSAL) in order to authenticate against Azure Active Directory.\n\nThe following configuration steps are required for registering an application in the Azure global cloud.\n- Connect to the Azure management console: https://portal.azure.com/\n- Create or open the Azure Active Directory which corresponds to your organization.\n- On the App registrations page, create an application registration named 'MIMB' of type 'Native Client', and write down its Client ID (Application ID).\n- Make sure to add permission to the Power BI Service application, and grant necessary permissions.\nFor example, you may grant 'Power BI Service' permissions: \n Dashboard.Read.All, Dataflow.Read.All, Dataset.Read.All, Gateway.Read.All, Report.Read.All, Tenant.Read.All, Workspace.Read.All\n\nIf you want to register the application in a Azure national sovereign cloud, you should follow similar steps using a different URL for the Azure management console, matching your government cloud environment.\nFor details please refer to: https://docs.microsoft.com/en-us/azure/active-directory/develop/authentication-national-cloud\nPlease use the 'Azure environment' parameter to specify your government cloud environment. \n\nThe ${BridgeLib.import_bridge_name} will use the Client ID (Application ID) information to connect to Azure, and obtain the authentication token.\nFor more details:\nhttps://docs.microsoft.com/en-us/azure/active-directory/develop/active-directory-integrating-applications\n\nAlternatively, it is possible to register the application with Azure Active Directory using this page:\nhttps://dev.powerbi.com/apps\nNote that it may be necessary to grant consent for the specified permissions using the Azure management console.\n\nYou may also use the Office 365 Admin Center to configure users - via the Azure Active Directory management console (bottom left of the screen), and the Power BI subscription (license):\nhttps://admin.microsoft.com/\nThis provides a fine grain configuration of users, groups and also application registration.\n \nThere are two ways to authenticate against Azure Active Directory:\n- As a regular user: the login user is usually in the form of an email address. E.g.\nUserName@DirectoryName.onmicrosoft.com\n- As a Service Principal: the user name parameter should be left empty, and the Tenant ID must be provided.\n\nThe ${BridgeLib.import_bridge_name} requires the Microsoft enhanced metadata scanning APIs, to allow retrieving DataSets table structure and PowerQuery mashup expressions.\nThey are only available as part of the Admin APIs, and require configuration steps described below.\n\nFor authenticating as Service Principal, you may configure additional permissions on this page:\nhttps://app.powerbi.com/admin-portal/tenantSettings\n- Developer settings / Allow service principals to use Power BI APIs\n- Admin API settings / Allow service principals to use read-only Power BI admin APIs\n- Admin API settings / Enhance admin APIs responses with detailed metadata (for Dataset Tables and Columns)\n- Admin API settings / Enhance admin APIs responses with DAX and mashup expressions (for Dataset lineage metadata)\nIn addition, to enable downloading reports, you may configure:\n- Export and sharing settings / Download reports\n\n- API Requirements:\nThis ${BridgeLib.import_bridge_name} uses the Power BI Admin APIs by default.\n\nFor using the Admin APIs, you need to:\n- when using Delegated permissions (Login as a signed-in user), the user needs to have Power BI Admin Role.\n- when using Service Principal authentication, remove Power BI Roles given to the app (Tenant.ReadWrite.All, Tenant.Read.All), via the Azure Active Directory console.\n- In Azure ActiveDirectory, create a security group and add the Service Principal account to it.\n- Enable access to your workspace(s) to the Service Principal and/or security group.\n in menu Workspace / Manage Access / Add people or groups\n select the user or group (or Service Principal account)\n configure it as Contributor or Admin\n- For downloading reports, the user or group must be assigned to the workspace(s) as Contributor or Admin\nFor more details, please refer to: \nhttps://docs.microsoft.com/en-us/power-bi/admin/service-admin-metadata-scanning\nhttps://docs.microsoft.com/en-us/power-bi/admin/service-admin-metadata-scanning-setup\nhttps://docs.microsoft.com/en-us/power-bi/admin/read-only-apis-service-principal-authentication\nhttps://docs.microsoft.com/en-us/power-bi/developer/embedded/embed-service-principal#service-principal-vs-master-account\n\nThis ${BridgeLib.import_bridge_name} can alternatively use the regular APIs (instead of Admin APIs), you need to:\n- configure the miscellaneous parameter: -api.user\nNote that detailed lineage metadata is not extracted in such case. \n   \n${BridgeLib.bridge_spec_common_faq_header}\n- If you experience the error message below, you may need the administrator to grant consent. \nAADSTS65001: The user or administrator has not consented to use the application with ID '{client-id}' named 'MIMB'. Send an interactive authorization request for this user and resource.\nAsk the administrator to grant consent using a URL like: https://login.microsoftonline.com/{tenant-id}/adminconsent?client_id={client-id}\nFor more details: https://docs.microsoft.com/en-us/azure/active-directory/manage-apps/grant-admin-consent\n\n${BridgeLib.bridge_spec_common_limitations_header}\n\n- Admin APIs Limitations:\n- DataSet metadata extracted via the Admin APIs are substantial (e.g. Datasets table structure and PowerQuery mashup expressions are extracted) but not as complete as the Tabular Object Model (TOM) fully extracted from the PBIT ${BridgeLib.import_bridge_name}.\n- Report metadata extracted via the Admin APIs are very limited compared to what can be extracted from the PBIT ${BridgeLib.import_bridge_name}.\n- Other Admin APIs limitations are documented here: https://docs.microsoft.com/en-us/power-bi/admin/service-admin-metadata-scanning\n- For detailed report metadata, the bridge relies on the ability to download reports.\n The report download limitations are documented here: https://learn.microsoft.com/en-us/power-bi/create-reports/service-export-to-pbix#limitations \n\n- Standard APIs Limitations:\n- lineage metadata is only available at the model level or connection level, not at the table or column level.\n- Power BI supports 6 types of datasets: 'Push', 'Streaming', 'PushStreaming', 'AzureAS', 'AsOnPrem' and dataset from uploaded PBIX files. \n- The structure of datasets (in term of tables and columns) is exposed only for 'Push' and 'PushStreaming' dataset types, due to API limitations.\n\n- PowerQuery M Language Parsing Limitations:\nThe bridge relies on a PowerQuery M language parser to understand the lineage of each Table Query.\nSome concepts in the PowerQuery language may not be well supported:\n- some functions (data access functions, data manipulation functions)\n- complex queries that rely on sub-queries, parameters, or custom/lambda functions\n- queries that rely on other scripting languages (Kusto, Python, R)\n\n${BridgeLib.bridge_spec_common_support_header}");
	/**
	 * Description for the Report Server import. In the Windows login example, the Java escape \\
	 * produces one backslash, so readers see DomainName\UserName and a quoted single backslash.
	 * The Limitations section compares this import with the Azure and desktop-file imports, whose
	 * descriptions are the neighbouring literals.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftpowerbireportserver_import_description","This ${BridgeLib.import_bridge_name} imports Business Intelligence (BI) reporting metadata from Microsoft Power BI Report Server using its REST API (similar to SSRS).\n\nThis ${BridgeLib.import_bridge_name} allows cataloging object types:\n- Folders\n- Power BI reports\n- Paginated reports in Report Definition Language (RDL)\n- DataSets\n- DataSources\n\n${BridgeLib.bridge_spec_common_requirements_header}\nWhen connecting to a Power BI Report Server in the local network, the ${BridgeLib.import_bridge_name} uses Windows authentication.\nFor Microsoft Windows platform, the domain name can be encoded within the username by prefixing the domain name followed by a back-slash '\\' before the username. E.g.\nDomainName\\UserName\n \n${BridgeLib.bridge_spec_common_faq_header}\nHow can I grant permissions for the import user?\nEdit the properties of the root folder, and grant permissions to the user.\nFor details: https://docs.microsoft.com/en-us/sql/reporting-services/security/grant-user-access-to-a-report-server?view=sql-server-ver15\n\n${BridgeLib.bridge_spec_common_limitations_header}\n\nThis ${BridgeLib.import_bridge_name} is based on the Power BI Report Server REST APIs which are very limited compared to:\n- the Azure Power BI Admin REST API based ${BridgeLib.import_bridge_name}\n- the Power BI Desktop file (PBIX and PBIT) ${BridgeLib.import_bridge_name}\n\nFor example, the Power BI Report Server REST APIs extracts:\n- Only the name(s) of data connection(s) used by the report (which is often not enough to connect/stitch to the source data stores).\n- Lineage metadata is only available at the model level or connection level, not at the table or column level.\n\nNote that the Power BI Report Server REST APIs allow the download of the PBIX files, but such files can be very large as they may contain data.\nSee limitations of the Power BI Desktop file (PBIX and PBIT) ${BridgeLib.import_bridge_name}.\n\n${BridgeLib.bridge_spec_common_support_header}");
	/**
	 * Description for the PBIX/PBIT file import. Its Requirements and FAQ sections contain n/a
	 * after their headers rather than being left out, so the text keeps the same heading sequence
	 * as the other three descriptions. The paragraph on PowerQuery M parser limits also appears,
	 * word for word, in the Azure and Dataflow descriptions, so a wording change should be made in
	 * all three.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftpowerbifile_import_description","This ${BridgeLib.import_bridge_name} imports Business Intelligence (BI) reporting metadata from Microsoft Desktop Power BI files in the following formats:\n\n- PBIX file format:\nThe PBIX file format is the Power BI native file format which may contain both metadata and data (in case of import mode instead of direct query). Therefore PBIX files can be very large.\nA PBIX file is in fact a package (formatted like XSLX) which contains files and folders such as the Report folder with Content Types, Data Mashup, Data Model, Diagram State, Metadata, Security Bindings, Settings, and Version.\nA PBIX file can also be generated from the Power BI service as follows:\nhttps://learn.microsoft.com/en-us/power-bi/create-reports/service-export-to-pbix\n\n- PBIT file format:\nThe PBIT file format is the Power BI Template format which contains only metadata and is therefore smaller.\nA PBIT file can be generated by opening the PBIX file in Power BI Desktop, then click on File > Export > Power BI Template.\n\n${BridgeLib.bridge_spec_common_requirements_header}\nn/a\n\n${BridgeLib.bridge_spec_common_faq_header}\nn/a\n\n${BridgeLib.bridge_spec_common_limitations_header}\n\n- PBIX file format:\nThe PBIX file format currently has no public SDK or API to allow inspecting the structure of the report, the tables it contains, and detailed lineage to sources.\nThe PBIX file format usually does not expose the report Tabular Object Model (TOM) metadata definition.\nRecent versions do not expose metadata in readable format, and contain mostly binary data.\nAs a result, the ${BridgeLib.import_bridge_name} cannot import some of the report metadata (e.g. calculated tables, columns, measures expressed in DAX language).\n\n- PBIT file format:\nThe PBIT file format usually contains the report Tabular Object Model (TOM) metadata definition, leading to more complete report lineage.\nThe PBIT file format may not contain the report Tabular Object Model (TOM) metadata definition when AnalysisServices is used as a source.\nEach Table Query in PowerQuery M language is written slightly differently in PBIT format than how they appear in the Power BI Desktop tool.\nThere is no public API to convert PBIX files into PBIT template format automatically.\n\n- Tabular Object Model (TOM):\nWhen parsing the Tabular Object Model (TOM), the ${BridgeLib.import_bridge_name} relies on a PowerQuery M language parser to understand the lineage of each Table Query.\nSome concepts in the PowerQuery language may not be well supported:\n- some functions (data access functions, data manipulation functions)\n- complex queries that rely on sub-queries, parameters, or custom/lambda functions\n- queries that rely on other scripting languages (Kusto, Python, R)\n\nThe source metadata does not contain sufficient information about connections to allow stitching to AnalysisServices cubes. \n\n${BridgeLib.bridge_spec_common_support_header}");
	/**
	 * Description for the Dataflow JSON file import. The note on linked tables matches the runtime
	 * message DETECTED_DATAFLOW_LINKED_ENTITY further down, which reports such a table when its
	 * columns are not defined.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIDATAFLOWFILE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftpowerbidataflowfile_import_description","This ${BridgeLib.import_bridge_name} imports a Microsoft Power BI Dataflow from a file in JSON format.\n\n${BridgeLib.bridge_spec_common_requirements_header}\nn/a\n\n${BridgeLib.bridge_spec_common_faq_header}\nn/a\n\n${BridgeLib.bridge_spec_common_limitations_header}\n\nDataflows may contain linked (referenced) tables, which metadata is defined in a source Dataflow.\nSuch tables do not define their columns, the columns are only defined in the source Dataflow.\n\nThe bridge relies on a PowerQuery M language parser to understand the lineage of each Table Query.\nSome concepts in the PowerQuery language may not be well supported:\n- some functions (data access functions, data manipulation functions)\n- complex queries that rely on sub-queries, parameters, or custom/lambda functions\n- queries that rely on other scripting languages (Kusto, Python, R)\n\n${BridgeLib.bridge_spec_common_support_header}");

	////////////////////////////////////////////////////////////
	// Parameters

	public static final TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral("bp_server_url_name", "Server URL");
	/**
	 * Each parameter follows a pattern of up to three literals: _NAME is the shown label, _DESC
	 * the help text and _DEFAULT the initial value, all keyed by the lower-cased field name. This
	 * help text and its label describe the Report Server address, and the default is a URL on the
	 * local machine.
	 */
	public static final TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral("bp_server_url_desc", "Enter the Report Server URL here.");
	/**
	 * The default URL is plain text. No placeholder inside it is substituted.
	 */
	public static final TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral("bp_server_url_default", "http://localhost:80/Reports");

	/**
	 * Login label, shared by the Report Server and Azure imports, as its description explains.
	 */
	public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login User");
	/**
	 * The Azure paragraph here says that leaving the user empty selects Service Principal
	 * authentication, which then needs the Tenant ID. The same paragraph is repeated in
	 * BP_TENANTID_DESC and in the Azure bridge description.
	 */
	public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", "The username which the ${BridgeLib.import_bridge_name} will use to log in.\nThis user name must have the necessary permissions to access the objects you wish to import.\n\nIn case of Microsoft Azure Power BI, there are two ways to authenticate against Azure Active Directory:\n- As a regular user: the login user is usually in the form of an email address. E.g.\nUserName@DirectoryName.onmicrosoft.com\n- As a Service Principal: the user name parameter should be left empty, and the Tenant ID must be provided.");
	public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "");

	/**
	 * Label for the password that goes with the login user.
	 */
	public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login password");
	/**
	 * For a Service Principal login, this help text says the password field carries the Client
	 * Secret, not a user password.
	 */
	public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc", "Enter the password associated with the username which the ${BridgeLib.import_bridge_name} will use to log in.\n\nIn case of Microsoft Azure Power BI, there are two ways to authenticate against Azure Active Directory:\n- As a regular user: the login user is usually in the form of an email address. E.g.\nUserName@DirectoryName.onmicrosoft.com\n- As a Service Principal: the password parameter corresponds to the Client Secret.");
	public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");

	/**
	 * Client ID label, used only by the Azure import according to its description.
	 */
	public static final TextLiteral BP_CLIENTID_NAME = COLLECTION.new TextLiteral("bp_clientid_name", "Client ID");
	/**
	 * The Azure bridge description explains where this Client ID comes from: an application
	 * registration in Azure Active Directory.
	 */
	public static final TextLiteral BP_CLIENTID_DESC = COLLECTION.new TextLiteral("bp_clientid_desc", "Enter the Microsoft Azure Client ID for the application.");
	public static final TextLiteral BP_CLIENTID_DEFAULT = COLLECTION.new TextLiteral("bp_clientid_default", "");

	public static final TextLiteral BP_TENANTID_NAME = COLLECTION.new TextLiteral("bp_tenantid_name", "Tenant ID");
	/**
	 * This text repeats the regular-user and Service Principal paragraph from BP_LOGIN_USER_DESC,
	 * so both should be edited together.
	 */
	public static final TextLiteral BP_TENANTID_DESC = COLLECTION.new TextLiteral("bp_tenantid_desc", "Enter the Microsoft Azure ActiveDirectory Tenant ID.\n\nIn case of Microsoft Azure Power BI, there are two ways to authenticate against Azure Active Directory:\n- As a regular user: the login user is usually in the form of an email address. E.g.\nUserName@DirectoryName.onmicrosoft.com\n- As a Service Principal: the user name parameter should be left empty, and the Tenant ID must be provided.");
	public static final TextLiteral BP_TENANTID_DEFAULT = COLLECTION.new TextLiteral("bp_tenantid_default", "");
  
	/**
	 * Workspace selection label. Its help text refers to the Workspace filter parameter by its
	 * shown label.
	 */
	public static final TextLiteral BP_WORKSPACES_NAME = COLLECTION.new TextLiteral("bp_workspaces_name", "Workspaces");
	/**
	 * The help text sets the input format as a semicolon-separated list of workspace identifiers,
	 * with the word me naming the current user's own workspace in a regular-user login. It also
	 * points to the 'Workspace filter' label, so renaming BP_WORKSPACE_FILTER_NAME would leave
	 * this text out of date.
	 */
	public static final TextLiteral BP_WORKSPACES_DESC = COLLECTION.new TextLiteral("bp_workspaces_desc", "This parameter allows browsing available workspaces and selecting a subset to import, rather than all possible workspaces of the Azure Power BI tenant.\nIt may be useful in case the tenant has numerous workspaces, if only some workspaces are of interest.\nIf your Power BI tenant environment contains a very large number of workspaces, browsing the full list of workspaces may be impractical.\nIn such case, you can use the 'Workspace filter' parameter to specify a filtering criteria, to avoid retrieving a full list, and make the selection more manageable.\n\nYou can specify here a semicolon separated list of workspaces.\nYou can specify the default empty value, to import all available workspaces.\n\nPower BI identifies workspaces by their guid unique identifier, for example: a3713590-d5aa-488d-82cc-e8cc52c085d7\nWhen logging in as a regular user:\n- the current user's workspace can be identified as: me\n- Power BI restricts the list of workspaces to what the current logged in user has access to.\nWhen logging in as service principal (using Admin APIs):\n- all workspaces (including personal workspaces) are identified by guid unique identifier.");
	public static final TextLiteral BP_WORKSPACES_DEFAULT = COLLECTION.new TextLiteral("bp_workspaces_default", "");
  
	/**
	 * Label for the switch that includes or excludes personal workspaces.
	 */
	public static final TextLiteral BP_PERSONAL_WORKSPACES_NAME = COLLECTION.new TextLiteral("bp_personal_workspaces_name", "Personal Workspaces");
	/**
	 * Only a name and a description are declared for this parameter. The help text lists True and
	 * False as its two values.
	 */
	public static final TextLiteral BP_PERSONAL_WORKSPACES_DESC = COLLECTION.new TextLiteral("bp_personal_workspaces_desc", "Specify whether to include or exclude personal workspaces. \n- True: personal workspaces are included \n- False: personal workspaces are excluded");

	/**
	 * Label quoted by name inside BP_WORKSPACES_DESC.
	 */
	public static final TextLiteral BP_WORKSPACE_FILTER_NAME = COLLECTION.new TextLiteral("bp_workspace_filter_name", "Workspace filter");
	/**
	 * The examples combine comparisons (eq, ne) and string functions (contains, startswith,
	 * endswith) with and/or, over the name, type, state and isOnDedicatedCapacity fields of a
	 * workspace. The help text says this filter narrows the list used when browsing workspaces,
	 * before the Workspaces parameter makes the final selection.
	 */
	public static final TextLiteral BP_WORKSPACE_FILTER_DESC = COLLECTION.new TextLiteral("bp_workspace_filter_desc", "Specify which workspaces to include using a filter.\nThis parameter is used when browsing the list of available workspaces, to list a subset of workspaces, rather than a full list.\nAfter specifying the filter, please use the 'Workspaces' parameter to browse the matching workspaces, and further refine your selection.\n\nExamples:\nname eq 'Sales' or name eq 'Marketing'\ncontains(name,'Sales') or contains(name,'Marketing')\nstartswith(name,'Sales') or endswith(name,'Sales')\ntype eq 'Group' or type eq 'Workspace'\ntype ne 'Personal' and type ne 'PersonalGroup'\nstate eq 'Active'\nstate ne 'Deleted' and state ne 'Removing'\nisOnDedicatedCapacity eq true ");
	public static final TextLiteral BP_WORKSPACE_FILTER_DEFAULT = COLLECTION.new TextLiteral("bp_workspace_filter_default", "");

	/**
	 * Label for the cloud environment, referred to as 'Azure environment' in the Azure bridge
	 * description.
	 */
	public static final TextLiteral BP_AZURE_ENVIRONMENT_NAME = COLLECTION.new TextLiteral("bp_azure_environment_name", "Azure environment");
	/**
	 * The help text lists the environment names a user may type: GlobalCloud plus five national
	 * cloud names. The spaces after each name only align the explanations in parentheses.
	 */
	public static final TextLiteral BP_AZURE_ENVIRONMENT_DESC = COLLECTION.new TextLiteral("bp_azure_environment_desc", "This parameter allows selecting the Azure cloud environment to connect to.\nMost users may use the public 'GlobalCloud'.\nUsers who want to connect to a National (sovereign) cloud may specify other values such as: \n- ChinaCloud       (Microsoft Azure China operated by 21Vianet)\n- GermanyCloud     (Microsoft Azure Deutschland)\n- USGovCloud       (US Government Community Cloud (GCC))\n- USGovDoDL4Cloud  (US Government Community Cloud High (GCC High)) \n- USGovDoDL5Cloud  (US Government Department of Defense)");
	/**
	 * The default, GlobalCloud, is spelled exactly as the public-cloud name in the description, so
	 * both should change together if that name ever changes.
	 */
	public static final TextLiteral BP_AZURE_ENVIRONMENT_DEFAULT = COLLECTION.new TextLiteral("bp_azure_environment_default", "GlobalCloud");

	/**
	 * Label for the directory holding previously downloaded metadata.
	 */
	public static final TextLiteral BP_OFFLINE_METADATA_PATH_NAME = COLLECTION.new TextLiteral("bp_offline_metadata_path_name", "Offline metadata directory");
	/**
	 * The help text states that when this directory is set, no server connection is made and the
	 * usual connection parameters are ignored.
	 */
	public static final TextLiteral BP_OFFLINE_METADATA_PATH_DESC = COLLECTION.new TextLiteral("bp_offline_metadata_path_desc", "In order to facilitate testing and reproducing the Power BI metadata environment, when that environment is not installed locally, this parameter allows importing metadata from files previously downloaded from the Power BI server. Specify in this parameter the directory path where the downloaded files are located. No connection to the Power BI server is needed in this case, the usual connection parameters are ignored.");
	public static final TextLiteral BP_OFFLINE_METADATA_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_offline_metadata_path_default", "");

	/**
	 * Label for free-form extra options.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The ${BridgeLib.bp_misc_common_import_options} token comes first, followed by the three
	 * Power BI specific options -columns.notpropagated, -api.user and -summarizePowerQuerySteps,
	 * each named on its own line with its explanation below.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "${BridgeLib.bp_misc_common_import_options}\n\nMICROSOFT POWER BI OPTIONS \n\n-columns.notpropagated\nDo not propagate the columns discovered while parsing PowerQuery M script steps back to the source tables/files.\n\n-api.user\nAllow using Power BI Azure service regular (user mode) APIs, as opposed to Admin APIs.\nNote that detailed lineage metadata is not extracted in such case. \n\n-summarizePowerQuerySteps\nAllow summarizing PowerQuery data transformation steps, for direct source to target lineage relationships. \n");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	/**
	 * Label for the PBIX/PBIT file parameter of the desktop-file import.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	/**
	 * The help text accepts two formats, PBIX and PBIT, matching the two formats described in
	 * BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT_DESCRIPTION.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Select the Power BI Report file to import in PBIX or PBIT format.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

	/**
	 * Label for the Dataflow JSON file parameter.
	 */
	public static final TextLiteral BP_DATAFLOW_FILE_NAME = COLLECTION.new TextLiteral("bp_dataflow_file_name", "Dataflow File");
	/**
	 * The help text lists four ways to get model.json: the web UI, the Azure Portal, the Storage
	 * Explorer desktop application and a direct storage URL. The escaped \" around Export .json
	 * shows as ordinary quotes. The angle-bracket markers in the final URL are literal text for
	 * the reader, not placeholders that get filled in.
	 */
	public static final TextLiteral BP_DATAFLOW_FILE_DESC = COLLECTION.new TextLiteral("bp_dataflow_file_desc", "Select the Power BI Dataflow file to import in JSON format.\nYou can obtain the Dataflow model JSON file in different ways:\n\nUsing Power BI Web UI:\n- connect to Power BI Service using a web browser and such URL: https://app.powerbi.com/\n- navigate to a Workspace (Group) you have access to.\n- select a Dataflow, and choose the contextual menu option \"Export .json\" to download the Dataflow model as a local file.\n\nUsing Azure Portal Web UI:\n- connect to Azure Portal using a web browser and such URL: https://portal.azure.com/\n- navigate to Storage Accounts\n- select your Storage Account\n- select Containers\n- select the Container\n- navigate the file system to find the Workspace folder and Dataflow CDM folder\n- select and download the model.json file located at the root of the Dataflow folder\n \nUsing the Azure Storage Explorer desktop application:\n- download and install the application from https://azure.microsoft.com/en-us/products/storage/storage-explorer/\n- start the Azure Storage Explorer desktop application \n- connect to your Azure Storage Account\n- navigate the Azure Data Lake Storage (ADLS) Gen 2 file system to find the Power BI Workspace folder\n- each Dataflow corresponds to a CDM folder under the Workspace folder\n- select the Dataflow folder and download the model.json file located at the root of the Dataflow folder\n- the folder structure is displayed by Azure Storage Explorer desktop for example as\n  /StorageAccounts/CompanyAccount (ADLSGen2)/Blob Containers/powerbi/WorkspaceFolder/DataflowFolder/model.json\n    \nUsing a ADLS command line client and a direct ADLS URL such as:\n https://<account>.dfs.core.windows.net/<filesystem>/<path>/model.json");
	public static final TextLiteral BP_DATAFLOW_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_dataflow_file_default", "");


	////////////////////////////////////////////////////////////
	// MessageHandler literals

	public static final TextLiteral ERROR_CONNECTING_TO_URL = COLLECTION.new TextLiteral("error_connecting_to_url", "Error connecting to URL {0} . {1} {2}");
	/**
	 * {0} is the URL and {1} the parse error detail, one argument fewer than the connection error
	 * above, which also has a {2}.
	 */
	public static final TextLiteral ERROR_PARSING_RESPONSE_FROM_URL = COLLECTION.new TextLiteral("error_parsing_response_from_url", "Error parsing response from URL {0} . {1}");
	/**
	 * It takes the same two arguments, in the same order, as the parse error message: the URL,
	 * then the received error.
	 */
	public static final TextLiteral ERROR_RECEIVED_FROM_URL = COLLECTION.new TextLiteral("error_received_from_url", "Error received from URL {0} . {1}");

	/**
	 * The whole text is {0}, so the message shows only the argument the caller passes, for example
	 * an exception's text, with nothing added.
	 */
	public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "{0}");
	
	/**
	 * Two arguments in order: {0} is the product name and {1} its version, as in Connected to X
	 * version 1.0.
	 */
	public static final TextLiteral CONNECTED_SERVER_VERSION = COLLECTION.new TextLiteral("connected_server_version", "Connected to {0} version {1}");

	/**
	 * Like EXCEPTION, this is a bare {0}. It passes a caller-supplied authentication log line
	 * through unchanged.
	 */
	public static final TextLiteral AZURE_AUTHENTICATION_LOG_MESSAGE = COLLECTION.new TextLiteral("azure_authentication_log_message", "{0}");
	/**
	 * This progress message and the next take no arguments. They mark the authentication and
	 * connection steps.
	 */
	public static final TextLiteral AZURE_AUTHENTICATION = COLLECTION.new TextLiteral("azure_authentication", "Authenticating with Azure ActiveDirectory...");
	/**
	 * A fixed progress line with no placeholders.
	 */
	public static final TextLiteral CONNECTING_TO_POWERBI_SERVICE = COLLECTION.new TextLiteral("connecting_to_powerbi_service", "Connecting to Power BI service...");

	/**
	 * The plural messages, with no arguments, announce a phase of the import. The singular forms
	 * that follow report each item as a quoted {0} followed by a {1} in parentheses.
	 */
	public static final TextLiteral IMPORTING_REPORTS = COLLECTION.new TextLiteral("importing_reports", "Importing reports...");
	/**
	 * A fixed phase announcement for datasets.
	 */
	public static final TextLiteral IMPORTING_DATASETS = COLLECTION.new TextLiteral("importing_datasets", "Importing datasets...");
	/**
	 * For example, the arguments Sales and 42 yield Importing Report 'Sales' (42)...
	 */
	public static final TextLiteral IMPORTING_REPORT = COLLECTION.new TextLiteral("importing_report", "Importing Report '{0}' ({1})...");
	/**
	 * Same two-argument layout as IMPORTING_REPORT.
	 */
	public static final TextLiteral IMPORTING_DATASET = COLLECTION.new TextLiteral("importing_dataset", "Importing Dataset '{0}' ({1})...");
	
	/**
	 * A fixed phase announcement, paired with IMPORTING_DASHBOARD below for each dashboard.
	 */
	public static final TextLiteral IMPORTING_DASHBOARDS = COLLECTION.new TextLiteral("importing_dashboards", "Importing dashboards...");

	/**
	 * One progress line covers both gateways and datasources. It takes no arguments.
	 */
	public static final TextLiteral IMPORTING_GATEWAYS_DATASOURCES = COLLECTION.new TextLiteral("importing_gateways_datasources", "Importing gateways and datasources...");
	
	/**
	 * Used for the default workspace, which is reported without a name. IMPORTING_GROUP below
	 * carries the name and a value in parentheses.
	 */
	public static final TextLiteral IMPORTING_DEFAULT_GROUP = COLLECTION.new TextLiteral("importing_default_group", "Importing default Workspace...");
	/**
	 * Workspace messages say Workspace, though the keys and field names use group. The Azure
	 * description treats the two words as the same thing.
	 */
	public static final TextLiteral IMPORTING_GROUP = COLLECTION.new TextLiteral("importing_group", "Importing Workspace '{0}' ({1})...");
	
	/**
	 * {0} is the datasource type that is not recognized. The details go in the separate
	 * UNKNOWN_DATASOURCE_DETAILS message, so each piece can be logged on its own.
	 */
	public static final TextLiteral UNKNOWN_DATASOURCE_TYPE = COLLECTION.new TextLiteral("unknown_datasource_type", "Datasource type '{0}' is not supported");
	/**
	 * Carries the datasource details as one {0} argument.
	 */
	public static final TextLiteral UNKNOWN_DATASOURCE_DETAILS = COLLECTION.new TextLiteral("unknown_datasource_details", "Datasource details: {0}");
	
	/**
	 * These four lookup-failure messages share one shape, each taking only the name that was not
	 * found as {0}.
	 */
	public static final TextLiteral UNKNOWN_TABLE = COLLECTION.new TextLiteral("unknown_table", "Could not find table {0}");
	/**
	 * Same one-argument shape as UNKNOWN_TABLE.
	 */
	public static final TextLiteral UNKNOWN_HIERARCHY = COLLECTION.new TextLiteral("unknown_hierarchy", "Could not find hierarchy {0}");
	/**
	 * Same one-argument shape as UNKNOWN_TABLE.
	 */
	public static final TextLiteral UNKNOWN_LEVEL = COLLECTION.new TextLiteral("unknown_level", "Could not find level {0}");
	/**
	 * Same one-argument shape as UNKNOWN_TABLE.
	 */
	public static final TextLiteral UNKNOWN_COLUMN = COLLECTION.new TextLiteral("unknown_column", "Could not find column {0}");

	/**
	 * Takes only the quoted page name.
	 */
	public static final TextLiteral IMPORTING_PAGE = COLLECTION.new TextLiteral("importing_page", "Importing page '{0}'...");

	/**
	 * {0} is the detected file format version string.
	 */
	public static final TextLiteral DETECTED_FILE_VERSION = COLLECTION.new TextLiteral("detected_file_version", "Detected file format version '{0}'");
	/**
	 * {0} is the Power BI Desktop version string, kept apart from the file format version above.
	 */
	public static final TextLiteral DETECTED_TOOL_VERSION = COLLECTION.new TextLiteral("detected_tool_version", "Detected Power BI Desktop version '{0}'");

	/**
	 * A fixed phase announcement for paginated reports.
	 */
	public static final TextLiteral IMPORTING_PAGINATED_REPORTS = COLLECTION.new TextLiteral("importing_paginated_reports", "Importing paginated reports...");
	/**
	 * Same quoted-name and parenthesized-value layout as the other per-item progress messages.
	 */
	public static final TextLiteral IMPORTING_PAGINATED_REPORT = COLLECTION.new TextLiteral("importing_paginated_report", "Importing Paginated Report '{0}' ({1})...");
	/**
	 * Failure message with the same two arguments as IMPORTING_PAGINATED_REPORT, so both can
	 * receive the same values.
	 */
	public static final TextLiteral ERROR_IMPORTING_PAGINATED_REPORT = COLLECTION.new TextLiteral("error_importing_paginated_report", "Could not import paginated report '{0}' ({1})");
	/**
	 * {2} is a size in megabytes, formatted as given. For example, Sales, 42 and 512 yield
	 * Skipping 'Sales' (42) because it is large (512 MB).
	 */
	public static final TextLiteral WARN_SKIP_LARGE_MODEL_DOWNLOAD = COLLECTION.new TextLiteral("warn_skip_large_model_download", "Skipping '{0}' ({1}) because it is large ({2} MB)");
	/**
	 * Dataset failure message with the same two arguments as IMPORTING_DATASET.
	 */
	public static final TextLiteral ERROR_IMPORTING_DATASET = COLLECTION.new TextLiteral("error_importing_dataset", "Could not import Dataset '{0}' ({1})");

	/**
	 * Per-dashboard progress message, pairing with IMPORTING_DASHBOARDS above.
	 */
	public static final TextLiteral IMPORTING_DASHBOARD = COLLECTION.new TextLiteral("importing_dashboard", "Importing Dashboard '{0}' ({1})...");

	/**
	 * A fixed phase announcement for report-level calculations.
	 */
	public static final TextLiteral IMPORTING_REPORT_CALCULATIONS = COLLECTION.new TextLiteral("importing_report_calculations", "Importing report calculations...");
	/**
	 * The pattern prints a quoted {0} followed by {1} in square brackets, the table-qualified form
	 * used in DAX. For example, Sales and Total yield Importing report measure 'Sales'[Total].
	 */
	public static final TextLiteral IMPORTING_REPORT_MEASURE = COLLECTION.new TextLiteral("importing_report_measure", "Importing report measure '{0}'[{1}]");

	/**
	 * {0} is the scan identifier and {1} its current status, for example Workspace scan (abc)
	 * status: Running.
	 */
	public static final TextLiteral ADMIN_SCAN_STATUS = COLLECTION.new TextLiteral("admin_scan_status", "Workspace scan ({0}) status: {1}");
	/**
	 * Same {0} as ADMIN_SCAN_STATUS. {1} is the exception text.
	 */
	public static final TextLiteral ADMIN_SCAN_FAILED = COLLECTION.new TextLiteral("admin_scan_failed", "Workspace scan ({0}) failed with exception: {1}");

	/**
	 * Takes the requested workspace as {0}.
	 */
	public static final TextLiteral GROUP_NOT_FOUND = COLLECTION.new TextLiteral("group_not_found", "Workspace '{0}' is not available");

	/**
	 * A fixed phase announcement for dataflows.
	 */
	public static final TextLiteral IMPORTING_DATAFLOWS = COLLECTION.new TextLiteral("importing_dataflows", "Importing dataflows...");
	/**
	 * Per-dataflow progress message with a quoted {0} and a parenthesized {1}.
	 */
	public static final TextLiteral IMPORTING_DATAFLOW = COLLECTION.new TextLiteral("importing_dataflow", "Importing dataflow '{0}' ({1})...");
	/**
	 * {0} is the table name. The text matches the linked-table limitation stated in the Dataflow
	 * file description.
	 */
	public static final TextLiteral DETECTED_DATAFLOW_LINKED_ENTITY = COLLECTION.new TextLiteral("detected_dataflow_linked_entity", "Table '{0}' is defined as linked to external Dataflow, its columns are not defined explicitly");

	/**
	 * {0} is the dataset and {1} the error detail.
	 */
	public static final TextLiteral DETECTED_DATASET_SCHEMA_RETRIEVAL_ERROR = COLLECTION.new TextLiteral("detected_dataset_schema_retrieval_error", "Detected schema retrieval error for Dataset '{0}': {1}");

	/**
	 * These three download failures take four arguments in one order: the item as a quoted {0}, a
	 * parenthesized {1}, the workspace as a quoted {2}, and the error as {3}.
	 */
	public static final TextLiteral ERROR_DOWNLOADING_DATAFLOW = COLLECTION.new TextLiteral("error_downloading_dataflow", "Could not download Dataflow '{0}' ({1}) from Workspace '{2}': {3}");
	/**
	 * Same four-argument order as ERROR_DOWNLOADING_DATAFLOW.
	 */
	public static final TextLiteral ERROR_DOWNLOADING_PAGINATED_REPORT = COLLECTION.new TextLiteral("error_downloading_paginated_report", "Could not download Paginated Report '{0}' ({1}) from Workspace '{2}': {3}");
	/**
	 * Same four-argument order as ERROR_DOWNLOADING_DATAFLOW.
	 */
	public static final TextLiteral ERROR_DOWNLOADING_POWERBI_REPORT = COLLECTION.new TextLiteral("error_downloading_powerbi_report", "Could not download PowerBI Report '{0}' ({1}) from Workspace '{2}': {3}");

	/**
	 * {0} is the setting name and {1} its value, printed as name = value.
	 */
	public static final TextLiteral DETECTED_TENANT_SETTING = COLLECTION.new TextLiteral("detected_tenant_setting", "Detected tenant setting: {0} = {1}");
	/**
	 * Takes only the setting name, since no value could be read.
	 */
	public static final TextLiteral CANNOT_DETECT_TENANT_SETTING = COLLECTION.new TextLiteral("cannot_detect_tenant_setting", "Could not detect tenant setting: {0}");
	
	////////////////////////////////////////////////////////////
	public static final TextLiteral get(String s) {
		// Resolves a literal by its string key through the shared collection. The key is the first
		// argument given to a TextLiteral above, for example "importing_reports" for
		// IMPORTING_REPORTS. The method is static, so callers need no instance, and it works only
		// after the class has loaded and all the fields above exist.
		return COLLECTION.getLiteral(s);
	}

	////////////////////////////////////////////////////////////
} // class
////////////////////////////////////////////////////////////
