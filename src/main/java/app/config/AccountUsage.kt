/*
 * Holds three nullable account date-time strings.
 */
package app.config

data class AccountUsage(
    val lastLoginDateTime: String?,
    val accountCreationDateTime: String?,
    val linkedToGPDateTime: String?
) {

    /**
     * Replaces the generated data-class text; the label reads AccountUsageEntity and null fields
     * print as null.
     */
    override fun toString(): String {
        return "AccountUsageEntity(" +
                "lastLoginDateTime=$lastLoginDateTime, " +
                "accountCreationDateTime=$accountCreationDateTime, " +
                "linkedToGPDateTime=$linkedToGPDateTime" +
                ")"
    }
}
