package MITI.bridges.qliksense.Import.QlikSenseObject.Cloud;

import MITI.bridges.qliksense.Import.QlikSenseObject.BaseQlikSenseObject;

/**
 * A space of the cloud service, the folder that holds apps and data connections.
 */
public class Space extends BaseQlikSenseObject {
}
