/*
 * Gathers the tokens, tenant, version and file data of one service call, from either a multipart
 * HTTP request or a remote RequestMessage. Instances are built only by the two static factories,
 * and the RequestMessage path leaves tenantId and version null.
 */
package MITI.sf.common;

import MITI.server.services.remoterequest.RequestMessage;
import MITI.util.rest.RestUtil;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

public class RequestParameters {
	
	private String oemPartnerToken;
	private String licenseToken;
	private String tenantId;
	private String version;
	private FileData fileData;

	public static RequestParameters get(HttpServletRequest httpRequest) throws IOException, ServletException {

		RequestParameters args = new RequestParameters();
		args.oemPartnerToken = getPart(httpRequest, "oemPartnerToken");
		// The licence token arrives in the part named temporaryLicenseToken.
		args.licenseToken = getPart(httpRequest, "temporaryLicenseToken");
		args.tenantId = getPart(httpRequest, "tenantId");
		args.version = getPart(httpRequest, "version");
		args.fileData = new FileData(httpRequest);
		return args;
	}

	public static RequestParameters get(RequestMessage request) {

		RequestParameters args = new RequestParameters();
		args.oemPartnerToken = request.getOemPartnerToken();
		args.licenseToken = request.getLicenseToken();
		args.fileData = new FileData(request);
		return args;
	}
	
	private RequestParameters() {
		// Hide constructor
	}

	public String getOemPartnerToken() {
		return oemPartnerToken;
	}

	public String getLicenseToken() {
		return licenseToken;
	}

	public String getTenantId() {
		return tenantId;
	}

	public String getVersion() {
		return version;
	}

	public FileData getFileData() {
		return fileData;
	}

	/**
	 * Reads a whole multipart part as UTF-8 text. A missing part gives null, so any of these
	 * fields may be null.
	 */
	private static String getPart(HttpServletRequest httpRequest, String name)
	throws IOException, ServletException {
		
		Part part = httpRequest.getPart(name);
		if (part != null) {
			try (InputStream is = part.getInputStream()) {
				return RestUtil.readStream(is, "UTF-8");
			}
		}
		return null;
	}
}
