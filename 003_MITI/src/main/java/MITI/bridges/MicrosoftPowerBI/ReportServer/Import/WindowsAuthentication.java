package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers the report server's authentication challenge (NTLM, Negotiate or Basic, whichever
 * the server asks for) with the login user, which may name its domain (DOMAIN\\user), and its
 * password.
 */
public class WindowsAuthentication extends Authenticator
{
	private final String user;
	private final char[] password;

	public WindowsAuthentication(String user, String password)
	{
		this.user = (user != null) ? user : ""; //$NON-NLS-1$
		this.password = (password != null) ? password.toCharArray() : new char[0];
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication()
	{
		return new PasswordAuthentication(user, password.clone());
	}
}
