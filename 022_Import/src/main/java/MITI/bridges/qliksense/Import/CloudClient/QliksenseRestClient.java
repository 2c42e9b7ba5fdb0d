/*
 * Fetches Qlik cloud REST resources live over JAX-RS and authenticates each GET with a bearer
 * token. doGetData and doGetDataByUrl both build a target, pass it to sendRequest and deserialize
 * the JSON body with the inherited Gson, while doGetDataRaw returns the body unparsed. Each call
 * builds and closes its own Client. When a dump folder is given, each successful response is also
 * written to a response.json under a directory that mirrors the request path, the layout that
 * QliksenseRestoreClient reads back.
 */
package MITI.bridges.qliksense.Import.CloudClient;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRQlikSense.MBI_QS;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

public class QliksenseRestClient extends CloudClient {

	/**
	 * Access key sent as the bearer token on every request.
	 */
	private String token;
	/**
	 * Null turns off dumping responses to disk.
	 */
	private File backupDir = null;
	
	public QliksenseRestClient(String url, String accessKey, File dumpFolder) {
		this.url = url;
		this.token = accessKey;
		this.backupDir = dumpFolder;
	}

	@Override
	public <T> T doGetData(String resourcePath, Type classResult, Map<String, String> params) {
		T resp_string = null;
		
		String resultJson = doGetDataRaw(resourcePath, params);
		// A null body means the request got a non-OK status, so null is returned and nothing is
		// parsed.
		if(resultJson !=null)
			resp_string = gson.fromJson(resultJson, classResult);		
		
		return resp_string;
	}

	@Override
	public String doGetDataRaw(String resourcePath, Map<String, String> params) {
		String resultJson = null;		
		Client client = ClientBuilder.newBuilder().build();
		WebTarget baseTarget = client.target(this.url);
		
		if(baseTarget != null) {	
			Path backupPath = null;
			if (backupDir != null) {
				// The resource path becomes nested directories under the dump folder.
				backupPath = Paths.get(backupDir.toString(), resourcePath);
			}
			
			BLIB.DBG_DEBUG.log("Sending GET request to '" + resourcePath + "'");
			WebTarget target = baseTarget.path(resourcePath);
			
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					target = target.queryParam(entry.getKey(), entry.getValue());
				}
			}
			
			// Closes the client even if the request throws.
			try {
				resultJson = sendRequest(target, backupPath);
			} finally {
				client.close();
			}
		}		
		
		return resultJson;
	}
	 
	@Override
	public <T> T doGetDataByUrl(String requestUrl, Type classResult) {
		T resp_string = null;		
		String json_body = "";		
		Client client = ClientBuilder.newBuilder().build();
		WebTarget target = client.target(requestUrl);
		
		if(target != null) {			
			Path backupPath = null;
			if (backupDir != null) {
				// Strips the base url, so requestUrl must start with it. The '?' is replaced
				// because the query becomes part of a directory name, e.g. 'items?next=x' becomes
				// 'items_next=x'.
				String path = requestUrl.substring(this.url.length());
				backupPath = Paths.get(backupDir.toString(), path.replace('?', '_'));
			}
			try {
				json_body = sendRequest(target, backupPath);
			} finally {
				client.close();
			}
			if (json_body != null) {
				resp_string = gson.fromJson(json_body, classResult);
			}
		}
		return resp_string;
	}

	private String sendRequest(WebTarget target, Path backupPath) {
		String json_body = null;
		Response response = target.request(MediaType.APPLICATION_JSON_TYPE).header(HttpHeaders.AUTHORIZATION, "Bearer " + token).get();
		// Only an exact 200 OK counts as success; any other status is logged and yields null.
		if (response.getStatusInfo().equals(Status.OK)) {
			json_body = response.readEntity(String.class);
			if (backupPath != null) {
				saveToFile(json_body, backupPath);
			}
		} else {
			MBI_QS.ERROR_SERVICE_REQUEST_FAILED.log("GET", target.getUri().toString(),
					Integer.toString(response.getStatusInfo().getStatusCode()),
					response.getStatusInfo().getReasonPhrase());
			response.close();
		}
		return json_body;
	}
	
	private void saveToFile(String content, Path path) {
		try {
			// The path itself is created as a directory and the body goes into response.json
			// inside it, overwriting an earlier dump.
			Files.createDirectories(path);
			Files.write(path.resolve("response.json"), content.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e) {
			// A dump failure only logs a warning and does not fail the request.
			MBI_QS.WARNING_FAILED_TO_DUMP.log( path.toString(), e.toString());
		}
	}
}
