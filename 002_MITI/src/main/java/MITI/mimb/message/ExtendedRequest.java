/*
 * Gathers the extended web-service requests and responses into one registration step: init hands
 * each request class to Request.register and each response class to Response.register. They are
 * grouped as temporary files, OEM licence tokens, version, directory browsing and upgrade, then
 * MIMB sessions. The step must run before Request.fromXml or Response.fromXml meets an extended
 * message. The ErrorResponse registered is the one of MITI.mimb.message, not the cloud session
 * ErrorResponse.
 */
package MITI.mimb.message;

import MITI.mimb.message.file.request.DeleteTemporaryDirectoryRequest;
import MITI.mimb.message.file.request.DeleteTemporaryFileRequest;
import MITI.mimb.message.file.request.DownloadTemporaryFileRequest;
import MITI.mimb.message.file.request.GenerateTemporaryDirectoryRequest;
import MITI.mimb.message.file.request.GenerateTemporaryFileRequest;
import MITI.mimb.message.file.request.ListTemporaryFilesRequest;
import MITI.mimb.message.file.request.UploadTemporaryFileRequest;
import MITI.mimb.message.file.response.DeleteTemporaryDirectoryResponse;
import MITI.mimb.message.file.response.DeleteTemporaryFileResponse;
import MITI.mimb.message.file.response.DownloadTemporaryFileResponse;
import MITI.mimb.message.file.response.GenerateTemporaryDirectoryResponse;
import MITI.mimb.message.file.response.GenerateTemporaryFileResponse;
import MITI.mimb.message.file.response.ListTemporaryFilesResponse;
import MITI.mimb.message.file.response.UploadTemporaryFileResponse;
import MITI.mimb.message.license.request.GetOemLicenseTokenChallengeRequest;
import MITI.mimb.message.license.request.GetOemLicenseTokenRequest;
import MITI.mimb.message.license.response.GetOemLicenseTokenChallengeResponse;
import MITI.mimb.message.license.response.GetOemLicenseTokenResponse;
import MITI.mimb.message.miti.request.GetDirectoryContentRequest;
import MITI.mimb.message.miti.request.GetVersionRequest;
import MITI.mimb.message.miti.request.UpgradeRequest;
import MITI.mimb.message.miti.response.GetDirectoryContentResponse;
import MITI.mimb.message.miti.response.GetVersionResponse;
import MITI.mimb.message.miti.response.UpgradeResponse;
import MITI.mimb.message.session.request.GetMimbSessionStatusRequest;
import MITI.mimb.message.session.request.StopMimbSessionRequest;
import MITI.mimb.message.session.response.GetMimbSessionStatusResponse;
import MITI.mimb.message.session.response.StartMimbSessionResponse;
import MITI.mimb.message.session.response.StopMimbSessionResponse;

/**
 * A request of the web service's extended features, beside the driver's MimbRequests: temporary
 * files, licence tokens, version, directory browsing, upgrade and MIMB sessions.
 */
public abstract class ExtendedRequest extends Request {

	/**
	 * Makes the extended requests and their responses, and the service's ErrorResponse, known to
	 * {@link Request#fromXml(String)} and {@link Response#fromXml(String)}. Repeated calls do no harm.
	 */
	public static void init() {
		// Fourteen request classes follow, the first seven being the temporary file requests of
		// the file package.
		Request.register(DeleteTemporaryDirectoryRequest.class);
		Request.register(DeleteTemporaryFileRequest.class);
		Request.register(DownloadTemporaryFileRequest.class);
		Request.register(GenerateTemporaryDirectoryRequest.class);
		Request.register(GenerateTemporaryFileRequest.class);
		Request.register(ListTemporaryFilesRequest.class);
		Request.register(UploadTemporaryFileRequest.class);
		// The challenge and token requests of the OEM licence handshake.
		Request.register(GetOemLicenseTokenChallengeRequest.class);
		Request.register(GetOemLicenseTokenRequest.class);
		// Requests of the miti package: version, directory content and upgrade.
		Request.register(GetVersionRequest.class);
		Request.register(GetDirectoryContentRequest.class);
		Request.register(UpgradeRequest.class);
		// The two MIMB session requests, status and stop, end the request list.
		Request.register(GetMimbSessionStatusRequest.class);
		Request.register(StopMimbSessionRequest.class);

		// Sixteen response classes follow, starting with this package's ErrorResponse, which wraps
		// a MimbError for a failed call.
		Response.register(ErrorResponse.class);
		// Each temporary file request above has its matching response among these seven, in the
		// same order.
		Response.register(DeleteTemporaryDirectoryResponse.class);
		Response.register(DeleteTemporaryFileResponse.class);
		Response.register(DownloadTemporaryFileResponse.class);
		Response.register(GenerateTemporaryDirectoryResponse.class);
		Response.register(GenerateTemporaryFileResponse.class);
		Response.register(ListTemporaryFilesResponse.class);
		Response.register(UploadTemporaryFileResponse.class);
		// Licence and miti responses mirror the requests registered above in the same order.
		Response.register(GetOemLicenseTokenChallengeResponse.class);
		Response.register(GetOemLicenseTokenResponse.class);
		Response.register(GetVersionResponse.class);
		Response.register(GetDirectoryContentResponse.class);
		Response.register(UpgradeResponse.class);
		// Three session responses: start, status and stop.
		Response.register(StartMimbSessionResponse.class);
		Response.register(GetMimbSessionStatusResponse.class);
		Response.register(StopMimbSessionResponse.class);
	}
}
