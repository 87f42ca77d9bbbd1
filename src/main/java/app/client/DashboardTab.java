/*
 * Dashboard tabs, each carrying the fixed tag name string that getTagName returns.
 */
package app.client;

public enum DashboardTab {

	DASHBOARD("Dashboard"),
	YOUR_READ("YourRead"),
	TOPIC_CATEGORY("TopicCategory"),
	COHORT("Cohort");

	private final String tagName;

	public final String getTagName() {
		return tagName;
	}

	DashboardTab(String tagName) {
		this.tagName = tagName;
	}
}
