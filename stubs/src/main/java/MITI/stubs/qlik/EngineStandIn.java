package MITI.stubs.qlik;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Stand-in for the BI server's engine: JSON-RPC 2.0 over a websocket, as
 * MITI.bridges.qliksense.Import.MIRQlikSenseAppImport calls it. It listens on 127.0.0.1 on a free
 * port ({@link #getUrl()}, ws:// without TLS) and speaks the websocket protocol (RFC 6455) itself:
 * text frames, ping and close.
 * <p>
 * On each connection it first sends the OnConnected notification. It answers only requests that
 * carry an id (a message without one is a notification): OpenDoc (params
 * [app id] or {"qDocName": app id, "qNoData": bool}) with the app's handle 1, or with an error
 * when the app is unknown or open in the other mode (with and without data) on another connection,
 * and GetConnections on that handle with the app's data connections. Other methods get a "method
 * not found" error. The user header of each connection is kept ({@link #getUsers()}).
 */
public class EngineStandIn implements AutoCloseable {

	private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"; //$NON-NLS-1$

	private final ServerSocket server;
	private final Map<String, List<Map<String, String>>> apps;
	/** The mode (true: without data) of each open app, and on how many connections it is open. */
	private final Map<String, Boolean> modes = new HashMap<>();
	private final Map<String, Integer> counts = new HashMap<>();
	private final List<String> users = Collections.synchronizedList(new ArrayList<>());

	/**
	 * Starts the stand-in.
	 * @param apps the data connections of each app by app id; a connection has the keys qId,
	 *        qName, qConnectionString, qType and optionally qri.
	 */
	public EngineStandIn(Map<String, List<Map<String, String>>> apps) throws IOException {
		this.apps = apps;
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")); //$NON-NLS-1$
		Thread accept = new Thread(this::accept, "engine-stand-in"); //$NON-NLS-1$
		accept.setDaemon(true);
		accept.start();
	}

	public String getUrl() {
		return "ws://127.0.0.1:" + server.getLocalPort(); //$NON-NLS-1$
	}

	/**
	 * @return the user header of each connection so far, "" for none.
	 */
	public List<String> getUsers() {
		return new ArrayList<>(users);
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				Thread session = new Thread(() -> serve(socket), "engine-stand-in-session"); //$NON-NLS-1$
				session.setDaemon(true);
				session.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void serve(Socket socket) {
		String[] doc = new String[1];
		boolean[] noData = new boolean[1];
		try (socket) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			Map<String, String> headers = new HashMap<>();
			String line = readLine(in);
			for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
				int colon = h.indexOf(':');
				if (colon > 0)
					headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
			}
			String key = headers.get("sec-websocket-key"); //$NON-NLS-1$
			if (!line.startsWith("GET ") || key == null) { //$NON-NLS-1$
				out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII)); //$NON-NLS-1$
				return;
			}
			users.add(headers.getOrDefault("x-qlik-user", "")); //$NON-NLS-1$ //$NON-NLS-2$
			String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII))); //$NON-NLS-1$
			out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII)); //$NON-NLS-1$ //$NON-NLS-2$
			send(out, 1, "{\"jsonrpc\":\"2.0\",\"method\":\"OnConnected\",\"params\":{\"qSessionState\":\"SESSION_CREATED\"}}".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			ByteArrayOutputStream message = new ByteArrayOutputStream();
			while (true) {
				int b0 = in.readUnsignedByte();
				int b1 = in.readUnsignedByte();
				long length = b1 & 0x7F;
				if (length == 126)
					length = in.readUnsignedShort();
				else if (length == 127)
					length = in.readLong();
				byte[] mask = new byte[4];
				if ((b1 & 0x80) != 0)
					in.readFully(mask);
				byte[] payload = new byte[(int) length];
				in.readFully(payload);
				for (int i = 0; i < payload.length; i++)
					payload[i] ^= mask[i % 4];
				int opcode = b0 & 0x0F;
				if (opcode == 8) {
					send(out, 8, payload);
					return;
				} else if (opcode == 9) {
					send(out, 10, payload);
				} else if (opcode <= 2) {
					message.write(payload);
					if ((b0 & 0x80) != 0) {
						String reply = answer(new String(message.toByteArray(), StandardCharsets.UTF_8), doc, noData);
						message.reset();
						if (reply != null)
							send(out, 1, reply.getBytes(StandardCharsets.UTF_8));
					}
				}
			}
		} catch (IOException | NoSuchAlgorithmException e) {
			// the client went away
		} finally {
			if (doc[0] != null)
				synchronized (modes) {
					if (counts.merge(doc[0], -1, Integer::sum) == 0) {
						counts.remove(doc[0]);
						modes.remove(doc[0]);
					}
				}
		}
	}

	@SuppressWarnings("unchecked")
	private String answer(String text, String[] doc, boolean[] noData) {
		JSONObject reply = new JSONObject();
		reply.put("jsonrpc", "2.0"); //$NON-NLS-1$ //$NON-NLS-2$
		JSONObject request;
		try {
			request = (JSONObject) new JSONParser().parse(text);
		} catch (ParseException | ClassCastException e) {
			return error(reply, -32700, "", "Parse error"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (request.get("id") == null) //$NON-NLS-1$
			return null;
		reply.put("id", request.get("id")); //$NON-NLS-1$ //$NON-NLS-2$
		Object method = request.get("method"); //$NON-NLS-1$
		Object handle = request.get("handle"); //$NON-NLS-1$
		Object params = request.get("params"); //$NON-NLS-1$
		if ("OpenDoc".equals(method)) { //$NON-NLS-1$
			String id;
			boolean withoutData = false;
			if (params instanceof JSONArray && !((JSONArray) params).isEmpty())
				id = String.valueOf(((JSONArray) params).get(0));
			else if (params instanceof JSONObject) {
				id = String.valueOf(((JSONObject) params).get("qDocName")); //$NON-NLS-1$
				withoutData = Boolean.TRUE.equals(((JSONObject) params).get("qNoData")); //$NON-NLS-1$
			} else
				return error(reply, -32602, "", "Invalid Params"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!apps.containsKey(id))
				return error(reply, 1002, id, "App not found"); //$NON-NLS-1$
			if (doc[0] == null) {
				synchronized (modes) {
					if (modes.getOrDefault(id, withoutData) != withoutData)
						return error(reply, 1009, id, "App already open in different mode"); //$NON-NLS-1$
					modes.put(id, withoutData);
					counts.merge(id, 1, Integer::sum);
				}
				doc[0] = id;
				noData[0] = withoutData;
			} else if (!doc[0].equals(id) || noData[0] != withoutData)
				return error(reply, 1009, id, "App already open in different mode"); //$NON-NLS-1$
			JSONObject ret = new JSONObject();
			ret.put("qType", "Doc"); //$NON-NLS-1$ //$NON-NLS-2$
			ret.put("qHandle", 1L); //$NON-NLS-1$
			ret.put("qGenericId", id); //$NON-NLS-1$
			JSONObject result = new JSONObject();
			result.put("qReturn", ret); //$NON-NLS-1$
			reply.put("result", result); //$NON-NLS-1$
		} else if ("GetConnections".equals(method)) { //$NON-NLS-1$
			if (doc[0] == null || !Long.valueOf(1).equals(handle))
				return error(reply, -32602, String.valueOf(handle), "Invalid handle"); //$NON-NLS-1$
			JSONArray list = new JSONArray();
			for (Map<String, String> connection : apps.get(doc[0]))
				list.add(new JSONObject(connection));
			JSONObject result = new JSONObject();
			result.put("qConnections", list); //$NON-NLS-1$
			reply.put("result", result); //$NON-NLS-1$
		} else
			return error(reply, -32601, String.valueOf(method), "Method not found"); //$NON-NLS-1$
		return reply.toJSONString();
	}

	@SuppressWarnings("unchecked")
	private static String error(JSONObject reply, long code, String parameter, String message) {
		JSONObject error = new JSONObject();
		error.put("code", code); //$NON-NLS-1$
		error.put("parameter", parameter); //$NON-NLS-1$
		error.put("message", message); //$NON-NLS-1$
		reply.put("error", error); //$NON-NLS-1$
		return reply.toJSONString();
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0)
				throw new IOException("closed"); //$NON-NLS-1$
			if (c != '\r')
				line.append((char) c);
		}
		return line.toString();
	}

	private static void send(OutputStream out, int opcode, byte[] payload) throws IOException {
		synchronized (out) {
			out.write(0x80 | opcode);
			if (payload.length < 126)
				out.write(payload.length);
			else if (payload.length < 65536) {
				out.write(126);
				out.write(payload.length >> 8);
				out.write(payload.length & 0xFF);
			} else {
				out.write(127);
				for (int i = 7; i >= 0; i--)
					out.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
			}
			out.write(payload);
			out.flush();
		}
	}
}
