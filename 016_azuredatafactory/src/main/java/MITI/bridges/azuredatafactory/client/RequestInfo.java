package MITI.bridges.azuredatafactory.client;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;

/**
 * One request to the data factory REST API: what is asked for (all factories of the
 * subscription, those of a resource group, the entities of one type of a factory, or one entity)
 * and, for a follow-up page, the page's URL and number.
 */
public class RequestInfo {

	public enum RequestType {
		ALL_FACTORIES, RES_GROUP_FACTORIES, ENTITY, ENTITIES_BY_TYPE
	}

	private final RequestType requestType;
	private final String resourceGroupName;
	private final String factoryName;
	private final EntityType entityType;
	private final String entityName;
	private final String pageUrl;
	private final int pageNum;

	/**
	 * @param pageUrl the URL of a follow-up page (the previous response's next link), null for the
	 *        first page.
	 * @param pageNum the number of that page.
	 */
	public RequestInfo(RequestType requestType, String resourceGroupName, String factoryName, EntityType entityType,
			String entityName, String pageUrl, int pageNum) {
		this.requestType = requestType;
		this.resourceGroupName = resourceGroupName;
		this.factoryName = factoryName;
		this.entityType = entityType;
		this.entityName = entityName;
		this.pageUrl = pageUrl;
		this.pageNum = pageNum;
	}

	public RequestType getRequestType() {
		return requestType;
	}

	public String getResourceGroupName() {
		return resourceGroupName;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public String getEntityName() {
		return entityName;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public int getPageNum() {
		return pageNum;
	}
}
