/*
 * Contract for Qlik cloud data sources: raw and typed GET by resource path with query parameters,
 * typed GET by full URL, and paged item and space listings built on those calls.
 */
package MITI.bridges.qliksense.Import.CloudClient;

import MITI.MIRException;
import MITI.bridges.qliksense.Import.QlikSenseObject.Cloud.CloudDocument;
import MITI.bridges.qliksense.Import.QlikSenseObject.Cloud.Space;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public interface ICloudClient {
	 <T> T doGetData(String resourcePath, Type classResult, Map<String, String> params);
	
	 String doGetDataRaw(String resourcePath, Map<String, String> params);
	
	 List<CloudDocument> getItems(String resourcePath, Map<String, String> params);
	
	 List<CloudDocument> getItems(String requestUrl, String resourcePath);
	
	 List<Space> getSpaces(String restUrl, Map<String, String> params) throws MIRException;
	
	 <T> T doGetDataByUrl(String requestUrl, Type classResult);
}
