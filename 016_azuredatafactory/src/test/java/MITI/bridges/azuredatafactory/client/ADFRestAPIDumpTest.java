/*
 * Round-trips REST responses through ADFRestAPIDump. With importOptions pointing at a temp backup
 * folder, dumpResponse saves five responses: the resource group's factory list, one page of
 * pipelines, one page of linked services and two pages of datasets; afterwards the options are
 * reset. A new ADFRestAPIDump over that folder replays the responses through doGetData, following
 * nextLink page by page, and the entities go into a ResourceGroup whose factory is then queried by
 * type and by name.
 */
package MITI.bridges.azuredatafactory.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.bridges.azuredatafactory.Import.MIRADFImportBridge;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;
import MITI.bridges.azuredatafactory.Import.repository.ResourceGroup;
import MITI.bridges.azuredatafactory.client.RequestInfo.RequestType;

import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * REST responses of a resource group saved to a backup folder, then replayed from it by the dump
 * client into the factory's entities.
 */
class ADFRestAPIDumpTest {

	/** A list response of the REST API. */
	static class Page {
		/**
		 * Gson fills these fields by name from the response keys value and nextLink.
		 */
		List<BasicEntity> value;
		String nextLink;
	}

	private static final String FACTORY = "/subscriptions/s1/resourceGroups/g1/providers/Microsoft.DataFactory/factories/f1";

	/**
	 * Builds a list response: each id is FACTORY plus a suffix, e.g. /pipelines/LoadSales gives
	 * .../factories/f1/pipelines/LoadSales, and an empty suffix gives the factory itself; nextLink
	 * is written only when next is not null.
	 */
	private static String page(String next, String... entities) {
		StringBuilder json = new StringBuilder("{\"value\":[");
		for (int i = 0; i < entities.length; i++)
			json.append(i > 0 ? "," : "").append("{\"id\":\"").append(FACTORY).append(entities[i]).append("\",\"properties\":{}}");
		return json.append("]").append(next != null ? ",\"nextLink\":\"" + next + "\"" : "").append("}").toString();
	}

	private static RequestInfo byType(EntityType type, String pageUrl, int pageNum) {
		return new RequestInfo(RequestType.ENTITIES_BY_TYPE, "g1", "f1", type, null, pageUrl, pageNum);
	}

	@Test
	void savedResponsesAreReadBackAsEntities(@TempDir Path backup) throws Exception {
		MIRADFImportBridge.importOptions = new MIRADFImportBridge.ImportOptions(backup);
		try {
			ADFRestAPIDump.dumpResponse(new RequestInfo(RequestType.RES_GROUP_FACTORIES, "g1", null, null, null, null, 0), page(null, ""));
			ADFRestAPIDump.dumpResponse(byType(EntityType.PIPELINES, null, 0), page(null, "/pipelines/LoadSales"));
			ADFRestAPIDump.dumpResponse(byType(EntityType.LINKED_SERVICES, null, 0), page(null, "/linkedservices/SqlDb", "/linkedservices/Blob"));
			// The first datasets page carries a next link, and the second page is saved as page 1
			// with that link as its page URL.
			ADFRestAPIDump.dumpResponse(byType(EntityType.DATASETS, null, 0), page("https://next/1", "/datasets/Orders"));
			ADFRestAPIDump.dumpResponse(byType(EntityType.DATASETS, "https://next/1", 1), page(null, "/datasets/Customers"));
		} finally {
			// Reset in finally because importOptions is a shared static field, so a failure does
			// not leave later tests saving to this folder.
			MIRADFImportBridge.importOptions = new MIRADFImportBridge.ImportOptions(null);
		}
		// The path shows the layout: rg/<group>/facrs/<factory>/<type>/response_<page>.json.
		assertTrue(Files.isRegularFile(backup.resolve("rg/g1/facrs/f1/datasets/response_1.json")));

		ADFRestAPIDump client = new ADFRestAPIDump(backup, "s1");
		TypeToken<Page> token = new TypeToken<Page>() {
		};
		ResourceGroup group = new ResourceGroup("g1");
		group.addEntities(client.doGetData(new RequestInfo(RequestType.RES_GROUP_FACTORIES, "g1", null, null, null, null, 0), token).value);
		for (EntityType type : new EntityType[] { EntityType.PIPELINES, EntityType.LINKED_SERVICES, EntityType.DATASETS }) {
			Page page = client.doGetData(byType(type, null, 0), token);
			group.addEntities(page.value);
			// The loop stops at a page with no nextLink; n counts follow-up pages from 1, the same
			// numbers the pages were saved with.
			for (int n = 1; page.nextLink != null; n++)
				group.addEntities((page = client.doGetData(byType(type, page.nextLink, n), token)).value);
		}
		// No triggers response was saved, so the dump client returns null.
		assertNull(client.doGetData(byType(EntityType.TRIGGERS, null, 0), token));

		ResourceGroup.DataFactory factory = group.getFactory("f1");
		assertEquals("f1", factory.getName());
		// The lookup ignores case, so loadsales finds LoadSales, and toString leaves out the
		// subscription and the group.
		assertEquals("factories/f1/pipelines/LoadSales", factory.getEntity(EntityType.PIPELINES, "loadsales").toString());
		assertEquals(2, factory.getEntitiesByType(EntityType.LINKED_SERVICES).size());
		assertNotNull(factory.getEntity(EntityType.LINKED_SERVICES, "SqlDb"));
		assertEquals("Customers", factory.getEntity(EntityType.DATASETS, "Customers").getName());
		// Two datasets, one from each page, show that the follow-up page was read too.
		assertEquals(2, group.getEntitiesByType(EntityType.DATASETS).size());
	}
}
