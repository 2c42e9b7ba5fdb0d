package MITI.mimb.message.session.response;

import MITI.mimb.message.Response;

/**
 * Tells that the run of a MIMB session was asked to stop.
 */
public class StopMimbSessionResponse extends Response {
}
