/*
 * Defines the message texts used by the MIMB web services as named, shared constants. One private
 * instance registered under the collection name "MIMBWebServices" is built first. The static block
 * then creates every constant as a TextLiteral bound to that instance, pairing a lookup key with
 * default English text. Callers either use the constants directly or look one up by key through
 * get, which hands the key to the collection's getLiteral. Texts with numbered placeholders such
 * as {0} take their arguments in that numeric order, and the declaration order of the static
 * members matters because the instance must exist before the static block runs.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * MIMB Web Services literal messages.
 */
public class MIMBWebServicesLiterals extends TextLiteralCollection
{
	/**
	 * Private so that the only instance is the one held in COLLECTION; the class is used through
	 * its static members alone.
	 */
	private MIMBWebServicesLiterals()
	{
		// The name passed up identifies this set of literals within TextLiteralCollection, and
		// every constant below is tied to it because each is created through this instance.
		super("MIMBWebServices");
	}
	
	/**
	 * Static field initializers and static blocks run in textual order, so this assignment happens
	 * before the static block below; placed after that block, it would still be null there and
	 * each COLLECTION.new call would throw NullPointerException during class initialization.
	 */
	private static TextLiteralCollection COLLECTION = new MIMBWebServicesLiterals();
	
	/**
	 * Each constant is a blank final: it has no initializer here and must be assigned exactly once
	 * in the static block, or the class does not compile. The first five cover user preferences;
	 * the load, corrupted and save messages each take one argument in {0}.
	 */
	public static final TextLiteralCollection.TextLiteral USER_ID_IS_EMPTY;
	public static final TextLiteralCollection.TextLiteral CANT_LOAD_USER_PREF;
	public static final TextLiteralCollection.TextLiteral USER_PREF_CORRUPTED;
	public static final TextLiteralCollection.TextLiteral NO_USER_PREF_DATA;
	public static final TextLiteralCollection.TextLiteral CANT_SAVE_USER_PREF;
	/**
	 * Configuration messages: FAILED_TO_FIND_CONFIG takes the searched location, and
	 * INCORRECT_LOG_LEVEL takes two values, the rejected level in {0} and the level kept in {1}.
	 */
	public static final TextLiteralCollection.TextLiteral USING_DEFAULT_CONFIG;
	public static final TextLiteralCollection.TextLiteral FAILED_TO_FIND_CONFIG;
	public static final TextLiteralCollection.TextLiteral LOG_LEVEL_IS_SET_FROM_CONFIG;
	public static final TextLiteralCollection.TextLiteral INCORRECT_LOG_LEVEL;
	/**
	 * Path and temporary storage messages; the two directory path messages and HOME_PATH take the
	 * path as their one argument, while the temporary file and directory messages take none.
	 */
	public static final TextLiteralCollection.TextLiteral WRONG_BROWSE_PATH;
	public static final TextLiteralCollection.TextLiteral PATH_NOT_FOUND;
	public static final TextLiteralCollection.TextLiteral HOME_PATH;
	public static final TextLiteralCollection.TextLiteral CANT_CREATE_TEMP_FILE;
	public static final TextLiteralCollection.TextLiteral CANT_CREATE_TEMP_DIR;
	public static final TextLiteralCollection.TextLiteral CANT_DELETE_TEMP_DIR;
	/**
	 * File transfer messages; WRONG_DATA_ENCODING takes the rejected encoding name, and its text
	 * names BASE64 and TEXT as the accepted ones.
	 */
	public static final TextLiteralCollection.TextLiteral WRONG_FILE_HANDLE;
	public static final TextLiteralCollection.TextLiteral MISSING_FILE_DATA;
	public static final TextLiteralCollection.TextLiteral WRONG_DATA_ENCODING;
	public static final TextLiteralCollection.TextLiteral MISSING_DATA_SIZE;
	public static final TextLiteralCollection.TextLiteral FILE_NOT_FOUND;
	public static final TextLiteralCollection.TextLiteral CANNOT_DELETE_FILE;
	/**
	 * INCOMPATIBLE_VERSION takes four arguments: client major and minor in {0} and {1}, server
	 * major and minor in {2} and {3}. A client at 1.2 checked against a server at 2.0 is therefore
	 * passed as 1, 2, 2, 0. The token and challenge messages after it take none.
	 */
	public static final TextLiteralCollection.TextLiteral INCOMPATIBLE_VERSION;
	public static final TextLiteralCollection.TextLiteral INVALID_OEM_TOKEN;
	public static final TextLiteralCollection.TextLiteral INVALID_CHALLENGE_RESPONSE;
	public static final TextLiteralCollection.TextLiteral INVALID_AUTHENTICATION_TOKEN;
	public static final TextLiteralCollection.TextLiteral EXPIRED_OEM_TOKEN;
	public static final TextLiteralCollection.TextLiteral CANT_REMOVE_LOG_FILE;
	public static final TextLiteralCollection.TextLiteral CANT_FIND_LOG_FILE;
	public static final TextLiteralCollection.TextLiteral WRONG_LOG_HANDLE;
	public static final TextLiteralCollection.TextLiteral WRONG_EVENT_TIMESTAMP;
	/**
	 * Request handling messages: MSG_RECEIVED_REQUEST takes ID, service name and text in that
	 * order, MSG_SENT_RESPONSE takes ID and text, and ERR_SENDING_RESPONSE takes the ID and then
	 * the error detail.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_OPERATION_FAILED;
	public static final TextLiteralCollection.TextLiteral ERR_NOT_IMPLEMENTED;
	public static final TextLiteralCollection.TextLiteral ERR_GENERAL_FAILURE;
	public static final TextLiteralCollection.TextLiteral ERR_CONNECTION_ERROR;
	public static final TextLiteralCollection.TextLiteral ERR_UNSUPPORTED_REQUEST;
	public static final TextLiteralCollection.TextLiteral MSG_RECEIVED_REQUEST;
	public static final TextLiteralCollection.TextLiteral MSG_SENT_RESPONSE;
	public static final TextLiteralCollection.TextLiteral DBG_TIMEOUT_WAITING_FOR_REQUESTS;
	public static final TextLiteralCollection.TextLiteral ERR_SENDING_RESPONSE;	
	/**
	 * MIMB execution settings and thread messages; MAX_THREAD_OVERFLOW takes the current thread
	 * count in {0} and the limit in {1}, and MIMB_THREADE_IS_LOST takes the thread identifier.
	 */
	public static final TextLiteralCollection.TextLiteral MIMB_PATH_ISNT_DEFINED;
	public static final TextLiteralCollection.TextLiteral MIMB_PATH;
	public static final TextLiteralCollection.TextLiteral THREAD_POOL_SIZE;
	public static final TextLiteralCollection.TextLiteral MONITORING_POOL_SIZE;
	public static final TextLiteralCollection.TextLiteral WRONG_POOL_PARAMS;
	public static final TextLiteralCollection.TextLiteral WRONG_LOG_RESPONSE;
	public static final TextLiteralCollection.TextLiteral CANT_CREATE_LOG_FILE;
	public static final TextLiteralCollection.TextLiteral CANT_FIND_MIMB_REQUEST_ELEMENT;
	public static final TextLiteralCollection.TextLiteral MIMB_START_TIMED_OUT;
	public static final TextLiteralCollection.TextLiteral MIMB_THREADE_IS_LOST;
	public static final TextLiteralCollection.TextLiteral MAX_THREAD_OVERFLOW;
	public static final TextLiteralCollection.TextLiteral MIMB_ERROR_RESPONSE;
	public static final TextLiteralCollection.TextLiteral ERR_MIMB_THREAD_IS_STILL_RUNNING;
	public static final TextLiteralCollection.TextLiteral MSG_WAITING_FOR_OTHER_MIMB;
	public static final TextLiteralCollection.TextLiteral MSG_STARTING_CLOUD_MIMB;
	/**
	 * Service provider lifecycle messages: all but DEBUG_IS_ON take the provider name in {0}.
	 * FAILED_TO_INIT, RETURNED_FAILURE and FAILED add the failure detail in {1}, while RESPONSE
	 * adds the elapsed time in milliseconds.
	 */
	public static final TextLiteralCollection.TextLiteral INITIALIZING;
	public static final TextLiteralCollection.TextLiteral DEBUG_IS_ON;
	public static final TextLiteralCollection.TextLiteral FAILED_TO_INIT;
	public static final TextLiteralCollection.TextLiteral INITIALIZED;
	public static final TextLiteralCollection.TextLiteral REQUEST;
	public static final TextLiteralCollection.TextLiteral RETURNED_FAILURE;
	public static final TextLiteralCollection.TextLiteral FAILED;
	public static final TextLiteralCollection.TextLiteral RESPONSE;
	/**
	 * REQUEST_PARAMETER takes the parameter name and then its value; DBG_MSG's text is nothing but
	 * its single placeholder, so its whole content comes from the one argument given.
	 */
	public static final TextLiteralCollection.TextLiteral XML_DOCUMENT;
	public static final TextLiteralCollection.TextLiteral REQUEST_PARAMETER;
	public static final TextLiteralCollection.TextLiteral REQUEST_PARAMETER_MISSING;
	public static final TextLiteralCollection.TextLiteral SERVICE_ISNT_INITIALIZED;
	public static final TextLiteralCollection.TextLiteral UNKNOWN_SERVICE;
	public static final TextLiteralCollection.TextLiteral INTERNAL_SERVICE_ERROR;
	public static final TextLiteralCollection.TextLiteral INVALID_FILE_HANDLE;
	public static final TextLiteralCollection.TextLiteral DBG_MSG;
	
	/**
	 * Runs once when the class is initialized, after COLLECTION is set. TextLiteral is an inner
	 * class, so the qualified COLLECTION.new form ties each literal to that enclosing collection.
	 * The first argument is the lookup key, which throughout this block is the field name in lower
	 * case, with all keys distinct; the second is the default text.
	 */
	static
	{
		USER_ID_IS_EMPTY=COLLECTION.new TextLiteral("user_id_is_empty","User ID cannot be empty.");
		CANT_LOAD_USER_PREF=COLLECTION.new TextLiteral("cant_load_user_pref","Cannot load user preferences document: {0}");
		USER_PREF_CORRUPTED=COLLECTION.new TextLiteral("user_pref_corrupted","User preferences file is not valid: {0}");
		NO_USER_PREF_DATA=COLLECTION.new TextLiteral("no_user_pref_data","Preferences data is missing.");
		CANT_SAVE_USER_PREF=COLLECTION.new TextLiteral("cant_save_user_pref","Cannot save user preferences file: {0}");
		USING_DEFAULT_CONFIG=COLLECTION.new TextLiteral("using_default_config","Using default configuration.");
		FAILED_TO_FIND_CONFIG=COLLECTION.new TextLiteral("failed_to_find_config","Cannot find configuration at: {0}");
		LOG_LEVEL_IS_SET_FROM_CONFIG=COLLECTION.new TextLiteral("log_level_is_set_from_config","Log level was set to {0}");
		INCORRECT_LOG_LEVEL=COLLECTION.new TextLiteral("incorrect_log_level","Log level value in the configuration is not correct: '{0}'. Log level remains set to {1}.");
		WRONG_BROWSE_PATH=COLLECTION.new TextLiteral("wrong_browse_path","Wrong directory path in the configuration: {0}");
		PATH_NOT_FOUND=COLLECTION.new TextLiteral("path_not_found","Directory path not found: {0}");
		HOME_PATH=COLLECTION.new TextLiteral("home_path","Home path: {0}");
		CANT_CREATE_TEMP_FILE=COLLECTION.new TextLiteral("cant_create_temp_file","Can not create temporary file.");
		CANT_CREATE_TEMP_DIR=COLLECTION.new TextLiteral("cant_create_temp_dir","Can not create temporary directory.");
		CANT_DELETE_TEMP_DIR=COLLECTION.new TextLiteral("cant_delete_temp_dir","Can not delete temporary directory.");
		WRONG_FILE_HANDLE=COLLECTION.new TextLiteral("wrong_file_handle","Wrong file handle: {0}");
		MISSING_FILE_DATA=COLLECTION.new TextLiteral("missing_file_data","Missing file data.");
		WRONG_DATA_ENCODING=COLLECTION.new TextLiteral("wrong_data_encoding","Unsupported data encoding '{0}'. Expected 'BASE64' or 'TEXT'");
		MISSING_DATA_SIZE=COLLECTION.new TextLiteral("missing_data_size","Missing required data size parameter.");
		FILE_NOT_FOUND=COLLECTION.new TextLiteral("file_not_found","Requested file does not exist: {0}");
		CANNOT_DELETE_FILE=COLLECTION.new TextLiteral("cannot_delete_file","Cannot delete temporary file: {0}");
		INCOMPATIBLE_VERSION=COLLECTION.new TextLiteral("incompatible_version","Client interface version '{0}.{1}' is not compatible with server inteface version '{2}.{3}'.");
		INVALID_OEM_TOKEN=COLLECTION.new TextLiteral("invalid_oem_token","Invalid OEM partner token.");
		INVALID_CHALLENGE_RESPONSE=COLLECTION.new TextLiteral("invalid_challenge_response","Invalid challenge response.");
		INVALID_AUTHENTICATION_TOKEN=COLLECTION.new TextLiteral("invalid_authentication_token","Invalid authentication token.");
		EXPIRED_OEM_TOKEN=COLLECTION.new TextLiteral("expired_oem_token","Expired OEM partner token.");
		CANT_REMOVE_LOG_FILE=COLLECTION.new TextLiteral("cant_remove_log_file","Cannot remove log file: {0}");
		CANT_FIND_LOG_FILE=COLLECTION.new TextLiteral("cant_find_log_file","Cannot find log file: {0}");
		WRONG_LOG_HANDLE=COLLECTION.new TextLiteral("wrong_log_handle","Wrong log handle: {0}");
		WRONG_EVENT_TIMESTAMP=COLLECTION.new TextLiteral("wrong_event_timestamp","Wrong event time: {0}");
		ERR_OPERATION_FAILED=COLLECTION.new TextLiteral("err_operation_failed","Operation has failed: {0}");
		ERR_NOT_IMPLEMENTED=COLLECTION.new TextLiteral("err_not_implemented","Operation is not implemented.");
		ERR_GENERAL_FAILURE=COLLECTION.new TextLiteral("err_general_failure","General server failure: {0}");
		ERR_CONNECTION_ERROR=COLLECTION.new TextLiteral("err_connection_error","Remote connection error: {0}");
		ERR_UNSUPPORTED_REQUEST=COLLECTION.new TextLiteral("err_unsupported_request","Unsupported service provider name in request: {0}");
		MSG_RECEIVED_REQUEST=COLLECTION.new TextLiteral("msg_received_request","Received request: ID={0}; serviceName={1}; text='{2}'");
		MSG_SENT_RESPONSE=COLLECTION.new TextLiteral("msg_sent_response","Sent response: ID={0}; text='{1}'");
		DBG_TIMEOUT_WAITING_FOR_REQUESTS=COLLECTION.new TextLiteral("dbg_timeout_waiting_for_requests","Connected to server successfully, waiting for requests from server...");
		ERR_SENDING_RESPONSE=COLLECTION.new TextLiteral("err_sending_response","Error sending response: ID={0}. {1}");
		MIMB_PATH_ISNT_DEFINED=COLLECTION.new TextLiteral("mimb_path_isnt_defined","MIMB path is not defined. Will search for binaries using the system path environment variable.");
		MIMB_PATH=COLLECTION.new TextLiteral("mimb_path","MIMB installation is found at: {0}");
		THREAD_POOL_SIZE=COLLECTION.new TextLiteral("thread_pool_size","MIMB Thread pool size is set to {0}.");
		MONITORING_POOL_SIZE=COLLECTION.new TextLiteral("monitoring_pool_size","MIMB executions monitoring pool size is set to {0}.");
		WRONG_POOL_PARAMS=COLLECTION.new TextLiteral("wrong_pool_params","Error processing thread pool parameters: {0}");
		WRONG_LOG_RESPONSE=COLLECTION.new TextLiteral("wrong_log_response","Log service response was not recognized.");
		CANT_CREATE_LOG_FILE=COLLECTION.new TextLiteral("cant_create_log_file","Cannot create log file: {0}");
		CANT_FIND_MIMB_REQUEST_ELEMENT=COLLECTION.new TextLiteral("cant_find_mimb_request_element","Cannot find MIMB request element.");
		MIMB_START_TIMED_OUT=COLLECTION.new TextLiteral("mimb_start_timed_out","Time out during executing MIMB process.");
		MIMB_THREADE_IS_LOST=COLLECTION.new TextLiteral("mimb_threade_is_lost","MIMB execution thread ({0}) was not found.");
		MAX_THREAD_OVERFLOW=COLLECTION.new TextLiteral("max_thread_overflow","Count of parallel MIMB threads ({0}) exceeded the limit of {1}.");
		// The placeholder follows a line break, so a multi-line error body passed as {0} starts on
		// its own line after the heading.
		MIMB_ERROR_RESPONSE=COLLECTION.new TextLiteral("mimb_error_response","MIMB error response:\n{0}");
		ERR_MIMB_THREAD_IS_STILL_RUNNING=COLLECTION.new TextLiteral("err_mimb_thread_is_still_running","Previous MIMB process is still running.");
		MSG_WAITING_FOR_OTHER_MIMB=COLLECTION.new TextLiteral("msg_waiting_for_other_mimb","Waiting for another MIMB process to exit...");
		MSG_STARTING_CLOUD_MIMB=COLLECTION.new TextLiteral("msg_starting_cloud_mimb","Starting cloud import process. This might take several minutes...");
		INITIALIZING=COLLECTION.new TextLiteral("initializing","Initializing '{0}' services provider.");
		DEBUG_IS_ON=COLLECTION.new TextLiteral("debug_is_on","Debug mode is on.");
		FAILED_TO_INIT=COLLECTION.new TextLiteral("failed_to_init","Service provider '{0}' failed to initialize: {1}");
		INITIALIZED=COLLECTION.new TextLiteral("initialized","Service provider '{0}' is initialized.");
		REQUEST=COLLECTION.new TextLiteral("request","Service provider '{0}' received request:");
		RETURNED_FAILURE=COLLECTION.new TextLiteral("returned_failure","Service provider '{0}' returned failure: {1}");
		FAILED=COLLECTION.new TextLiteral("failed","Service provider '{0}' failed: {1}");
		RESPONSE=COLLECTION.new TextLiteral("response","Service provider '{0}' responded in {1}ms:");
		// Like MIMB_ERROR_RESPONSE, the document text in {0} starts on the line after the heading;
		// this pairs with REQUEST and RESPONSE, whose texts end in a colon.
		XML_DOCUMENT=COLLECTION.new TextLiteral("xml_document","Document:\n{0}");
		REQUEST_PARAMETER=COLLECTION.new TextLiteral("request_parameter","Request parameter '{0}'='{1}'");
		REQUEST_PARAMETER_MISSING=COLLECTION.new TextLiteral("request_parameter_missing","Request parameter '{0}' is missing");
		SERVICE_ISNT_INITIALIZED=COLLECTION.new TextLiteral("service_isnt_initialized","Service is not initialized.");
		UNKNOWN_SERVICE=COLLECTION.new TextLiteral("unknown_service","Unknown service name: {0}");
		INTERNAL_SERVICE_ERROR=COLLECTION.new TextLiteral("internal_service_error","Service provider failed: {0}");
		INVALID_FILE_HANDLE=COLLECTION.new TextLiteral("invalid_file_handle","Invalid file handle: {0}.");
		DBG_MSG=COLLECTION.new TextLiteral("dbg_msg","{0}");
	}

	/**
	 * Looks up a literal of this collection by key, such as "file_not_found" for FILE_NOT_FOUND.
	 * Calling this static method initializes the class first, so the static block has already
	 * created all constants before the lookup runs.
	 */
	public static final TextLiteralCollection.TextLiteral get(String key)
	{
		// Delegates straight to the shared instance, so the result for an unknown or null key is
		// whatever getLiteral returns; this method adds no handling of its own.
		return COLLECTION.getLiteral(key);
	}
}
