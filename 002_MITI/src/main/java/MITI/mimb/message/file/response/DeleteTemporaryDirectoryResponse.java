package MITI.mimb.message.file.response;

import MITI.mimb.message.Response;

/**
 * Tells that a DeleteTemporaryDirectoryRequest was carried out.
 */
public class DeleteTemporaryDirectoryResponse extends Response {
}
