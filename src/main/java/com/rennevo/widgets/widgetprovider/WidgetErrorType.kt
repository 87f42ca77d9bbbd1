package com.rennevo.widgets.widgetprovider

import app.environment.Environment2
import app.repo.PreferenceKeys

/**
 * The order-status widget's error/empty states. [value] travels as the widget's state string
 * (OrderStatusWidget.showWidgetState) and, through the widget's click action, as the
 * DEEPLINK_ORDER_STATUS_WIDGET_SCREEN parameter that UserSessionActivity routes on.
 * The texts are the widget's own (RemoteViews get them without a Context).
 */
enum class WidgetErrorType(val value: String, private val buttonText: String, private val description: String) {
    API_ERROR("api_error", "Refresh", "Something went wrong. Please try again."),
    NETWORK_ERROR("network_error", "Refresh", "No internet connection. Please try again."),
    SESSION_EXPIRED("session_expired", "Sign in", "Your session has expired. Sign in to see your order status."),
    BIOMETRIC_NOT_ENABLED("biometric_not_enabled", "Set up", "Turn on biometric sign-in to see your order status here."),
    GP_UN_AVAILABLE("gp_unavailable", "Link GP", "Link your GP practice to track your orders."),
    PHARMACY_UN_AVAILABLE("pharmacy_unavailable", "Nominate", "Nominate a pharmacy to track your orders."),
    RESTRICTED_USER("restricted_user", "Open app", "Your GP practice does not offer this service."),
    NO_REPEAT_MEDS("no_repeat_meds", "Open app", "You have no repeat medication to track."),
    MEDICATION_PERMISSION("medication_permission", "Open app", "Your GP practice has not given access to your medication.");

    companion object {
        @JvmStatic
        fun from(value: String?): WidgetErrorType? = values().firstOrNull { it.value == value }

        /** The link saved as the widget's click action: the state as the last segment of /medicationOrderStatus/. */
        @JvmStatic
        fun clickActionFor(widgetType: String): String =
            Environment2.webEndpointFor(PreferenceKeys.ENVIRONMENT) + "/medicationOrderStatus/" + widgetType

        @JvmStatic
        fun buttonTextFor(widgetType: String): String = from(widgetType)?.buttonText ?: ""

        @JvmStatic
        fun descriptionFor(widgetType: String): String = from(widgetType)?.description ?: ""
    }
}
