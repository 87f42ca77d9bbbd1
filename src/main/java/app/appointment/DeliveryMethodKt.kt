/*
 * Adds extension functions to DeliveryMethod for icon pairs, tooltip strings and mode checks.
 */
package app.appointment

import app.appointment.DeliveryMethod.*
import app.navigation.args.DeliveryIconPair
import uk.co.patient.rennevo.R

/** Convert the [DeliveryMethod] to a pair of icons.*/
fun DeliveryMethod.toIconPair(color: IconStyle): DeliveryIconPair {
        // The first icon is a white variant for every mode except HOME, which uses ic_delivery.
        // The second comes from getIconId with the given style, so HOME with the gray style yields
        // ic_delivery twice.
        return when (this) {
            ON_SITE -> DeliveryIconPair(R.drawable.ic_mode_onsite_white, this.getIconId(color))
            TELEPHONE -> DeliveryIconPair(R.drawable.ic_mode_telephone_white, this.getIconId(color))
            VIDEO -> DeliveryIconPair(R.drawable.ic_mode_video_white, this.getIconId(color))
            HOME -> DeliveryIconPair(R.drawable.ic_delivery, this.getIconId(color))
    }
}

fun DeliveryMethod.getTooltipStringId(): Int {
            return when (this) {
            ON_SITE -> R.string.on_site_tooltip
            TELEPHONE -> R.string.telephone_tooltip
            VIDEO -> R.string.video_tooltip
            HOME -> R.string.home_tooltip
    }
}

/**
 * Compares deliveryMode strings rather than constants. This gives the same answer here because
 * each constant has a distinct deliveryMode.
 */
fun DeliveryMethod.isTelephone(): Boolean = this.deliveryMode == DeliveryMethod.TELEPHONE.deliveryMode
fun DeliveryMethod.isVideo(): Boolean = this.deliveryMode == DeliveryMethod.VIDEO.deliveryMode
