/*
 * Runs a report server import through the executable with the report server password given as a
 * secret reference. It checks that each reference form resolves to the stored value, and that an
 * unknown secret makes the import fail. start points the executable's home at a temporary folder,
 * starts the cloud and report server objects, and publishes the cloud's settings as system
 * properties. stop closes both servers, clears every property start set and clears the logger, so
 * one test's state does not reach the next.
 */
package MITI.mimb.executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.mimb.executable.MimbExecutable.MIMBReturnCode;
import MITI.mimb.executable.oem.OEMCode;
import MITI.sdk.mix.MIRMIXImport;
import MITI.stubs.cloud.CloudStandIn;
import MITI.stubs.ssrs.ReportServerStandIn;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A bridge's password given as a reference to a secret of each cloud's secret store (Azure Key
 * Vault, Google Secret Manager, AWS Secrets Manager), all served by the cloud stand-in: the
 * report server stand-in lets the report server import in with the secret's value only.
 */
class CloudSecretTest {

	@TempDir
	Path home;

	private CloudStandIn cloud;
	private ReportServerStandIn reportServer;

	@BeforeEach
	void start() throws Exception {
		System.setProperty("miti.mimb.dir", home.toString());
		// The cloud holds one secret, rs-secret, whose value matches the secret given to the
		// report server below, so a run succeeds only when a reference resolves to that secret.
		cloud = new CloudStandIn(Map.of("rs-secret", "rssecret"), home.resolve("objects").toFile(), 0);
		cloud.getSettings().forEach(System::setProperty);
		// the AWS SDK's default credentials chain reads them first
		System.setProperty("aws.accessKeyId", "AKIDEXAMPLE");
		System.setProperty("aws.secretAccessKey", "wJiejBTlvKCXP/J8GAMUQ");
		// The report is written as Sales.rdl into the folder handed to the report server, and the
		// run asks for it as /Sales. It has one data source and one dataset over one column.
		Path report = home.resolve("catalog/Sales.rdl");
		Files.createDirectories(report.getParent());
		Files.writeString(report, "<Report xmlns=\"http://schemas.microsoft.com/sqlserver/reporting/2016/01/reportdefinition\"><DataSources>"
			+ "<DataSource Name=\"Local\"><ConnectionProperties><DataProvider>SQL</DataProvider><ConnectString>Data Source=db</ConnectString></ConnectionProperties></DataSource>"
			+ "</DataSources><DataSets><DataSet Name=\"Budget\"><Query><DataSourceName>Local</DataSourceName><CommandText>SELECT PlanAmount FROM dbo.Budget</CommandText></Query>"
			+ "<Fields><Field Name=\"Plan\"><DataField>PlanAmount</DataField></Field></Fields></DataSet></DataSets></Report>");
		reportServer = new ReportServerStandIn(report.getParent().toFile(), 0, "rsuser", "rssecret");
	}

	@AfterEach
	void stop() {
		reportServer.close();
		cloud.close();
		cloud.getSettings().keySet().forEach(System::clearProperty);
		List.of("miti.mimb.dir", "aws.accessKeyId", "aws.secretAccessKey").forEach(System::clearProperty);
		MIRLogger.clear();
	}

	/** Imports the report with the password given, into a model file; returns the run's code. */
	private MIMBReturnCode run(String password, File out) throws Exception {
		File request = home.resolve("request.xml").toFile();
		// The secret parameter carries the reference itself. The export writes the imported model
		// as model XML to the given file, which the tests load to check the model's name.
		Files.writeString(request.toPath(), "<RunMimbExtendedRequest><Import bridgeIdentifier=\"MicrosoftSqlServerRepositoryRs\">"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Report Server URL\">" + reportServer.getUrl() + "</BridgeParameter>"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Report Server User\">rsuser</BridgeParameter>"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Report Server Secret\">" + password + "</BridgeParameter>"
			+ "<BridgeParameter bridgeParameterIdentifier=\"Report Server content\">/Sales</BridgeParameter></Import>"
			+ "<Export bridgeIdentifier=\"MetaIntegrationXml\"><BridgeParameter bridgeParameterIdentifier=\"File\">" + out + "</BridgeParameter></Export>"
			+ "</RunMimbExtendedRequest>");
		return MimbExecutable.run(request.getPath(), home.resolve("response.xml").toString(), null, OEMCode.MIR_WEB);
	}

	@Test
	void passwordIsReadFromEachCloudsSecretStore() throws Exception {
		// Each reference form names rs-secret. out is deleted before every run so that a file left
		// by an earlier iteration cannot pass the checks.
		for (String reference : new String[] {"https://sales.vault.azure.net/secrets/rs-secret", "projects/p1/secrets/rs-secret/versions/latest",
				"arn:aws:secretsmanager:eu-west-1:123456789012:secret:rs-secret-AbCdEf"}) {
			File out = home.resolve("out.xml").toFile();
			out.delete();
			assertEquals(MIMBReturnCode.SUCCESS, run(reference, out), reference);
			assertEquals("Sales", MIRMIXImport.load(out).getName(), reference);
		}
	}

	@Test
	void unknownSecretStopsTheRun() throws Exception {
		File out = home.resolve("out.xml").toFile();
		// A reference to a missing secret must end with ERROR_IMPORT, write no model file, and put
		// the store's not-found message into the response file.
		assertEquals(MIMBReturnCode.ERROR_IMPORT, run("arn:aws:secretsmanager:eu-west-1:123456789012:secret:no-such-secret", out));
		assertFalse(out.exists());
		String response = Files.readString(home.resolve("response.xml"));
		assertTrue(response.contains("can't find the specified secret"), response);
	}
}
