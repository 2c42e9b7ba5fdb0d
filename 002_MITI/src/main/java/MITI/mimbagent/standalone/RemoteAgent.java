/*
 * Runs the agent's dispatch loop. It blocks on the Listener for the next server request, picks a
 * service provider by the request's service name, runs the request text through
 * ServiceProvider.execute, and posts back a ResponseMessage that carries the same id. A
 * DownloadTemporaryFileResponse also sends its file as an attachment. The Listener must run on its
 * own thread, because its polling loop fills the queue that getRequest drains here.
 */
package MITI.mimbagent.standalone;

import MITI.messages.MIMBWebServices.AGNT;
import MITI.mimb.message.Response;
import MITI.mimb.message.file.response.DownloadTemporaryFileResponse;
import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.providers.upgrade.UpgradeServiceProvider;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.server.services.remoterequest.ResponseMessage;
import MITI.sf.common.RequestParameters;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.Uddi;
import MITI.util.log.MIRLogger;

import java.rmi.RemoteException;

public class RemoteAgent implements Runnable
{
    private MIRLogger logger = null;
    private Listener listener = null;
    private LicenseServiceProvider licenseService = null;
    private FileAccessServiceProvider fileAccessService = null;
    private FileBrowseServiceProvider fileBrowseService = null;
    private MimbServiceProvider mimbService = null;
    private UpgradeServiceProvider upgradeService = null;

    public RemoteAgent(Listener listener, MIRLogger logger) {
        this.listener = listener;
        this.logger = logger;

        // The five providers are looked up once, here, and reused for every request, so every
        // request sent to one service name reaches the same provider instance.
        this.licenseService = (LicenseServiceProvider)Uddi.getServiceProvider("LicenseServiceProvider");
        this.fileAccessService = (FileAccessServiceProvider)Uddi.getServiceProvider("FileAccessServiceProvider");
        this.fileBrowseService = (FileBrowseServiceProvider)Uddi.getServiceProvider("FileBrowseServiceProvider");
        this.mimbService = (MimbServiceProvider)Uddi.getServiceProvider("MimbServiceProvider");
        this.upgradeService = (UpgradeServiceProvider)Uddi.getServiceProvider("UpgradeServiceProvider");
    }

    @Override
    public void run() {

        while (!Thread.currentThread().isInterrupted()) {

            // Blocks until the Listener has queued a request. It returns null only when the wait
            // was interrupted, and in that case it sets the interrupt flag again, so the loop
            // condition then ends this thread.
            RequestMessage message = this.listener.getRequest();
            if (message != null) {
                AGNT.MSG_RECEIVED_REQUEST.log(this.logger, (int)message.getId(), message.getServiceName(), message.getText());

                // Get the service provider based on the request type.
                ServiceProvider service = null;
                String serviceName = message.getServiceName();
                // A service name that matches none of these branches leaves service null, and
                // execution still goes ahead with that null provider.
                if ("fileaccess".equals(serviceName)) {
                    service =  this.fileAccessService;
                }
                else if ("filebrowse".equals(serviceName)) {
                    service =  this.fileBrowseService;
                }
                else if ("license".equals(serviceName)) {
                    service =  this.licenseService;
                }
                else if ("mimb".equals(serviceName)) {
                    service =  this.mimbService;
                }
                else if ("upgrade".equals(serviceName)) {
                    service =  this.upgradeService;
                }

                // Execute the request.
                RequestParameters params = RequestParameters.get(message);
                Response response = ServiceProvider.execute(service, message.getText(), params);

                // Serialize the response.
                ResponseMessage responseMessage = new ResponseMessage();
                // The response reuses the request's id, which is how the server pairs the reply
                // with its request through the MessageID parameter.
                responseMessage.setId(message.getId());
                // A null response still produces a message that is sent with only the request id
                // set.
                if (response != null) {
                    responseMessage.setText(response.toXml());
                    if (response instanceof DownloadTemporaryFileResponse) {
                        responseMessage.setFile(((DownloadTemporaryFileResponse)response).getFile());
                    }
                }

                // Send the response to the server.
                try {
                    this.listener.sendResponse(responseMessage);
                    AGNT.MSG_SENT_RESPONSE.log(this.logger, (int)responseMessage.getId(), responseMessage.getText());
                }
                catch (RemoteException e) {
                    // A failed send is only logged. The request is not retried, and the loop goes
                    // on to the next one.
                    AGNT.ERR_SENDING_RESPONSE.log(this.logger, e, (int)responseMessage.getId(), e.toString());
                }
            }
        }
    }
}
