package MITI.mimb.message.file.response;

import MITI.mimb.message.Response;

/**
 * Tells that a DeleteTemporaryFileRequest was carried out.
 */
public class DeleteTemporaryFileResponse extends Response {
}
