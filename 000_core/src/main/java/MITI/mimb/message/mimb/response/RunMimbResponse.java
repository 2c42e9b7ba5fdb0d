package MITI.mimb.message.mimb.response;

/**
 * Tells that a driver run succeeded. It carries no value: what the run wrote is in its session
 * folder and its log.
 */
public class RunMimbResponse extends MimbResponse {
}
