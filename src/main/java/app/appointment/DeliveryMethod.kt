/*
 * Lists the four ways an appointment can be delivered, each with a mode string, a display label
 * and a description. getIconId maps each constant and an icon style to a drawable resource. The
 * two description getters return string resources for telephone and video text.
 */
package app.appointment

import java.io.Serializable
import uk.co.patient.rennevo.R

/*
* use displayText enum property for ui display, not name
*/
enum class DeliveryMethod(
    val deliveryMode: String,
    val displayText: String,
    val description: String
) : Serializable {

    /**
     * deliveryMode is the value compared by isTelephone and isVideo.
     */
    ON_SITE("OnSite",
        "Face-to-face",
        "Face-to-face appointments "),

    TELEPHONE("Telephone",
        "Phone",
        "Phone appointments, Includes providers with paid appointments"),
    VIDEO("Video",
        "Video",
        "video appointments "),
    HOME("HomeDelivery",
        "Home Delivery",
        "Home delivery ");

    fun getIconId(color: IconStyle): Int {
        return when (this) {
            ON_SITE -> if (color == IconStyle.GrayIcon) R.drawable.ic_mode_onsite_gray else R.drawable.ic_mode_onsite_primary
            TELEPHONE -> if (color == IconStyle.GrayIcon) R.drawable.ic_mode_telephone_gray else R.drawable.ic_mode_telephone_primary
            VIDEO -> if (color == IconStyle.GrayIcon) R.drawable.ic_mode_video_gray else R.drawable.ic_mode_video_primary
            // For HOME the gray style selects ic_delivery and any other style selects
            // ic_delivery_darkgrey. The other constants use a _gray or _primary variant instead.
            HOME -> if (color == IconStyle.GrayIcon) R.drawable.ic_delivery else R.drawable.ic_delivery_darkgrey
        }
    }

    /**
     * Returns the summary wording when isSummary is true and the success wording otherwise. The
     * result does not depend on which constant it is called on.
     */
    fun getTelephoneDescriptionStringId(isSummary: Boolean = false): Int {
        if (isSummary) {
            return R.string.delivery_mode_description_phone_summary
        } else {
            return R.string.delivery_mode_description_phone_success
        }
    }

    fun getVideoDescriptionStringId(): Int {

        return R.string.delivery_mode_description_video

    }
}
