/*
 * Handles temporary file and directory operations: create, delete, list, upload and download. Each
 * works on a handle that FileHandles maps to a file, optionally scoped to a MIMB session.
 * executeServiceCall first resolves the session named by a FileRequest, then dispatches on the
 * request's concrete type to one private handler. Files and directories created without a session
 * are handed to FileCleaner with a one-day lifetime. Names from the caller pass through
 * resolveChild, which keeps them inside their parent directory.
 */
package MITI.providers.fileaccess;

import MITI.messages.MIMBWebServices.FACS;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.mimb.message.file.request.DeleteTemporaryDirectoryRequest;
import MITI.mimb.message.file.request.DeleteTemporaryFileRequest;
import MITI.mimb.message.file.request.DownloadTemporaryFileRequest;
import MITI.mimb.message.file.request.FileRequest;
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
import MITI.providers.mimb.MimbServiceProvider;
import MITI.providers.mimb.MimbSession;
import MITI.sf.common.FileData;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.file.FileChecksum;
import MITI.util.file.FileUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;

public class FileAccessServiceProvider extends ServiceProvider
{
    private FileCleaner fileCleaner;

    @Override
    public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {
        // A provider that already has a cleaner skips setup, so a repeated initProvider does not
        // scan the directory again or start a second timer.
        if (this.fileCleaner !=  null) {
            return;
        }

        // MIMB data directory for file access service.
        File dataDir = MetaIntegrationConfiguration.getDataFile("files/mimb");
        dataDir.mkdirs();

        this.fileCleaner = new FileCleaner();
        // Schedule everything left over in the data directory
        // for deletion on the next clean-up run.
        for (File file : (Collection<File>) FileUtil.list(dataDir)) {
            // A ttl of 0 makes each leftover entry expired at once, so the first clean-up pass
            // deletes it. The item set is static, so these entries can be added before start().
            FileCleaner.garbageCollect(file, 0);
        }
        this.fileCleaner.start();
    }

    @Override
    public void deinit() {
        this.fileCleaner.stop();
    }

    @Override
    public Response executeServiceCall(Request request, RequestParameters params) throws ServiceFaultException {

        MimbSession session = null;

        // Check for optional sessionId and get the session.
        if (request instanceof FileRequest) {
            String sessionId = ((FileRequest)request).getSessionId();
            // getSessionId is dereferenced directly, so a FileRequest must carry a non-null id. An
            // empty id means no session, and the handles then resolve without one.
            if (!sessionId.isEmpty()) {
                MimbServiceProvider mimbService = (MimbServiceProvider) Uddi.getServiceProvider(MimbServiceProvider.class.getSimpleName());
                session = mimbService.getSession(sessionId, params);
                if (session == null) {
                    // A session id that names no session is reported as FILE_NOT_FOUND with that
                    // id, instead of falling back to the sessionless file space.
                    throw new ServiceFaultException(FACS.FILE_NOT_FOUND.getMessage(sessionId));
                }
            }
        }

        // Execute the corresponding operation.
        if (request instanceof DeleteTemporaryDirectoryRequest) {
            return delete((DeleteTemporaryDirectoryRequest)request, session);
        }
        else if (request instanceof DeleteTemporaryFileRequest) {
            return delete((DeleteTemporaryFileRequest)request, session);
        }
        else if (request instanceof DownloadTemporaryFileRequest) {
            return download((DownloadTemporaryFileRequest)request, session);
        }
        else if (request instanceof GenerateTemporaryDirectoryRequest) {
            return create((GenerateTemporaryDirectoryRequest)request, session);
        }
        else if (request instanceof GenerateTemporaryFileRequest) {
            return create((GenerateTemporaryFileRequest)request, session);
        }
        else if (request instanceof ListTemporaryFilesRequest) {
            return list((ListTemporaryFilesRequest)request, session);
        }
        else if (request instanceof UploadTemporaryFileRequest) {
            return upload((UploadTemporaryFileRequest)request, params.getFileData(), session);
        }

        // A request of no listed type yields null. RemoteAgent then replies with a message that
        // carries only the id.
        return null;
    }

    private Response delete(DeleteTemporaryDirectoryRequest request, MimbSession session) throws ServiceFaultException {
        File file = FileHandles.getFile(request.getFileHandle(), session, FileHandles.FileType.ANY);
        // A handle that resolves to anything but a directory, including a path that no longer
        // exists, deletes nothing and still gets a success response. The file delete below behaves
        // the same way.
        if (file.isDirectory()) {
            FileUtil.delete(file);
        }
        return new DeleteTemporaryDirectoryResponse();
    }

    private Response delete(DeleteTemporaryFileRequest request, MimbSession session) throws ServiceFaultException {
        File file = FileHandles.getFile(request.getFileHandle(), session, FileHandles.FileType.ANY);
        if (file.isFile()) {
            FileUtil.delete(file);
        }
        return new DeleteTemporaryFileResponse();
    }

    private Response create(GenerateTemporaryDirectoryRequest request, MimbSession session) throws ServiceFaultException {
        File parentDir = FileHandles.getFile(request.getParentDirectoryHandle(), session, FileHandles.FileType.DIRECTORY);
        // The result of mkdir is ignored, so an existing directory of that name is returned as if
        // it had just been created.
        File dir = resolveChild(parentDir, request.getDirectoryName());
        dir.mkdir();
        if (session == null) {
            // Only sessionless directories get an expiry: DEFAULT_TTL is 24 * 3600 * 1000 =
            // 86,400,000 ms, so the directory is removed on the first clean-up pass after one day.
            FileCleaner.garbageCollect(dir, FileCleaner.DEFAULT_TTL);
        }

        GenerateTemporaryDirectoryResponse response = new GenerateTemporaryDirectoryResponse();
        response.setFileHandle(FileHandles.getHandle(dir, session));

        return response;
    }

    private Response create(GenerateTemporaryFileRequest request, MimbSession session) throws ServiceFaultException {
        File parentDir = FileHandles.getFile(request.getParentDirectoryHandle(), session, FileHandles.FileType.DIRECTORY);
        // This resolved child is used only as a guard: a suffix such as "../x" that escapes
        // parentDir is rejected here, before createTempFile builds the real name from "tmp",
        // random characters and the suffix.
        File file = resolveChild(parentDir, request.getFileNameSuffix());
        try {
            // A new file with a unique name ending in the suffix is created in the parent directory.
            file = File.createTempFile("tmp", request.getFileNameSuffix(), parentDir);
        }
        catch (IOException e) {
            throw new ServiceFaultException(e.getMessage(), e);
        }
        if (session == null) {
            FileCleaner.garbageCollect(file, FileCleaner.DEFAULT_TTL);
        }

        GenerateTemporaryFileResponse response = new GenerateTemporaryFileResponse();
        response.setFileHandle(FileHandles.getHandle(file, session));

        return response;
    }

    // Resolves a name relative to the parent directory, keeping the result inside it.
    private static File resolveChild(File parentDir, String name) throws ServiceFaultException {
        File child = new File(parentDir, name);
        try {
            String parentPath = parentDir.getCanonicalPath();
            String childPath = child.getCanonicalPath();
            // The separator is appended so that a sibling does not pass the check. For example,
            // parent /d/a and child /d/ab share the text prefix "/d/a" but not "/d/a/". A root
            // path already ends in a separator, so nothing is appended to it.
            String prefix = parentPath.endsWith(File.separator) ? parentPath : parentPath + File.separator;
            // Canonical paths resolve ".." and symbolic links before this test. With parent /d/a,
            // the name "../b" becomes /d/b and is rejected. A name that resolves to the parent
            // itself, such as ".", is allowed.
            if (!childPath.equals(parentPath) && !childPath.startsWith(prefix)) {
                throw new ServiceFaultException(FACS.FILE_NOT_FOUND.getMessage(name));
            }
        }
        catch (IOException e) {
            throw new ServiceFaultException(e.getMessage(), e);
        }
        return child;
    }

    private Response upload(UploadTemporaryFileRequest request, FileData fileData, MimbSession session) throws ServiceFaultException {
        File file = FileHandles.getFile(request.getFileHandle(), session, FileHandles.FileType.FILE);
        long lastModifiedTime = request.getFileLastModificationTime();

        try {
            if (fileData.getFile() != null) {
                // A spooled upload file is moved over the target, and a streamed part is copied.
                // If neither source is present, the target is left unchanged and success is still
                // returned.
                Files.move(fileData.getFile().toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            else if (fileData.getPart() != null) {
                try (InputStream is = fileData.getPart().getInputStream()) {
                    Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        catch (IOException e) {
            throw new ServiceFaultException(e.getMessage(), e);
        }

        // Only a positive time from the request is applied. Zero or a negative value keeps the
        // modification time set by the write above.
        if (lastModifiedTime > 0) {
            file.setLastModified(lastModifiedTime);
        }

        return new UploadTemporaryFileResponse();
    }

    private Response download(DownloadTemporaryFileRequest request, MimbSession session) throws ServiceFaultException {
        File file = FileHandles.getFile(request.getFileHandle(), session, FileHandles.FileType.FILE);
        // The response only wraps the file. RemoteAgent detects this response type and attaches
        // the file to the reply it sends.
        return new DownloadTemporaryFileResponse(file);
    }

    private Response list(ListTemporaryFilesRequest request, MimbSession session) throws ServiceFaultException {
        File file = FileHandles.getFile(request.getFileHandle(), session, FileHandles.FileType.ANY);
        ListTemporaryFilesResponse response = new ListTemporaryFilesResponse();
        response.setFiles(listFileItems(file, session));
        return response;
    }

    private ArrayList<ListTemporaryFilesResponse.FileItem> listFileItems(File file, MimbSession session) throws ServiceFaultException {
        ArrayList<ListTemporaryFilesResponse.FileItem> fileItems = new ArrayList<>();

        // A directory handle lists its contents recursively but not the directory itself. A file
        // handle gives a one-item list, and a path that is neither gives an empty list.
        if (file.isDirectory()) {
            for (File child : (Collection<File>) FileUtil.list(file)) {
                ListTemporaryFilesResponse.FileItem item = getFileItem(child, session);
                if (child.isDirectory()) {
                    item.children = listFileItems(child, session);
                }
                fileItems.add(item);
            }
        }
        else if (file.isFile()) {
            fileItems.add(getFileItem(file, session));
        }

        return fileItems;
    }

    // Returns information about a file or directory; size and checksum only for files.
    private ListTemporaryFilesResponse.FileItem getFileItem(File file, MimbSession session) throws ServiceFaultException {
        ListTemporaryFilesResponse.FileItem item = new ListTemporaryFilesResponse.FileItem();
        item.fileHandle = FileHandles.getHandle(file, session);
        item.name = file.getName();
        item.isDirectory = file.isDirectory();
        // Directories and missing paths keep the default size and checksum, because the MD5 is
        // computed only for regular files. The MD5 reads the whole file each time it is listed.
        if (file.isFile()) {
            item.size = file.length();
            item.checksum = FileChecksum.getMd5(file);
        }

        return item;
    }
}
