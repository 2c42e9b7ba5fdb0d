/*
 * Reads a JSON document into two lists, connection entries and remote artifacts, each entry
 * holding a few string fields. Both parse overloads decode a file or stream as UTF-8 through
 * JsonUtil and pass the root object to the constructor, which does all the extraction; callers
 * then read or replace the lists.
 */
package MITI.bridges.MicrosoftPowerBI.File.Archive;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Connections
{
	/**
	 * Starts empty and stays empty when the root has no "Connections" array; the getter returns
	 * this live list, not a copy.
	 */
	private List<Connection> connections = new ArrayList<>();
	private List<RemoteArtifact> remoteArtifacts = new ArrayList<>();
	
	public static Connections parse(File file, MIRLogger logger)
	{
		JSONObject root = JsonUtil.parseJson(file, StandardCharsets.UTF_8, logger);
		return new Connections(root);
	}
	
	public static Connections parse(InputStream stream, MIRLogger logger)
	{
		JSONObject root = JsonUtil.parseJson(stream, StandardCharsets.UTF_8, logger);
		return new Connections(root);
	}

	/**
	 * The root must be non-null, since get is called on it directly. A key that is missing or not
	 * an array leaves its list empty, and array entries that are not JSON objects are skipped, so
	 * [ {...}, "x", {...} ] yields two entries.
	 */
	public Connections(JSONObject root)
	{
		Object connectionsObject = root.get("Connections");
		if (connectionsObject instanceof JSONArray) {
			for (Object connectionObject : (JSONArray)connectionsObject) {
				if (connectionObject instanceof JSONObject) {
					Connection connection = new Connection((JSONObject)connectionObject);
					connections.add(connection);
				}
			}
		}
		
		Object remoteArtifactsObject = root.get("RemoteArtifacts");
		if (remoteArtifactsObject instanceof JSONArray) {
			for (Object remoteArtifactObject : (JSONArray)remoteArtifactsObject) {
				if (remoteArtifactObject instanceof JSONObject) {
					RemoteArtifact remoteArtifact = new RemoteArtifact((JSONObject)remoteArtifactObject);
					remoteArtifacts.add(remoteArtifact);
				}
			}
		}
	}

	public List<Connection> getConnections() {
		return connections;
	}

	public void setConnections(List<Connection> connections) {
		this.connections = connections;
	}

	public List<RemoteArtifact> getRemoteArtifacts() {
		return remoteArtifacts;
	}

	public void setRemoteArtifacts(List<RemoteArtifact> remoteArtifacts) {
		this.remoteArtifacts = remoteArtifacts;
	}


	/**
	 * A non-static inner class, so each instance needs an enclosing Connections, which the
	 * constructor above supplies. An absent field is null, and a non-string value makes its cast
	 * throw ClassCastException.
	 */
	public class Connection
	{
		private String name;
		private String connectionType;
		private String connectionString;
		
		public Connection(JSONObject connectionObject) {
			this.name = (String)connectionObject.get("Name");
			this.connectionType = (String)connectionObject.get("ConnectionType");
			this.connectionString = (String)connectionObject.get("ConnectionString");
		}

		public String getName() {
			return name;
		}

		public String getConnectionType() {
			return connectionType;
		}

		public String getConnectionString() {
			return connectionString;
		}
	}
	
	/**
	 * Like Connection, an absent id stays null.
	 */
	public class RemoteArtifact
	{
		private String datasetId;
		private String reportId;

		public RemoteArtifact(JSONObject remoteArtifactObject) {
			this.datasetId = (String)remoteArtifactObject.get("DatasetId");
			this.reportId = (String)remoteArtifactObject.get("ReportId");
		}

		public String getDatasetId() {
			return datasetId;
		}

		public String getReportId() {
			return reportId;
		}
	}
}
