package app.form.model

/**
 * What a topic resource opens: an external link or a triage form.
 */
enum class ResourceType {
    LINK,
    FORM
}
