package app.analytics

/**
 * Names of the free-form analytics events (AnalyticsTracker.trackEvent(name, data)): a screen
 * shown, and a link opened outside the app.
 */
enum class AnalyticsEvent(val eventName: String) {
    EVENT_PAGEVIEW("PageView"),
    EVENT_EXTERNAL("ExternalLink")
}
