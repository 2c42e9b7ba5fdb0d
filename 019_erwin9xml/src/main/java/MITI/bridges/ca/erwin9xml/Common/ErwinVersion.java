/*
 * Integer codes for the ERwin releases an export can target. They are ordered so that a later
 * release always has a larger code: 9.x releases use three digits (900 to 980), newer releases use
 * five digits, and VERSION_ANY at -1 sits below all of them.
 */
package MITI.bridges.ca.erwin9xml.Common;

public class ErwinVersion
{
	public static final int VERSION_ANY    = -1;
	public static final int VERSION_900 = 900;
	public static final int VERSION_910 = 910;
	public static final int VERSION_920 = 920;
	public static final int VERSION_950 = 950;
	public static final int VERSION_952 = 952;
	public static final int VERSION_960 = 960;
	public static final int VERSION_964 = 964;
	public static final int VERSION_970 = 970;
	public static final int VERSION_980 = 980;

	public static final int VERSION_2018 = 20180;
	public static final int VERSION_2019 = 20191;
	public static final int VERSION_2019_R2 = 20192;
	public static final int VERSION_2020_R1 = 20201;
	public static final int VERSION_2021_R1 = 20211;
	
	public static final int VERSION_12_0 = 20220;
	public static final int VERSION_12_1 = 20221;

}
