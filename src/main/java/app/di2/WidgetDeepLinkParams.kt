/*
 * Exposes four fixed key names as read-only companion properties: a widget URL, a widget type and
 * two UTM fields.
 */
package app.di2

class WidgetDeepLinkParams {
  companion object {
    private val widgetUrlKey = "widgeturl"
    private val widgetTypeKey = "widgettype"
    private val utmMediumKey = "utm_medium"
    private val utmCampaignKey = "utm_campaign"

    val widgetUrl: String
      get() = widgetUrlKey

    val widgetType: String
      get() = widgetTypeKey

    val utmMedium: String
      get() = utmMediumKey

    val utmCampaign: String
      get() = utmCampaignKey
  }
}
