package MITI.bridges.qliksense.Import.QlikSenseObject.Cloud;

/**
 * One page of a cloud service list: {"data": [...], "links": {"next": {"href": ...}}}. The last
 * page has no next link.
 */
public abstract class CloudPage {

	public Links links;

	public static class Links {
		public Link next;
	}

	public static class Link {
		public String href;
	}

	/**
	 * @return the full URL of the next page; only when links.next is set.
	 */
	public String getNextPageUrl() {
		return links.next.href;
	}
}
