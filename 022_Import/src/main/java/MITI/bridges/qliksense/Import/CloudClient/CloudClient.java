/*
 * Collects paged listings from a Qlik cloud source into flat lists, and leaves the actual fetching
 * to subclasses through three abstract hooks. The first page is fetched either by resource path
 * plus query parameters or by a full URL, and the shared Gson turns it into a page object that is
 * handed to getNextPages. That method appends the page's entries. While the page carries a next
 * link, it fetches the following URL through doGetDataByUrl and recurses, so one call returns
 * every page in order. The url field is the base from which subclasses and the appId overload
 * build request URLs.
 */
package MITI.bridges.qliksense.Import.CloudClient;

import MITI.MIRException;
import MITI.bridges.qliksense.Import.QlikSenseObject.Cloud.CloudDocument;
import MITI.bridges.qliksense.Import.QlikSenseObject.Cloud.QlikItems;
import MITI.bridges.qliksense.Import.QlikSenseObject.Cloud.Space;
import MITI.bridges.qliksense.Import.QlikSenseObject.Cloud.Spaces;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CloudClient implements ICloudClient {
	/**
	 * Shared by subclasses to turn response JSON into the requested Type; the builder adds no
	 * custom settings.
	 */
	protected Gson gson = new GsonBuilder()			
			.create();
	
	/**
	 * Base service address, set by subclass constructors and used as the prefix of request URLs.
	 */
	protected String url;
	
	public abstract <T> T doGetData(String resourcePath, Type type, Map<String, String> params);
	public abstract String doGetDataRaw(String resourcePath, Map<String, String> params);
	public abstract <T> T doGetDataByUrl(String requestUrl, Type type);
	
	@Override
	public List<CloudDocument> getItems(String resourcePath, Map<String, String> params) {
		List<CloudDocument> items = new ArrayList<>();
		QlikItems data = doGetData(resourcePath, QlikItems.class, params);
		getNextPages(items, data);
		return items;
	}
	
	@Override
	public List<CloudDocument> getItems(String appId, String resourcePath) {
		List<CloudDocument> items = new ArrayList<>();
		// Plain concatenation with no separator inserted, so url, appId and resourcePath must
		// already carry their own slashes.
		String requestUrl = this.url + appId + resourcePath;
		QlikItems data = doGetDataByUrl(requestUrl, QlikItems.class);
		getNextPages(items, data);
		return items;
	}
	
	
	public List<CloudDocument> getItems(String requestUrl) {
		List<CloudDocument> items = new ArrayList<>();
		QlikItems data = doGetDataByUrl(requestUrl, QlikItems.class);
		getNextPages(items, data);
		return items;
	}
	
	private void getNextItems(String requestUrl, List<CloudDocument> items) {
		QlikItems data =  doGetDataByUrl(requestUrl, QlikItems.class);
		getNextPages(items, data);
	}
	
	@Override
	public List<Space> getSpaces(String resourcePath, Map<String, String> params) throws MIRException {
		List<Space> spaces = new ArrayList<>();
		Spaces data = doGetData(resourcePath, Spaces.class, params );
		// A null first page is an error for spaces, while getItems returns an empty list in the
		// same case.
		if(data != null) {
			getNextPages(spaces, data);
		} else {
			throw new MIRException("Cannot get Sapces");
		}	
		
		return spaces;		
	}
	
	private void getNextSpaces(String requestUrl, List<Space> spaces) {
		Spaces data = doGetDataByUrl(requestUrl, Spaces.class );
		getNextPages(spaces, data);
	}
	
	private void getNextPages(List<Space> spaces, Spaces data) {
		// A null page ends the walk, and pages already gathered stay in the list.
		if (data == null) return;
		spaces.addAll(data.spaces);
		// The walk stops at the first page whose links or next link is null; each further page
		// adds one level of call depth.
		if (data.links != null && data.links.next != null) {
			String nextPageUrl = data.getNextPageUrl();
			getNextSpaces(nextPageUrl, spaces);
		}
	}
	
	
	private void getNextPages(List<CloudDocument> items, QlikItems data) {
		if(data != null) {
			items.addAll(data.qlikItems);
			if(data.links != null && data.links.next != null) {
				String nextPageUrl = data.getNextPageUrl() ;
				getNextItems(nextPageUrl, items);
			}
		}		
	}
}
