/*
 * Extracts the entries of a paged backup file into a destination directory and parses two of them.
 * extract loads the whole file into 4096-byte pages, decodes the XML header on page 0, then reads
 * the virtual directory XML from the page that the header's m_cbOffsetHeader gives. Each directory
 * entry is copied out from its own byte offset. Only the PARTITIONS and LOG entries are then
 * parsed. extractBackupFile and readVirtualDirectory index the shared pages array directly, so
 * extract must fill it first.
 */
package MITI.xldm;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a paged data model backup file and extracts the files listed in its
 * virtual directory.
 */
public class SpreadsheetDataModelFileFormat {

	static final int PAGE_SIZE_BYTES=4096;
	private File file;
	private BinaryPage[] pages;
	private BackupLogHeader backupLogHeader;
	private Partition partition;
	private BackupLog backupLog;
	private VirtualDirectory virtualDirectory;
	private MIRLogger logger;
	
	public SpreadsheetDataModelFileFormat(File file,MIRLogger logger) {
		this.file = file;
		this.logger=logger;
	}

	public SpreadsheetDataModelFileFormat(File file) {
		this.file = file;
		this.logger=MIRLogger.getLogger();
	}
	
	public void extract(File destinationDir) throws MIRException {
		FileInputStream fileInputStream = null;
		BinaryStreamReader binaryReader=null;
		
		try {

			fileInputStream = new FileInputStream(this.file);
			long length = this.file.length();
			binaryReader = new BinaryStreamReader(fileInputStream);
			// Rounds up so a partial last page is still read: a 10000-byte file gives
			// (10000+4095)/4096 = 3 pages.
			int totalPages=(int) ((length+PAGE_SIZE_BYTES-1)/PAGE_SIZE_BYTES);
			this.pages = binaryReader.readAllPages(totalPages);
			// If page 0 lacks the byte order mark or signature, the header is null and extract
			// writes nothing.
			this.backupLogHeader = readHeader(pages[0]);

			if (this.backupLogHeader != null) {

				
				// Integer division turns the byte offset into a page index, so an offset of 8192
				// starts the directory at page 2.
				this.virtualDirectory=readVirtualDirectory((int) (this.backupLogHeader.getM_cbOffsetHeader()/PAGE_SIZE_BYTES));
				
				Map<String, File> extractedFilesMap=new HashMap<>();
				for (VirtualDirectory.VirtualDirectoryBackupFile backupFile : this.virtualDirectory.getFiles()) {
					File extractedFile = extractBackupFile(backupFile,destinationDir);
					// Entries that resolve outside destinationDir or fail to write are skipped and
					// left out of the map.
					if(extractedFile==null){
						continue;
					}
					extractedFilesMap.put(backupFile.getPath(), extractedFile);
					
					if(backupFile.getPath().equals("PARTITIONS")){
						this.partition=Partition.parse(extractedFile, this.logger);
					}else if(backupFile.getPath().equals("LOG")){
						
						this.backupLog=BackupLog.parse(extractedFile, this.logger);
					}
				}
				
				if(this.backupLog!=null){
					
					BackupLog.FileGroup tabularModelFileGroup = backupLog.getTabularModelFileGroup();
					if(tabularModelFileGroup!=null){
						File file2 = extractedFilesMap.get(tabularModelFileGroup.getSQLiteDBFile().getStoragePath());
						if(file2!=null){
							
						}
					}
					
				}
				
				
			}

		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		}finally {
			if(binaryReader!=null){
				try {
					binaryReader.close();
				} catch (IOException e) {
				}
			}
			if(fileInputStream!=null){
				try {
					fileInputStream.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * Copies size bytes from the entry's absolute offset across as many pages as needed. For
	 * offset 5000 and size 5000, it starts on page 1 at 904, writes 3192 bytes, then writes 1808
	 * bytes from the start of page 2.
	 */
	private File extractBackupFile(VirtualDirectory.VirtualDirectoryBackupFile backupFile,File destinationDir){
	
		long cbOffsetHeader=backupFile.getM_cbOffsetHeader();
	
		long filesize=backupFile.getSize();
		
		int pageOfData= (int) (cbOffsetHeader/PAGE_SIZE_BYTES);
		File extractedFile=new File(destinationDir, backupFile.getPath());
		if(!isInsideDirectory(destinationDir, extractedFile)){
			return null;
		}
		
		OutputStream fileOutputStream=null;
		try {
			extractedFile.getParentFile().mkdirs();
			fileOutputStream = new FileOutputStream(extractedFile);
			int startOffset=0;
			long datawrittenSize=filesize;
			
			for (int i=pageOfData;;i++) {
				
				BinaryPage binaryPage = this.pages[i];
				// only the first page starts inside the page, the rest are read from their beginning
				if(i==pageOfData){
					startOffset=(int) (cbOffsetHeader-(pageOfData*PAGE_SIZE_BYTES));
				}else{
					startOffset=0;
				}
				
				int len=0;
				// Writes the rest of the page after startOffset, or only the remaining file size
				// when that is smaller.
				if(datawrittenSize>(PAGE_SIZE_BYTES-startOffset)){
					
					len=PAGE_SIZE_BYTES-startOffset;
				}else{
					len=(int) datawrittenSize;
				}
				
				fileOutputStream.write(binaryPage.getBytes(),startOffset,len);
				
				datawrittenSize=datawrittenSize-len;
				if(datawrittenSize<=0){
					break;
				}
			}
			
			
		} catch (IOException e) {
			return null;
		}finally {
			if(fileOutputStream!=null){
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					
				}
			}
		}
		return extractedFile;
	}
	
	/**
	 * Compares canonical paths and accepts target only when it lies strictly below directory, so
	 * an entry path such as ../x, or one resolving to directory itself, is rejected.
	 */
	private static boolean isInsideDirectory(File directory, File target){
		try {
			File base=new File(directory, "").getCanonicalFile();
			File resolved=target.getCanonicalFile();
			return !resolved.equals(base) && resolved.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Joins the UTF-16LE text of pages from start onward. A page whose text fills all 4096 bytes
	 * means the XML continues on the next page, and the first shorter page ends it.
	 */
	private VirtualDirectory readVirtualDirectory(int start) throws MIRException{
		
		StringBuilder stringBuilder=new StringBuilder();
		int current=start;
		for (int i=current;;i++) {
			
			BinaryPage binaryPage = pages[i];
			int detectDoubleNullBytes = binaryPage.detectDoubleNullBytes(0);
			String pageText=new String(binaryPage.getBytes(),0,detectDoubleNullBytes,StandardCharsets.UTF_16LE);
			stringBuilder.append(pageText);
			
			if(detectDoubleNullBytes!=PAGE_SIZE_BYTES){
				break;
			}
		}
		
		return VirtualDirectory.parse(stringBuilder.toString(),this.logger);
	}
	
	/**
	 * The 35-character signature takes 70 UTF-16LE bytes after the two-byte mark, so the header
	 * XML starts at offset 72 and runs to the first aligned zero pair.
	 */
	private BackupLogHeader readHeader(BinaryPage binaryPage) throws MIRException{
		
		BackupLogHeader backupLogHeader=null;
		if(!binaryPage.checkByteOrderMark()){
			return backupLogHeader;
		}

		int currentPageOffset=2;
		if(!binaryPage.checkStorageSignature(currentPageOffset)){
			return backupLogHeader;
		}
		int storageSignatureLength = binaryPage.getStorageSignatureLength();
		currentPageOffset+=storageSignatureLength;
		int detectDoubleNullBytes = binaryPage.detectDoubleNullBytes(currentPageOffset);
		String headerText=new String(binaryPage.getBytes(),currentPageOffset,detectDoubleNullBytes,StandardCharsets.UTF_16LE);
		
		backupLogHeader=BackupLogHeader.parse(headerText,logger);
		
		return backupLogHeader;
		
	}

	/**
	 * @return the partition
	 */
	public Partition getPartition() {
		return partition;
	}
	
	
	
}
