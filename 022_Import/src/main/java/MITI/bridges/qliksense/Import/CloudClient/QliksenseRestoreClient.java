/*
 * Replays responses that QliksenseRestClient dumped earlier, reading response.json files from a
 * restore folder instead of the network. Each request maps to a file by joining the folder with
 * the resource path, or with the request URL minus the base url and with '?' turned into '_'.
 * Typed reads go through readFromFile and the inherited Gson. A missing file gives null, so
 * CloudClient's paging stops or getSpaces throws, as with a failed live request.
 */
package MITI.bridges.qliksense.Import.CloudClient;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class QliksenseRestoreClient extends CloudClient{
	private File restoreFolder = null;

	@Override
	public <T> T doGetData(String resourcePath, Type classResult, Map<String, String> params) {
		Path filePath = Paths.get(restoreFolder.getPath(), resourcePath, "response.json");
		return readFromFile(classResult, filePath, filePath.toFile());
	}
	
	/**
	 * Returns null when the file is absent, is a directory or cannot be read; read errors are only
	 * logged at debug level.
	 */
	private <T> T readFromFile(Type classResult, Path filePath, File file) {
		 T resp_string = null;	
		String resultJson;		
		if (file.exists() && !file.isDirectory()) {
			try {				
				resultJson = new String(Files.readAllBytes(filePath), StandardCharsets.UTF_8);
				
				if(resultJson !=null)
					resp_string = gson.fromJson(resultJson, classResult);
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log("Cannot read backup");
				BLIB.DBG_DEBUG.log(e);
			}			
		}
		return resp_string;
	}

	@Override
	public String doGetDataRaw(String resourcePath, Map<String, String> params) {
		Path filePath = Paths.get(restoreFolder.getPath(), resourcePath, "response.json");
		File file = filePath.toFile();
		String json_body = "";

		if (file.exists() && !file.isDirectory()) {
			try {
				json_body = new String(Files.readAllBytes(filePath), StandardCharsets.UTF_8);
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log("Cannot read backup");
				BLIB.DBG_DEBUG.log(e);
			}			
		} else {
			// No backup file for this path is reported as null, the same as a failed live request.
			json_body = null;
		}	
		return json_body;
	}

	@Override
	public <T> T doGetDataByUrl(String requestUrl, Type classResult) {
		String path = requestUrl.substring(this.url.length() - 1);
		Path filePath = Paths.get(restoreFolder.getPath(), path.replace('?', '_'), "response.json");
		return readFromFile(classResult, filePath, filePath.toFile());
	}
	
	public QliksenseRestoreClient(String url, File restoreFolder) {		
		this.url = url;
		this.restoreFolder = restoreFolder;
		// Fails fast when the folder is absent or is not a directory.
		if(!restoreFolder.exists() || !restoreFolder.isDirectory()) {
			throw new IllegalArgumentException("dumpFodler");
		}
	}
}
