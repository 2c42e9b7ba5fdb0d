package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.sdk.MIRDate;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Helpers of the Power BI Report Server import.
 */
public class Util
{
	/**
	 * @param source a date of the REST API, ISO 8601 with or without offset (e.g.
	 *        "2023-05-10T11:12:13.453-07:00", "2023-05-10T11:12:13Z"; without offset in the local
	 *        time zone).
	 * @return the date, null when the text is missing or not such a date.
	 */
	public static MIRDate convertDate(String source)
	{
		if (source == null || source.isEmpty())
		{
			return null;
		}
		try
		{
			return new MIRDate(Date.from(OffsetDateTime.parse(source).toInstant()));
		}
		catch (DateTimeParseException e)
		{
			try
			{
				return new MIRDate(Date.from(LocalDateTime.parse(source).atZone(ZoneId.systemDefault()).toInstant()));
			}
			catch (DateTimeParseException e2)
			{
				return null;
			}
		}
	}
}
