/*
 * Reads a stream as a run of 4096-byte pages, each wrapped in a BinaryPage, and readAllPages calls
 * readPage count times in order.
 */
package MITI.xldm;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinaryStreamReader extends DataInputStream {

	public static final int PAGE_SIZE_BYTES=4096;
	
	public BinaryStreamReader(InputStream in) {
		super(in);
		
	}
	
	
	
	public BinaryPage[] readAllPages(int count) throws IOException{
		
		
		BinaryPage[] pages=new BinaryPage[count];
		for (int i=0;i<count;i++) {
			BinaryPage readPage = readPage();
			pages[i]=readPage;
		}
		return pages;
	}
	
			
	public BinaryPage readPage() throws IOException{
		
		byte[] bytes=new byte[PAGE_SIZE_BYTES];
		// One read call may fill less than the whole page, so the returned count becomes the
		// page's actual length.
		int readnum = read(bytes, 0, PAGE_SIZE_BYTES);
		BinaryPage binaryPage=new BinaryPage(bytes, readnum);
		return binaryPage;
	}
	

}
