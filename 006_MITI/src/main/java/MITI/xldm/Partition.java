/*
 * Holds the values of a Partition element, which SpreadsheetDataModelFileFormat reads from the
 * extracted PARTITIONS entry; each value is kept as the raw text of its child element. The string
 * and file parse overloads build a MIRDOM, parse the input, and pass the root element to the
 * element overload, which constructs the object. A MIRException during parsing is swallowed, so
 * callers get null both for unreadable input and for a missing root element.
 */
package MITI.xldm;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * <Partition><ObjectPath>Item3</ObjectPath>
        <Name>Item3</Name>
        <DataSize>115446</DataSize><Location>
        </Location><DataSourceID>{40AC0EAF-DB37-4F0F-912F-3409DCED4E88}</DataSourceID>
        <ConnectionString>
          Data Source=;Password="*****************";Persist Security Info=True;User ID=;
          Impersonation Level=Integrated;
          Timeout=0
        </ConnectionString>
        
      </Partition>
 *
 * <PartitionList>
      <Partition>
        <ObjectPath>Item3</ObjectPath>
        <Name>Item3</Name>
        <DataSize>115446</DataSize>
        <Location>
        </Location>
        <DataSourceID>{40AC0EAF-DB37-4F0F-912F-3409DCED4E88}</DataSourceID>
        <ConnectionString>Data Source=;Password="*****************";Persist Security Info=True;User ID=;Impersonation Level=Integrated;Timeout=0</ConnectionString>
      </Partition>
    </PartitionList>
 */
public class Partition {
	
	private String objectPath;
	private String name;
	/**
	 * Kept as text with no number parsing, so a size such as 115446 stays the string "115446".
	 */
	private String dataSize;
	private String location;
	private String dataSourceID;
	private String connectionString;

	
	/**
	 * For XML text. If parseString throws, the element overload is never reached and null is
	 * returned.
	 */
	public static Partition parse(String xml, MIRLogger logger){

		MIRDOM mirdom=new MIRDOM(logger);
		
		Partition partition=null;

		try {
			partition = parse(mirdom.parseString(xml));
		} catch (MIRException e) {
		}

		return partition;
	}

	public static Partition parse(File file, MIRLogger logger){

		
		MIRDOM mirdom=new MIRDOM(logger);
		Partition partition=null;
		try {
			partition = parse(mirdom.parseFile(file));
		} catch (MIRException e) {
		}

		return partition;
	}
	
	/**
	 * A null root element gives null, so the constructor only ever sees a real element.
	 */
	public static Partition parse(MIRDOMElement element){


		
		Partition partition=null;
		if(element!=null){
			partition = new Partition(element);
		}

		return partition;
	}
	
	/**
	 * Reads six child values with getFirstElementValue and does no validation or conversion on any
	 * of them.
	 */
	public Partition(MIRDOMElement element) {
		
		this.objectPath=element.getFirstElementValue("ObjectPath");
		this.name=element.getFirstElementValue("Name");
		this.dataSize=element.getFirstElementValue("DataSize");
		this.location=element.getFirstElementValue("Location");
		this.dataSourceID=element.getFirstElementValue("DataSourceID");
		this.connectionString=element.getFirstElementValue("ConnectionString");
	}
	
	/**
	 * @return the objectPath
	 */
	public String getObjectPath() {
		return objectPath;
	}
	/**
	 * @param objectPath the objectPath to set
	 */
	public void setObjectPath(String objectPath) {
		this.objectPath = objectPath;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return the dataSize
	 */
	public String getDataSize() {
		return dataSize;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @return the dataSourceID
	 */
	public String getDataSourceID() {
		return dataSourceID;
	}

	/**
	 * @return the connectionString
	 */
	public String getConnectionString() {
		return connectionString;
	}
	
	
	
}
