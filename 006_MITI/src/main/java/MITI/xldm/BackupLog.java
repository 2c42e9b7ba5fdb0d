/*
 * Turns the LOG XML of a data model backup into an object tree: a BackupLog keeps its top-level
 * values as strings plus a list of FileGroup objects, and each group keeps its BackupFile entries
 * in document order. The string and file parse overloads build a MIRDOM and hand the root element
 * to the element overload, which calls the constructor. The constructor walks
 * FileGroups/FileGroup, and each group walks FileList/BackupFile. Once parsed,
 * getTabularModelFileGroup and FileGroup.getSQLiteDBFile search those lists to pick a group by its
 * Class value and a file by its path suffix.
 */
package MITI.xldm;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <BackupLog>
    <ServerRoot>Windows-1605083623:-1172678402:\Users\...\AppData\Local\Temp\8f92018f-20f6-4afa-ac2e-ed59df7b0d54\msmdsrv.port.txt</ServerRoot>
    <ObjectName>WindowsModel</ObjectName>
    <ObjectId>4d74eac0-2043-42f5-9702-414ccf8093e6</ObjectId>
    <OlapInfo>
      <OlapInfo xsi:type="TabularInfo" xmlns="http://schemas.microsoft.com/analysisservices/2003/engine" xmlns:xsd="http://www.w3.org/2001/XMLSchema" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
        <Compatibility>1103</Compatibility>
      </OlapInfo>
    </OlapInfo>
    <IsTabular>true</IsTabular>
    <FileGroups>
      <FileGroup>
        <Class>FileGroup</Class>
        <ID>a004689c-4d9f-0cd0-ac38-5ecd0ad75075</ID>
        <Name>RS</Name>
        <PersistLocationPath />
        <ObjectID>4d74eac0-2043-42f5-9702-414ccf8093e6</ObjectID>
        <LastWriteTime>133486998634731450</LastWriteTime>
        <FileList>
          <BackupFile>
            <Path>msmdsrv.port.txt</Path>
            <StoragePath>msmdsrv.port.txt--1</StoragePath>
            <LastWriteTime>133573538299720180</LastWriteTime>
            <Size>9</Size>
          </BackupFile>
          <BackupFile>
            <Path>RS\WindowsModel.dstore\meta\WindowsModel.ro-SETTINGS.xml</Path>
            <StoragePath>WindowsModel.ro-SETTINGS.xml-2</StoragePath>
            <LastWriteTime>133486998631319890</LastWriteTime>
            <Size>2849</Size>
          </BackupFile>
          <BackupFile>
            <Path>RS\WindowsModel.dstore\meta\WindowsModel.readonly.xml</Path>
            <StoragePath>WindowsModel.readonly.xml-3</StoragePath>
            <LastWriteTime>133573538299720180</LastWriteTime>
            <Size>161</Size>
          </BackupFile>
          <BackupFile>
            <Path>RS\WindowsModel.dstore\meta\WindowsModel.SETTINGS.XML</Path>
            <StoragePath>WindowsModel.SETTINGS.XML-4</StoragePath>
            <LastWriteTime>133486998627478080</LastWriteTime>
            <Size>2847</Size>
          </BackupFile>
          <BackupFile>
            <Path>RS\WindowsModel.dstore\meta\WindowsModel.TOC.XML</Path>
            <StoragePath>WindowsModel.TOC.XML-5</StoragePath>
            <LastWriteTime>133486998627626790</LastWriteTime>
            <Size>3666</Size>
          </BackupFile>
        </FileList>
      </FileGroup>
      <FileGroup>
        <Class>FileGroup</Class>
        <ID>Data</ID>
        <Name>Data</Name>
        <PersistLocationPath />
        <ObjectID>4d74eac0-2043-42f5-9702-414ccf8093e6</ObjectID>
        <FileList />
      </FileGroup>
      <FileGroup>
        <Class>FileGroup</Class>
        <ID>Digest</ID>
        <Name>Digest</Name>
        <PersistLocationPath />
        <ObjectID>4d74eac0-2043-42f5-9702-414ccf8093e6</ObjectID>
        <FileList />
      </FileGroup>
      <FileGroup>
        <Class>FileGroup</Class>
        <ID>Schema</ID>
        <Name>Schema</Name>
        <PersistLocationPath />
        <ObjectID>4d74eac0-2043-42f5-9702-414ccf8093e6</ObjectID>
        <FileList />
      </FileGroup>
    </FileGroups>
  </BackupLog>
 */
public class BackupLog {

	/**
	 * One FileGroup element of the log, with its child values and the BackupFile entries found
	 * under its FileList.
	 */
	public static class FileGroup{

		private String classId;
		/**
		 * The value getTabularModelFileGroup compares each group's classId with, using exact
		 * string equality.
		 */
		public static final String FILE_GROUP_TABULAR_MODEL="100069";
		private String id;
		private String name;
		private String persistLocationPath;
		private String objectId;
		private List<BackupFile> files;

		/**
		 * Child values are read straight from the element. The files list is created before
		 * anything else, so a group with no FileList child keeps an empty list rather than null.
		 */
		public FileGroup(MIRDOMElement element) {
			files=new ArrayList<>();
			classId=element.getFirstElementValue("Class");
			id=element.getFirstElementValue("ID");
			name=element.getFirstElementValue("Name");
			persistLocationPath=element.getFirstElementValue("PersistLocationPath");
			objectId=element.getFirstElementValue("ObjectID");
			MIRDOMElement fileListElement = element.getFirstElement("FileList");
			if(fileListElement!=null){
				List<MIRDOMElement> backupFileElements = fileListElement.getElements("BackupFile");
				for (MIRDOMElement backupFileElement : backupFileElements) {
					BackupFile backupFile = new BackupFile(backupFileElement);
					this.files.add(backupFile);
				}
			}
		}


		/**
		 * Returns the first file, in FileList order, whose Path ends with metadata.sqlitedb. The
		 * match is case-sensitive, and a group without such a file gives null.
		 */
		public BackupFile getSQLiteDBFile(){

			for (BackupFile backupFile : this.files) {
				if(backupFile.getPath().endsWith("metadata.sqlitedb")){
					return backupFile;
				}
			}
			return null;
		}


		public String getClassId() {
			return classId;
		}


		public String getId() {
			return id;
		}


		public String getName() {
			return name;
		}


		public String getPersistLocationPath() {
			return persistLocationPath;
		}


		public String getObjectId() {
			return objectId;
		}


		/**
		 * Returns the group's own list, so any change a caller makes is seen by later searches
		 * such as getSQLiteDBFile.
		 */
		public List<BackupFile> getFiles() {
			return files;
		}
	}

	/**
	 * One BackupFile entry of a group's FileList. All four values stay as the raw text of their
	 * elements with no number parsing, so a Size of 2849 is held as the string "2849".
	 */
	public static class BackupFile{

		private String path;
		private String storagePath;
		private String lastWriteTime;
		private String size;

		public BackupFile(MIRDOMElement element) {
			path=element.getFirstElementValue("Path");
			storagePath=element.getFirstElementValue("StoragePath");
			lastWriteTime=element.getFirstElementValue("LastWriteTime");
			size=element.getFirstElementValue("Size");
		}


		public String getPath() {
			return path;
		}


		public String getStoragePath() {
			return storagePath;
		}


		public String getLastWriteTime() {
			return lastWriteTime;
		}


		public String getSize() {
			return size;
		}
	}

	private String serverRoot;
	private String objectName;
	private String objectId;

	private String olapInfo;
	private String isTabular;
	/**
	 * Filled once by the constructor in document order, and getTabularModelFileGroup scans it
	 * front to back.
	 */
	private List<FileGroup> fileGroups;

	/**
	 * Parses XML text. Any MIRException raised while parsing is swallowed and null is returned, so
	 * callers must treat null as an unreadable log.
	 */
	public static BackupLog parse(String xml, MIRLogger logger){

		BackupLog backupLog=null;
		try {

			MIRDOM mirdom=new MIRDOM(logger);
			MIRDOMElement element = mirdom.parseString(xml);
			backupLog=parse(element);
		} catch (MIRException e) {

		}
		return backupLog;
	}

	/**
	 * Same as the string overload but reads the XML from a file.
	 * SpreadsheetDataModelFileFormat.extract uses it on the extracted LOG entry, and a failure
	 * again gives null instead of an exception.
	 */
	public static BackupLog parse(File file, MIRLogger logger){

		BackupLog backupLog=null;
		try {
			MIRDOM mirdom=new MIRDOM(logger);
			MIRDOMElement element = mirdom.parseFile(file);
			backupLog=parse(element);
		} catch (MIRException e) {
		}
		return backupLog;		
	}

	/**
	 * Shared last step of both parse overloads. A null root element gives null rather than a
	 * BackupLog with every field unset.
	 */
	public static BackupLog parse(MIRDOMElement element){

		BackupLog backupLog=null;
		if(element!=null){
			backupLog=new BackupLog(element);
		}
		return backupLog;
	}

	/**
	 * Reads the top-level values, then one FileGroup per FileGroup element under FileGroups.
	 * Without a FileGroups child the list stays empty, and getTabularModelFileGroup then returns
	 * null.
	 */
	public BackupLog(MIRDOMElement element) {
		super();
		this.fileGroups=new ArrayList<>();
		this.serverRoot=element.getFirstElementValue("ServerRoot");
		this.objectName=element.getFirstElementValue("ObjectName");
		this.objectId=element.getFirstElementValue("ObjectId");
		this.olapInfo=element.getFirstElementValue("OlapInfo");
		this.isTabular=element.getFirstElementValue("IsTabular");
		MIRDOMElement fileGroupsElement = element.getFirstElement("FileGroups");

		if(fileGroupsElement!=null){
			List<MIRDOMElement> groupsElements = fileGroupsElement.getElements("FileGroup");
			for (MIRDOMElement fileGroupElement : groupsElements) {

				FileGroup fileGroup = new FileGroup(fileGroupElement);
				this.fileGroups.add(fileGroup);
			}
		}
	}

	/**
	 * Returns the first group, in document order, whose Class value equals
	 * FILE_GROUP_TABULAR_MODEL, or null when no group matches.
	 */
	public FileGroup getTabularModelFileGroup(){
		for (FileGroup fileGroup : this.fileGroups) {

			if(fileGroup.getClassId().equals(FileGroup.FILE_GROUP_TABULAR_MODEL)){
				return fileGroup;
			}
		}
		return null;
	}


	public String getServerRoot() {
		return serverRoot;
	}


	public void setServerRoot(String serverRoot) {
		this.serverRoot = serverRoot;
	}


	public String getObjectName() {
		return objectName;
	}


	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}


	public String getObjectId() {
		return objectId;
	}


	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}


	public String getOlapInfo() {
		return olapInfo;
	}


	public void setOlapInfo(String olapInfo) {
		this.olapInfo = olapInfo;
	}


	public String getIsTabular() {
		return isTabular;
	}


	public void setIsTabular(String isTabular) {
		this.isTabular = isTabular;
	}

}
