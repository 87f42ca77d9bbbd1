/*
 * Shows a horizontal row of icons, one per delivery method, and builds the matching "… are
 * available" sentence. showDeliveryMethods rebuilds the row from scratch on every call and shades
 * each icon gray or unselected according to the selection list. describeAvailable is separate text
 * logic that touches no view state.
 */
package com.rennevo.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.appointment.DeliveryMethod
import uk.co.patient.rennevo.R

class DeliveryMethodView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {

        LayoutInflater.from(context).inflate(R.layout.view_delivery_method, this, false)
        // Horizontal, so the icons that showDeliveryMethods adds sit side by side.
        orientation = HORIZONTAL
    }

    @DrawableRes
    private fun unselectedIconRes(r: DeliveryMethod): Int {
        // The when has no else, so every DeliveryMethod value must appear here. HOME maps to the
        // same drawable as in grayIconRes, so its icon never changes with selection.
        return when (r) {
            DeliveryMethod.VIDEO -> R.drawable.ic_mode_video_unselected
            DeliveryMethod.TELEPHONE -> R.drawable.ic_mode_telephone_unselected
            DeliveryMethod.HOME -> R.drawable.ic_delivery
            DeliveryMethod.ON_SITE -> R.drawable.ic_mode_onsite_unselected
        }
    }

    @DrawableRes
    private fun grayIconRes(r: DeliveryMethod): Int {
        return when (r) {
            DeliveryMethod.VIDEO -> R.drawable.ic_mode_video_gray
            DeliveryMethod.TELEPHONE -> R.drawable.ic_mode_telephone_gray
            DeliveryMethod.HOME -> R.drawable.ic_delivery
            DeliveryMethod.ON_SITE -> R.drawable.ic_mode_onsite_gray
        }
    }

    /**
     * Builds on the text built so far, joining names with "and". Telephone
     * matches on deliveryMode and uses description; every other method uses displayText. The
     * result always ends with "are available", and an empty list returns exactly that.
     */
    fun describeAvailable(deliveryMethod: List<DeliveryMethod>): String {
        var message = ""

        if (deliveryMethod.isNotEmpty()) {

            for (r in deliveryMethod) {
                val append = when {

                    // Matches on deliveryMode, so any entry that shares telephone's mode also
                    // takes description. For example, [VIDEO, TELEPHONE] gives VIDEO.displayText +
                    // " and " + TELEPHONE.description, and the return then adds " are available".
                    r.deliveryMode == DeliveryMethod.TELEPHONE.deliveryMode -> if (message.isEmpty())
                        r.description
                    else
                        "$message and ${r.description}"

                    message.isEmpty() -> r.displayText

                    else -> "$message and ${r.displayText}"
                }

                message = append
            }
        }

        return if (message.isEmpty()) "are available" else "$message are available"
    }

    fun showDeliveryMethods(
        deliveryMethod: List<DeliveryMethod>,
        selectedDeliveryMethod: List<DeliveryMethod> = emptyList()
    ) {

        try {

            // Clearing first makes repeated calls replace the row instead of appending to it.
            removeAllViews()

            for (r in deliveryMethod) {
                val imageView = ImageView(context)
                val iconSize =
                    context.resources.getDimensionPixelOffset(R.dimen.delivery_mode_icon_size)

                val param = LinearLayout.LayoutParams(iconSize, iconSize)

                // indexOf returns the first match, so a method listed twice gets the first copy's
                // margin. For example, [VIDEO, VIDEO] gives both icons a zero margin.
                val index = deliveryMethod.indexOf(r)

                // Only a left margin is set, and only from the second icon on, so the row starts
                // flush and the icons are spaced by padding_12.
                param.setMargins(
                    if (index == 0)
                        0
                    else
                        resources.getDimension(R.dimen.padding_12).toInt(),
                    0,
                    0,
                    0
                )

                imageView.layoutParams = param

                // An empty selection shows every icon gray. Otherwise selected methods are gray
                // and the rest use the unselected drawable.
                if (selectedDeliveryMethod.isEmpty() || selectedDeliveryMethod.contains(r))
                    imageView.setImageResource(grayIconRes((r)))
                else
                    imageView.setImageResource(unselectedIconRes(r))

                imageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

                addView(imageView)
            }
        } catch (e: Exception) {
        }
    }
}
