package MITI.sdk.profiles;

import MITI.MIRException;

/**
 * Receives the links of a model from a profiler, in the order the profiler walks it.
 */
public interface ProfileLinkProcessor {

	void process(ProfileLink link) throws MIRException;
}
