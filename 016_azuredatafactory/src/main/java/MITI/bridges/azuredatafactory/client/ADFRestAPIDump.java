/*
 * Replays Azure Data Factory REST responses from JSON files in a folder tree, and writes such
 * files. dumpResponse stores each response under the backup folder, at a path built from the
 * request by getPath and getFileName. doGetData rebuilds the same path under dumpFolderPath and
 * deserializes the file with Gson. A missing file, or a failed read, yields null instead of an
 * error.
 */
package MITI.bridges.azuredatafactory.client;

import MITI.bridges.azuredatafactory.Import.GsonAdapterBuilder;
import MITI.bridges.azuredatafactory.Import.MIRADFImportBridge;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;
import MITI.messages.MIRModelBridge.BLIB;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ADFRestAPIDump extends AbstractClient {

	Path dumpFolderPath = null;

	public ADFRestAPIDump(Path dumpFolderPath, String subscriptionId) {
		this.dumpFolderPath = dumpFolderPath;
		this.subscriptionId = subscriptionId;
	}

	/**
	 * dumps the response content to the backup folder if not null
	 *
	 * @param info    - request context
	 * @param content - json content of request response
	 */
	public static void dumpResponse(RequestInfo info, String content) {
		Path rootPath = MIRADFImportBridge.importOptions.getBackupFolder();
		// Without a backup folder, dumping is off and nothing is written.
		if (rootPath != null) {
			String relativePath = getPath(info);
			Path path = Paths.get(rootPath.toString(), relativePath);
			try {
				Files.createDirectories(path);
				String fileName = getFileName(info);
				Path filePath = Paths.get(path.toString(), fileName);
				// An existing file at the same request path is overwritten, so only the latest
				// response is kept.
				Files.write(filePath, content.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
						StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException exc) {
				// A write failure is only logged as a warning and does not propagate.
				MBI_ADF.WARNING_FAILED_TO_DUMP.log(new Object[] { rootPath.toString(), exc.toString() });
			}
		}
	}

	private static String getFileName(RequestInfo info) {
		String fileNme = "response";
		// Paged requests get the page number in the file name. For example, page 3 gives
		// "response_3.json" and an unpaged request gives "response.json".
		if (info.getPageUrl() != null) {
			fileNme += "_" + info.getPageNum();
		}
		fileNme += ".json";
		return fileNme;
	}

	private static String getPath(RequestInfo info) {
		// "err" stays as the folder for any request type not handled below.
		String path = "err";
		switch (info.getRequestType()) {
		case ALL_FACTORIES:
			path = "/facrs";
			break;
		case RES_GROUP_FACTORIES:
			path = "/rg/" + info.getResourceGroupName();
			path += "/facrs";
			break;
		// For example, group "rg1", factory "f1" and entity "p1" give "/rg/rg1/facrs/f1/<type
		// text>/p1".
		case ENTITY: {
			path = "/rg/" + info.getResourceGroupName();
			path += "/facrs/" + info.getFactoryName();
			// A FACTORIES request stops at the factory's own folder.
			if (info.getEntityType() != BasicEntity.EntityType.FACTORIES) {
				path += "/" + info.getEntityType().getTypeText();
				path += "/" + info.getEntityName();
			}
			break;
		}
		case ENTITIES_BY_TYPE: {
			path = "/rg/" + info.getResourceGroupName();
			path += "/facrs/" + info.getFactoryName();
			if (info.getEntityType() != BasicEntity.EntityType.FACTORIES) {
				path += "/" + info.getEntityType().getTypeText();
			}
			break;
		}
		}
		return path;
	}

	@Override
	protected <T> T doGetData(RequestInfo info, TypeToken<T> responseTypeToken) {
		String relativePath = getPath(info);
		Path filePath = Paths.get(dumpFolderPath.toString(), relativePath, getFileName(info));
		File file = filePath.toFile();
		// A missing path, or a path that is a directory, means no recorded response, so null is
		// returned.
		if (file.exists() && !file.isDirectory()) {
			T entity = null;
			try {
				String json = new String(Files.readAllBytes(filePath), StandardCharsets.UTF_8);
				if (json != null) {
					Gson gson = GsonAdapterBuilder.get();
					entity = gson.fromJson(json, responseTypeToken.getType());
				}
			} catch (IOException exc) {
				// A read failure is logged only at debug level, and entity stays null.
				BLIB.DBG_DEBUG.log(exc, new Object[] { exc.getMessage() });
			}
			return entity;
		} else {
			return null;
		}
	}

	@Override
	public String getName() {
		return "Debug Dump";
	}
}
