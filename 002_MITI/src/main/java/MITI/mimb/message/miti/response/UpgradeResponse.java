package MITI.mimb.message.miti.response;

import MITI.mimb.message.Response;

/**
 * Tells that an upgrade patch was handed over to be applied.
 */
public class UpgradeResponse extends Response {
}
