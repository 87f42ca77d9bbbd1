package app.cds.entity

/**
 * Where the app goes after a CDS questionnaire: the services (patient care) or back home. The
 * questionnaire result names it by [navigation].
 */
enum class NavigationTarget(val navigation: String) {
    SERVICES("services"),
    HOME("home")
}
