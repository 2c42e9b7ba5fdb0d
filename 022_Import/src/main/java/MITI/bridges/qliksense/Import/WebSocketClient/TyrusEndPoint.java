/*
 * Implements a javax.websocket client endpoint that sends text and blocks the sender until a reply
 * is signalled or the timeout passes. Each send creates a one-shot latch and stores it in a static
 * map keyed by the sending thread's id. The message handler installed by WebSocketController
 * counts the latch down. onClose also releases it, so a closed connection does not leave the
 * sender waiting. onOpen must have run first, because sendMessage does nothing without a session.
 */
package MITI.bridges.qliksense.Import.WebSocketClient;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.websocket.CloseReason;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

public class TyrusEndPoint extends Endpoint {
	/**
	 * The map is public and static so a message handler that holds only a thread id can find the
	 * latch to release.
	 */
	public static Map<Long,CountDownLatch> latchs =new ConcurrentHashMap<>();
	private CountDownLatch latch;
	public static synchronized void addLatch(CountDownLatch latch)
	{
		latchs.put(Thread.currentThread().getId(), latch);
	}
	public static synchronized void removeLatch(long id)
	{
		latchs.remove(id);
	}
	private MessageHandler messageHandler = null;
	Session userSession = null;
	/**
	 * The timeout is in seconds.
	 */
	private int websocketTimeout = 30;

	/**
	 * Thread id of the last sender; onClose releases that thread's latch.
	 */
	public long ownerThreadId;

	public TyrusEndPoint(int websocketTimeout) {
		this.websocketTimeout = websocketTimeout;
		BLIB.DBG_DEBUG.log("Websocket timeout is = " + this.websocketTimeout);

	}

	@Override
	public void onClose(Session session, CloseReason closeReason) {
		BLIB.DBG_DEBUG.log("Close session event "+ closeReason.getReasonPhrase());
		CountDownLatch ownerLatch = latchs.get(ownerThreadId);
		if (ownerLatch != null)
			ownerLatch.countDown();
		removeLatch(ownerThreadId);
		this.userSession = null;
	}

	@Override
	public void onError(Session session, Throwable thr) {
		BLIB.DBG_DEBUG.log("Error = "+thr);
	}

	/**
	 * Add message handler
	 * 
	 * @param msgHandler
	 */
	public void addMessageHandler(MessageHandler msgHandler) {

		// Any earlier handler is removed so only one handler reacts to each reply. Without a
		// session, the new handler is only stored in the field, and onOpen does not register it
		// later.
		if (this.messageHandler != null && userSession != null)
			if (this.messageHandler != null)
				userSession.removeMessageHandler(this.messageHandler);
		this.messageHandler = msgHandler;
		if (userSession != null)
			this.userSession.addMessageHandler(msgHandler);
		else
			BLIB.DBG_DEBUG.log("No session ");
	}

	/**
	 * Send a message.
	 * 
	 * @param message
	 * @throws IOException 
	 */
	public void sendMessage(String message) throws IOException
	{
		if(userSession==null)
			return;

		// A new latch is made for every message because a CountDownLatch cannot be reset.
		latch=new CountDownLatch(1);

		BLIB.DBG_DEBUG.log("Await");
		this.ownerThreadId=Thread.currentThread().getId();

		// The latch is registered before sendText, so even a reply that arrives immediately finds
		// it.
		addLatch(this.latch);
		this.userSession.getBasicRemote().sendText(message);

		try {
			// A timeout is only logged, and the method returns normally. The caller then reads
			// whatever result the handler last set.
			if (!latch.await(this.websocketTimeout, TimeUnit.SECONDS)) {
				BLIB.DBG_DEBUG.log("Websocket timeout");
			} else
				BLIB.DBG_DEBUG.log("Send message tyrus.");
		} catch (InterruptedException e) {
			BLIB.DBG_DEBUG.log(e);
		}

	}

	@Override

	public void onOpen(Session session, EndpointConfig arg1) {

		this.userSession = session;
		BLIB.DBG_DEBUG.log("Open session ");

	}

	public void closeSession()
	{
		if(this.userSession!=null)
			try {
				BLIB.DBG_DEBUG.log("Close session");
				this.userSession.close();
				// With the session cleared, any later sendMessage returns at once without sending.
				this.userSession=null;
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log("cannot close session");
			}
	}
}
