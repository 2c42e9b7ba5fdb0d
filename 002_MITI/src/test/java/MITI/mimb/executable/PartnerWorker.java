package MITI.mimb.executable;

import MITI.mimb.executable.oem.OEMCode;

/**
 * The cloud worker of the cloud setup's test: MimbExecutable's run for a partner (MIR_WEB), which
 * the licence check lets through. The director stand-in starts it in place of MimbExecutable.
 */
public class PartnerWorker {

	public static void main(String[] args) {
		System.exit(MimbExecutable.run(args, OEMCode.MIR_WEB).getValue());
	}
}
