package MITI.mimb.message.file.response;

import MITI.mimb.message.Response;

/**
 * Tells that the file of an UploadTemporaryFileRequest is stored.
 */
public class UploadTemporaryFileResponse extends Response {
}
