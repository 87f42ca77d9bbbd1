/*
 * Runs a home-screen order tracking widget that both receives system widget broadcasts and, as
 * OrderStatusCallbacks, is handed data by the injected presenter to draw. onUpdate and the
 * "refresh" and "consentGiven" actions show a progress spinner and ask the presenter to load.
 * showWidgetState draws a prompt or error screen, and showOrderStatus draws the tracker; each
 * builds a fresh RemoteViews and pushes it to every instance of this provider. State shared
 * between broadcasts lives in WidgetPrefs: a saved widget id, stored keys read back by click
 * actions, and the last screen shown, which onDeleted reports. onReceive must inject the presenter
 * before anything else touches it.
 */
package com.rennevo.widgets.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import analytics2.AnalyticsTracker
import app.schedule.dialog.BaseView
import callbacks.OrderStatusCallbacks
import com.rennevo.deeplink.activity.DeepLinkingActivity
import app.repo.PreferenceKeys
import app.environment.Environment2
import dagger.android.AndroidInjection
import javax.inject.Inject
import messages.model.OrderStatusData
import app.widget.WidgetPrefs
import app.home.WidgetOrderMedicationStatusPresenter
import uk.co.patient.rennevo.R

/**
 * Widget provider that also receives the presenter's results. Results are drawn on every
 * instance of this provider currently on the home screen.
 */
class OrderStatusWidget : AppWidgetProvider(), OrderStatusCallbacks {

    /**
     * Set by AndroidInjection in onReceive. Reading it before that throws, so it is only used from
     * code that runs after injection, including onUpdate and onDeleted, which super.onReceive
     * dispatches.
     */
    @Inject
    lateinit var presenter: WidgetOrderMedicationStatusPresenter

    /**
     * Reached through super.onReceive at the end of onReceive, so the presenter is already
     * injected and attached. For each id it puts the widget into its loading state and asks the
     * presenter for data, so N ids mean N showMedicationWidget calls.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val appWidgetPrefs = WidgetPrefs

        for (appWidgetId in appWidgetIds) {
            // Every id is saved, and later callbacks redraw all instances of this provider.
            appWidgetPrefs.saveWidgetId(context, appWidgetId)

            // A fresh RemoteViews per id, holding only the visibility changes below; pushing it
            // replaces whatever the instance showed before.
            val views =
                RemoteViews(
                    context.packageName,
                    R.layout.order_status_widget
                )

            // The spinner stays visible and the content stays hidden until showWidgetState or
            // showOrderStatus pushes a full layout.
            views.setViewVisibility(R.id.pb_order_status, View.VISIBLE)
            views.setViewVisibility(R.id.order_status_widget, View.GONE)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            presenter.showMedicationWidget(context)

        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Handles the custom actions sent by the pending intents built in showWidgetState and
     * showOrderStatus, then hands every broadcast to super, which dispatches the system widget
     * broadcasts to onUpdate, onDeleted and onEnabled.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val extras = intent.extras

        // Null only when the intent has no extras at all. If extras exist but lack the key, getInt
        // yields 0, which is still non-null.
        val intentWidgetId = extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)

        val views = RemoteViews(context.packageName, R.layout.order_status_widget)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Injection and attachView must come before any presenter call here and before
        // super.onReceive, because onUpdate and onDeleted use the presenter without injecting it
        // themselves.
        AndroidInjection.inject(this, context)
        presenter.attachView(this)
        val appWidgetPrefs = WidgetPrefs
        // The id read from WidgetPrefs, not the one in the intent. A value of 0 is treated as "no
        // widget saved" by the refresh check below.
        val widgetId = appWidgetPrefs.getIntPref(context, R.string.key_prefs_widget_id)

        if (widgetId != 0) {
            // Sent by bt_refresh, which showWidgetState shows only for the API_ERROR and
            // NETWORK_ERROR types. The spinner is drawn on the stored id only, and then the
            // presenter is asked to refresh credentials.
            if (action == "refresh") {
                views.setViewVisibility(R.id.pb_order_status, View.VISIBLE)
                views.setViewVisibility(R.id.order_status_widget, View.GONE)
                appWidgetManager.updateAppWidget(widgetId, views)
                presenter.refreshBiometricCredentials(context)
            }
        }

        // Sent by bt_tap_here_to_confirm from showWidgetState, whose intent always carries
        // EXTRA_APPWIDGET_ID, so intentWidgetId is non-null there. Consent is logged and the
        // widget is marked enabled before the reload starts.
        if (intentWidgetId != null && action == "consentGiven") {
            val params = HashMap<AnalyticsTracker.EventParameter, String>()
            params[AnalyticsTracker.EventParameter.CONSENT_GIVEN] =
                AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.WIDGET,
                AnalyticsTracker.EventName.ORDER_TRACKING_WIDGET,
                params
            )

            appWidgetPrefs.setWidgetEnabled(true)
            views.setViewVisibility(R.id.pb_order_status, View.VISIBLE)
            views.setViewVisibility(R.id.order_status_widget, View.GONE)
            // The loading state goes to the stored widgetId rather than intentWidgetId, but both
            // come from the same preference when the intent was built by showWidgetState.
            appWidgetManager.updateAppWidget(widgetId, views)
            presenter.showMedicationWidget(context)

        } else {
            // System broadcasts also land here; their actions match neither branch, so they only
            // reach super.onReceive.
            when (action) {
                "trackerClickAction" -> {
                    // The stored id is appended to the environment's web endpoint. With id "42",
                    // the address ends in /medicationOrderStatus/requests/42.
                    val id = appWidgetPrefs.getStringPref(context, "2131952157")
                    val orderStatusUrl =
                        Environment2.webEndpointFor(PreferenceKeys.ENVIRONMENT) + "/medicationOrderStatus/requests/$id"
                    val deepLinkIntent =
                        DeepLinkingActivity.createIntent(
                            context,
                            DeepLinkingActivity.Arguments(orderStatusUrl, false)
                        )

                    // Needed because the activity is started from a receiver context, not from an
                    // activity.
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(deepLinkIntent)
                }
                "widgetClickAction" -> {
                    // The stored string is passed unchanged as the deep link target;
                    // showWidgetState records a click action through setSelectedTabKey before
                    // wiring this tap.
                    val clickAction =
                        appWidgetPrefs.getStringPref(context, "2131952158")
                    val deepLinkIntent =
                        DeepLinkingActivity.createIntent(
                            context,
                            DeepLinkingActivity.Arguments(clickAction, false)
                        )
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(deepLinkIntent)
                }
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * Shows the description and the sign-in button, whose label and click action showWidgetState
     * has already set.
     */
    private fun showGpUnavailable(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.VISIBLE)
    }

    /**
     * The same visibility pair as showGpUnavailable. Only the text chosen in showWidgetState
     * differs.
     */
    private fun showNoRepeatMeds(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.VISIBLE)
    }

    /**
     * Shows the confirm button, which broadcasts "consentGiven", instead of the sign-in button.
     */
    private fun showMedicationPermission(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.bt_tap_here_to_confirm, View.VISIBLE)
    }

    /**
     * The description and sign-in button again; the label comes from
     * WidgetErrorType.buttonTextFor.
     */
    private fun showPharmacyUnavailable(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.VISIBLE)
    }

    /**
     * Text only: the sign-in button stays hidden, so this screen offers no tap action beyond the
     * description's own click intent.
     */
    private fun showRestrictedUser(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.GONE)
    }

    /**
     * Description plus sign-in button; the tap goes through the "widgetClickAction" branch of
     * onReceive.
     */
    private fun showSessionExpired(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.VISIBLE)
    }

    /**
     * Same pair as the other sign-in screens; the stored screen key is what tells them apart in
     * onDeleted.
     */
    private fun showBiometricNotEnabled(views: RemoteViews) {
        views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.VISIBLE)
    }

    /**
     * Draws a prompt or error screen for widgetType on every instance. It wires all three click
     * intents, sets the text for the type, and then, in the branch for that type, records the
     * screen and shows the matching views.
     */
    override fun showWidgetState(widgetType: String, context: Context) {
        val appWidgetPrefs = WidgetPrefs
        val intentWidgetId = appWidgetPrefs.getIntPref(context, R.string.key_prefs_widget_id)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views =
            RemoteViews(context.packageName, R.layout.order_status_widget)
        val signInIntent = Intent(context, OrderStatusWidget::class.java)
        signInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intentWidgetId)
        signInIntent.action = "consentGiven"
        // All three pending intents share the request code intentWidgetId, but their actions
        // differ. Intent matching compares actions, so they stay separate and do not overwrite one
        // another.
        val accept = PendingIntent.getBroadcast(
            context,
            intentWidgetId,
            signInIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        views.setOnClickPendingIntent(R.id.bt_tap_here_to_confirm, accept)

        val clickIntent = Intent(context, OrderStatusWidget::class.java)
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intentWidgetId)
        // The click action for this type is stored before the tap that will read it in onReceive.
        appWidgetPrefs.setSelectedTabKey(
            context,
            WidgetErrorType.clickActionFor(widgetType)
        )
        clickIntent.action = "widgetClickAction"
        val widgetClickAction =
            PendingIntent.getBroadcast(
                context,
                intentWidgetId,
                clickIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        views.setOnClickPendingIntent(R.id.btn_widget_sign_in, widgetClickAction)
        views.setOnClickPendingIntent(R.id.status_widget_description, widgetClickAction)
        val refreshIntent = Intent(context, OrderStatusWidget::class.java)
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intentWidgetId)
        refreshIntent.action = "refresh"
        val refreshAction = PendingIntent.getBroadcast(
            context,
            intentWidgetId,
            refreshIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        views.setOnClickPendingIntent(R.id.bt_refresh, refreshAction)
        // Swaps the spinner for the content and hides the tracker, which showOrderStatus turns
        // back on.
        views.setViewVisibility(R.id.pb_order_status, View.GONE)
        views.setViewVisibility(R.id.order_status_widget, View.VISIBLE)
        views.setViewVisibility(R.id.order_tracker, View.GONE)
        // Text is set for every type, even those whose views are then left hidden.
        views.setTextViewText(R.id.btn_widget_sign_in, WidgetErrorType.buttonTextFor(widgetType))
        views.setTextViewText(
            R.id.status_widget_description,
            WidgetErrorType.descriptionFor(widgetType)
        )
        // Resets all three buttons to hidden so each branch shows only its own. A widgetType that
        // matches no branch ends with no buttons visible.
        views.setViewVisibility(R.id.bt_tap_here_to_confirm, View.GONE)
        views.setViewVisibility(R.id.bt_refresh, View.GONE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.GONE)

        // Each prompt branch saves its screen string id, which onDeleted maps to an analytics
        // category. The API_ERROR and NETWORK_ERROR branches save nothing, so the previously saved
        // screen remains.
        if (widgetType == WidgetErrorType.BIOMETRIC_NOT_ENABLED.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_biometric_failed_widget
            )
            showBiometricNotEnabled(views)
        } else if (widgetType == WidgetErrorType.SESSION_EXPIRED.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_session_expired_widget
            )
            showSessionExpired(views)
        } else if (widgetType == WidgetErrorType.NO_REPEAT_MEDS.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_order_tracking
            )
            showNoRepeatMeds(views)

        } else if (widgetType == WidgetErrorType.MEDICATION_PERMISSION.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_order_widget_permission
            )
            showMedicationPermission(views)

        } else if (widgetType == WidgetErrorType.GP_UN_AVAILABLE.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_gp_not_linked_widget
            )
            showGpUnavailable(views)

        } else if (widgetType == WidgetErrorType.PHARMACY_UN_AVAILABLE.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_pharmacy_not_enabled
            )
            showPharmacyUnavailable(views)

        } else if (widgetType == WidgetErrorType.RESTRICTED_USER.value) {
            appWidgetPrefs.saveOrderStatusWidgetScreen(
                context,
                R.string.text_gp_not_available_the_service
            )
            showRestrictedUser(views)

        } else if (widgetType == WidgetErrorType.API_ERROR.value) {
            // Shows the refresh button, whose "refresh" broadcast reloads through the presenter.
            views.setViewVisibility(R.id.bt_refresh, View.VISIBLE)
            views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)
        } else if (widgetType == WidgetErrorType.NETWORK_ERROR.value) {
            views.setViewVisibility(R.id.bt_refresh, View.VISIBLE)
            views.setViewVisibility(R.id.status_widget_description, View.VISIBLE)

        }
        // Updates every instance of this provider, not only the stored id.
        appWidgetManager.updateAppWidget(
            appWidgetManager.getAppWidgetIds(ComponentName(context, OrderStatusWidget::class.java)),
            views
        )
    }

    /**
     * Draws the order tracker on every widget instance. When orderRequest is null the item count
     * and status image keep their layout defaults.
     */
    override fun showOrderStatus(data: OrderStatusData, context: Context) {
        // Null when orderRequest is null; the item count and the status image are then left
        // untouched.
        val list = data.orderRequest?.items
        val views =
            RemoteViews(
                context.packageName,
                R.layout.order_status_widget
            )
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetPrefs = WidgetPrefs
        // Used only as the request code of the tracker's pending intent.
        val instance = appWidgetPrefs.getIntPref(context, R.string.key_prefs_widget_id)

        // Hides the prompt buttons and the spinner left over from the loading or error layouts.
        views.setViewVisibility(R.id.bt_tap_here_to_confirm, View.GONE)
        views.setViewVisibility(R.id.btn_widget_sign_in, View.GONE)
        views.setViewVisibility(R.id.bt_refresh, View.GONE)
        views.setViewVisibility(R.id.pb_order_status, View.GONE)

        if (list != null) {
            // Both branches write the same text. With 3 items it reads "+ 3 Medications".
            if (list.size == 1) {
                views.setTextViewText(
                    R.id.noOfMedication,
                    "+ ${data.orderRequest?.items?.size} ${context.resources.getString(R.string.text_medications)}"
                )
                // Uses the single item's statusIndicatorId. If that item's gender is null, the
                // image keeps its layout default.
                list[0].gender?.let {
                    views.setImageViewResource(
                        R.id.statusColor,
                        it.statusIndicatorId
                    )
                }
            } else {
                views.setTextViewText(
                    R.id.noOfMedication,
                    "+ ${data.orderRequest?.items?.size} ${context.resources.getString(R.string.text_medications)}"
                )

                // Red wins if any item is red; otherwise the first item's indicator is used. With
                // items showing green, red and green, the image becomes circle_red.
                var hasRed = false
                for (item in list) {
                    if (item.gender != null && item.gender.statusIndicatorId == R.drawable.circle_red) {
                        hasRed = true
                    }
                }

                if (hasRed) {
                    views.setImageViewResource(R.id.statusColor, R.drawable.circle_red)
                } else {
                    list[0].gender?.let {
                        views.setImageViewResource(
                            R.id.statusColor,
                            it.statusIndicatorId
                        )
                    }
                }
            }
        }

        views.setTextViewText(R.id.user_name_avatar, data.initials)
        views.setTextViewText(R.id.user_Name, data.userName)
        // A null orderRequest passes null text here, which clears the view.
        views.setTextViewText(R.id.requestStatusText, data.orderRequest?.note)


        val intent = Intent(context, OrderStatusWidget::class.java)
        intent.action = "trackerClickAction"

        // With no order request id, the id is not stored and the tracker gets no click action.
        if (data.orderRequest?.id != null) {
            // Stored so that a tracker tap, handled by the "trackerClickAction" branch of
            // onReceive, can build the order status address.
            appWidgetPrefs.setSelectedItemKey(context, data.orderRequest?.id.toString())

            views.setOnClickPendingIntent(
                R.id.order_tracker,
                PendingIntent.getBroadcast(context, instance, intent, PendingIntent.FLAG_IMMUTABLE)
            )
        }



        // The progress block appears only when the order has a non-empty color and
        // progressSettings exists with isHidden false. The color must be a format Color.parseColor
        // accepts, such as "#RRGGBB"; otherwise it throws IllegalArgumentException.
        if (data.orderRequest != null && data.orderRequest!!.orderTrackingDetails.color.isNotEmpty() && data.progressSettings != null && data.progressSettings?.isHidden == false) {
            views.setTextColor(
                R.id.progressStatusText,
                Color.parseColor(data.orderRequest!!.orderTrackingDetails.color)
            )
            views.setTextViewText(
                R.id.progressStatusText,
                data.orderRequest!!.orderTrackingDetails.label
            )
            views.setViewVisibility(R.id.progressStatus, View.VISIBLE)
            // Hides all five bars first, so at most one is visible afterwards. A color matching
            // none of the resource strings leaves the label shown with no bar.
            views.setViewVisibility(R.id.orderProgressViewOrange, View.GONE)
            views.setViewVisibility(R.id.orderProgressViewBlue, View.GONE)
            views.setViewVisibility(R.id.orderProgressViewRed, View.GONE)
            views.setViewVisibility(R.id.orderProgressViewDarkGrey, View.GONE)
            views.setViewVisibility(R.id.orderProgressViewGreen, View.GONE)

            val value: String = data.orderRequest!!.orderTrackingDetails.color

            // Matches the raw color string against color string resources, so the comparison is
            // exact text equality.
            when (value) {
                context.resources.getString(R.string.color_status_success) -> {
                    views.setViewVisibility(R.id.orderProgressViewGreen, View.VISIBLE)
                    // The maximum is 100, so progress reads as a percentage; a progress of 40
                    // fills 40% of the bar.
                    views.setProgressBar(
                        R.id.orderProgressViewGreen,
                        100,
                        data.orderRequest!!.orderTrackingDetails.progress,
                        false
                    )
                }
                context.resources.getString(R.string.color_orange) -> {
                    views.setViewVisibility(R.id.orderProgressViewOrange, View.VISIBLE)
                    views.setProgressBar(
                        R.id.orderProgressViewOrange,
                        100,
                        data.orderRequest!!.orderTrackingDetails.progress,
                        false
                    )
                }
                context.resources.getString(R.string.color_accent) -> {
                    views.setViewVisibility(R.id.orderProgressViewBlue, View.VISIBLE)
                    views.setProgressBar(
                        R.id.orderProgressViewBlue,
                        100,
                        data.orderRequest!!.orderTrackingDetails.progress,
                        false
                    )
                }
                context.resources.getString(R.string.color_status_error) -> {
                    views.setViewVisibility(R.id.orderProgressViewRed, View.VISIBLE)
                    views.setProgressBar(
                        R.id.orderProgressViewRed,
                        100,
                        data.orderRequest!!.orderTrackingDetails.progress,
                        false
                    )
                }
                context.resources.getString(R.string.color_dark_gray) -> {
                    views.setViewVisibility(R.id.orderProgressViewDarkGrey, View.VISIBLE)
                    views.setProgressBar(
                        R.id.orderProgressViewDarkGrey,
                        100,
                        data.orderRequest!!.orderTrackingDetails.progress,
                        false
                    )
                }
            }
        } else {
            views.setViewVisibility(R.id.progressStatus, View.GONE)
        }

        // Always records the tracker screen, so deleting the widget afterwards reports
        // ORDER_TRACKING.
        appWidgetPrefs.saveOrderStatusWidgetScreen(context, R.string.text_order_tracking)

        // Hides the description, which showWidgetState may have left visible, and reveals the
        // tracker.
        views.setViewVisibility(R.id.status_widget_description, View.GONE)
        views.setViewVisibility(R.id.order_tracker, View.VISIBLE)
        views.setViewVisibility(R.id.order_status_widget, View.VISIBLE)

        appWidgetManager.updateAppWidget(
            appWidgetManager.getAppWidgetIds(ComponentName(context, OrderStatusWidget::class.java)),
            views
        )
    }

    override fun onWidgetMessage(message: String?) {
    }

    override fun onViewEvent(error: BaseView.ErrorModel?) {
    }

    /**
     * Reports which screen was last shown, read from the preference the show methods write. An
     * unmatched value still sends the event, with empty params.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {

        val screen =
            WidgetPrefs.getIntPref(
                context,
                R.string.key_prefs_order_status_widget_screen
            )
        val params = HashMap<AnalyticsTracker.EventParameter, String>()

        when (screen) {
            R.string.text_order_tracking -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.ORDER_TRACKING.value
            }
            R.string.text_biometric_failed_widget -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.ENABLE_BIOMETRICS.value
            }
            R.string.text_order_widget_permission -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.ORDER_TRACKING_PERMISSION.value
            }
            R.string.text_pharmacy_not_enabled -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.NOMINATE_PHARMACY.value
            }
            R.string.text_gp_not_available_the_service -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.RESTRICTED_USER.value
            }
            R.string.text_session_expired_widget -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.SESSION_EXPIRED.value
            }
            R.string.text_gp_not_linked_widget -> {
                params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
                    AnalyticsTracker.EventCategory.LINK_YOUR_GP.value
            }
        }

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.ORDER_TRACKING_WIDGET,
            params
        )
        // Detaches this provider from the presenter after the deletion is logged.
        presenter.detachView()
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * The platform calls this when the first instance of this provider is placed; the event logs
     * the widget as added.
     */
    override fun onEnabled(context: Context?) {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.ADDED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.ORDER_TRACKING_WIDGET,
            params
        )
        super.onEnabled(context)
    }

    companion object
}
