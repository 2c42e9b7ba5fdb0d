package MITI.xldm;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of all files.
 * 
 * <VirtualDirectory>
	  <BackupFile>
	    <Path>LOG</Path>
	    <Size>662</Size>
	    <m_cbOffsetHeader>0</m_cbOffsetHeader>
	    <Delete>false</Delete>
	    <CreatedTimestamp>133573971998178500</CreatedTimestamp>
	    <Access>133573971998178500</Access>
	    <LastWriteTime>133573971998178500</LastWriteTime>
	  </BackupFile>
	  <BackupFile>
	    <Path>PARTITIONS</Path>
	    <Size>345</Size>
	    <m_cbOffsetHeader>4096</m_cbOffsetHeader>
	    <Delete>false</Delete>
	    <CreatedTimestamp>133573971998178500</CreatedTimestamp>
	    <Access>133573971998178500</Access>
	    <LastWriteTime>133573971998178500</LastWriteTime>
	  </BackupFile>
	  <BackupFile>
	    <Path>SUBSCRIPTIONS</Path>
	    <Size>148</Size>
	    <m_cbOffsetHeader>8192</m_cbOffsetHeader>
	    <Delete>false</Delete>
	    <CreatedTimestamp>133573971998178500</CreatedTimestamp>
	    <Access>133573971998178500</Access>
	    <LastWriteTime>133573971998178500</LastWriteTime>
	  </BackupFile>
	  <BackupFile>
	    <Path>EXTENSIONS\Extension.xml</Path>
	    <Size>147</Size>
	    <m_cbOffsetHeader>12288</m_cbOffsetHeader>
	    <Delete>false</Delete>
	    <CreatedTimestamp>133573971998178500</CreatedTimestamp>
	    <Access>133573971998178500</Access>
	    <LastWriteTime>133573971998178500</LastWriteTime>
	  </BackupFile>
	  <BackupFile>
	    <Path>Item.modelbackup</Path>
	    <Size>25134583</Size>
	    <m_cbOffsetHeader>16384</m_cbOffsetHeader>
	    <Delete>false</Delete>
	    <CreatedTimestamp>133573971998178500</CreatedTimestamp>
	    <Access>133573971998178500</Access>
	    <LastWriteTime>133573971998178500</LastWriteTime>
	  </BackupFile>
  </VirtualDirectory>
 */
public class VirtualDirectory {
	
	

	
	public class VirtualDirectoryBackupFile{
		
		private String path;
		private long size;
		private long m_cbOffsetHeader;
		private boolean delete;
		private long createdTimestamp;
		private long access;
		private long lastWriteTime;
		
		/**
		 * @return the path
		 */
		public String getPath() {
			return path;
		}
		/**
		 * @param path the path to set
		 */
		public void setPath(String path) {
			this.path = path;
		}
		/**
		 * @return the size
		 */
		public long getSize() {
			return size;
		}
		/**
		 * @param size the size to set
		 */
		public void setSize(long size) {
			this.size = size;
		}
		/**
		 * @return the m_cbOffsetHeader
		 */
		public long getM_cbOffsetHeader() {
			return m_cbOffsetHeader;
		}
		/**
		 * @param m_cbOffsetHeader the m_cbOffsetHeader to set
		 */
		public void setM_cbOffsetHeader(long m_cbOffsetHeader) {
			this.m_cbOffsetHeader = m_cbOffsetHeader;
		}
		/**
		 * @return the delete
		 */
		public boolean isDelete() {
			return delete;
		}
		/**
		 * @param delete the delete to set
		 */
		public void setDelete(boolean delete) {
			this.delete = delete;
		}
		/**
		 * @return the createdTimestamp
		 */
		public long getCreatedTimestamp() {
			return createdTimestamp;
		}
		/**
		 * @param createdTimestamp the createdTimestamp to set
		 */
		public void setCreatedTimestamp(long createdTimestamp) {
			this.createdTimestamp = createdTimestamp;
		}
		/**
		 * @return the access
		 */
		public long getAccess() {
			return access;
		}
		/**
		 * @param access the access to set
		 */
		public void setAccess(long access) {
			this.access = access;
		}
		/**
		 * @return the lastWriteTime
		 */
		public long getLastWriteTime() {
			return lastWriteTime;
		}
		/**
		 * @param lastWriteTime the lastWriteTime to set
		 */
		public void setLastWriteTime(long lastWriteTime) {
			this.lastWriteTime = lastWriteTime;
		}
		
		@Override
		public String toString() {
			return this.path;
		}
		
		
	}

	private List<VirtualDirectoryBackupFile> files = new ArrayList<>();
	
	/**
	 * Parse and returns VirtualDirectory object.
	 */
	public static VirtualDirectory parse(String xmlStringData,MIRLogger logger) throws MIRException{
		
		VirtualDirectory virtualDirectory=new VirtualDirectory();
		
		MIRDOM mirdom=new MIRDOM(logger);
		
		MIRDOMElement element = mirdom.parseString(xmlStringData);
		if(element!=null && element.getTagName().equals("VirtualDirectory")){
			
			List<MIRDOMElement> backupFileElements = element.getElements("BackupFile");
			for (MIRDOMElement mirdomElement : backupFileElements) {
				virtualDirectory.parse(mirdomElement);
			}
		}
		
		
		return virtualDirectory;
	}
	
	private void parse(MIRDOMElement element){
		
		VirtualDirectoryBackupFile virtualDirectoryBackupFile=new VirtualDirectoryBackupFile();
		
		virtualDirectoryBackupFile.setPath(element.getFirstElementValue("Path"));
		virtualDirectoryBackupFile.setSize(parseLong(element.getFirstElementValue("Size")));
		virtualDirectoryBackupFile.setM_cbOffsetHeader(parseLong(element.getFirstElementValue("m_cbOffsetHeader")));
		virtualDirectoryBackupFile.setDelete(parseBool(element.getFirstElementValue("Delete")));
		virtualDirectoryBackupFile.setCreatedTimestamp(parseLong(element.getFirstElementValue("CreatedTimestamp")));
		virtualDirectoryBackupFile.setAccess(parseLong(element.getFirstElementValue("Access")));
		virtualDirectoryBackupFile.setLastWriteTime(parseLong(element.getFirstElementValue("LastWriteTime")));
		files.add(virtualDirectoryBackupFile);
	}
	
	
	private static long parseLong(String val) {
		
		long longVal=0;
		
		try{
			longVal=Long.parseLong(val);
		}catch (NumberFormatException e) {
		}
		
		return longVal;
	}
	
	
	private static boolean parseBool(String val){
		
		boolean retBool=false;
		if("true".equals(val)){
			retBool=true;
		}
		return retBool;
	}
	/**
	 * @return the files
	 */
	public List<VirtualDirectoryBackupFile> getFiles() {
		return files;
	}
	/**
	 * @param files the files to set
	 */
	public void setFiles(List<VirtualDirectoryBackupFile> files) {
		this.files = files;
	}
	
	
}
