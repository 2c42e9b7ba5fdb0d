package MITI.mimbagent.standalone;

import MITI.messages.MIMBWebServices.AGNT;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.server.services.remoterequest.ResponseMessage;
import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Long-polls the server for requests on its own thread and queues them. Another thread takes them
 * with getRequest() and posts replies with sendResponse(). The request queue is the only hand-off
 * between the two threads.
 */
public class Listener implements Runnable
{
    /*
     * Connect and read timeout for the server calls, in seconds.
     */
    private static final int MAX_TIMEOUT = 40;

    /*
     * Response error strings we expect to receive from the server.
     */

    /* Agent id parameter is missing. */
    private static final String ERROR_MISSING_AGENTID = "MISSING_AGENTID";

    /* MIMB is not ready to accept connections. */
    private static final String ERROR_MM_UNAVAILABLE = "MM_NOT_INITIALIZED";

    /* Failed to authenticate the agent. */
    private static final String ERROR_AUTHENTICATION = "AUTHENTICATION_FAILED";

    /**
     * Handled like the other errors listed above: logged, stored as the status and retried after 5
     * seconds.
     */
    private static final String ERROR_INCOMPATIBLE_VERSION = "INCOMPATIBLE_VERSION";

    // No requests received within timeout interval.
    private static final String NO_REQUEST_YET = "NO_REQUEST_YET";

    // Unable to get the request from the server for some reason.
    private static final String ERROR_CANNOT_GET_REQUEST = "ERROR_CANNOT_GET_REQUEST";

    private String agentId = null;
    private String agentVersion = null;
    private URL getRequestUrl = null;
    private URL putResponseUrl = null;
    /**
     * Every add and remove happens inside synchronized on this list, which is also the object
     * waited on and notified.
     */
    private LinkedList<RequestMessage> requestQueue = new LinkedList<RequestMessage>();
    /**
     * Holds the last poll outcome: empty until the first reply, "CONNECTED" after a NO_REQUEST_YET
     * reply, otherwise the last error text.
     */
    private volatile String status = "";

    /**
     * The paths are appended as given, so baseUrl should carry no trailing slash. A base that
     * cannot be parsed fails here with MalformedURLException.
     */
    public Listener(String baseUrl, String agentId, String agentVersion) throws MalformedURLException {
        this.getRequestUrl = new URL(baseUrl + "/mimb/agent/getRequest");
        this.putResponseUrl = new URL(baseUrl + "/mimb/agent/putResponse");
        this.agentId = agentId;
        this.agentVersion = agentVersion;
    }

    @Override
    public void run() {
        // Each pass is one poll, and the loop only ends when the interrupt flag is set at this
        // check.
        while (!Thread.currentThread().isInterrupted()) {
            HttpURLConnection urlc = null;

            try {
                List<RestUtil.Parameter> requestParams = new ArrayList<RestUtil.Parameter>();
                requestParams.add(new RestUtil.Parameter("AgentID", this.agentId));
                requestParams.add(new RestUtil.Parameter("AgentVersion", this.agentVersion));

                // Create a new connection every time.
                urlc = (HttpURLConnection)this.getRequestUrl.openConnection();
                // MAX_TIMEOUT is in seconds, so 40 gives 40000 ms for connecting and for each
                // read.
                urlc.setConnectTimeout(MAX_TIMEOUT * 1000);
                urlc.setReadTimeout(MAX_TIMEOUT * 1000);
                RequestMessage message = getRequest(urlc, requestParams);
                if (message != null) {
                    Element msgElem = XmlUtil.parseString(message.getText());
                    // Replies that are neither RequestMessage nor Error elements are dropped, and
                    // the next poll starts at once.
                    if (XmlUtil.isElementNode(msgElem, null, "RequestMessage")) {
                        message.parseXml(msgElem);
                        synchronized (this.requestQueue) {
                            this.requestQueue.addLast(message);
                            // Only one element is added, so waking one waiting consumer is enough.
                            this.requestQueue.notify();
                        }
                    }
                    else if (XmlUtil.isElementNode(msgElem, null, "Error")) {
                        // Only the "code" attribute is matched below; "data" and "cause" are only
                        // logged.
                        String errString = msgElem.getAttribute("code");
                        String errCode = msgElem.getAttribute("data");
                        String errDetail = msgElem.getAttribute("cause");
                        // Error codes other than these and NO_REQUEST_YET are ignored, and polling
                        // resumes without delay.
                        if (errString.equals(ERROR_MISSING_AGENTID)
                            || errString.equals(ERROR_MM_UNAVAILABLE)
                            || errString.equals(ERROR_AUTHENTICATION)
                            || errString.equals(ERROR_CANNOT_GET_REQUEST)
                            || errString.equals(ERROR_INCOMPATIBLE_VERSION)) {
                            // Unexpected error from server, log, but keep
                            // trying, in case server is just restarting.
                            AGNT.ERR_CONNECTION_ERROR.log(errString + " " + errCode + " " + errDetail);
                            this.status = errString + " " + errCode + " " + errDetail;
                            // Sleep for a while, before trying again in order
                            // not to flood the server with error requests
                            try { Thread.sleep(5000);} catch (InterruptedException ignore) { Thread.currentThread().interrupt(); }
                        }
                        else if (errString.equals(NO_REQUEST_YET)) {
                            // Expected request interval timeout, just log it
                            // and continue.
                            AGNT.DBG_TIMEOUT_WAITING_FOR_REQUESTS.log();
                            // Only the idle-timeout reply marks the agent as connected; a
                            // delivered request leaves the status unchanged.
                            this.status = "CONNECTED";
                        }
                    }
                }
            }
            catch (Throwable e) {
                // Unknown error from server, or server gone
                // or the call has timed out.
                AGNT.ERR_CONNECTION_ERROR.log(e, e.getMessage());
                // Throwable also covers XML parse failures. getMessage() can be null, so status
                // may become null.
                this.status = e.getMessage();
                // Sleep for a while, before trying again in order
                // not to flood the server with error requests
                try { Thread.sleep(5000); } catch (InterruptedException ignore) { Thread.currentThread().interrupt(); }
            }
            finally {
                // The fresh connection opened for each poll is released here on every path,
                // including failures.
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }
    }

    /**
     * Sends the poll and splits the reply. With a boundary, the first part becomes the message
     * text and the second goes to a temporary file. Each part is assumed to hold exactly one
     * header line followed by a blank line.
     */
    private RequestMessage getRequest(HttpURLConnection urlConn, List<RestUtil.Parameter> params) throws IOException, RemoteException {
        RequestMessage message = new RequestMessage();
        InputStream is = RestUtil.callRestApi(urlConn, "multipart/form-data", params);
        byte[] boundaryBytes = null;
        String contentType = urlConn.getContentType();
        if (contentType != null) {
            String boundaryPrefix = "boundary=";
            int pos = contentType.indexOf(boundaryPrefix);
            // The value is taken verbatim up to the next ';' or the end. For example,
            // "multipart/mixed; boundary=xyz; charset=utf8" gives "--xyz". A "boundary=" at index
            // 0 is not accepted.
            if (pos > 0) {
                pos += boundaryPrefix.length();
                int pos2 = contentType.indexOf(";", pos);
                if (pos2 < 0) {
                    pos2 = contentType.length();
                }
                // The line break before a delimiter belongs to it, not to the part it ends.
                boundaryBytes = ("\r\n--" + contentType.substring(pos, pos2)).getBytes("utf8");
            }
        }

        // If we don't have the boundary, we don't have an attachment,
        // so treat the entire stream as the text.
        if (boundaryBytes == null) {
            // Returning the whole message as the text part.
            message.setText(RestUtil.readStream(is, "utf8"));
        }
        else {
            // Otherwise parse the stream for the text part and the attachment.
            BufferedInputStream bis = new BufferedInputStream(is, 1024);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            // Skips the opening delimiter line, the part's header line and the blank line.
            skipLines(bis, 3);
            copy(bis, boundaryBytes, baos);
            // copy() stops right after the delimiter bytes, so the first line skipped here is the
            // rest of that delimiter line.
            skipLines(bis, 3);
            // Once copied, the temporary file is not deleted here; it passes to the message and
            // to whoever consumes it.
            File attachmentFile = File.createTempFile("agent", "upload");
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(attachmentFile))) {
                copy(bis, boundaryBytes, bos);
            }
            catch (IOException e) {
                attachmentFile.delete();
                throw e;
            }
            String text = new String(baos.toByteArray(), "utf8");
            message.setText(text);
            message.setFile(attachmentFile);
        }

        return message;
    }

    /**
     * Reads byte by byte up to and including each '\n'. End of stream ends the skip early, so a
     * short stream cannot loop forever.
     */
    private void skipLines(InputStream is, int lines) throws IOException {
        for (int i = 0; i < lines; ++i) {
            int c;
            while ((c = is.read()) != '\n' && c != -1);
        }
    }

    /**
     * Copies bytes to os until the delimiter is found or the stream ends. The delimiter itself is
     * consumed and not written. For example, with delimiter "--ab", the input "x-y--ab" writes
     * "x-y" and stops. The stream must support mark and reset.
     */
    private void copy(InputStream is, byte[] boundary, OutputStream os) throws IOException {
        int c = -1;

        while ((c = is.read()) != -1) {
            if (c == boundary[0]) {
                byte[] bytes = new byte[boundary.length];
                bytes[0] = (byte)c;
                is.mark(boundary.length);
                for (int i = 1; i < boundary.length; ++i) {
                    bytes[i] = (byte)(c = is.read());
                    if (bytes[i] != boundary[i]) {
                        // Not the start of the boundary string: write its first byte and read on
                        // from the next, which may start the boundary.
                        is.reset();
                        os.write(bytes[0]);
                        bytes = null;
                        break;
                    }
                }
                if (bytes != null) {
                    // We read the full boundary, so we're done.
                    break;
                }
            }
            else {
                os.write(c);
            }
        }
    }

    /**
     * Takes a request from the request queue, waiting until one is available.
     *
     * @return the request, or null if the wait was interrupted
     */
    public RequestMessage getRequest() {

        RequestMessage message = null;
        // Loops so that a wake-up with an empty queue goes back to waiting.
        while (true) {
            synchronized (this.requestQueue) {
                if (this.requestQueue.size() > 0) {
                    message = this.requestQueue.removeFirst();
                    break;
                }
                else {
                    try {
                        this.requestQueue.wait();
                    }
                    catch (InterruptedException ignore) {
                        Thread.currentThread().interrupt();
                        message = null;
                        break;
                    }
                }
            }
        }

        return message;
    }

    /**
     * Posts one response tagged with the request's MessageID. A file, when present, goes as an
     * extra "File" part. Any I/O failure surfaces as RemoteException, and the value returned by
     * callRestApi is not used.
     */
    public void sendResponse(ResponseMessage response) throws RemoteException {
        HttpURLConnection urlc = null;
        try {
            List<RestUtil.Parameter> requestParams = new ArrayList<RestUtil.Parameter>();
            requestParams.add(new RestUtil.Parameter("AgentID", this.agentId));
            requestParams.add(new RestUtil.Parameter("AgentVersion", this.agentVersion));
            requestParams.add(new RestUtil.Parameter("MessageID", Long.toString(response.getId())));
            requestParams.add(new RestUtil.Parameter("Text", response.getText()));
            requestParams.add(new RestUtil.Parameter("Expiration", Long.toString(response.getExpirationTime())));

            if (response.getFile() != null) {
                requestParams.add(new RestUtil.FileParameter("File", response.getFile(), null, "application/octet-stream"));
            }
            // Create a new connection every time.
            urlc = (HttpURLConnection)this.putResponseUrl.openConnection();
            urlc.setConnectTimeout(MAX_TIMEOUT * 1000);
            urlc.setReadTimeout(MAX_TIMEOUT * 1000);
            RestUtil.callRestApi(urlc, requestParams);
        }
        catch (IOException ex) {
            throw new RemoteException(ex.getMessage(), ex);
        }
        finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
    }

    public String getStatus() {
        return this.status;
    }
}
