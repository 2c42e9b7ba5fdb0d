package MITI.xldm;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

public class BackupLogHeader {

	private int backupRestoreSyncVersion;
	private boolean fault;
	private int faultcode;
	private boolean errorCode;
	private boolean encryptionFlag;
	private int encryptionKey;
	private boolean applyCompression;
	private long m_cbOffsetHeader;
	private long dataSize;
	private int files;
	private String objectID;
	private long m_cbOffsetData;
	
	
	public static BackupLogHeader parse(String xml, MIRLogger logger) throws MIRException{
		
		
		BackupLogHeader backupLogHeader=new BackupLogHeader();
		MIRDOM mirdom=new MIRDOM(logger);
		
		MIRDOMElement element = mirdom.parseString(xml);
		if(element!=null){
			
			backupLogHeader.setBackupRestoreSyncVersion(parseInt(element.getFirstElementValue("BackupRestoreSyncVersion")));
			backupLogHeader.setFault(parseBool(element.getFirstElementValue("Fault")));
			backupLogHeader.setFaultcode(parseInt(element.getFirstElementValue("faultcode")));
			backupLogHeader.setErrorCode(parseBool(element.getFirstElementValue("ErrorCode")));
			backupLogHeader.setEncryptionFlag(parseBool(element.getFirstElementValue("EncryptionFlag")));
			backupLogHeader.setEncryptionKey(parseInt(element.getFirstElementValue("EncryptionKey")));
			backupLogHeader.setApplyCompression(parseBool(element.getFirstElementValue("ApplyCompression")));
			backupLogHeader.setM_cbOffsetHeader(parseLong(element.getFirstElementValue("m_cbOffsetHeader")));
			backupLogHeader.setDataSize(parseLong(element.getFirstElementValue("DataSize")));
			backupLogHeader.setFiles(parseInt(element.getFirstElementValue("Files")));
			backupLogHeader.setObjectID(element.getFirstElementValue("ObjectID"));
			backupLogHeader.setM_cbOffsetData(parseLong(element.getFirstElementValue("m_cbOffsetData")));
		}
		return backupLogHeader;
	}
	
	private static int parseInt(String val) {
		
		int intVal=0;
		
		try{
			intVal=Integer.parseInt(val);
		}catch (NumberFormatException e) {
		}
		
		return intVal;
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
	 * @return the backupRestoreSyncVersion
	 */
	public int getBackupRestoreSyncVersion() {
		return backupRestoreSyncVersion;
	}
	
	/**
	 * @param backupRestoreSyncVersion the backupRestoreSyncVersion to set
	 */
	public void setBackupRestoreSyncVersion(int backupRestoreSyncVersion) {
		this.backupRestoreSyncVersion = backupRestoreSyncVersion;
	}
	
	/**
	 * @return the fault
	 */
	public boolean isFault() {
		return fault;
	}
	
	/**
	 * @param fault the fault to set
	 */
	public void setFault(boolean fault) {
		this.fault = fault;
	}
	
	/**
	 * @return the faultcode
	 */
	public int getFaultcode() {
		return faultcode;
	}
	
	/**
	 * @param faultcode the faultcode to set
	 */
	public void setFaultcode(int faultcode) {
		this.faultcode = faultcode;
	}
	
	/**
	 * @return the errorCode
	 */
	public boolean isErrorCode() {
		return errorCode;
	}
	
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(boolean errorCode) {
		this.errorCode = errorCode;
	}
	
	/**
	 * @return the encryptionFlag
	 */
	public boolean isEncryptionFlag() {
		return encryptionFlag;
	}
	
	/**
	 * @param encryptionFlag the encryptionFlag to set
	 */
	public void setEncryptionFlag(boolean encryptionFlag) {
		this.encryptionFlag = encryptionFlag;
	}
	
	/**
	 * @return the encryptionKey
	 */
	public int getEncryptionKey() {
		return encryptionKey;
	}
	
	/**
	 * @param encryptionKey the encryptionKey to set
	 */
	public void setEncryptionKey(int encryptionKey) {
		this.encryptionKey = encryptionKey;
	}
	
	/**
	 * @return the applyCompression
	 */
	public boolean isApplyCompression() {
		return applyCompression;
	}
	
	/**
	 * @param applyCompression the applyCompression to set
	 */
	public void setApplyCompression(boolean applyCompression) {
		this.applyCompression = applyCompression;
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
	 * @return the dataSize
	 */
	public long getDataSize() {
		return dataSize;
	}
	
	/**
	 * @param dataSize the dataSize to set
	 */
	public void setDataSize(long dataSize) {
		this.dataSize = dataSize;
	}
	
	/**
	 * @return the files
	 */
	public int getFiles() {
		return files;
	}
	
	/**
	 * @param files the files to set
	 */
	public void setFiles(int files) {
		this.files = files;
	}
	
	/**
	 * @return the objectID
	 */
	public String getObjectID() {
		return objectID;
	}
	
	/**
	 * @param objectID the objectID to set
	 */
	public void setObjectID(String objectID) {
		this.objectID = objectID;
	}
	
	/**
	 * @return the m_cbOffsetData
	 */
	public long getM_cbOffsetData() {
		return m_cbOffsetData;
	}
	
	/**
	 * @param m_cbOffsetData the m_cbOffsetData to set
	 */
	public void setM_cbOffsetData(long m_cbOffsetData) {
		this.m_cbOffsetData = m_cbOffsetData;
	}
	
	
	
	
	
}
