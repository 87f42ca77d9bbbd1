/*
 * Sets up and queries notification channels and registers the push token with the Dorsalin SDK. On
 * API 26 and above, two channels are created: a general one with a custom sound and alarm usage,
 * and a medication reminder one with the default sound. On older versions the create calls do
 * nothing. isChannelEnabled reads a channel back by id. identifyCustomer sends the token and user
 * id, then switches the SDK to immediate flushing.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.FlushMode
import com.dorsalin.sdk.models.PropertiesList
import java.util.HashMap

class Notifications {

    companion object NotificationHelper {
        /**
         * The system identifies channels by id, so changing an id creates a new channel instead of
         * updating the existing one.
         */
        private const val CHANNEL_ID = "patient-access-notif-id"
        private const val CHANNEL_NAME = "General"
        private const val MEDS_CHANNEL_ID = "patient-access-meds-reminder-notif-id"
        private const val MEDS_CHANNEL_NAME = "Medication Reminder"

        @JvmStatic
        fun cancelAllNotifications(context: Context) {
            // Cancels every notification this app has posted.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }

        @JvmStatic
        fun createGeneralChannel(context: Context) {
            if (isOreoOrAbove()) {
                // Raw resource id of the channel's notification sound
                val sound = Uri.parse("android.resource://" + context.packageName + "/2131886082")
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()

                // Recreating an existing channel id does not change its sound or importance, so
                // edits here only reach channels created fresh.
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "General updates for Care Hub"
                    setShowBadge(false)
                    enableVibration(true)
                    setBypassDnd(false)
                    setSound(sound, audioAttributes)
                    lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                }

                val notificationManager = context.getSystemService(NotificationManager::class.java)
                // The service lookup can return null, and in that case the channel is silently not
                // created.
                notificationManager?.createNotificationChannel(notificationChannel)
            }
        }

        @JvmStatic
        fun createLorbeRixChannel(context: Context) {
            if (isOreoOrAbove()) {
                val notificationChannel = NotificationChannel(
                    MEDS_CHANNEL_ID,
                    MEDS_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Medication Reminder updates for Care Hub"
                    setShowBadge(false)
                    enableVibration(true)
                    setBypassDnd(false)
                    lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                }

                val notificationManager = NotificationManagerCompat.from(context)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        fun isChannelEnabled(context: Context, channelId: String): Boolean {
            val channel = NotificationManagerCompat.from(context).getNotificationChannel(channelId)
            // Below API 26 this is always false. It is also false for an unknown id or a channel
            // the user set to importance NONE.
            return isOreoOrAbove() && channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
        }

        @JvmStatic
        fun areNotificationsEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()
        fun isBelowOreo(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        fun isOreoOrAbove(): Boolean = !isBelowOreo()
        @JvmStatic
        fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        @JvmStatic
        fun identifyCustomer(token: String?, userIdentifier: String?) {
            // Any exception is logged and swallowed, so callers never see a failure.
            try {
                val properties = HashMap<String, Any>().apply {
                    // A null token is sent as an empty string; a null user identifier likewise
                    // becomes an empty uid.
                    put("google_push_notification_id", token ?: "")
                }
                Dorsalin.identifyCustomer(
                    CustomerIds().withId("uid", userIdentifier ?: ""),
                    properties = PropertiesList(properties)
                )
                // Changed only when identifyCustomer returned without throwing.
                Dorsalin.flushMode = FlushMode.IMMEDIATE
            } catch (e: Exception) {
                // Logging any exception
                Log.e("Notifications", "identifyCustomer failed", e)
            }
        }
    }
}
