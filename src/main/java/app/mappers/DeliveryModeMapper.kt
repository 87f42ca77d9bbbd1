/*
 * Converts between delivery-mode strings and DeliveryMethod constants in both directions, keeping
 * list order and duplicates.
 */
package app.mappers

import app.appointment.DeliveryMethod

object DeliveryModeMapper {

     fun fromDeliveryModes(deliveryMode: List<String>): List<DeliveryMethod> {
        val deliveryModeList = mutableListOf<DeliveryMethod>()
        // A string that equals no constant's deliveryMode is dropped silently, so the result can
        // be shorter than the input. For example, an unknown string followed by TELEPHONE's string
        // yields just TELEPHONE.
        deliveryMode.forEach { type ->
            when (type) {
                DeliveryMethod.TELEPHONE.deliveryMode -> deliveryModeList.add(DeliveryMethod.TELEPHONE)
                DeliveryMethod.VIDEO.deliveryMode -> deliveryModeList.add(DeliveryMethod.VIDEO)
                DeliveryMethod.HOME.deliveryMode -> deliveryModeList.add(DeliveryMethod.HOME)
                DeliveryMethod.ON_SITE.deliveryMode -> deliveryModeList.add(DeliveryMethod.ON_SITE)
            }
        }
        return deliveryModeList
    }

    fun toDeliveryModes(deliveryMethod: List<DeliveryMethod>): MutableList<String> {
        val deliveryModeList = emptyList<String>().toMutableList()
        // The when below is used as a value, so it must cover every DeliveryMethod constant, and
        // adding a constant breaks compilation until a branch is added here.
        deliveryMethod.forEach { type ->
            val deliveryMode = when (type) {
                DeliveryMethod.TELEPHONE -> DeliveryMethod.TELEPHONE.deliveryMode
                DeliveryMethod.VIDEO -> DeliveryMethod.VIDEO.deliveryMode
                DeliveryMethod.HOME -> DeliveryMethod.HOME.deliveryMode
                DeliveryMethod.ON_SITE -> DeliveryMethod.ON_SITE.deliveryMode
            }
            deliveryModeList.add(deliveryMode)
        }
        return deliveryModeList
    }
}
