/*
 * Query parameter names, each with its exact identifier spelling returned by getIdentifier.
 */
package app.client;

public enum QueryParam {
	TOPIC_CATEGORY_ID("topicCategoryid"),
	COHORT_ID("cohortId");

	private final String identifier;

	public final String getIdentifier() {
		return identifier;
	}

	QueryParam(String identifier) {
		this.identifier = identifier;
	}
}
