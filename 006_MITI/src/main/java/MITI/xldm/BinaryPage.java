/*
 * Wraps one fixed-size page of a backup file and provides the checks used to read its header: a
 * UTF-16LE byte order mark at bytes 0 and 1, a fixed UTF-16LE signature string, and a scan for the
 * two-zero-byte end of UTF-16LE text.
 */
package MITI.xldm;

import java.nio.charset.StandardCharsets;

public class BinaryPage {

	private static final String STREAM_STORAGE_SIGNATURE="STREAM_STORAGE_SIGNATURE_)!@#$%^&*(";
	
	private byte[] bytes;
	private int length;
	private int actualLength;
	
	public BinaryPage(byte[] bytes,int length) {
		
		this.bytes=bytes;
		this.length=SpreadsheetDataModelFileFormat.PAGE_SIZE_BYTES;
		this.actualLength=length;
	}
	
	public boolean checkByteOrderMark() {
		
		if(bytes[0]==(byte) 0xff && bytes[1]==(byte) 0xfe){
			return true;
		}
		return false;
		
	}
	
	public int getStorageSignatureLength(){
		return STREAM_STORAGE_SIGNATURE.getBytes(StandardCharsets.UTF_16LE).length;
	}
	
	public boolean checkStorageSignature(int offset){
		
		if(!(offset>=0 && offset<actualLength)){
			return false;
		}
		int len=getStorageSignatureLength();
		String signature=new String(bytes,offset,len,StandardCharsets.UTF_16LE);
		return STREAM_STORAGE_SIGNATURE.equals(signature);
	}
	
	/**
	 * Steps two bytes at a time from start and counts bytes up to the first aligned pair of zero
	 * bytes. For A,0,B,0,0,0 from 0 it returns 4, and with no zero pair it returns actualLength
	 * minus start.
	 */
	public int detectDoubleNullBytes(int start) {

		int count = 0;

		for (int i = start; i < actualLength; i += 2) {

			if (i + 1 < actualLength && this.bytes[i] == (byte) 0 && this.bytes[i + 1] == (byte) 0) {
				break;
			}
			count += Math.min(2, actualLength - i);
		}
		return count;
	}
	
	

	/**
	 * @return the bytes
	 */
	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @return the actualLength
	 */
	public int getActualLength() {
		return actualLength;
	}
	
	
	
	
}
