/*
 * Replays recorded engine replies instead of talking to a server. Each request id maps to a file
 * named by that id in the restore directory, and the file's text is fed to the wrapper's parser.
 * Ids are counted per thread in a static map shared by all instances, so they continue across
 * controllers on one thread until resetRequestId.
 */
package MITI.bridges.qliksense.Import.WebSocketClient;

import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RestoreController implements IController {
	private File restoreDir = null;
	private Integer requestId = 1;
	private static Map<Long, Integer> requestIds = new ConcurrentHashMap<>();
	private long qHandle = -1;
	IQlikEngineWrapper _wrapper;
	long currThread;

	public RestoreController(File restoreDir) {
		this.restoreDir = restoreDir;
		requestIds.put(Thread.currentThread().getId(), requestId);
	}

	@Override
	public void resetRequestId() {
		synchronized (requestIds) {
			// This resets the counter of the thread that last sent a request, which is not
			// necessarily the calling thread.
			requestIds.put(currThread, 1);
		}

	}

	@Override
	public long sendRequest(IQlikEngineWrapper wrapper) throws IOException {
		this._wrapper = wrapper;
		currThread = Thread.currentThread().getId();

		Integer rid = requestIds.get(currThread);
		// The prepared request text is discarded; in replay only the id matters.
		this._wrapper.prepareRequest(rid);
		// Without a restore directory nothing is read and the counter does not advance; the
		// previous qHandle, initially -1, is returned.
		if(restoreDir!=null) {

			File file=new File(this.restoreDir,Integer.toString(rid));

			String data = 
					FileUtil.readContent(file, FileUtil.UTF8);

			qHandle= this._wrapper.parseResponse(data);
			if(qHandle==-2) //OnConnected event came before the actual response
			{
				Integer prId=rid;
				rid=rid+1;
				requestIds.put(currThread, rid);
				this._wrapper.prepareRequest(rid);
				file=new File(this.restoreDir,Integer.toString(rid));
				data = 
						FileUtil.readContent(file, FileUtil.UTF8);
				qHandle= this._wrapper.parseResponse(data);
			}
			// The next id follows the last file read. For example, if file 4 holds OnConnected,
			// file 5 is read and the counter becomes 6.
			requestIds.put(currThread, rid + 1);
		}
		
		return qHandle;
	}

	@Override
	public void closeSession() {
		// restore mode - closing session does nothing

	}

}
