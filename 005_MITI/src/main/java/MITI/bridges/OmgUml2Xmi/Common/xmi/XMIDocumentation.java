package MITI.bridges.OmgUml2Xmi.Common.xmi;

/**
 * The xmi:Documentation of an XMI file: the tool that exported it and that tool's version. Both
 * read as "" until set, and setting null also gives "", so callers can test them with isEmpty.
 */
public class XMIDocumentation {

	private String exporter = "";
	private String exporterVersion = "";

	public String getExporter() {
		return this.exporter;
	}

	public void setExporter(String exporter) {
		this.exporter = exporter != null ? exporter : "";
	}

	public String getExporterVersion() {
		return this.exporterVersion;
	}

	public void setExporterVersion(String exporterVersion) {
		this.exporterVersion = exporterVersion != null ? exporterVersion : "";
	}
}
