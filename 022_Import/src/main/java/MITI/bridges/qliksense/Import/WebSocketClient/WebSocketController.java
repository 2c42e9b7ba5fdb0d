/*
 * Sends one engine request per sendRequest call over a TyrusEndPoint and returns the handle parsed
 * from the reply. Each call installs a handler that can write the raw reply to backupDir under the
 * current request id, producing the files RestoreController replays. The handler then parses the
 * reply with the wrapper, advances the per-thread id and releases the waiting sender. Ids are kept
 * per thread in a static map shared by all instances.
 */
package MITI.bridges.qliksense.Import.WebSocketClient;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.MessageHandler;

public class WebSocketController implements IController {
	private File backupDir = null;
	private static Map<Long,Integer> requestIds=new ConcurrentHashMap<>();
	private int requestId =1;
	private long qHandle = -1;
	TyrusEndPoint clientEndPoint = null;
	IQlikEngineWrapper _wrapper;
	/**
	 * Counts the consecutive OnConnected replies absorbed during the current request.
	 */
	int count=0;
	long currThread;

	public WebSocketController(TyrusEndPoint clientEndPoint, File backupDir) {
		this.clientEndPoint = clientEndPoint;
		this.backupDir = backupDir;
		requestIds.put(Thread.currentThread().getId(), requestId);
	}

	@Override
	public void resetRequestId() {
		requestIds.put(currThread, 1);
	}

	@Override
	public long sendRequest(IQlikEngineWrapper wrapper) throws IOException {	
		this._wrapper = wrapper;
		currThread = Thread.currentThread().getId();

		BLIB.DBG_DEBUG.log("Add message handler ");
		this.clientEndPoint.addMessageHandler(new MessageHandler.Whole<String>() {
			@Override
			public void onMessage(String message) {
				BLIB.DBG_DEBUG.log("On message");
				try {
					if(backupDir!=null)
					{
						BLIB.DBG_DEBUG.log("Start write backup");
						FileUtil.writeContent(new File(backupDir, Integer.toString(requestIds.get(currThread))),
								message, FileUtil.UTF8);
						BLIB.DBG_DEBUG.log("End write backup");
					}
					BLIB.DBG_DEBUG.log("Parse response");
					qHandle=_wrapper.parseResponse(message);
					BLIB.DBG_DEBUG.log("End parse response");
					// Every message, OnConnected included, advances the id, so backup files follow
					// message order. It advances before the sender is released to send the next
					// request.
					requestIds.put(currThread, requestIds.get(currThread) + 1);
				} finally {
					// At most two OnConnected replies are absorbed: the first moves count from 0
					// to 1 and the second from 1 to 2. A third -2 releases the sender with -2.
					// Because this runs in finally, a backup-write failure still releases the
					// sender unless qHandle is -2.
					if(qHandle==-2 && count<=1)
						//an OnConnected event comes before the actual response, keep waiting
					{
						count=count+1;
					}
					else
					{
						count=0;
						// currThread is read when the message arrives, so this releases the latch
						// of the thread that made the latest sendRequest.
						TyrusEndPoint.latchs.get(currThread).countDown();
					}
				}
			}
		});

		BLIB.DBG_DEBUG.log("Prepare request");
		// The per-thread id becomes the JSON-RPC "id" and, in the handler, the name of the backup
		// file.
		String request = _wrapper.prepareRequest(requestIds.get(currThread));
		BLIB.DBG_DEBUG.log("Call send message:" + request);
		this.clientEndPoint.sendMessage(request);
		BLIB.DBG_DEBUG.log("End message");
		// qHandle is written by the handler before countDown. After a timeout it may still hold
		// the result of an earlier reply.
		return qHandle;
	}

	@Override
	public void closeSession() {
		if(this.clientEndPoint!=null)
		{
			BLIB.DBG_DEBUG.log("Websocket close session");
			this.clientEndPoint.closeSession();
		}
	}
}
